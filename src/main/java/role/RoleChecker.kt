/*
 * Answers role questions for the signed-in user by comparing a role id string against nine fixed
 * ids. Most checks read UserSession.currentRole on every call, so the results follow whatever role
 * the session holds at that moment, and nothing is cached. isRoleFive can also take an explicit
 * id, and hasRoleInProgram scans the current program's role list instead. The screen-level
 * predicates at the end just delegate to these numbered checks.
 */
package role

import app.binding.AppGlobals.UserSession

/**
 * Checks the current role id against the known role ids.
 */
object RoleChecker {

    /**
     * Exposes the object itself as a static field, so Java callers can write RoleChecker.instance
     * in place of RoleChecker.INSTANCE.
     */
    @JvmField
    val instance = this

    /**
     * Each id is compared with == as a String, so a match must be exact, including letter case.
     */
    private const val roleIdOne = "83390032-3f8d-46d9-a377-564fb680891e"

    private const val roleIdTwo = "d810e280-468b-4303-a17d-a1cfe653ac5e"

    private const val roleIdThree = "3d324437-d0b7-413f-90f7-d40d27503eb7"

    private const val roleIdFour = "90f4ab1e-7027-4fc0-8057-f219e6531190"

    private const val roleIdFive = "778437c3-fc12-457e-b5b1-e820b2981ddb"

    private const val roleIdSix = "74843511-31d0-4096-b8a1-ecb12bf671e8"

    private const val roleIdSeven = "a4017b75-3df1-4040-bea7-dd9c970c2d47"

    private const val roleIdEight = "64447d30-7444-4a0d-ada2-03ad65eb0386"

    private const val roleIdNine = "f354dc14-ea5e-40a4-aaa0-3f35c434044e"

    @JvmOverloads
    fun isRoleFive(roleId: String? = UserSession.currentRole?.RoleId): Boolean {
        // Both null and "" return false, so a missing id can never equal roleIdFive.
        if (roleId.isNullOrEmpty()) {
            return false
        }
        return roleIdFive == roleId
    }

    fun isRoleOne(): Boolean {
        // The Elvis operator returns false when there is no current role or its RoleId is null;
        // the empty check below covers "".
        val roleId = UserSession.currentRole?.RoleId ?: return false
        if (roleId.isEmpty()) {
            return false
        }
        return roleIdOne == roleId
    }

    fun isRoleTwo(): Boolean {
        val roleId = UserSession.currentRole?.RoleId ?: return false
        if (roleId.isEmpty()) {
            return false
        }
        return roleIdTwo == roleId
    }

    fun isRoleThree(): Boolean {
        val roleId = UserSession.currentRole?.RoleId ?: return false
        if (roleId.isEmpty()) {
            return false
        }
        return roleIdThree == roleId
    }

    fun isRoleFour(): Boolean {
        val roleId = UserSession.currentRole?.RoleId ?: return false
        if (roleId.isEmpty()) {
            return false
        }
        return roleIdFour == roleId
    }

    fun isRoleSix(): Boolean {
        val roleId = UserSession.currentRole?.RoleId ?: return false
        if (roleId.isEmpty()) {
            return false
        }
        return roleIdSix == roleId
    }

    fun isRoleSeven(): Boolean {
        val roleId = UserSession.currentRole?.RoleId ?: return false
        if (roleId.isEmpty()) {
            return false
        }
        return roleIdSeven == roleId
    }

    fun isRoleEight(): Boolean {
        val roleId = UserSession.currentRole?.RoleId ?: return false
        if (roleId.isEmpty()) {
            return false
        }
        return roleIdEight == roleId
    }

    fun isRoleNine(): Boolean {
        val roleId = UserSession.currentRole?.RoleId ?: return false
        if (roleId.isEmpty()) {
            return false
        }
        return roleIdNine == roleId
    }


    /**
     * find stops at the first roleInfos entry whose Id equals roleIdFive. The result is false when
     * there is no current program, when roleInfos is null, or when the list is empty.
     */
    fun hasRoleInProgram(): Boolean {
        return UserSession.currentProgram?.roleInfos?.find {
            isRoleFive(it.Id)
        } != null
    }


    // What each screen asks, by the role that holds it: roles three and seven run the medicine
    // flow (three with the server's home buttons only), eight supplies, four the total library,
    // five the sample total, one the sample department, six only reads.
    fun isNewFlowRole(): Boolean = isRoleThree()

    fun isMedicineRole(): Boolean = isRoleSeven()

    fun isSuppliesRole(): Boolean = isRoleEight()

    fun isTotalLibraryRole(): Boolean = isRoleFour()

    /**
     * Unlike the other delegates, this takes the id explicitly. A null argument replaces the
     * session default and yields false rather than falling back to the current role.
     */
    fun isTotalSumRole(roleId: String?): Boolean = isRoleFive(roleId)

    fun isDepSumRole(): Boolean = isRoleOne()

    fun isHomeConfigRole(): Boolean = isRoleNine()

    /**
     * isSampleStockRole, check and isProgramRoleEnabled all delegate to hasRoleInProgram, so they
     * always agree.
     */
    fun isSampleStockRole(): Boolean = hasRoleInProgram()

    fun check(): Boolean = hasRoleInProgram()

    val isProgramRoleEnabled: Boolean
        get() = hasRoleInProgram()

    /**
     * Five predicates share isRoleSix, so changing who counts as role six changes all of them
     * together.
     */
    fun isReadOnly(): Boolean = isRoleSix()

    fun isSaveHidden(): Boolean = isRoleSix()

    fun isApplyTipsHidden(): Boolean = isRoleSix()

    fun isHelpHidden(): Boolean = isRoleSix()

    fun isHelpDisabled(): Boolean = isRoleSix()
}
