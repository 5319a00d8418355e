/*
 * Describes one project: its id and name, a transfer flag, several numbering and randomisation
 * settings, and three lists of houses, roles and hospitals. Most fields are private behind plain
 * getters and setters, which store and return values as given with no checks. Four later fields
 * are public and are read and written directly. toFilter turns the project into a FilterBean built
 * from its name and id. The nested HosWithoutProvinceListBean is the element type of the hospital
 * list.
 */
package com.lordator.medicine.bean.login;

import com.lordator.medicine.bean.BaseBean;
import com.lordator.medicine.bean.program.HouseListBean;
import com.lordator.medicine.bean.role.RoleListBean;

import java.util.List;

public class ProgramBean extends BaseBean {

    /**
     * ProjectId is passed as the second FilterBean argument in toFilter, and it stays null until
     * it is set.
     */
    private String ProjectId;
    private String projectName;
    /**
     * canTransfer defaults to 0, and its setter accepts any int, so no range is enforced.
     */
    private int canTransfer;
    /**
     * Patient_Code_Len is a String, not a number, so any caller doing arithmetic with it must
     * parse it first and handle null or non-numeric text.
     */
    private String Patient_Code_Len;
    private String Stochastic_Model;
    private String RandomType;
    private String OrderType;
    private String IsUseIdCard;
    /**
     * The three lists start null. Their setters keep the exact reference passed in, so later
     * changes to that list show through the getters, and no empty list is ever put in place of
     * null.
     */
    private List<HouseListBean> HouseList;
    private List<RoleListBean> RoleInfos;
    private List<HosWithoutProvinceListBean> HosWithoutProvinceList;
    /**
     * The four public fields from here on have no accessors and are not printed by toString.
     */
    public String RandomMultiple;//随机化比例

