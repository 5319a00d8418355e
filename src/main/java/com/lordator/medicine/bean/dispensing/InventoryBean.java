package com.lordator.medicine.bean.dispensing;

import com.lordator.medicine.bean.BaseBean;

public class InventoryBean extends BaseBean {

  /**
   * PatientNumber : 测试患者1
   * VisitName : MainStage
   * Item_Code : ZY002
   * Batch_No : 202204191017
   * Effective_Date : 2022-04-19
   */

  public String PatientNumber;
  public String VisitName;
  public String Item_Code;
  public String Batch_No;
  /**
   * Dates are kept as text in the form shown in the sample. Nothing in this class parses them.
   */
  public String Effective_Date;
}
