package com.lordator.medicine.bean.put;

import com.lordator.medicine.bean.BaseBean;

/**
 * One submitted line. The counts are doubles, so fractional quantities pass through. YBStatus is 0
 * unless set.
 */
public class SaveSerBean extends BaseBean {
    public String MedicineId;  // 卡片ID
    public String UnitId;  // 转化率单位ID
    public String ConversionId;  // 转化率ID
    public String BatchNo;  // 部分支持提交，包含效期
    public String EffectiveDate;// 部分支持提交
    public String ItemCode;  // 商品码
    public String LogisticsDetailId;  // 物流单明细ID
    public double DamagedCount;  // 损坏数量
    public double ItemCount;  // 实际所带数量
    public String ApplyUnitId;
    public int YBStatus;// 医保码 0：否 1：是  默认简单下：0 复杂下：1^
}
