/*
 * Holds an access token, its type and its lifetime in seconds; unlike its sibling beans, it does
 * not extend BaseBean.
 */
package com.lordator.medicine.bean.user;

public class DeviceTokenBean {

    public String access_token;//令牌
    public String token_type;//令牌类型
    public int expires_in;  //令牌有效时间秒

}
