/*
 * One medicine batch as public string fields, plus a selection flag.
 */
package com.lordator.medicine.bean.out;

import com.lordator.medicine.bean.BaseBean;

public class MedBatch extends BaseBean {

    public String MedicineId;
    public String MedicineName;
    public String ConversionId;
    public String Conversion;
    public String SupportCode;
    public String CodeType;
    public String ItemCode;
    public String EffectiveDate;
    public String EffectiveDateStr;
    public String BatchNo;
    public String LeftAmount;
    public String UnitName;


    /**
     * isSelect starts false and is the only field that is not a String.
     */
    public boolean isSelect;
}
