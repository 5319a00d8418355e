/*
 * Header of a logistics record: in and out house ids and names, order number, operation date in
 * two string forms, creator, images and the abnormal flag.
 */
package com.lordator.medicine.bean.put;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

public class SerialNewBean extends BaseBean {
    public String LogisticsId;
    public String InOrderNo;
    public String InHouseName;
    public String InHouseId;
    public String OutHouseName;
    public String OutHouseId;
    public String Operation_Date;
    public String Operation_DateStr;
    public String Groups;
    public String AllotId;
    public String UserName;
    public String CreateTime;
    public String ProjectId;
    public String Exchange_Drug;
    public String GenerateType;//出库方式
    public String SignPicture;
    public String ImgUrls;
    public String IsAbnormal;// 是否有异常 1是有异常  0否无异常
    /**
     * Each detail can carry its own BatchNos list, so one record nests three levels deep.
     */
    public List<SerialNewDetailBean> Details;

}
