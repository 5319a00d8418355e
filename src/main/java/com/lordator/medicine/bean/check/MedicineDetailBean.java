/*
 * Holds medicine batch detail fetched over HTTP: ids, log id, expiry status and date, batch, item
 * code, a numeric quantity and a display string.
 */
package com.lordator.medicine.bean.check;

import com.lordator.medicine.bean.BaseBean;

/**
 *
 *  Http请求获取的药品详细信息
 */

public class MedicineDetailBean extends BaseBean {

    public String Medicine_Id;
    public String LogId;
    public String Conversion_Id;
    public String Unit_Id;
    public int EffectiveDateStatus;
    public String Effective_Date;
    public String Batch_No;
    public String Item_Code;
    /**
     * Quantity is the numeric value, and DisplayQuantity is its preformatted text.
     */
    public double Quantity;
    //展示的时候的盘点数量
    public String DisplayQuantity;
    /**
     * This field is spelled YBstatus, while MedicineBean uses YBStatus.
     */
    public int YBstatus;
}
