/*
 * Holds one medicine line with unit and conversion values, a quantity kept as text, and
 * recyclingDetials entries typed as HouseLibBean.
 */
package com.lordator.medicine.bean.gc;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

public class OutLibBean extends BaseBean {

  /**
   * Medicine_Id : 4fdd972e6f42493b9387290443551460
   * Medicine_Name : 卡马西平片
   * Conversion_Id : 03917ff036304c9f9155955602c51d1f
   * Conversion : 1
   * Unit_Name : 片
   * Unit_Id : 8a3bd56f9c55492dbb4a564cdfa5f314
   * MedicineQuantity : 93
   * recyclingDetials : [{"itemCount":12,"batchNo":"1231","effectiveDate":"2019-12-06T00:00:00","id":"b38c41e42e9f44209fb210e51740ae1d"}]
   */

  public String Medicine_Id;
  public String Medicine_Name;
  public String Conversion_Id;
  public String Conversion;
  public String Unit_Name;
  public String Unit_Id;
  public String MedicineQuantity;
  /**
   * YBStatus is text here, while HouseLibBean's YBStatus is an int.
   */
  public String YBStatus;

  /**
   * May be null; each entry carries its own count, batch and expiry fields.
   */
  public List<HouseLibBean> recyclingDetials;

}
