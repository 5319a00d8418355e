/*
 * Configures process-wide services at startup: it stores the application in a companion property,
 * sets the default pull-to-refresh header and footer, installs a crash handler, and initializes
 * the push SDK and Bugly. A crash on any thread is logged and answered by relaunching the splash
 * screen in a new task and killing the current process.
 */
package com.lordator.medicine

import android.app.Application
import android.content.Intent
import android.os.Process
import androidx.multidex.MultiDexApplication
import com.lordator.medicine.ui.main.activity.SplashActivity
import com.igexin.sdk.PushManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import util.Constants
import app.binding.LogUtils

class MyApp: MultiDexApplication() {

     companion object {
         // Process-wide application instance, set in onCreate
         lateinit var application: Application
     }

    override fun onCreate() {
        super.onCreate()
        // Set before the init calls below, since reading the lateinit application earlier throws
        // UninitializedPropertyAccessException.
        application = this
        initSmartRefresh()
        installCrashHandler()
        initPush()
        initBugly()

    }

    private fun initBugly() {
        Beta.autoCheckUpgrade = false // 关闭自动检测更新
        Bugly.init(this, Constants.DirPath.appId, false)
    }

    private fun installCrashHandler() {
        // Replaces the default handler without chaining to it, so a crash never reaches the
        // platform's handler and recovery rests only on restartToSplash.
        Thread.setDefaultUncaughtExceptionHandler( object : Thread.UncaughtExceptionHandler {
            override fun uncaughtException(thread: Thread, throwable: Throwable) {
                throwable.printStackTrace()
                LogUtils.log("crashTag", "thread:" + thread.name)
                LogUtils.log("crashTag", "throwable:" + throwable.message)
                restartToSplash()
            }
        })
    }

    private fun initPush() {
        PushManager.getInstance().initialize(this)
    }

     private fun initSmartRefresh() {
         // Applies to every SmartRefreshLayout that sets no header or footer of its own; the
         // layout argument is ignored.
         SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
         SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
     }

      // Relaunches the splash screen in a new task and kills the current process
      private  fun restartToSplash() {
          val intent = Intent(this, SplashActivity::class.java)
          // Needed because the activity is started from the Application context, not from an
          // Activity.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          startActivity(intent)
          // Ends the crashed process after the splash start request has been sent.
          Process.killProcess(Process.myPid())
      }
}
