package com.lordator.medicine.bean.message

import com.lordator.medicine.bean.BaseBean

/**
 * HaveRead and msgType are 0/1 flags per the field notes, and both default to 0, meaning unread
 * and not history.
 */
class MsgBean : BaseBean() {
    //ID
    var Id: String? = null

    //消息标题
    var Push_Title: String? = null

    //消息主体
    var Push_Body: String? = null

    //APP要跳转的方式（JSON），不需要跳转地址，APP端自己处理
    var AppJson:String? = null

    //是否阅读 0未读 1已读
    var HaveRead = 0

    //消息推送时间
    var Send_Time: String? = null

    //是否是历史消息   0非  1是
    var msgType = 0

    //项目ID，根据该ID判断进入哪个项目
    var Project_Id: String? = null

    //项目名称
    var ProjectName: String? = null
}
