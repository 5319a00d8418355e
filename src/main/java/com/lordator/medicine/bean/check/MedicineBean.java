/*
 * Holds medicine data found locally by item code: ids, names, conversion and unit, expired and
 * soon-expired quantities, damaged count, expiry date and a display quantity string.
 */
package com.lordator.medicine.bean.check;

import com.lordator.medicine.bean.BaseBean;

/**
 * 本地查询ItemCode获取药品信息
 */

public class MedicineBean extends BaseBean {

    public String Medicine_Id;
    public String Medicine_Name;          //药品名称
    public String Conversion_Id;
    public String Conversion;
    public String Unit_Id;
    public String Unit_Name;
    /**
     * Both expiry quantities are doubles, while DamagedCount is an int, so fractional damaged
     * amounts cannot be stored.
     */
    public double ExpireQuantity;
    public double SoonExpireQuantity;
    public int DamagedCount;             //破损数量
    public String Effective_Date;        //有效日期，yyyy-MM-dd
    public String DisplayMedicineQuantity;
    /**
     * IsGroup and YBStatus are ints that default to 0.
     */
    public int IsGroup;
    public int YBStatus;
}
