/*
 * One row of an order list: source and destination house names, order numbers, creator, total
 * count, image URLs and express details. Integer codes carry the category, the generation type,
 * the label printing state, the logistics in and out states, and trace-code support.
 */
package com.lordator.medicine.bean.put;

import com.lordator.medicine.bean.BaseBean;

public class PutLibBean extends BaseBean {
    public String Id;
    public String InHouseName;
    public String OutHouseName;
    public String OrderNo;
    public String UserName;
    public int TotalCount;
    public String CreateDate;
    public String Exchange_Drug;
    public String MedicineName;
    public String ApplyOrderNo;                 //订单号
    public String ImgUrls;                      //签收图片地址
    public String ApplyId;
    public int Category;
    public int GenerateType;
    public int LableStatus;         // 打印标签状态 0：未打印  1：已打印
    public int LogisticsOutStatus;
    public int LogisticsInStatus;
    public int SupportCode;

    public String ExpressName;               //快递名
    public String Express;                  //快递号
}
