/*
 * One medicine entry with id, out conversion id, batch, expiry, a double count, unit id and a
 * batch-support flag.
 */
package com.lordator.medicine.bean.put;

import com.lordator.medicine.bean.BaseBean;

public class TotalPutBean extends BaseBean {
    public String MedicineId;
    public String OutConversionId;
    public String BatchNo;
    public String EffectiveDate;
    public double MedicineCount;
    public String UnitId;
    public int Support_Batchnumber;//是否支持批号：0：支持，1：不支持
}
