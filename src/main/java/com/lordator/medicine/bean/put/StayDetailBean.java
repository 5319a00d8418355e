/*
 * Detail of one pending transfer: house ids and names, signer, order, logistics and project ids,
 * images and remarks. It holds two lists: Groups of StayPutBean, each with its own SerialBean
 * lines, and a flat Details list of SerialBean.
 */
package com.lordator.medicine.bean.put;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

public class StayDetailBean extends BaseBean {
    public String InHouseId;
    public String OutHouseId;
    public String AllotId;
    public String InHouseName;
    public String OutHouseName;
    public String UserName;
    public String SignPicture;
    public String InOrderNo;
    public List<StayPutBean> Groups;
    public List<SerialBean> Details;
    public String ImgUrls;
    public String CreateTime;
    public String Exchange_Drug;
    public String OutRemark;                    //出库备注
    public int GenerateType;
    public String Operation_Date;               //调拨时间
    public String LogisticsId;                  //物流ID
    public String ProjectId;                    //项目ID
}
