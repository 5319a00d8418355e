/*
 * Holds one stock line for a medicine batch: unit, conversion, a double quantity, batch and expiry
 * text, plus a nested DetailCount with package, mediate and small unit names, ids, quantities and
 * conversions.
 */
package com.lordator.medicine.bean.gc;

import com.lordator.medicine.bean.BaseBean;

public class HouseLibBean extends BaseBean {

  /**
   * Unit_Name : 支
   * Item_Count : 241.0000000000
   * Medicine_Id : 4eeb6565a0fd4343abca7dad060b9a9a
   * Conversion_Id : 2014bc41aba7401f8c4784e317004b06
   * Medicine_Name : 阿替普酶新
   * Unit_Id : e171e94072b34eb4aaa373c746ca2a2c
   * Batch_No : 2221
   * Conversion : 1
   * EffectiveDateStr : 2022-03-17
   */

  public String Unit_Name;
  public double Item_Count;
  public String Medicine_Id;
  public String Conversion_Id;
  public String Medicine_Name;
  public String Unit_Id;
  public String Batch_No;
  public String Conversion;
  public String EffectiveDateStr;

  /**
   * These two counts and isSelect are not among the sample keys and start at 0 and false.
   */
  public double itemNormalCount;
  public double itemNormalSmallCount;
  public boolean isSelect;

  public int YBStatus;
  public String DisplayQuantity; //普通药
  public DetailCount DisplayApplyCountDetail; //普通药

  /**
   * Non-static inner class: creating one with new needs an enclosing HouseLibBean instance.
   */
  public class DetailCount extends BaseBean {
    public String Conversion;
    public String Medicine_Id;
    public String Small_Unit_Name;
    public String Mediate_Unit_Name;
    public String Unit_Name;
    public String Small_Unit_Id;
    public String Mediate_Unit_Id;
    public String Unit_Id;
    /**
     * The three conversion factors are boxed Double and may be null, unlike the primitive
     * quantities, which default to 0.
     */
    public Double Packing_Mediate_Conversion;
    public Double Packing_Small_Conversion;
    public double Packing_Quantity;
    public double Mediate_Quantity;
    public double Small_Quantity;
    public Double Mediate_Small_Conversion;
  }

}
