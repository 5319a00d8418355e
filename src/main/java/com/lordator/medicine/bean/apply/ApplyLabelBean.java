/*
 * Holds the result of a query by label: visit groups in mList, patients, and the applying center.
 * Each ApplymVisit group holds its visitList entries. ApplyPatients and ApplyCenter are static
 * nested classes, so they can be built on their own, and ApplyCheckResultBean reuses them.
 * ApplymVisit and visitList are inner classes and need an enclosing ApplyLabelBean. Patients,
 * groups and visits each carry an isSelect flag that starts as false.
 */
package com.lordator.medicine.bean.apply;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

/**
 * 根据标签查询
 */
public class ApplyLabelBean extends BaseBean {
    public String ApplyId;
    public String UserId;
    public String ProjectId;
    /**
     * SupplyType is a String here but an int in ApplyCheckResultBean.
     */
    public String SupplyType;
    public String ApplyDrugs;
    //访视集合
    public List<ApplymVisit> mList;
    //患者
    public List<ApplyPatients> Patients;
    //申请门店中心
    public ApplyCenter ApplyCenter;

    public static class ApplyPatients extends BaseBean {
        public String PatientId;
        public String PatientNumber;
        public String PatientName;
        public String PatientNameShort;
        public String GroupId;
        public String VisitId;
        public String VisitName;
        public String PredictReceiveTime;
        public String PredictReceiveDate;            //配送时间
        public String IsMissing;
        public String MissingVisitId;
        /**
         * isSelect is kept next to the server fields and defaults to false; IsMissing stays a
         * String, while IsPrint is an int.
         */
        public boolean isSelect;
        public int IsPrint;

    }

    /**
     * Has the same fields as ApplyCenterBean, with Sum as a String, whereas ApplyData stores Sum
     * as an int.
     */
    public static class ApplyCenter extends BaseBean {
        public String CenterId;
        public String CenterName;
        public String Address;
        public String Applicant;
        public String ApplyPhone;
        public String ApplyTime;
        public String Sum;
    }


    /**
     * Inner, non-static class: creating one needs an enclosing ApplyLabelBean instance, unlike the
     * two static classes above.
     */
    public class ApplymVisit extends BaseBean {
        public String GroupId;
        public String GroupName;
        public List<visitList> visit;
        public boolean isSelect;
    }

    /**
     * Every field except isSelect is a String, including Sort and Is_Deleted, so numeric or flag
     * use needs parsing first.
     */
    public class visitList extends BaseBean{
        public String Timestamp;
        public String Id;
        public String Visit_Name;
        public String Is_Deleted;
        public String Group_Id;
        public String Drug_SendFreq;
        public String Drug_SendUnit;
        public String RecycId;
        public String SendId;
        public String Create_User;
        public String Create_Time;
        public String Update_User;
        public String Update_Time;
        public String Project_Id;
        public String Sort;
        public boolean isSelect;
    }

}
