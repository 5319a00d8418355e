/*
 * Holds an inventory check order being added: its ids and codes, warehouse, date, user, integer
 * status, and CheckDetailAddBean lines.
 */
package com.lordator.medicine.bean.check;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

/**
 * 盘点单
 */

public class AddCheckBean extends BaseBean  {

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
     * HasCode is a String here but an int in CheckBean, so the two classes cannot share values
     * without conversion.
     */
    public String HasCode;
    public List<CheckDetailAddBean> Detail;
}
