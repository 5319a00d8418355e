/*
 * One medicine line with ids, batch and expiry, and should, actual and damaged counts as doubles,
 * each with a display string. Int flags give batch, validity and trace-code support. StayPutBean
 * and StayDetailBean hold lists of these lines.
 */
package com.lordator.medicine.bean.put;

import com.lordator.medicine.bean.BaseBean;

public class SerialBean extends BaseBean {
    public String MedicineId;
    public String ConversionId;
    public String UnitId;
    public String BatchNo;
    public String EffectiveDate;
    public String MedicineName;
    public String UnitName;
    public String Conversion;
    public double ShouldCount;
    public double ItemCount;
    public double DamagedCount;
    public String ItemCode;
    public String CreatTime;
    public String DisplayQuantity;
    public String DisplayQuantityDetail;
    public String DisplayShouldCount;
    /**
     * Unlike the other display-detail fields, which are plain strings, the should-count detail is
     * a structured DisplayDetail with per-unit quantities.
     */
    public DisplayDetail DisplayShouldCountDetail;
    public String DisplayDamagedCount;
    public String DisplayDamagedCountDetail;

    public int YBStatus;// 医保码 0：否 1：是  默认简单下：0 复杂下：1^
    public int SupportValidity;// 0包含效期，1不包含效期
    public int SupportBatchNo;//0 无批号  1 有批号
    public int SupportCode;// 0 共用追溯码，1 独立追溯码
    public String CodeType;

    public String Remark;
    public String LogisticsDetailId;
}
