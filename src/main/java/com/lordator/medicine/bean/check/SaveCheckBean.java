/*
 * Holds one line for saving an inventory check. It has CheckDetailAddBean's fields without
 * DisplayLeftAmount, and CheckResultBean uses it as its Detail type.
 */
package com.lordator.medicine.bean.check;

import com.lordator.medicine.bean.BaseBean;

/**
 * 添加盘点单，保存使用
 */

public class SaveCheckBean extends BaseBean {
    public String BatchNo;
    public String ConversionId;
    public String Id;
    /**
     * The three quantity fields are doubles that default to 0.0.
     */
    public double InventoryQuantity;
    public String ItemCode;
    public double LeftAmount;
    public String MedicineId;
    public String UnitId;
    public double WrongCount;
    public String MedicineName;
    public String Conversion;
    public String UnitName;
    public String EffectiveDate;         //有效日期，yyyy-MM-dd

}
