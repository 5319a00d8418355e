package com.lordator.medicine.bean.gc;

import com.lordator.medicine.bean.BaseBean;

//追溯
public class StayGcBean extends BaseBean {

  public StayGcBean() {
  }

  /**
   * Passes itemType to the inherited setItemType. The no-argument constructor leaves it unset.
   */
  public StayGcBean(int itemType) {
    setItemType(itemType);
  }

  /**
   * Medicine_Name : 奥拉替尼
   * Medicine_Id : 88f8959ad33f4117bab01f40d518f974
   * Unit_Name : 盒
   * Unit_Id : 1b9816d4b98a4f9d89717f950df84e68
   * Conversion_Id : 070661f317b24a14b2f87d2ddec6064d
   * Conversion : 100
   * MedicineQuantity : 17.0000000000
   * recyclingDetials : null
   */

  public String Medicine_Name;
  public String Medicine_Id;
  public String Unit_Name;
  public String Unit_Id;
  public String Conversion_Id;
  public String Conversion;
  /**
   * MedicineQuantity is a double here, while OutLibBean keeps it as a String.
   */
  public double MedicineQuantity;
  /**
   * recyclingDetials is a String here, while OutLibBean holds a list under the same name.
   */
  public String recyclingDetials;
  public int YBStatus;

}
