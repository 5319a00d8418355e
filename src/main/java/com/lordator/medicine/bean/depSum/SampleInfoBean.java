/*
 * Holds one specimen record: patient, visit, specimen and handler values, a Children list of
 * sub-specimens, and an editable flag. getChildHashMap reads Children and builds a new map that
 * buckets the entries by specimen name, leaving the list itself untouched. Each bean's canEdit and
 * each child's isSelected start true and change only through their setters. TakeDate, SortingDate,
 * Children and PatientNumber are public, while the rest sit behind getters and setters.
 */
package com.lordator.medicine.bean.depSum;

import com.lordator.medicine.bean.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 标本信息
 */

public class SampleInfoBean extends BaseBean {

  /**
   * Id :
   * PatientId :
   * SpecimenCode :
   * VisitName :
   * VisitId :
   * SpecimenName :
   * MedicineId :
   * TakeUser :
   * SortingUser :
   * Remark :
   * PatientNum :
   * TakeDate : 2019-10-18T10:48:05.9302703+08:00
   * SortingDate :
   */

  private String Id;
  private String PatientId;
  private String SpecimenCode;
  private String VisitName;
  private String VisitId;
  private String SpecimenName;
  private String MedicineId;
  private String TakeUser;
  private String SortingUser;
  private String Remark;
  private String PatientNum;
  /**
   * Dates are kept as plain text and never parsed here, so their format is whatever was assigned.
   */
  public String TakeDate;
  /**
   * Children : [{"Id":"","SpecimenName":"","SpecimenCode":"","MedicineId":"","SpecimenCount":"","UnitId":"","UnitName":""}]
   */

  public List<QuerySpecimenChild> Children;
  public String SortingDate;
  /**
   * Distinct from PatientNum: it has no accessor, and setPatientNum leaves it unchanged.
   */
  public String PatientNumber;

  /**
   * Not among the sample keys above; after construction only setCanEdit changes it.
   */
  private boolean canEdit = true; //标本是否可以编辑修改，默认可以

  /**
   * 对子标本根据标本名称进行分组
   *
   * @return
   */
  public HashMap<String, List<QuerySpecimenChild>> getChildHashMap() {
    // Built fresh on every call, so edits to the returned map never reach Children. For children
    // named Blood, Urine, Blood in that order, Blood maps to the first and third child and Urine
    // to the second; key order is undefined in a HashMap.
    HashMap<String, List<QuerySpecimenChild>> map = new HashMap<>();
    // Null or empty Children yields an empty map, never null; a null element would throw at
    // getSpecimenName.
    if (Children != null && Children.size() != 0) {
      for (QuerySpecimenChild child : Children) {
        // The first child with a given name opens a new list; a null name is a legal HashMap key,
        // so nameless children share one bucket.
        if (map.get(child.getSpecimenName()) == null) {
          List<QuerySpecimenChild> childrenBeans = new ArrayList<>();
          childrenBeans.add(child);
          map.put(child.getSpecimenName(), childrenBeans);
        } else {
          // Buckets hold the same child objects as Children, so setSelected on a grouped child is
          // visible through getChildren too.
          map.get(child.getSpecimenName()).add(child);
        }
      }
    }
    return map;
  }

  public List<QuerySpecimenChild> getChildren() {
    return Children;
  }

  public String getId() {
    return Id;
  }

  public String getMedicineId() {
    return MedicineId;
  }

  public String getPatientId() {
    return PatientId;
  }

  public String getPatientNum() {
    return PatientNum;
  }

  public String getRemark() {
    return Remark;
  }

  public String getSortingDate() {
    return SortingDate;
  }

  public String getSortingUser() {
    return SortingUser;
  }

  public String getSpecimenCode() {
    return SpecimenCode;
  }

  public String getSpecimenName() {
    return SpecimenName;
  }

  public String getTakeDate() {
    return TakeDate;
  }

  public String getTakeUser() {
    return TakeUser;
  }

  public String getVisitId() {
    return VisitId;
  }

  public String getVisitName() {
    return VisitName;
  }

  public boolean isCanEdit() {
    return canEdit;
  }

  public void setCanEdit(boolean canEdit) {
    this.canEdit = canEdit;
  }

  /**
   * Stores the given reference without copying, so later changes to that list show up in
   * getChildHashMap.
   */
  public void setChildren(List<QuerySpecimenChild> Children) {
    this.Children = Children;
  }

  public void setId(String Id) {
    this.Id = Id;
  }

  public void setMedicineId(String MedicineId) {
    this.MedicineId = MedicineId;
  }

  public void setPatientId(String PatientId) {
    this.PatientId = PatientId;
  }

  public void setPatientNum(String PatientNum) {
    this.PatientNum = PatientNum;
  }

  public void setRemark(String Remark) {
    this.Remark = Remark;
  }

  public void setSortingDate(String SortingDate) {
    this.SortingDate = SortingDate;
  }

  public void setSortingUser(String SortingUser) {
    this.SortingUser = SortingUser;
  }

  public void setSpecimenCode(String SpecimenCode) {
    this.SpecimenCode = SpecimenCode;
  }

  public void setSpecimenName(String SpecimenName) {
    this.SpecimenName = SpecimenName;
  }

  public void setTakeDate(String TakeDate) {
    this.TakeDate = TakeDate;
  }

  public void setTakeUser(String TakeUser) {
    this.TakeUser = TakeUser;
  }

  public void setVisitId(String VisitId) {
    this.VisitId = VisitId;
  }

  public void setVisitName(String VisitName) {
    this.VisitName = VisitName;
  }

  /**
   * Static nested type, so it can be created without a SampleInfoBean; SampleStockIOBean uses it
   * too. SpecimenCount is text, so callers must parse it.
   */
  public static class QuerySpecimenChild extends BaseBean {
    /**
     * Id :
     * SpecimenName :
     * SpecimenCode :
     * MedicineId :
     * SpecimenCount :
     * UnitId :
     * UnitName :
     */

    private String Id;
    private String SpecimenName;
    private String SpecimenCode;
    private String MedicineId;
    private String SpecimenCount;
    private String UnitId;
    private String UnitName;

    public String getId() {
      return Id;
    }

    public String getMedicineId() {
      return MedicineId;
    }

    public String getSpecimenCode() {
      return SpecimenCode;
    }

    public String getSpecimenCount() {
      return SpecimenCount;
    }

    public String getSpecimenName() {
      return SpecimenName;
    }

    public String getUnitId() {
      return UnitId;
    }

    public String getUnitName() {
      return UnitName;
    }

    public boolean isSelected() {
      return isSelected;
    }

    public void setId(String Id) {
      this.Id = Id;
    }

    public void setMedicineId(String MedicineId) {
      this.MedicineId = MedicineId;
    }

    public void setSelected(boolean selected) {
      isSelected = selected;
    }

    public void setSpecimenCode(String SpecimenCode) {
      this.SpecimenCode = SpecimenCode;
    }

    public void setSpecimenCount(String SpecimenCount) {
      this.SpecimenCount = SpecimenCount;
    }

    public void setSpecimenName(String SpecimenName) {
      this.SpecimenName = SpecimenName;
    }

    public void setUnitId(String UnitId) {
      this.UnitId = UnitId;
    }

    public void setUnitName(String UnitName) {
      this.UnitName = UnitName;
    }

    /**
     * Declared last but initialized at construction like any field, so every new child counts as
     * selected until setSelected(false).
     */
    private boolean isSelected = true;
  }
}
