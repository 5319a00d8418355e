/*
 * One medicine line inside a SerialNewBean, holding much the same data as SerialBean. Here the
 * counts and support flags are typed as String rather than double and int, so callers must parse
 * them before doing any arithmetic.
 */
package com.lordator.medicine.bean.put;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

public class SerialNewDetailBean extends BaseBean {
    public String MedicineId;
    public String ConversionId;
    public String UnitId;
    public String Conversion;
    public String BatchNo;
    public String EffectiveDate;
    public String ItemCode;
    public String MedicineName;
    public String UnitName;
    public String Remark;
    public String ShouldCounts;
    public String ShouldCount;
    public String ItemCount;
    public String CreatTime;
    public String DisplayQuantity;//物理量
    public String DisplayQuantityDetail;
    public String DisplayShouldCount;//应带量
    public String DisplayShouldCountDetail;
    public String DisplayDamagedCount;//损坏量
    public String DisplayDamagedCountDetail;
    public String DamagedCount;
    /**
     * YBStatus is the only numeric flag here; it stays 0 unless it is set.
     */
    public int YBStatus=0;
    public String SupportCode;//是否是独立追溯码
    public String SupportValidity;//0包含效期，1不包含效期
    public String SupportBatchNo;//0 无批号  1 有批号
    public String CodeType;;
    public String LogisticsDetailId;
    public String EffectiveDateStr;
    /**
     * Per-batch splits of this line; each SerialNewBatchBean carries its own batch number, expiry
     * date, item code and insurance flag.
     */
    public List<SerialNewBatchBean> BatchNos;
}
