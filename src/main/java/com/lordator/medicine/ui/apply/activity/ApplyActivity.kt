/*
 * Shows an apply screen whose tabbed pages and add-button actions depend on the user's role, the
 * app mode and an apply type passed in by the launching intent. Launcher.launch puts the type into
 * the intent as "apply_type", initParams copies it into applyType, and initTabs, showTipsPopup and
 * observeData all branch on that field. initTabs builds a list of CommitFragment pages with a
 * matching title array and binds both to the pager and the tab strip. The add button either opens
 * one of two cached action-sheet dialogs or goes straight to one of three claimer screens, using
 * the same role checks each time.
 */
package com.lordator.medicine.ui.apply.activity

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.lordator.medicine.R
import com.lordator.medicine.ui.apply.fragment.CommitFragment
import com.lordator.medicine.ui.apply.viewModel.ApplyViewModel
import com.lordator.medicine.ui.apply.weight.TipsApplyWindows
import com.lordator.medicine.ui.base.mvvm.activity.BaseActivity
import com.lordator.medicine.ui.base.mvvm.adapter.BasePagerFgAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.dialog.listener.OnOperItemClickL
import com.flyco.dialog.widget.ActionSheetDialog
import prefs.AppPrefs
import razerdp.basepopup.BasePopupWindow
import role.RoleChecker
import app.binding.ActivityNavigator
import app.binding.AppGlobals
import app.binding.getLastClickTime
import app.binding.setLastClickTime

class ApplyActivity : BaseActivity() {

    /**
     * Stays 0 until initParams copies the intent extra, and 0 is also the fallback when the extra
     * is absent, so it must be set before initTabs, showTipsPopup or observeData read it.
     */
    private var applyType = 0
    /**
     * Fixed value handed out through pageId.
     */
    private val pageType: Int = 2

    /**
     * Built on first access and scoped to this activity by ViewModelProvider, so every read
     * returns the same instance.
     */
    private val viewModelLazy: ApplyViewModel by lazy {
        ViewModelProvider(this).get(ApplyViewModel::class.java)
    }

    /**
     * The two dialogs and the popup are created once, on first use, and reused afterwards; their
     * listeners are set again every time they open.
     */
    private var applyDialog: ActionSheetDialog? = null
    private var fullApplyDialog: ActionSheetDialog? = null
    private var tipsWindow: TipsApplyWindows? = null

    override val layoutId = R.layout.activity_apply
    override val pageId get() = pageType
    override fun getViewModel() = viewModelLazy

    override fun initListeners() {
        super.initListeners()

        // The toolbar back arrow closes this screen.
        findViewById<ImageView>(R.id.toolbar_left_im)?.setOnClickListener { view ->
            // Ignore repeated clicks within 300 ms
            val currentTime = System.currentTimeMillis()
            // A Checkable view passes this test on every click, whatever the time since the last
            // one.
            if (currentTime - view.getLastClickTime() > 300L || view is Checkable) {
                view.setLastClickTime(currentTime)
                finish()
            }
        }

        // The add button's action depends first on the user type, then on the role.
        findViewById<ImageView>(R.id.fl_add)?.setOnClickListener { view ->
            // Ignore repeated clicks within 300 ms
            val currentTime = System.currentTimeMillis()
            if (currentTime - view.getLastClickTime() > 300L || view is Checkable) {
                view.setLastClickTime(currentTime)
                // User type 2 gets a choice: the two-item sheet when liverwearLabel is 0, the
                // three-item sheet for any other value; all other user types skip the dialog.
                if (AppGlobals.UserSession.userType == 2) {
                    if (AppGlobals.UserSession.liverwearLabel == 0) {
                        openApplyDialog()
                    } else {
                        openFullApplyDialog()
                    }
                } else {
                    // Role three or seven goes to NewClaimerActivity unless appMode is exactly 1,
                    // then role eight or four goes to MaterClaimerActivity, and everyone else goes
                    // to ClaimerActivity. The order matters: a user matching both role groups with
                    // appMode 2 lands on NewClaimerActivity. Each target starts with claimerType 0
                    // and an empty claimerId.
                    if ((RoleChecker.isRoleThree() || RoleChecker.isRoleSeven()) && AppGlobals.UserSession.appMode != 1) {
                        ActivityNavigator.navigate(
                            this,
                            NewClaimerActivity::class.java,
                            "claimerType" to 0,
                            "claimerId" to "")
                    } else if (RoleChecker.isRoleEight() || RoleChecker.isRoleFour()) {
                        ActivityNavigator.navigate(
                            this,
                            MaterClaimerActivity::class.java,
                            "claimerType" to 0,
                            "claimerId" to "")
                    } else {
                        ActivityNavigator.navigate(
                            this,
                            ClaimerActivity::class.java,
                            "claimerType" to 0,
                            "claimerId" to "")
                    }
                }
            }
        }
    }

