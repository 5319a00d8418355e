/*
 * Same public header fields as StayGcNewResultBean plus OutRemark, but Details holds SaveSerBean
 * entries and there is no toString override.
 */
package com.lordator.medicine.bean.gc;

import com.lordator.medicine.bean.put.SaveSerBean;

import java.util.List;

public class StayGcResultBean {
  public List<SaveSerBean> Details;
  public int GenerateType;
  public int Category;
  public String InHouseId;
  public String OutDate;
  public String OutHouseId;
  public String OutRemark;
  public String ProjectId;
  public String SignPicture;
  public String UserId;
  public String UserName;
  public String AllotId;
}
