/*
 * Stock quantity of one medicine in one house, with specification, unit name and a time string.
 */
package com.lordator.medicine.bean.program;

import com.lordator.medicine.bean.BaseBean;

public class MaterialStocksBean extends BaseBean {

    public String HouseId;
    public String MedicineId;
    public String Medicine_Name;
    public String ConversionId;
    public String Conversion;
    public String Unit_Name;
    public int Quantity;
    public String Datetime;

}
