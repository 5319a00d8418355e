/*
 * Three public string fields for a message, with no base class.
 */
package com.lordator.medicine.bean.message;

public class MsgDataBean {
    public String Id;//  消息ID
    public String houseId;
    public String Order_No;//  申请单号
}
