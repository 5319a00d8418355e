package com.lordator.medicine.bean.apply;

import com.lordator.medicine.bean.BaseBean;

/**
 * 申领中心
 */
public class ApplyCenterBean extends BaseBean {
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
    public String Sum;

}
