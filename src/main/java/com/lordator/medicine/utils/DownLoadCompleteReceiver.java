/*
 * Responds to DownloadManager's completion broadcast. It shows a toast with the download id,
 * queries DownloadManager for that id, reads the file's local path and, if the status is
 * successful, starts an ACTION_VIEW intent with the APK MIME type. On API 24 and above, the path
 * comes from COLUMN_LOCAL_URI and is shared through a FileProvider content URI. On older versions
 * it comes from COLUMN_LOCAL_FILENAME and is passed as a file URI. Exceptions raised while reading
 * the cursor or starting the activity are printed and swallowed, and a non-null cursor is closed
 * in every case.
 */
package com.lordator.medicine.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lordator.medicine.MyApp;

import java.io.File;

/**
 * 下载完成的广播接收器
 */
public class DownLoadCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 不是下载广播，不处理
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            return;
        }

        // -1 is used when the broadcast carries no id. The toast below still shows that value.
        long completeDownloadId =
                intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Toast.makeText(context, "编号：" + completeDownloadId + "的下载任务已经完成！", Toast.LENGTH_SHORT).show();

        // 获得下载文件uri,这里应该根据不同Android版本获得不同uri
        // 步骤1. 先获得DownloadManager。
        DownloadManager.Query query = new DownloadManager.Query();
        // getSystemService can return null, in which case the broadcast is ignored.
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null) {
            return;
        }
        // 步骤2. 获得具体下载任务的Query。
        query.setFilterById(completeDownloadId);
        // 步骤3. 使用DownloadManager的query( )方法查询具体下载任务。
        Cursor c = dm.query(query);
        if (c != null) {
            try {
                // Only the first row is read, since the filter names a single id.
                if (c.moveToFirst()) {// 有下载完成的任务
                    // 获取下载状态
                    int status = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    String apkFilePath = null;
                    if (Build.VERSION.SDK_INT > 23) {
                        String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        if (uriString == null) {
                            // Returning from inside try still runs finally, so the cursor is
                            // closed.
                            return;
                        }
                        Uri data = Uri.parse(uriString);
                        apkFilePath = data.getPath();
                    } else {
                        apkFilePath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                    }

                    // The path is checked before the status, so a row without a path ends here
                    // whatever its status.
                    if (apkFilePath == null) {
                        return;
                    }

                    //下载状态为STATUS_SUCCESSFUL时说明当前任务下载已经完成 打开这个文件
                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        Uri uri;
                        if (Build.VERSION.SDK_INT > 23) {
                            // FileProvider needs an authority that matches a provider the app
                            // declares. If they don't match, getUriForFile throws and the catch
                            // below swallows the error.
                            uri = FileProvider.getUriForFile(context, MyApp.application.getPackageName() + ".fileProvider", new File(apkFilePath));
                        } else {
                            uri = Uri.fromFile(new File(apkFilePath));
                        }
                        if (uri != null) {
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setDataAndType(uri, "application/vnd.android.package-archive");
                            // NEW_TASK is needed because a receiver's context is not an Activity.
                            // READ_URI_PERMISSION lets the installer open the content URI.
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context.startActivity(install);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        }
    }
}
