/*
 * One medicine with its specification, its unit, requested and maximum counts, and a selection
 * flag.
 */
package com.lordator.medicine.bean.program;

import com.lordator.medicine.bean.BaseBean;
import com.lordator.medicine.bean.put.DisplayDetail;

public class DrugNewBean extends BaseBean {

    public String MedicineId;
    public String MedicineName;
    public String ConversionId;//规格ID
    public String ConversionName;
    public String UnitId;
    public String UnitName;
    public double ApplyCount;//申请数量
    /**
     * Nothing here keeps ApplyCount within ApplyMax; both are doubles that start at 0.
     */
    public double ApplyMax; // 最大申请数量
    public DisplayDetail DisplayApplyCountDetail;
    public boolean isSelect;

    /**
     * Includes every field except ApplyMax and isSelect, so those two never appear in this string.
     */
    @Override
    public String toString() {
        return "DrugNewBean{" +
                "MedicineId='" + MedicineId + '\'' +
                ", MedicineName='" + MedicineName + '\'' +
                ", ConversionId='" + ConversionId + '\'' +
                ", ConversionName='" + ConversionName + '\'' +
                ", UnitId='" + UnitId + '\'' +
                ", UnitName='" + UnitName + '\'' +
                ", ApplyCount=" + ApplyCount +
                ", DisplayApplyCountDetail=" + DisplayApplyCountDetail +
                '}';
    }
}