    override fun initParams() {
        // Reads the extra written by Launcher.launch.
        applyType = intent.getIntExtra("apply_type", 0)
    }

    override fun initView() {
        initTabs()
        showTipsPopup()
    }

    override fun observeData() {
        super.observeData()
        // Hands the apply type to the view model once observation has been set up.
        viewModelLazy.updateEnableState(applyType)
    }

    /**
     * Fills fragments and tabs in the same order and always to the same length, so each page gets
     * exactly one title.
     */
    private fun initTabs() {
        val adapter = BasePagerFgAdapter(supportFragmentManager)
        val tabs: Array<String>

        val fragments = arrayListOf<Fragment>()

        // This test needs appMode above 1, while the add-button routing only excludes appMode 1.
        // For example, a role-seven user with appMode 0 gets the two-tab layout below but is still
        // sent to NewClaimerActivity by the add button.
        if ((RoleChecker.isRoleThree() || RoleChecker.isRoleSeven() || RoleChecker.isRoleTwo()) && AppGlobals.UserSession.appMode > 1) {
            if (applyType == 1) {
                fragments.add(CommitFragment.getInstance(applyType, ""))
                // Indicator colour 0 is fully transparent, so the single tab shows no underline.
                findViewById<SlidingTabLayout>(R.id.sl_tab)?.setIndicatorColor(0)
                tabs = arrayOf("申请")
            } else if (applyType == 3) {
                // For applyType 3, three pages are built with the strings "8", "9" and "3", each
                // paired with the title at the same index.
                fragments.add(CommitFragment.getInstance(applyType, "8"))
                fragments.add(CommitFragment.getInstance(applyType, "9"))
                fragments.add(CommitFragment.getInstance(applyType, "3"))
                findViewById<SlidingTabLayout>(R.id.sl_tab)?.setIndicatorColor(Color.parseColor("#FF36C6D3"))
                tabs = arrayOf(
                    "待审核",
                    "不通过",
                    "已通过")
            } else {
                // Any other applyType, including the default 0, gets four pages.
                fragments.add(CommitFragment.getInstance(applyType, "1"))
                fragments.add(CommitFragment.getInstance(applyType, "8"))
                fragments.add(CommitFragment.getInstance(applyType, "9"))
                fragments.add(CommitFragment.getInstance(applyType, "3"))
                findViewById<SlidingTabLayout>(R.id.sl_tab)?.setIndicatorColor(Color.parseColor("#FF36C6D3"))
                tabs = arrayOf(
                    "待申请",
                    "待审核",
                    "不通过",
                    "已通过")
            }
        } else {
            // Users outside those roles, or with appMode 1 or lower, get one page for type 1 and
            // two pages, "1" and "2", otherwise.
            if (applyType == 1) {
                fragments.add(CommitFragment.getInstance(applyType, ""))
                findViewById<SlidingTabLayout>(R.id.sl_tab)?.setIndicatorColor(0)
                tabs = arrayOf("申请")
            } else {
                fragments.add(CommitFragment.getInstance(applyType, "1"))
                fragments.add(CommitFragment.getInstance(applyType, "2"))
                findViewById<SlidingTabLayout>(R.id.sl_tab)?.setIndicatorColor(Color.parseColor("#FF36C6D3"))
                tabs = arrayOf(
                    "待申请",
                    "已申请")
            }
        }

        adapter.setFragments(fragments)
        findViewById<ViewPager>(R.id.apply_pager)?.apply {
            this.adapter = adapter
            // Setting the limit to the page count keeps every fragment alive while swiping, so
            // pages are not rebuilt when the user returns to them.
            offscreenPageLimit = fragments.size
        }
        // Binds the strip to the pager filled above; tab order follows the fragments list.
        findViewById<SlidingTabLayout>(R.id.sl_tab)?.setViewPager(findViewById(R.id.apply_pager),
            tabs)
    }

