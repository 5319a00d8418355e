/*
 * Holds one specimen's stock movement record: the same patient and specimen values as
 * SampleInfoBean plus order, warehouse, Express, count, status and stock-date fields. Its Children
 * list reuses SampleInfoBean.QuerySpecimenChild, and UnInDetail holds whole SampleInfoBean
 * records. getChildHashMap groups Children by specimen name exactly as SampleInfoBean does, so
 * both beans give callers the same name-keyed shape. All other members are plain get and set, and
 * TakeDate, SortingDate and Children are public as well.
 */
package com.lordator.medicine.bean.depSum;

import com.lordator.medicine.bean.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SampleStockIOBean extends BaseBean {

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
   * TakeDate : 2019-11-25T14:22:33.0547512+08:00
   * SortingDate : 2019-11-25T14:23:50.3820085+08:00
   * OrderNo :
   * InHouseId :
   * OutHouseId :
   * HouseName :
   * OutHouseName :
   * UserName : admin
   * Express :
   * TotalCount : 1
   * InStockStatus : 1
   * OutStockStatus : 1
   * StockDate : 2019-11-27T10:29:11.9407267+08:00
   * Children : [{"Id":"","SpecimenName":"","SpecimenCode":"","MedicineId":"","SpecimenCount":"","UnitId":"","UnitName":"","TotalCount":0}]
   * UnInDetail : [{}]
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
   * TakeDate, SortingDate and StockDate are stored as text and never parsed here.
   */
  public String TakeDate;
  public String SortingDate;
  private String OrderNo;
  private String InHouseId;
  private String OutHouseId;
  private String HouseName;
  private String OutHouseName;
  private String UserName;
  private String Express;
  /**
   * TotalCount and the two status ints read 0 when never set, so 0 cannot be told apart from a
   * missing value.
   */
  private int TotalCount;
  private int InStockStatus;
  private int OutStockStatus;
  private String StockDate;
  /**
   * Shares the child type with SampleInfoBean, so each child's isSelected also starts true here,
   * and a list from one bean can be handed to the other.
   */
  public List<SampleInfoBean.QuerySpecimenChild> Children;
  /**
   * Each entry is a full SampleInfoBean with its own Children and canEdit flag.
   */
  private List<SampleInfoBean> UnInDetail;

  /**
   * 对子标本根据标本名称进行分组
   *
   * @return
   */
  public HashMap<String, List<SampleInfoBean.QuerySpecimenChild>> getChildHashMap() {
    // A new map is built per call and holds the same child objects, not copies. For Children named
    // Serum, Plasma, Serum, the map gets Serum with the first and third child and Plasma with the
    // second, each list in Children order; HashMap gives no key order.
    HashMap<String, List<SampleInfoBean.QuerySpecimenChild>> map = new HashMap<>();
    // Null or empty Children returns an empty map rather than null, so callers can iterate without
    // a check; a null element in the list would throw at getSpecimenName.
    if (Children != null && Children.size() != 0) {
      for (SampleInfoBean.QuerySpecimenChild child : Children) {
        // The first child with a name starts its list; children with a null name are grouped under
        // the null key.
        if (map.get(child.getSpecimenName()) == null) {
          List<SampleInfoBean.QuerySpecimenChild> childrenBeans = new ArrayList<>();
          childrenBeans.add(child);
          map.put(child.getSpecimenName(), childrenBeans);
        } else {
          // Later children with that name are appended, keeping their order from Children.
          map.get(child.getSpecimenName()).add(child);
        }
      }
    }
    return map;
  }

  /**
   * Returns the live list, so changes made through it change this bean.
   */
  public List<SampleInfoBean.QuerySpecimenChild> getChildren() {
    return Children;
  }

  public String getExpress() {
    return Express;
  }

  public String getHouseName() {
    return HouseName;
  }

  public String getId() {
    return Id;
  }

  public String getInHouseId() {
    return InHouseId;
  }

  public int getInStockStatus() {
    return InStockStatus;
  }

  public String getMedicineId() {
    return MedicineId;
  }

  public String getOrderNo() {
    return OrderNo;
  }

  public String getOutHouseId() {
    return OutHouseId;
  }

  public String getOutHouseName() {
    return OutHouseName;
  }

  public int getOutStockStatus() {
    return OutStockStatus;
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

  public String getStockDate() {
    return StockDate;
  }

  public String getTakeDate() {
    return TakeDate;
  }

  public String getTakeUser() {
    return TakeUser;
  }

  public int getTotalCount() {
    return TotalCount;
  }

  /**
   * Also the live list, not a copy.
   */
  public List<SampleInfoBean> getUnInDetail() {
    return UnInDetail;
  }

  public String getUserName() {
    return UserName;
  }

  public String getVisitId() {
    return VisitId;
  }

  public String getVisitName() {
    return VisitName;
  }

  /**
   * Stores the reference as given; null is accepted and getChildHashMap handles it.
   */
  public void setChildren(List<SampleInfoBean.QuerySpecimenChild> Children) {
    this.Children = Children;
  }

  public void setExpress(String Express) {
    this.Express = Express;
  }

  public void setHouseName(String HouseName) {
    this.HouseName = HouseName;
  }

  public void setId(String Id) {
    this.Id = Id;
  }

  public void setInHouseId(String InHouseId) {
    this.InHouseId = InHouseId;
  }

  public void setInStockStatus(int InStockStatus) {
    this.InStockStatus = InStockStatus;
  }

  public void setMedicineId(String MedicineId) {
    this.MedicineId = MedicineId;
  }

  public void setOrderNo(String OrderNo) {
    this.OrderNo = OrderNo;
  }

  public void setOutHouseId(String OutHouseId) {
    this.OutHouseId = OutHouseId;
  }

  public void setOutHouseName(String OutHouseName) {
    this.OutHouseName = OutHouseName;
  }

  public void setOutStockStatus(int OutStockStatus) {
    this.OutStockStatus = OutStockStatus;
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

  public void setStockDate(String StockDate) {
    this.StockDate = StockDate;
  }

  public void setTakeDate(String TakeDate) {
    this.TakeDate = TakeDate;
  }

  public void setTakeUser(String TakeUser) {
    this.TakeUser = TakeUser;
  }

  public void setTotalCount(int TotalCount) {
    this.TotalCount = TotalCount;
  }

  public void setUnInDetail(List<SampleInfoBean> UnInDetail) {
    this.UnInDetail = UnInDetail;
  }

  public void setUserName(String UserName) {
    this.UserName = UserName;
  }

  public void setVisitId(String VisitId) {
    this.VisitId = VisitId;
  }

  public void setVisitName(String VisitName) {
    this.VisitName = VisitName;
  }

}
