/*
 * Holds one paged response: a status code, a message, paging counters and a Data list of dataBean
 * rows, each with patient, visit, medicine code, drug code and issue date text.
 */
package com.lordator.medicine.bean.dispensing;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

public class dispensingBean extends BaseBean {

  /**
   * Result : 1
   * Msg :
   * Data : [{"Id":"","PatinetNumber":"","VisitName":"","MedicineCode":"","DrugCode":"","IssueDate":""}]
   * TotalPageCount : 0
   * TotalReadCount : 0
   * CurrentPage : 0
   * PageSize : 0
   */

  private int Result;
  public String Msg;
  public int TotalPageCount;
  public int TotalReadCount;
  public int CurrentPage;
  public int PageSize;
  /**
   * May be null or empty; the paging counters are plain ints that read 0 when absent.
   */
  public List<dataBean> Data;

  public static class dataBean extends BaseBean {
    /**
     * Id :
     * PatinetNumber :
     * VisitName :
     * MedicineCode :
     * DrugCode :
     * IssueDate :
     */

    public String Id;
    public String PatinetNumber;
    public String VisitName;
    public String MedicineCode;
    public String DrugCode;
    public String IssueDate;

  }
}
