/*
 * Holds an inventory check order with the same header fields as AddCheckBean; its detail lines are
 * CheckDetailBean.
 */
package com.lordator.medicine.bean.check;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

/**
 * 盘点单
 */

public class CheckBean extends BaseBean  {
    public String Id;
    public String StockGainsLossesId;
    public String StockGainsLossesCode;
    public String StockInventoryCode;
    public String HouseId;
    public String HouseName;
    public String InventoryDate;
    public String InventoryUserName;
    public int Status;
    /**
     * HasCode is an int here, unlike the String in AddCheckBean.
     */
    public int HasCode;
    public List<CheckDetailBean> Detail;
}
