/*
 * Holds what the inventory check call returns: warehouse, project, user, date, integer status, and
 * the detail lines as SaveCheckBean.
 */
package com.lordator.medicine.bean.check;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

/**
 * 盘点接口返回的结果
 */

public class CheckResultBean extends BaseBean {
    public String Id;
    public String HouseId;
    public String HouseName;
    public String ProjectId;
    public String UserId;
    public String InventoryDate;
    public String InventoryUserName;
    public int Status;
    /**
     * Detail uses the save-line type SaveCheckBean, not CheckDetailBean.
     */
    public List<SaveCheckBean> Detail;
}
