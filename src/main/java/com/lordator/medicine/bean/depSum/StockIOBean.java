package com.lordator.medicine.bean.depSum;

import com.lordator.medicine.bean.BaseBean;

/**
 * 入库以及出库的标本列表实体类
 */

public class StockIOBean extends BaseBean {
  /**
   * Id :
   * InHouseName :
   * OutHouseName : 标本分拣库房
   * UserName : admin
   * Express : SF
   * OrderNo :
   * LogisticsInStatus : 1
   * LogisticsOutStatus : 1
   * MedicineName : 患者A
   * GenerateType : 0
   * CreateDate : 2019-11-28T14:19:09.431325+08:00
   * ImgUrls :
   * TotalCount : 2
   */

  public String Id;
  public String InHouseName;
  public String OutHouseName;
  public String UserName;
  public String Express;
  public String OrderNo;
  /**
   * Status and type fields are primitive ints, so a missing value leaves 0 rather than null.
   */
  public int LogisticsInStatus;
  public int LogisticsOutStatus;
  public String MedicineName;
  public int GenerateType;
  public String CreateDate;
  /**
   * ImgUrls is held as one String, not a list.
   */
  public String ImgUrls;
  public int TotalCount;
}
