/*
 * One batch under a SerialNewDetailBean, with batch number, expiry date and item code as strings.
 */
package com.lordator.medicine.bean.put;

import com.lordator.medicine.bean.BaseBean;

public class SerialNewBatchBean extends BaseBean {
    public String Id;
    public String BatchNo;
    public String EffectiveDate;
    public String ItemCode;
    public int YBStatus=0;//默认不是医保 0 否 1是
}
