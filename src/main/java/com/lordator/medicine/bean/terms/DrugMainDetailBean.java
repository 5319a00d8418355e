/*
 * Stock summary for one medicine in a house: identity, batch, conversion and nearest expiry. The
 * stock, delivery, recovery, inbound and destroy quantities are strings, most paired with a unit
 * name, while the days left and the expiring and expired counts are ints.
 */
package com.lordator.medicine.bean.terms;

import com.lordator.medicine.bean.BaseBean;

public class DrugMainDetailBean extends BaseBean {
    public String MedicineId;
    public String MedicineName;
    public String UnitId;
    public String UnitName;
    public String BatchNo;
    public String ConversionId;
    public String Conversion;
    public String RecentEffectiveDate;
    public String RecentEffectiveDateStr;
    public int LeftAmount;              //剩余天数
    public String DestroyCount;         //本月申请销毁数量
    public String DestroyUnitName;      //本月申请销毁单位
    public String RecoveryCount;        //待回收数量
    public String AvailableStock;       //可用库存数量
    public String AvailableUnitName;    //可用库存单位
    public String DeliveryCount;        //待配送数量
    public String DeliveryUnitName;     //待配送单位
    /**
     * CurrentStock has no unit-name field beside it, unlike the other quantity strings.
     */
    public String CurrentStock;         //当前库存数量
    public String InStockCount;         //待入库数量
    public String InStockUnitName;      //待入库单位
    public int OverDuingCount;          //正在过期中
    public int OverDueCount;            //已过期
    public String HouseId;
}
