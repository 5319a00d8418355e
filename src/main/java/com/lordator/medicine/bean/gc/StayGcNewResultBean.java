/*
 * Collects a movement submission: a Details list of TotalOutV2Bean.DetailsOutBean plus house,
 * project, user, date, signature and category fields, all public, with a toString that prints
 * them.
 */
package com.lordator.medicine.bean.gc;

import com.lordator.medicine.bean.out.TotalOutV2Bean;

import java.util.List;

public class StayGcNewResultBean {
  public List<TotalOutV2Bean.DetailsOutBean> Details;
  public int GenerateType;
  public String InHouseId;
  public String OutDate;
  public String OutHouseId;
  public String ProjectId;
  public String SignPicture;
  public String UserId;
  public String UserName;
  public String AllotId;
  public int Category;

  @Override
  public String toString() {
    // Builds the text by concatenation, so null fields print as null; the first six values are
    // wrapped in single quotes and the rest are not, and even the int GenerateType is quoted.
    return "StayGcNewResultBean{" + "Details='"
        + Details
        + '\''
        + ", GenerateType='"
        + GenerateType
        + '\''
        + ", InHouseId='"
        + InHouseId
        + '\''
        + ", OutDate='"
        + OutDate
        + '\''
        + ", OutHouseId='"
        + OutHouseId
        + '\''
        + ", ProjectId='"
        + ProjectId
        + '\''
        + ", SignPicture="
        + SignPicture
        + ", UserId="
        + UserId
        + ", UserName="
        + UserName
        + ", AllotId="
        + AllotId
        + ", Category="
        + Category
        + '}';
  }
}
