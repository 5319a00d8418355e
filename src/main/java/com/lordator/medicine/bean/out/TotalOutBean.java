package com.lordator.medicine.bean.out;

import com.lordator.medicine.bean.BaseBean;
import com.lordator.medicine.bean.put.DisplayDetail;

import java.util.List;

public class TotalOutBean extends BaseBean {

    public String MedicineId;//   药品ID
    public String MedicineName;//     药品名称
    public String ConversionId;//  规格ID
    public String Conversion;//     规格
    public String UnitId;//    单位ID
    public String UnitName;// 单位名称
    /**
     * A double, so fractional quantities are kept. It is 0.0 when unset.
     */
    public double ShouldCount;//  申请数量
    public String LogisticsDetailId;//      物流预出库详细信息ID
    /**
     * 1 and 2 are the only listed codes. An unset value stays 0, which matches neither.
     */
    public int SupportCode;//   编号方式   1.非散装码  2.散装码
    /**
     * These are ints here, while TotalOutV2Bean.DetailsOutBean holds the same codes as Strings.
     */
    public int SupportBatchNo;//  批号方式      1.有批号  2.无批号
    public int SupportValidity;//   是否有效期       1.支持        2.不支持
    public String Remark;
    public String DisplayShouldCount;
    public String DisplayQuantity;
    public DisplayDetail DisplayApplyCountDetail;
    public List<MedBatch> MedicineConfigs;//药品规格

    public double ItemCount;
    public String ItemCode;//  随机号
    public String BatchNo;//  批号
    public String EffectiveDate;//  有效期
    public String CodeType;
    public String EffectiveDateStr;//有效期字符串格式化
}
