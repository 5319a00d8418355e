/*
 * Shows a logout notice dialog over a bare activity and closes the activity when that dialog goes
 * away. start() ends the session through DialogUtils.logout() and launches this activity with the
 * message as an extra. onCreate then reads the message in showDialog().
 */
package com.lordator.medicine.ui.login.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.DialogUtils
import app.dialog.LogoutDialog
import com.lordator.medicine.MyApp
import com.lordator.medicine.R

/**
 * 功能:退出登录页面
 */
class LoginOutActivity : AppCompatActivity() {
    private var dialog: LogoutDialog? = null
    /**
     * 显示退出登录弹窗
     */
    private fun showDialog() {
        val strValue = intent.getStringExtra("strValue")
        // An absent or empty message closes the activity at once, without showing any dialog.
        if (strValue.isNullOrEmpty()) {
            finish()
            return
        }
        if (dialog == null) dialog = LogoutDialog(this)
        if (dialog!!.isShowing) return
        dialog?.setOnDismissListener {
            finish()
        }
        dialog?.show()
        dialog?.setMessage(strValue)
        dialog?.setOnConfirmClickListener {
            // Confirming closes all dialogs known to DialogUtils and then this one, whose dismiss
            // listener finishes the activity.
            DialogUtils.dismissAll()
            dialog?.dismiss()
        }
    }

    override fun finish() {
        dialog?.let {
            if(it.isShowing)dialog?.dismiss()
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_out)
        showDialog()
    }

    companion object {
        /**
         * Forced logout (the server's result 11): the session is ended and Login opened, and this
         * notice shows the server's message over it.
         */
        @JvmStatic
        fun start(message: String?) {
            DialogUtils.logout()
            val intent = Intent(MyApp.application, LoginOutActivity::class.java)
            // NEW_TASK is needed because the start comes from the application context rather than
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("strValue", message)
            MyApp.application.startActivity(intent)
        }
    }
}
