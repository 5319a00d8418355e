/*
 * Breaks one medicine's apply amount into three unit levels: packing, mediate and small. Each
 * level has its own unit id, name and quantity, and conversion values link the levels. Received
 * and damaged counts are kept both in the main count and in small units.
 */
package com.lordator.medicine.bean.apply;

public class NewDisplayApplyData {
    public String Medicine_Id;    //药物编码
    public String Conversion;   //转换关系
    public String Unit_Id;           //单位编码
    public String Unit_Name;         //单位名称
    public double Packing_Quantity;        //申领包装单位数量
    public String Mediate_Unit_Id;           //单位编码
    public String Mediate_Unit_Name;         //单位名称
    /**
     * Mediate_Quantity is a String, while Packing_Quantity is a double and Small_Quantity is a
     * Double, so each level needs different handling before arithmetic.
     */
    public String Mediate_Quantity;        //申领中间单位数量
    public String Small_Unit_Id;           //单位编码
    public String Small_Unit_Name;         //单位名称
    /**
     * Small_Quantity and the three conversions are boxed Doubles, so they stay null until set, and
     * unboxing null in arithmetic throws NullPointerException.
     */
    public Double Small_Quantity;        //申领小单位数量
    public Double Mediate_Small_Conversion;        //中间单位对小单位的总转换
    public Double Packing_Mediate_Conversion;        //中间单位对包装单位的总转换
    public Double Packing_Small_Conversion;        //小单位对包装单位的总转换

    /**
     * The four count fields are primitives and start at 0.0.
     */
    public double actualCount;
    public double damagedCount;
    public double actualSmallCount;
    public double damagedSmallCount;
    /**
     * Leaves out actualCount, damagedCount, actualSmallCount and damagedSmallCount.
     */
    @Override
    public String toString() {
        return "NewDisplayApplyData{" +
                "Medicine_Id='" + Medicine_Id + '\'' +
                ", Conversion='" + Conversion + '\'' +
                ", Unit_Id='" + Unit_Id + '\'' +
                ", Unit_Name='" + Unit_Name + '\'' +
                ", Packing_Quantity='" + Packing_Quantity + '\'' +
                ", Mediate_Unit_Id='" + Mediate_Unit_Id + '\'' +
                ", Mediate_Unit_Name='" + Mediate_Unit_Name + '\'' +
                ", Mediate_Quantity='" + Mediate_Quantity + '\'' +
                ", Small_Unit_Id='" + Small_Unit_Id + '\'' +
                ", Small_Unit_Name='" + Small_Unit_Name + '\'' +
                ", Small_Quantity='" + Small_Quantity + '\'' +
                ", Mediate_Small_Conversion='" + Mediate_Small_Conversion + '\'' +
                ", Packing_Mediate_Conversion='" + Packing_Mediate_Conversion + '\'' +
                ", Packing_Small_Conversion='" + Packing_Small_Conversion + '\'' +
                '}';
    }
}
