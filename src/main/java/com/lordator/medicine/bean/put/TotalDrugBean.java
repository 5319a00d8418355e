/*
 * One pending inbound medicine card holding the medicine, batch, expiry, conversion and house. Its
 * item count is a double while the apply count is a string, and a DisplayDetail breaks the apply
 * count down by unit.
 */
package com.lordator.medicine.bean.put;

import com.lordator.medicine.bean.BaseBean;

import androidx.annotation.NonNull;

/***
 * 总待入库卡片
 */
public class TotalDrugBean extends BaseBean {
    public String Id;
    public String Medicine_Name;
    public String Batch_No;
    public String Effective_Date;
    public String Conversion;
    public String Conversion_Id;
    public String Medicine_Id;
    public String House_Name;
    public double Item_Count;
    public String ApplyCount;//入库数量
    public boolean isSelect;//是否选中 默认不选中
    public DisplayDetail DisplayApplyCountDetail;
    public String House_No;
    public String Unit_Name;
    public String Unit_Id;
    public int Support_Batchnumber;//是否支持批号：0：支持，1：不支持
    @NonNull
    @Override
    public String toString() {
        // Prints only the nested detail, which itself shows only its actual counts, for example
        // "TotalDrugBean{{actualCount=2.0, actualSmallCount=0.0}}"; a null detail prints "null".
        return "TotalDrugBean{" +
                DisplayApplyCountDetail +
                '}';
    }
}
