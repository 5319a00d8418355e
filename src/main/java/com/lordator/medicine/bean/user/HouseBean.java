package com.lordator.medicine.bean.user;

import com.lordator.medicine.bean.BaseBean;

/**
 * Warehouse record. House_Type and Category are int codes.
 */
public class HouseBean extends BaseBean {
    public String Hos_Id;               //医院
    public String House_Name;           //库房名称
    public String House_Id;             //库房ID
    public String House_No;             //库房编号
    public int House_Type;              //默认是 1 1:普通 2、请领仓 3、一次性仓
    public int Category;// 主 DD  器械组 CD ...
}
