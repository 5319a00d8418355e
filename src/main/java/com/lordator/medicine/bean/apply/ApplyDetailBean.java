/*
 * Holds one apply order: its ids, supply type, center details as ApplyData and the medicine lines
 * as DrugNewBean.
 */
package com.lordator.medicine.bean.apply;

import com.lordator.medicine.bean.BaseBean;
import com.lordator.medicine.bean.program.DrugNewBean;

import java.util.List;

/**
 * 申领详情
 */

public class ApplyDetailBean extends BaseBean {

    public String ApplyId;
    public String ApplyOrderNo;//添加申领单单号
    public String ProjectId;
    public String UserId;
    public int SupplyType;
    public ApplyData ApplyCenter;
    public List<DrugNewBean> ApplyDrugs;

    /**
     * Prints only ApplyId, ApplyCenter and ApplyDrugs; the center and the list elements are
     * rendered through their own toString.
     */
    @Override
    public String toString() {
        return "ApplyDetailBean{" +
                "ApplyId='" + ApplyId + '\'' +
                ", ApplyCenter=" + ApplyCenter +
                ", ApplyDrugs=" + ApplyDrugs +
                '}';
    }
}
