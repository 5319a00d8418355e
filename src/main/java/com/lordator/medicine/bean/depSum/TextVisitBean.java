/*
 * Holds two public text values, et_No and et_Name, without extending BaseBean.
 */
package com.lordator.medicine.bean.depSum;

public class TextVisitBean {
  public String et_No;
  public String et_Name;
}
