/*
 * Holds the fields of a login result as public values, with no behaviour of its own.
 */
package com.lordator.medicine.bean.login;

import com.lordator.medicine.bean.BaseBean;

public class LoginInfoBean extends BaseBean {
    public String name;
    public String userId;
    public String token;
    public String RelName;
    public String phone;
    public String Head_Img;
}
