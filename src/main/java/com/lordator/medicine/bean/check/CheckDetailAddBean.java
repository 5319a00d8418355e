/*
 * Holds one inventory check line for a medicine batch: ids, names, item code, expiry, batch
 * number, the three quantities, and a DisplayDetail for the left amount.
 */
package com.lordator.medicine.bean.check;

import com.lordator.medicine.bean.BaseBean;
import com.lordator.medicine.bean.put.DisplayDetail;

/**
 * 盘点明细
 */

public class CheckDetailAddBean extends BaseBean {
    public String MedicineId;

    public String MedicineName;

    /**
     * UnitId is kept here; CheckDetailBean has no such field.
     */
    public String UnitId;

    public String UnitName;

    public String ConversionId;

    public String Conversion;

    public String ItemCode;

    public String EffectiveDate;

    public String BatchNo;

    /**
     * InventoryQuantity, LeftAmount and WrongCount are doubles and start at 0.0.
     */
    public double InventoryQuantity;

    public double LeftAmount;

    public double WrongCount;

    public String Id;

    public DisplayDetail DisplayLeftAmount;
}
