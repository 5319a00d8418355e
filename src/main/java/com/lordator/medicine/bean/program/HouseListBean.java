/*
 * One storage house with its hospital, number, name, type and floor, and a way to turn it into a
 * FilterBean.
 */
package com.lordator.medicine.bean.program;

import com.lordator.medicine.bean.BaseBean;
import com.lordator.medicine.bean.login.FilterBean;

public class HouseListBean extends BaseBean {

    public String FieldId;
    public String HosId;// 医院ID
    public String FieldName;
    public String FieldNumber;//库房编号
    public int HouseType;//1.入库 2.出库 3.入出库
    public int Category;// 楼层,1-2楼,-1地下室，3-10,20，21楼
    public String DefaultHouseId;
    public String DefaultHouse_Name;
    public String DefaultHouse_No;

    /**
     * Leaves out the three DefaultHouse fields.
     */
    @Override
    public String toString() {
        return "HouseListBean{" +
                "FieldId='" + FieldId + '\'' +
                ", HosId='" + HosId + '\'' +
                ", FieldName='" + FieldName + '\'' +
                ", FieldNumber='" + FieldNumber + '\'' +
                ", HouseType=" + HouseType +
                ", Category=" + Category +
                '}';
    }

    /**
     * The label joins number and name with one space, so FieldNumber "A01" and FieldName "Cold"
     * give "A01 Cold". A null part appears as the text null. FieldId is passed second, as the id.
     */
    public FilterBean toFilter() {
        return new FilterBean(this.FieldNumber + " " + this.FieldName, this.FieldId);
    }
}
