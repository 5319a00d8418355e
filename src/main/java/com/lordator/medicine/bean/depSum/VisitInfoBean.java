package com.lordator.medicine.bean.depSum;

import com.lordator.medicine.bean.BaseBean;

public class VisitInfoBean extends BaseBean {

  /**
   * Id :
   * Project_Id :
   * Visit_Name :
   * Drug_SendFreq : 0
   * Drug_SendUnit : 0
   * Is_Deleted : 997627424
   * Timestamp : 1217551
   * Create_User :
   * Create_Time : 0001-01-01T00:00:00
   * Update_User :
   * Update_Time : 0001-01-01T00:00:00
   * Sort :
   */

  public String Id;
  public String Project_Id;
  public String Visit_Name;
  public int Drug_SendFreq;
  public int Drug_SendUnit;
  public int Is_Deleted;
  /**
   * Timestamp is held as a String although the sample shows digits.
   */
  public String Timestamp;
  public String Create_User;
  public String Create_Time;
  public String Update_User;
  public String Update_Time;
  public String Sort;
  /**
   * isSelect has no key in the sample above and starts false.
   */
  public boolean isSelect;

}
