/*
 * Groups the SerialBean lines for one medicine and conversion, together with the group's total
 * count and the support flags that apply to its items.
 */
package com.lordator.medicine.bean.put;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

public class StayPutBean extends BaseBean {
    public String MedicineId;
    public String MedicineName;
    public String UnitName;
    public double TotalCount;
    public String ConversionId;
    public String Conversion;
    public List<SerialBean> Details;

    public int SupportValidity;// 0包含效期，1不包含效期
    public int SupportBatchNo;//0 无批号  1 有批号
    public int SupportCode;// 0 共用追溯码，1 独立追溯码
}
