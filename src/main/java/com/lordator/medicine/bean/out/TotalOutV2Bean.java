/*
 * Outbound order header with nested row types. Each DetailsOutBean in Details is one medicine
 * line, and each line may carry BatchNoInfoBean entries for its separate codes and batches. The
 * header fields share names and types with TotalDetailBean, apart from the element type of
 * Details.
 */
package com.lordator.medicine.bean.out;

import com.lordator.medicine.bean.BaseBean;
import com.lordator.medicine.bean.put.DisplayDetail;

import java.util.List;

public class TotalOutV2Bean extends BaseBean {

    public String AllotId;
    public String OutOrderNo;
    public String OutHouseId;
    public String OutHouseName;
    public String InHouseId;
    public String CreateTime;
    public String UserName;
    public int SupportCode;

    public List<DetailsOutBean> Details;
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


    /**
     * Has every field of TotalOutBean plus DamagedCount and BatchNoInfos, but some types differ:
     * SupportBatchNo and SupportValidity are Strings instead of ints, and ItemCount is an int
     * instead of a double.
     */
    public static class DetailsOutBean extends BaseBean {

        public String MedicineId;//   药品ID
        public String MedicineName;//     药品名称
        public String ConversionId;//  规格ID
        public String Conversion;//     规格
        public String UnitId;//    单位ID
        public String UnitName;// 单位名称
        public double ShouldCount;//  申请数量
        public String LogisticsDetailId;//      物流预出库详细信息ID
        public int SupportCode;//   编号方式   1.非散装码  2.散装码
        /**
         * Because these two are Strings, matching them against the numeric codes in their comments
         * needs text such as "1", not the int 1.
         */
        public String SupportBatchNo;//  批号方式      1.有批号  2.无批号
        public String SupportValidity;//   是否有效期       1.支持        2.不支持
        public String Remark;
        public String DisplayShouldCount;
        public String DisplayQuantity;
        public String DamagedCount;//损坏数量
        public DisplayDetail DisplayApplyCountDetail;
        public List<MedBatch> MedicineConfigs;//药品规格

        public String BatchNo;//  批号
        public String CodeType;

        public String EffectiveDate;//  有效期
        public String EffectiveDateStr;//有效期字符串格式化
        public int ItemCount;
        public String ItemCode;//  随机号
        public List<BatchNoInfoBean> BatchNoInfos;//收货详情随机号，批号等信息


    }

    public static class BatchNoInfoBean extends BaseBean {

        public DisplayDetail DisplayApplyCountDetail;
        public String EffectiveDate;
        /**
         * ItemCount is a double here but an int in DetailsOutBean, so copying it into a row needs
         * an explicit cast, which drops any fraction.
         */
        public double ItemCount;
        public String ItemCode;
        public String BatchNo;


    }
}