    /**
     * Shows the two-item sheet; because cancelable is false, only choosing an item closes it.
     */
    private fun openApplyDialog() {
        if (applyDialog == null) {
            applyDialog = ActionSheetDialog(
                this,
                arrayOf("申请标签", "申请物资"),
                null
            ).cancelable(false)
        }

        // The listener is replaced on each open and reads the dialog through the field, not a
        // local copy.
        applyDialog?.setOnOperItemClickL(object : OnOperItemClickL {
            override fun onOperItemClick(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long,
            ) {
                // The sheet is dismissed before navigating, so it is not still open when the user
                // comes back.
                applyDialog?.dismiss()

                // Position 0 opens NewApplyLabelActivity with no extras; any other position uses
                // the same role routing as the add button.
                when (pos) {
                    0 -> ActivityNavigator.navigate(this@ApplyActivity,
                        NewApplyLabelActivity::class.java)

                    else -> {
                        val params = LinkedHashMap<String, Any>()
                        params["claimerType"] = 0
                        params["claimerId"] = ""
                        when {
                            (RoleChecker.isRoleThree() || RoleChecker.isRoleSeven()) && AppGlobals.UserSession.appMode != 1 -> {
                                ActivityNavigator.navigate(
                                    this@ApplyActivity,
                                    NewClaimerActivity::class.java,
                                    "claimerType" to 0,
                                    "claimerId" to "")
                            }

                            RoleChecker.isRoleEight() || RoleChecker.isRoleFour() -> {
                                ActivityNavigator.navigate(this@ApplyActivity,
                                    MaterClaimerActivity::class.java,
                                    "claimerType" to 0,
                                    "claimerId" to "")
                            }

                            else -> {
                                ActivityNavigator.navigate(this@ApplyActivity,
                                    ClaimerActivity::class.java,
                                    "claimerType" to 0,
                                    "claimerId" to "")
                            }
                        }
                    }
                }
            }
        })

        // A sheet that is already showing is dismissed first, so a repeated call shows it again
        // instead of doing nothing.
        if (applyDialog!!.isShowing) applyDialog?.dismiss()
        applyDialog?.show()
    }

    private fun showTipsPopup() {
        // The popup appears only while this preference is true, and dismissing it sets the
        // preference to false. It therefore keeps appearing on each open until the user dismisses
        // it once, and it never appears for apply type 1.
        if (AppPrefs.isTipsShown()) {
            if (applyType == 1) return
            if (tipsWindow == null) {
                tipsWindow = TipsApplyWindows(this)
            }
            // The dismiss listener is reattached on each call, so it is set even on the reused
            // instance.
            tipsWindow?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    AppPrefs.setTipsShown(false)
                }
            })

            // Dismiss first, then show again, the same way as the dialogs.
            if (tipsWindow!!.isShowing) {
                tipsWindow?.dismiss()
            }
            tipsWindow?.showPopupWindow()
        }
    }

    /**
     * Shows the three-item sheet used when liverwearLabel is not 0.
     */
    private fun openFullApplyDialog() {
        if (fullApplyDialog == null) {
            fullApplyDialog = ActionSheetDialog(
                this,
                arrayOf("申请肝穿标签", "申请标签", "申请物资"),
                null
            ).cancelable(false)
        }

        fullApplyDialog?.setOnOperItemClickL(object : OnOperItemClickL {
            override fun onOperItemClick(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long,
            ) {
                fullApplyDialog?.dismiss()

                // Positions 0 and 1 both open NewApplyLabelActivity and differ only in IsLiverwear
                // being 1 or 0; any other position uses the add button's role routing.
                when (pos) {
                    0 -> ActivityNavigator.navigate(this@ApplyActivity,
                        NewApplyLabelActivity::class.java,
                        "IsLiverwear" to 1)

                    1 -> ActivityNavigator.navigate(this@ApplyActivity,
                        NewApplyLabelActivity::class.java,
                        "IsLiverwear" to 0)

                    else -> {
                        if ((RoleChecker.isRoleThree() || RoleChecker.isRoleSeven()) && AppGlobals.UserSession.appMode != 1) {
                            ActivityNavigator.navigate(
                                this@ApplyActivity,
                                NewClaimerActivity::class.java,
                                "claimerType" to 0,
                                "claimerId" to "")
                        } else if (RoleChecker.isRoleEight() || RoleChecker.isRoleFour()) {
                            ActivityNavigator.navigate(this@ApplyActivity,
                                MaterClaimerActivity::class.java,
                                "claimerType" to 0,
                                "claimerId" to "")
                        } else {
                            ActivityNavigator.navigate(this@ApplyActivity,
                                ClaimerActivity::class.java,
                                "claimerType" to 0,
                                "claimerId" to "")
                        }
                    }
                }
            }
        })

        if (fullApplyDialog!!.isShowing) fullApplyDialog?.dismiss()
        fullApplyDialog?.show()
    }

    /**
     * Callers start this screen here so the apply type always travels under the "apply_type" key
     * that initParams reads.
     */
    companion object Launcher {
        fun launch(context: Context, applyType: Int) {
            ActivityNavigator.navigate(context,
                ApplyActivity::class.java,
                "apply_type" to applyType)
        }
    }
}
