/*
 * Checks for a newer app version through Bugly Beta, fetches that version's details from the
 * project API, shows an update prompt, and downloads and installs the APK behind a progress
 * dialog. checkUpgrade registers a Beta listener and then starts the check. When onUpgrading fires
 * and Beta's versionCode passes the threshold, loadVersionInfo requests the version details and
 * hands the bean plus the APK URL to successBlock. showUpdateTips accepts such a bean and URL, and
 * its update button calls startDownload. downloadId is shared by the download callbacks and the
 * dialog's dismiss listener, so closing the dialog mid-download pauses the running task.
 */
package app.binding

import android.Manifest
import android.app.Activity
import app.download.DownloadListener
import app.download.FileDownloader
import app.launch.launchVerUI
import app.network.ApiClient
import com.lordator.medicine.MyApp
import com.lordator.medicine.bean.version.VersionMsgBean
import com.lordator.medicine.weight.DownloadDialog
import com.lordator.medicine.weight.UpdateTipsDialog
import com.lordator.scanner.R
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.UpgradeInfo
import com.tencent.bugly.beta.upgrade.UpgradeStateListener
import kotlinx.coroutines.CoroutineScope
import java.io.File

class AppUpdater {
    /**
     * -1 means no task is running. onStarted sets it, onCompleted resets it, and the dismiss
     * listener reads it to decide whether to pause.
     */
    private var downloadId = -1

    companion object {
        private var instance: AppUpdater? = null

        /**
         * getOrCreateInstance always assigns an instance before returning, so the !! cannot fail
         * here.
         */
        fun getInstance(): AppUpdater {
            return getOrCreateInstance()!!
        }

        private fun getOrCreateInstance(): AppUpdater? {
            LogUtils.debug("dbTag", "DbController:$instance")
            if (instance == null) {
                instance = AppUpdater()
            }
            return instance
        }

        /**
         * startDownload only checks these permissions and never requests them. Without them it
         * returns silently.
         */
        private val storagePermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        /**
         * One fixed APK path is shared by download, pause and install, so every download targets
         * the same file.
         */
        private val apkPath =
                MyApp.application.getExternalFilesDir(null)?.absolutePath + File.separator + "ctmsa.apk"
    }


    /**
     * 判断是否有新版更新
     */
    private fun getBetaUpgradeInfo(): UpgradeInfo? {
        LogUtils.debug("betaTag", "getBetaIsUpdate")
        // With no upgrade info from Beta, null is returned, which onUpgrading treats as "no
        // update".
        val upgradeInfo = Beta.getUpgradeInfo() ?: return null
        LogUtils.debug("betaTag", "upgradeInfo$upgradeInfo")
        // Only a versionCode strictly above 111 counts. For example, 112 is returned, while 111
        // yields null.
        if (upgradeInfo.versionCode > 111) {
            return upgradeInfo
        }
        return null
    }


    private fun loadVersionInfo(
            mainScope: CoroutineScope,
            installUrl: String,
            version: Int,
            successBlock: (VersionMsgBean?, String?) -> Unit,
            failBlock: (String?) -> Unit
    ) {
        LogUtils.debug("updateTag", "loadVerInfo-installUrl:$installUrl----version:$version")
        // Runs the request in mainScope. On success, the API bean is forwarded together with
        // installUrl. On failure, only the error message is forwarded.
        mainScope.launchVerUI(
            block = { ApiClient.apiService.getProjectVersion("YOUR_PROJECT_ID","2", version.toString())!! },
            successBlock = { versionMsgBean ->
                successBlock.invoke(versionMsgBean, installUrl)
            },
            failBlock = { err -> failBlock.invoke(err.message) }
        )
    }


