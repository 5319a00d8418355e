/*
 * Holds one inventory check line with the same fields as CheckDetailAddBean, except that it has no
 * UnitId.
 */
package com.lordator.medicine.bean.check;

import com.lordator.medicine.bean.BaseBean;
import com.lordator.medicine.bean.put.DisplayDetail;

/**
 * 盘点明细
 */

public class CheckDetailBean extends BaseBean {
    public String MedicineId;

    public String MedicineName;

    public String UnitName;

    public String ConversionId;

    public String Conversion;

    public String ItemCode;

    public String EffectiveDate;

    public String BatchNo;

    /**
     * The three quantity fields are doubles that start at 0.0 when not set.
     */
    public double InventoryQuantity;

    public double LeftAmount;

    public double WrongCount;

    public String Id;

    public DisplayDetail DisplayLeftAmount;
}
