/*
 * Describes one medicine or material line in an apply. The type nests in itself: MaterialInfo
 * holds further NewApplyData lines, GroupMaterialInfo holds MaterChildBean children, and
 * DisplayApplyCountDetail splits the count across units. isSelected and isOpenArrow start as
 * false. NewApplyDetailBean and ApplyMaterData hold lists of this type.
 */
package com.lordator.medicine.bean.apply;

import com.lordator.medicine.bean.BaseBean;

import java.util.List;

public class NewApplyData {

    public String MedicineId;    //药物编码
    public String MedicineName;    //药物名称
    public String ConversionId;     //转换关系编码
    public String ConversionName;   //转换关系
    public String UnitId;           //单位编码
    public String UnitName;         //单位名称
    /**
     * ApplyCount is a double, so fractional quantities can be held, whereas ApplyMax is an int.
     */
    public double ApplyCount;      //申领数量
    public String SafetyUnitName;   //最大单位
    /**
     * SafetyStock is a String here but a double in MaterChildBean.
     */
    public String SafetyStock;     //安全库存数量
    public String Msg_Unit_Id;     //消息阀值单位编码
    public String MsgStock;         //消息库存
    public String MsgUnitName;      //消息阀值单位
    public int ApplyMax;
    public String ItemCount;        //医嘱不一致的总数
    public String TypeName;
    public String Safety_Unit_Id;      //最大单位编码
    public String GroupName;
    public String IsGroup;
    public NewDisplayApplyData DisplayApplyCountDetail;
    public List<MaterChildBean> GroupMaterialInfo;
    public List<NewApplyData> MaterialInfo;
    /**
     * isSelected is a boxed Boolean that starts as false; if it is later set to null, unboxing it
     * throws NullPointerException.
     */
    public Boolean isSelected = false;

    /**
     * isOpenArrow is a primitive and starts as false.
     */
    public boolean isOpenArrow = false;

    //药物申领限制
    public int ApplicationRestrictions;
    /**
     * Omits GroupMaterialInfo, isSelected, isOpenArrow and ApplicationRestrictions. Numbers are
     * quoted like strings, and nested MaterialInfo lines print recursively through this same
     * method.
     */
    @Override
    public String toString() {
        return "NewApplyData{" +
                "MedicineId='" + MedicineId + '\'' +
                ", MedicineName='" + MedicineName + '\'' +
                ", ConversionId='" + ConversionId + '\'' +
                ", ConversionName='" + ConversionName + '\'' +
                ", UnitId='" + UnitId + '\'' +
                ", UnitName='" + UnitName + '\'' +
                ", ApplyCount='" + ApplyCount + '\'' +
                ", SafetyUnitName='" + SafetyUnitName + '\'' +
                ", ApplyMax='" + ApplyMax + '\'' +
                ", SafetyStock='" + SafetyStock + '\'' +
                ", Msg_Unit_Id='" + Msg_Unit_Id + '\'' +
                ", MsgStock='" + MsgStock + '\'' +
                ", MsgUnitName='" + MsgUnitName + '\'' +
                ", ItemCount='" + ItemCount + '\'' +
                ", TypeName='" + TypeName + '\'' +
                ", Safety_Unit_Id='" + Safety_Unit_Id + '\'' +
                ", GroupName='" + GroupName + '\'' +
                ", IsGroup='" + IsGroup + '\'' +
                ", MaterialInfo='" + MaterialInfo + '\'' +
                ", DisplayApplyCountDetail='" + DisplayApplyCountDetail + '\'' +
                '}';
    }

    /**
     * A static nested class, so it can be created without a parent line; both of its quantity
     * fields are doubles that default to 0.0.
     */
    public static class MaterChildBean extends BaseBean {
        public double SafetyStock;   //安全库存数量
        public String MedicineName;    //药物名称
        public String ConversionName;   //转换关系
        public String SafetyUnitName;   //最大单位
        public double itemVariableCount; //单个耗材申领数量
    }
}