    /**
     * 检查版本加载是否有新版本
     */
    fun checkUpgrade(
            mainScope: CoroutineScope,
            successBlock: (VersionMsgBean?, String?) -> Unit,
            failBlock: (String?) -> Unit
    ) {
        // Each call replaces the global Beta listener, so only the most recent caller's blocks
        // receive results.
        Beta.upgradeStateListener = object : UpgradeStateListener {
            override fun onDownloadCompleted(b: Boolean) {
                LogUtils.debug("updateTag", "onDownloadCompleted:$b")
            }

            override fun onUpgradeNoVersion(b: Boolean) {
                LogUtils.debug("updateTag", "onUpgradeNoVersion:$b")
                // "No version" is reported as success with two nulls, not as a failure.
                successBlock.invoke(null, null)
            }

            override fun onUpgradeSuccess(b: Boolean) {
                LogUtils.debug("updateTag", "onUpgradeSuccess:$b")
            }

            override fun onUpgrading(b: Boolean) {
                LogUtils.debug("updateTag", "onUpgrading:$b")
                val betaIsUpdate = getBetaUpgradeInfo()
                LogUtils.debug("updateTag", "betaIsUpdate:$betaIsUpdate")
                if (betaIsUpdate == null) {
                    successBlock.invoke(null, null)
                    return
                }
                // The APK URL and versionCode come from Beta, while the displayed details come
                // from the API.
                loadVersionInfo(
                        mainScope,
                        betaIsUpdate.apkUrl,
                        betaIsUpdate.versionCode,
                        successBlock,
                        failBlock
                )
            }

            override fun onUpgradeFailed(b: Boolean) {
                LogUtils.debug("updateTag", "onUpgradeFailed:$b")
                // A failure is reported with an empty message.
                failBlock.invoke("")
            }
        }
        // Results arrive only through the listener, so it must be assigned before this call.
        Beta.checkUpgrade(true, true)
    }

    /**
     * 开始下载
     */
    fun startDownload(context: Activity, url: String?) {
        val isPermissions = PermissionHelper.hasPermissions(context, storagePermissions)
        LogUtils.debug("photoTag", "" + isPermissions)
        if (!isPermissions) {
            return
        }
        // A null or empty URL, such as the null passed for "no update", aborts without showing a
        // dialog.
        if (url.isNullOrEmpty()) {
            return
        }

        val dialog =
            DownloadDialog(context)
        // Dismissing the dialog while a task id is held pauses that task at apkPath instead of
        // cancelling it.
        dialog.setOnDismissListener {
            if (downloadId != -1) {
                FileDownloader.pause(downloadId, apkPath)
            }
        }

        val file = apkPath
        LogUtils.debug("downTag", "DOWNLOAD_FILE_PATH:$file")
        dialog.show()
        // The dialog's max is the total reported by onTotal, and onProgress sets the bytes
        // downloaded so far.
        FileDownloader.download(url, file, true, object : DownloadListener {
            override fun onTotal(total: Int) {
                dialog.setMax(total)
            }

            override fun onProgress(soFarBytes: Int) {
                dialog.setProgress(soFarBytes)
            }

            override fun onStarted(taskId: Int) {
                downloadId = taskId
                LogUtils.debug("downloadTag", "id:$downloadId")
            }

            // downloadId stays set here, so a dismiss triggered by cancel still pauses the task.
            override fun onFailed() {
                dialog.cancel()
                ToastUtils.showError(MyApp.application.getString(R.string.download_err))
            }

            override fun onCompleted() {
                // This is reset before cancel so that a dismiss caused by cancel does not try to
                // pause a finished task.
                downloadId = -1
                dialog.finishProgress()
                dialog.cancel()
                AppUtils.installApk(apkPath)
            }
        })
    }

    fun showUpdateTips(activity: Activity?, verInfoBean: VersionMsgBean?, url: String?) {
        // Nothing is shown when either value is null, for example after a "no update" result.
        if (verInfoBean == null || activity == null) {
            return
        }

        val dialog =
            UpdateTipsDialog(activity)
        dialog.setListener(object : UpdateTipsDialog.UpdateListener {
            override fun onUpdate() {
                // A null url makes startDownload return without doing anything.
                startDownload(activity, url)
            }

            override fun onClose() {
            }
        })
        dialog.show()
        dialog.bindVersion(verInfoBean)
    }

}
