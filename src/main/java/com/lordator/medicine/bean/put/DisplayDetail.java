/*
 * Holds one medicine's quantity split across a packing unit, a mediate unit and a small unit,
 * along with the actual and damaged counts entered for it. SerialBean and TotalDrugBean embed it
 * as their display detail.
 */
package com.lordator.medicine.bean.put;

import com.lordator.medicine.bean.BaseBean;

public class DisplayDetail extends BaseBean {
    public String Medicine_Id;
    public String Unit_Id;
    public String Unit_Name;
    public String Conversion;
    public double Packing_Quantity;
    public double Small_Quantity;
    public double Mediate_Quantity;

    public String Small_Unit_Id;
    public String Small_Unit_Name;
    /**
     * The conversion rates are boxed Double, so they can be null when a unit level is absent; the
     * primitive quantities default to 0 instead.
     */
    public Double Packing_Small_Conversion;//小转化率
    public String Mediate_Unit_Id;
    public String Mediate_Unit_Name;

    public Double Packing_Mediate_Conversion;//中转化率
    public Double Mediate_Small_Conversion;

    public double actualCount;
    public double actualSmallCount;

    public double damagedCount;
    public double damagedSmallCount;

    @Override
    public String toString() {
        // Only the two actual counts are printed; for example, actualCount 3 and actualSmallCount
        // 5 give "{actualCount=3.0, actualSmallCount=5.0}".
        return "{" +
                "actualCount=" + actualCount +
                ", actualSmallCount=" + actualSmallCount +
                '}';
    }
}
