/*
 * Pairs an inHouse warehouse record with an info list of OutLibBean medicine lines, so one object
 * carries both the warehouse and its lines.
 */
package com.lordator.medicine.bean.gc;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

public class StayGcEditBean extends BaseBean {
  
  public InHouBean inHouse;
  
  public List<OutLibBean> info;

  /**
   * Non-static inner class, so building one with new needs a StayGcEditBean instance.
   */
  public class InHouBean extends BaseBean {
    /**
     * Id : 53a05a2f22eb45718f1b660f37ab6c09
     * House_Name : 追溯收集库
     * House_No : zssjk
     * Medicine_House_Adress :
     * Material_House_Adress :
     * House_Type : 0
     * Category : 3
     * Project_Id :
     * Is_Deleted : 997958826
     * Timestamp : 1294055
     * Create_User : admin
     * Create_Time : 2019-11-29T12:06:34
     * Update_User : 00000000000000000000000000000000
     * Update_Time : 2019-11-28T20:00:45
     */

    public String Id;
    public String House_Name;
    public String House_No;
    public String Medicine_House_Adress;
    public String Material_House_Adress;
    public int House_Type;
    public int Category;
    public String Project_Id;
    /**
     * Is_Deleted and Timestamp are ints and read 0 when unset.
     */
    public int Is_Deleted;
    public int Timestamp;
    public String Create_User;
    public String Create_Time;
    public String Update_User;
    public String Update_Time;
  }
}