    public String ProjectRandomType;//项目随机化模式
    public int IsAudit;//0 不需要审核  1 需要审核
    public String IsLiverwearLabel;//随机号生成规则

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String ProjectId) {
        this.ProjectId = ProjectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getCanTransfer() {
        return canTransfer;
    }

    public void setCanTransfer(int canTransfer) {
        this.canTransfer = canTransfer;
    }

    public String getPatient_Code_Len() {
        return Patient_Code_Len;
    }

    public void setPatient_Code_Len(String Patient_Code_Len) {
        this.Patient_Code_Len = Patient_Code_Len;
    }

    public String getStochastic_Model() {
        return Stochastic_Model;
    }

    public void setStochastic_Model(String Stochastic_Model) {
        this.Stochastic_Model = Stochastic_Model;
    }

    public String getRandomType() {
        return RandomType;
    }

    public void setRandomType(String RandomType) {
        this.RandomType = RandomType;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String OrderType) {
        this.OrderType = OrderType;
    }

    public String getIsUseIdCard() {
        return IsUseIdCard;
    }

    public void setIsUseIdCard(String IsUseIdCard) {
        this.IsUseIdCard = IsUseIdCard;
    }

    public List<HouseListBean> getHouseList() {
        return HouseList;
    }

    public void setHouseList(List<HouseListBean> HouseList) {
        this.HouseList = HouseList;
    }

    public List<RoleListBean> getRoleInfos() {
        return RoleInfos;
    }

    public void setRoleInfos(List<RoleListBean> RoleInfos) {
        this.RoleInfos = RoleInfos;
    }

    public List<HosWithoutProvinceListBean> getHosWithoutProvinceList() {
        return HosWithoutProvinceList;
    }

    public void setHosWithoutProvinceList(List<HosWithoutProvinceListBean> HosWithoutProvinceList) {
        this.HosWithoutProvinceList = HosWithoutProvinceList;
    }


    /**
     * Prints the eleven private fields in declaration order. List fields are appended through
     * their own toString, and null fields appear as the text null.
     */
    @Override
    public String toString() {
        return "ProgramBean{" +
                "ProjectId='" + ProjectId + '\'' +
                ", projectName='" + projectName + '\'' +
                ", canTransfer=" + canTransfer +
                ", Patient_Code_Len='" + Patient_Code_Len + '\'' +
                ", Stochastic_Model='" + Stochastic_Model + '\'' +
                ", RandomType='" + RandomType + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", IsUseIdCard='" + IsUseIdCard + '\'' +
                ", HouseList=" + HouseList +
                ", RoleInfos=" + RoleInfos +
                ", HosWithoutProvinceList=" + HosWithoutProvinceList +
                '}';
    }

    /**
     * Passes the name first and the id second: projectName "Study A" and ProjectId "42" give new
     * FilterBean("Study A", "42"). A new object is built on each call, and null fields are passed
     * on as null.
     */
    public FilterBean toFilter() {
        return new FilterBean(this.projectName, this.ProjectId);
    }


    /**
     * Being a static nested class, it can be built without a ProgramBean, and unlike the outer
     * class it does not extend BaseBean. Each of its fourteen fields is private, with a plain
     * getter and setter.
     */
    public static class HosWithoutProvinceListBean {

        private String Id;
        private String HosFullName;
        private String HosShort;
        private String ResearcherName;
        private String ChargeTeacherPhone;
        private String ChargeTeacher;

        private String HosAddress;
        private String HosNumber;//医院编号
        private int HosType;//医院分类    1主要研究单位  2主要参研单位

        /**
         * The int fields from here down default to 0 when never set, so 0 cannot be told apart
         * from a missing value, and no setter checks its range.
         */
        private int PlanInGroupNumber;
        private int IsEnabled;
        private int IsDeleted;
        private int Status;
        /**
         * DepList is one String, not a List, so whatever structure it carries has to be parsed by
         * its readers.
         */
        private String DepList;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getHosFullName() {
            return HosFullName;
        }

        public void setHosFullName(String HosFullName) {
            this.HosFullName = HosFullName;
        }


        public String getHosShort() {
            return HosShort;
        }

        /**
         * Up to setPlanInGroupNumber, setters assign the bare field name. This works because the
         * parameter starts lower-case and so does not shadow the field. The later setters give the
         * parameter the field's own spelling and therefore need this.
         */
        public void setHosShort(String hosShort) {
            HosShort = hosShort;
        }

        public String getHosAddress() {
            return HosAddress;
        }

        public void setHosAddress(String hosAddress) {
            HosAddress = hosAddress;
        }

        public String getHosNumber() {
            return HosNumber;
        }

        public void setHosNumber(String hosNumber) {
            HosNumber = hosNumber;
        }

        public int getHosType() {
            return HosType;
        }

        public void setHosType(int hosType) {
            HosType = hosType;
        }

        public String getResearcherName() {
            return ResearcherName;
        }

        public void setResearcherName(String researcherName) {
            ResearcherName = researcherName;
        }

        public String getChargeTeacher() {
            return ChargeTeacher;
        }

        public void setChargeTeacher(String chargeTeacher) {
            ChargeTeacher = chargeTeacher;
        }

        public String getChargeTeacherPhone() {
            return ChargeTeacherPhone;
        }

        public void setChargeTeacherPhone(String chargeTeacherPhone) {
            ChargeTeacherPhone = chargeTeacherPhone;
        }

        public int getPlanInGroupNumber() {
            return PlanInGroupNumber;
        }

        public void setPlanInGroupNumber(int planInGroupNumber) {
            PlanInGroupNumber = planInGroupNumber;
        }

        public int getIsEnabled() {
            return IsEnabled;
        }

        public void setIsEnabled(int IsEnabled) {
            this.IsEnabled = IsEnabled;
        }

        public int getIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(int IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getDepList() {
            return DepList;
        }

        public void setDepList(String DepList) {
            this.DepList = DepList;
        }

        /**
         * Prints all fourteen fields, but not in declaration order: HosAddress and HosNumber come
         * right after HosShort, and ResearcherName follows HosType.
         */
        @Override
        public String toString() {
            return "HosWithoutProvinceListBean{" +
                    "Id='" + Id + '\'' +
                    ", HosFullName='" + HosFullName + '\'' +
                    ", HosShort='" + HosShort + '\'' +
                    ", HosAddress='" + HosAddress + '\'' +
                    ", HosNumber='" + HosNumber + '\'' +
                    ", HosType=" + HosType +
                    ", ResearcherName='" + ResearcherName + '\'' +
                    ", ChargeTeacher='" + ChargeTeacher + '\'' +
                    ", ChargeTeacherPhone='" + ChargeTeacherPhone + '\'' +
                    ", PlanInGroupNumber=" + PlanInGroupNumber +
                    ", IsEnabled=" + IsEnabled +
                    ", IsDeleted=" + IsDeleted +
                    ", Status=" + Status +
                    ", DepList='" + DepList + '\'' +
                    '}';
        }
    }
}
