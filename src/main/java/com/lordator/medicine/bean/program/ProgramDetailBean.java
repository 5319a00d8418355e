/*
 * Bundles one project's summary data: sample figures as strings, recent receipts, missions,
 * material and medicine stocks, and home button configs. The nested classes define row shapes for
 * these lists, and ProgramViewBean holds an instance of this class.
 */
package com.lordator.medicine.bean.program;

import com.lordator.medicine.bean.BaseBean;
import com.lordator.medicine.bean.terms.DrugMainDetailBean;

import java.util.List;

public class ProgramDetailBean extends BaseBean {

    /**
     * The three sample figures are Strings, so they must be parsed before any arithmetic.
     */
    public String SampleStocks;
    public String SampleCount;
    public String SampleSum;
    public List<RecentReceivesBean> RecentReceives;
    public List<MissionsBean> Missions;

    /**
     * Inside this class, MaterialStocksBean resolves to the nested class below, which shadows the
     * package-level class of the same name. The two types are therefore not interchangeable, even
     * though their fields match.
     */
    public List<MaterialStocksBean> MaterialStocks;
    public List<MenuTopBean> HomeConfigs;
    /**
     * This list is typed with DrugMainDetailBean from the terms package, not with the nested
     * MedicineStocksBean.
     */
    public List<DrugMainDetailBean> MedicineStocks;//医药库存

    public static class RecentReceivesBean extends BaseBean {
        public String PatientId;
        public String Patient_Number;
        public String Patient_Name;
        public String Patient_Name_Short;
        public String Predict_Receive_Time;
        public String Visit_Name;
    }

    public static class MedicineStocksBean extends BaseBean {
        public String HouseId;
        public String MedicineId;
        public String MedicineName;
        public String ConversionId;
        public String BatchNo;
        public String RecentEffectiveDate;
        public String RecentEffectiveDateStr;
        /**
         * LeftAmount and the two counts below it are ints that default to 0 when absent.
         */
        public int LeftAmount;
        public int OverDuingCount;
        public int OverDueCount;
    }

    public static class MissionsBean extends BaseBean {
        public int ViewType;
        public String Id;
        public String AllotNo;
        public int Category;
        public int ItemType;
        public int ItemCount;
        public String HouseName;
        public int Drug_Apply_Style;
        public String CreateTime;
        public String ExpressNo;
        public String ExpressName;
        public String MedicineName;
        public String InventoryMsg;//库存情况
    }

    public static class MaterialStocksBean extends BaseBean {
        public String HouseId;
        public String MedicineId;
        public String Medicine_Name;
        public String ConversionId;
        public String Conversion;
        public String Unit_Name;
        public int Quantity;
        public String Datetime;

    }


}
