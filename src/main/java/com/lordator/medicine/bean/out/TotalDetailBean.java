/*
 * Header of an outbound order whose Details rows are TotalOutBean. Its header fields share names
 * and types with TotalOutV2Bean, whose rows are DetailsOutBean instead.
 */
package com.lordator.medicine.bean.out;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

public class TotalDetailBean extends BaseBean {
    public String AllotId;
    public String OutOrderNo;
    public String OutHouseId;
    public String OutHouseName;
    public String InHouseId;
    public String CreateTime;
    public String UserName;
    /**
     * SupportCode is an int, so it reads as 0 when unset.
     */
    public int SupportCode;


    public List<TotalOutBean> Details;
    public String CreateTimeStr;
    public String InHouseName;
    public String ProjectId;
    public String SignPicture;
    public String ImgUrls;
    public int GenerateType;
    public String LogisticsId; // 订单ID
    public String ExpressNo; // 物流单号
    public String ExpressCompany; // 物流公司名称
    public String ExpressId; // 物流公司ID



    public String Exchange_Drug; // 换药原因
}
