package com.lordator.medicine.bean.version;

/**
 * Version record. Every field except is_Deleted is a string, so codes such as type, confirm_Status
 * and project_Id must be compared as text, e.g. "0".
 */
public class VersionMsgBean {

        public String version;//版本号
        public String version_Name;//版本名称
        public String type;//Android 0
        public String features;//特性
        public String content;//内容
        public String fileSize;//包大小
        public String release_Date;//发布时间
        public String release_DateFormat;
        public String id;
        public String create_Time;//创建时间
        public String create_User;//创建人
        public String create_UserName;//创建用户名
        public String update_Time;//修改时间
        public String update_User;//修改人
        public String confirm_Status;//0 未检测 1 已更新 2 更新中
        public boolean is_Deleted;
        public String project_Id; // 1：医护行 2：领用行
}
