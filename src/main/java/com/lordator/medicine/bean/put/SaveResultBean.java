/*
 * Carries only an order number and an Id, both strings, with no behaviour beyond BaseBean.
 */
package com.lordator.medicine.bean.put;

import com.lordator.medicine.bean.BaseBean;

public class SaveResultBean extends BaseBean {
    public String OrderNo;
    public String Id;
}
