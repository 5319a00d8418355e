/*
 * Holds the detail of one apply: ids, the center as ApplyData, medicine lines as NewApplyData, and
 * materials grouped by category in ApplyMaterData. Unlike ApplyDetailBean, it does not extend
 * BaseBean. mList and Patients are plain strings here, not lists.
 */
package com.lordator.medicine.bean.apply;

import java.util.List;

/**
 * 申请详情
 */
public class NewApplyDetailBean  {

    //申请单生成id
    public String ApplyId;
    //显示用申请单单号
    public String ApplyOrderNo;
    public ApplyData ApplyCenter;
    public List<NewApplyData> ApplyDrugs;
    public String mList;
    public String Patients;
    public String UserId;
    public String ProjectId;
    public int SupplyType;
    public List<ApplyMaterData> ApplyMaterial;

    /**
     * The output starts with the label ApplyDetailBean, so it reads like that class's output;
     * ApplyOrderNo is not printed.
     */
    @Override
    public String toString() {
        return "ApplyDetailBean{" +
                "ApplyId='" + ApplyId + '\'' +
                ", ApplyCenter=" + ApplyCenter +
                ", ApplyDrugs=" + ApplyDrugs +
                ", mList=" + mList +
                ", Patients=" + Patients +
                ", UserId=" + UserId +
                ", ProjectId=" + ProjectId +
                ", SupplyType=" + SupplyType +
                ", ApplyMaterial="+ApplyMaterial +
                '}';
    }
}
