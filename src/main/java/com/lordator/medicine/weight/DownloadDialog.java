/*
 * Progress dialog for a download. setMax, setProgress and finishProgress move the ProgressBar and
 * post message 0 to a Handler created in onCreate. The Handler reads the bar's max and progress
 * and writes the total size, the downloaded size and a percentage. A message is posted only when
 * none is already waiting, so a burst of updates leads to a single text refresh. All three setters
 * use progressBar, which onCreate assigns, so they need the dialog to be created first. dismiss
 * drops pending messages and nulls the handler, after which updates move only the bar.
 */
package com.lordator.medicine.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.lordator.medicine.R;

import java.text.DecimalFormat;

/**
 * 描述：进度显示对话框
 */
public class DownloadDialog extends AlertDialog {
    private ProgressBar progressBar;
    private TextView totalText;
    private TextView downloadedText;
    private TextView percentText;
    public DownloadDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * These static accessors return the views found in initViews, or null before onCreate.
     */
    public static ProgressBar getProgressBar(DownloadDialog dialog) {
        return dialog.progressBar;
    }

    public static TextView getTotalText(DownloadDialog dialog) {
        return dialog.totalText;
    }

    public static TextView getDownloadedText(DownloadDialog dialog) {
        return dialog.downloadedText;
    }

    public static TextView getPercentText(DownloadDialog dialog) {
        return dialog.percentText;
    }

    /**
     * Picks the largest 1024-based unit whose value is at least 1 and prints two decimals. For
     * example, 500 gives "500B", 1536 gives kb 1.5 and "1.50KB", and 1048576 gives "1.00MB".
     */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        float kb = size / (1024f);
        float mb = size / (1024f * 1024f);
        float gb = size / (1024f * 1024f * 1024f);

        if (size < 1024L) {
            return size+"B";
        } else if (kb >= 1f && kb < 1024f) {
            return df.format(kb) + "KB";
        } else if (mb >= 1f && mb < 1024f) {
            return df.format(mb) + "MB";
        } else if (gb >= 1f) {
            return df.format(gb) + "GB";
        } else {
            return "";
        }
    }

    private void initViews() {
        percentText = findViewById(R.id.tv_pro);
        progressBar = findViewById(R.id.pro_value);
        downloadedText = findViewById(R.id.tv_soFarBytes);
        totalText = findViewById(R.id.tv_totalBytes);
    }

    /**
     * 发送进度消息
     */
    private void sendProgressMessage(){
        // The hasMessages check merges refreshes, so at most one message 0 waits in the queue at a
        // time.
        if(handler != null && !handler.hasMessages(0)){
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(handler != null){
            // Removing all callbacks and messages stops a queued refresh from writing to views
            // after dismissal. Nulling handler makes later sendProgressMessage calls do nothing.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    /**
     * 进度数据改变
     */
    public void setMax(int max) {
        progressBar.setMax(max);
        sendProgressMessage();
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        sendProgressMessage();
    }

    public void finishProgress() {
        // Moving progress to max makes the next refresh show 100%.
        progressBar.setProgress(progressBar.getMax());
        sendProgressMessage();
    }


    private Handler handler;

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_download_dialog);
        initViews();
        // The no-argument Handler uses the Looper of the thread running onCreate, so handleMessage
        // writes the text views on that thread.
        handler = new Handler(){
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                int max = getProgressBar(DownloadDialog.this).getMax();
                int progress = getProgressBar(DownloadDialog.this).getProgress();
                String str = "max:" + max;
                // A max of 0 returns before the division below, so no text is written.
                if(max == 0){
                    return;
                }
                String ms =formatSize(max);
                if (getTotalText(DownloadDialog.this) != null) {
                    getTotalText(DownloadDialog.this).setText(ms);
                }
                String pr = formatSize(progress);
                if (getDownloadedText(DownloadDialog.this) != null) {
                    getDownloadedText(DownloadDialog.this).setText(pr);
                }
                // The float cast prevents integer division. For example, progress 512 with max
                // 2048 gives 0.25 * 100, which is 25%. Integer division would give 0.
                int percent =(int)((progress / (float)max) * 100);
                if (getPercentText(DownloadDialog.this) != null) {
                    getPercentText(DownloadDialog.this).setText(percent+"%");
                }
            }
        };
        // Back presses and outside taps do not close this dialog, so only dismiss closes it.
        setCancelable(false);
    }
}
