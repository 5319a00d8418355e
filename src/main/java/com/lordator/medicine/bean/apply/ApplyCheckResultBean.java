/*
 * Holds an apply check result; it reuses the nested patient and center types from ApplyLabelBean.
 */
package com.lordator.medicine.bean.apply;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

public class ApplyCheckResultBean extends BaseBean {


    public String ApplyId;

    public String UserId;

    public String ProjectId;

    /**
     * SupplyType is an int here, while ApplyLabelBean declares it as a String.
     */
    public int SupplyType;

    /**
     * ApplyDrugs is a raw string, not a list.
     */
    public  String ApplyDrugs;

    //患者
    public List<ApplyLabelBean.ApplyPatients> Patients;
    //申请门店中心
    public ApplyLabelBean.ApplyCenter ApplyCenter;

}
