/*
 * Holds a role's mission count within a project, plus category and a Missions string; unset
 * numbers read 0.
 */
package com.lordator.medicine.bean.scan

import com.lordator.medicine.bean.BaseBean

class MissionCountBean : BaseBean() {
    var RoleId: String? = null
    var RoleName: String? = null
    var MissionCount: Int = 0
    var ProjectId: String? = null
    var ProjectName: String? = null
    var Category: Int = 0
    var Missions: String? = null
}
