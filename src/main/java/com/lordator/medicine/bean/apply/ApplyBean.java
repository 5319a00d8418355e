/*
 * Holds one apply query record: order id and number, integer approval, logistics and form status
 * codes, express company, store and warehouse, and the requested medicines as a list of
 * ClaimerDetail lines.
 */
package com.lordator.medicine.bean.apply;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

/**
 * 申请查询
 */
public class ApplyBean extends BaseBean {
    //申请id
    public String id;
    //申请单号
    public String orderno;
    //申请状态
    public int approve_Status;
    //物流状态
    public int logistics_Status;
    //申领药品集合
    public List<ApplyBean.ClaimerDetail> undetials;
    //物流公司
    public String Express;
    //物流公司名称
    public String ExpressName;
    //申领门店
    public String housename;
    //进销存仓库id
    public String houseNumber;
    //申请单状态
    public int DrugApplyStyle;

    /**
     * This is a non-static inner class, so every ClaimerDetail needs an enclosing ApplyBean
     * instance to be created; item_Count is numeric, while display_Total_Count is an already
     * formatted string.
     */
    public class ClaimerDetail{
        //药品名称
        public String medicineName;
        //单位
        public String unit_Name;
        //转化
        public String conversion;
        //申请数量
        public double item_Count;
        //展示单位
        public String display_Total_Count;
    }
}
