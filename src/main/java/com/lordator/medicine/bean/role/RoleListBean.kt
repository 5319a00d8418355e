/*
 * Holds one role record as mutable properties: identifiers, name, category, deletion flag, audit
 * users and times, and a mission count; numbers default to 0.
 */
package com.lordator.medicine.bean.role

import com.lordator.medicine.bean.BaseBean

class RoleListBean : BaseBean(){
    var Id: String? = null
    var RoleId: String? = null
    var RoleName: String? = null
    var Category: Int = 0
    var Timestamp: Int = 0
    var Is_Deleted: Int = 0
    var Create_User: String? = null
    var Create_Time: String? = null
    var Update_User: String? = null
    var Update_Time: String? = null
    var DefRoleId: String? = null
    var Description: String? = null
    var MissionCount: Int = 0
}
