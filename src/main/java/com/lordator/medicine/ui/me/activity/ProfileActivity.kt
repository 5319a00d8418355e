/*
 * The profile screen. It asks the view model to reload the profile on every onStart, so values
 * edited on other screens show up when the user comes back. The name and phone rows open
 * ModifyInfoActivity with different MODE extras, the password row opens ModifyPassActivity, and
 * the avatar row offers camera or gallery. A picture result returns through onActivityResult and
 * is handed to the view model. The logout and avatar dialogs are built on first use and kept in
 * fields, so later taps reuse them. Every click handler drops taps that come within 300 ms of the
 * last accepted tap on that view.
 */
package com.lordator.medicine.ui.me.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.flyco.dialog.listener.OnOperItemClickL
import com.flyco.dialog.widget.ActionSheetDialog
import com.lordator.medicine.R
import com.lordator.medicine.ui.base.mvvm.activity.BaseActivity
import com.lordator.medicine.ui.main.weight.ToolBar
import com.lordator.medicine.ui.me.viewModel.ProfileViewModel
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import app.binding.ActivityNavigator
import app.binding.DialogUtils
import app.binding.LogUtils
import app.binding.PictureSelectHelper
import app.binding.lastClickTime

class ProfileActivity : BaseActivity() {

    override val layoutId = R.layout.activity_profile
    override val pageId = 9

    private val viewModel by lazy { ViewModelProvider(this)[ProfileViewModel::class.java] }
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Both fields stay null until the matching row is first tapped.
     */
    private var logoutDialog: AlertDialog? = null
    private var avatarDialog: ActionSheetDialog? = null

    override fun initView() {
        // Clicks within 300 ms of the previous one are ignored
        findViewById<ToolBar>(R.id.toolbar).leftIm?.let { leftIm ->
            leftIm.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - leftIm.lastClickTime > 300L || leftIm is Checkable) {
                    leftIm.lastClickTime = currentTimeMillis
                    finish()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs both on the first launch and each time the user returns from a screen
        // opened here, so this reload covers edits made there.
        viewModel.refreshProfile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 188 reach the view model; any other request code is
        // ignored here.
        if (requestCode == 188) {
            viewModel.handlePickResult(resultCode, data)
        }
    }

    override fun initListeners() {
        // Clicks within 300 ms of the previous one are ignored
        findViewById<TextView>(R.id.tv_login_out)?.let { loginOut ->
            loginOut.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - loginOut.lastClickTime > 300L || loginOut is Checkable) {
                    loginOut.lastClickTime = currentTimeMillis
                    showLogoutConfirm()
                }
            }
        }
        findViewById<LinearLayout>(R.id.pi_avatar)?.let { avatar ->
            avatar.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - avatar.lastClickTime > 300L || avatar is Checkable) {
                    avatar.lastClickTime = currentTimeMillis
                    showAvatarPicker()
                }
            }
        }
        findViewById<LinearLayout>(R.id.pi_name)?.let { name ->
            name.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - name.lastClickTime > 300L || name is Checkable) {
                    name.lastClickTime = currentTimeMillis
                    // MODE 2 and MODE 3 tell the same activity which field is being edited.
                    ActivityNavigator.navigate(this, ModifyInfoActivity::class.java, "MODE" to 2)
                }
            }
        }
        findViewById<LinearLayout>(R.id.pi_phone)?.let { phone ->
            phone.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - phone.lastClickTime > 300L || phone is Checkable) {
                    phone.lastClickTime = currentTimeMillis
                    ActivityNavigator.navigate(this, ModifyInfoActivity::class.java, "MODE" to 3)
                }
            }
        }
        findViewById<LinearLayout>(R.id.pi_passwod)?.let { password ->
            password.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - password.lastClickTime > 300L || password is Checkable) {
                    password.lastClickTime = currentTimeMillis
                    ActivityNavigator.navigate(this, ModifyPassActivity::class.java)
                }
            }
        }
    }

    private fun showLogoutConfirm() {
        if (logoutDialog == null) {
            logoutDialog = AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage("是否退出登录")
                .setPositiveButton(R.string.confirm, LogoutConfirmListener.instance)
                .setNegativeButton(R.string.cancel, null)
                .create()
        }
        // The check prevents a second show() call while the dialog is already on screen.
        if (logoutDialog?.isShowing != true) {
            logoutDialog?.show()
        }
    }

    /**
     * A nested class that is not inner, so its single shared instance cannot keep an activity
     * alive after it is destroyed.
     */
    private class LogoutConfirmListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            DialogUtils.logout()
        }
        companion object { val instance = LogoutConfirmListener() }
    }

    private fun showAvatarPicker() {
        if (avatarDialog == null) {
            // The option order matters: index 0 is the camera and index 1 is the gallery, as
            // checked in the click handler below.
            avatarDialog = ActionSheetDialog(this, arrayOf("拍照", "相册选择"), null)
                .isTitleShow(false)
        }
        // The listener is set again on every call and replaces the earlier one, so it always
        // refers to this activity.
        avatarDialog?.setOnOperItemClickL(object : OnOperItemClickL {
            override fun onOperItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                LogUtils.log("avatarTag", "position:${position}")
                // Position 0 opens the camera; any other position opens the gallery, which is also
                // the only call that passes circle = true.
                if (position == 0) {
                    PictureSelectHelper.openCamera(this@ProfileActivity, validate = true, zip = false)
                } else {
                    PictureSelectHelper.openGallery(this@ProfileActivity, validate = true, zip = false, circle = true)
                }
                // The sheet is closed after the picker is launched, and the result comes back
                // through onActivityResult.
                avatarDialog?.dismiss()
            }
        })

        if (avatarDialog?.isShowing != true) {
            avatarDialog?.show()
        }
    }
}
