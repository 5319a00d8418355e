/*
 * Holds the center, applicant and receiver details of one apply. ApplyDetailBean and
 * NewApplyDetailBean both embed it as their ApplyCenter field. ApplyCount is text, while Sum holds
 * the total dose as an int.
 */
package com.lordator.medicine.bean.apply;

public class ApplyData {
    //药房id
    public String CenterId;
    //药房名称
    public String CenterName;
    //申领收获地址
    public String Address;
    //申请人
    public String Applicant;
    //申请人电话
    public String ApplyPhone;
    //申领时间
    public String ApplyTime;
    //申领总数
    public String ApplyCount;
    //申领说明
    public String DeliveryRemark;
    //收领人
    public String Receiver;
    //收领人电话
    public String ReceiverPhone;

    // 总剂量 int
    public int Sum;

    /**
     * Prints every field except Sum, so the int total never appears in this output.
     */
    @Override
    public String toString() {
        return "ApplyData{" +
                "CenterId='" + CenterId + '\'' +
                ", CenterName='" + CenterName + '\'' +
                ", Address='" + Address + '\'' +
                ", Applicant='" + Applicant + '\'' +
                ", ApplyPhone='" + ApplyPhone + '\'' +
                ", ApplyTime='" + ApplyTime + '\'' +
                ", ApplyCount='" + ApplyCount + '\'' +
                ", DeliveryRemark='" + DeliveryRemark + '\'' +
                ", Receiver='" + Receiver + '\'' +
                ", ReceiverPhone='" + ReceiverPhone + '\'' +
                '}';
    }

}
