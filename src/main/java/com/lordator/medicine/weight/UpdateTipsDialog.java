/*
 * Dialog that shows details of a new version: name, release time, file size and HTML release
 * notes. It has an update button and a close image. Each click calls the matching UpdateListener
 * method if one is set, and then dismisses. Views are found only in onCreate, which the first
 * show() triggers, and bindVersion skips null views. So bindVersion shows text only when called
 * after the dialog has been shown. A field with empty or null text leaves its view with whatever
 * the layout already displays.
 */
package com.lordator.medicine.weight;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.version.VersionMsgBean;

/**
 * 描述：检测新版本后的提示对话框
 */
public class UpdateTipsDialog extends AlertDialog {
    private TextView updateButton;
    private ImageView closeImage;
    private TextView versionText;
    private TextView sizeText;
    private TextView timeText;
    private TextView contentText;

    public interface UpdateListener {
        /**
         * 更新事件
         */
        void onUpdate();

        /**
         * 关闭事件
         */
        void onClose();
    }

    private UpdateListener listener;

    public UpdateTipsDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        // Setting this in the constructor means the back key and outside taps never close the
        // dialog; only the two buttons close it.
        setCancelable(false);
    }

    /**
     * 初始化视图控件
     */
    private void initViews() {
        versionText = findViewById(R.id.tv_update_ver);
        sizeText = findViewById(R.id.tv_update_size);
        timeText = findViewById(R.id.tv_update_time);
        contentText = findViewById(R.id.tv_update_content);
        // The update and close ids come from the com.lordator.scanner R class, not this module's
        // R.
        updateButton = findViewById(com.lordator.scanner.R.id.tv_update);
        closeImage = findViewById(com.lordator.scanner.R.id.ig_close);
        setClickListeners();
    }

    /**
     * 更新点击
     */
    private void onUpdateClick(View view) {
        // The callback runs before dismiss. Without a listener the dialog still closes.
        if (listener != null) {
            listener.onUpdate();
        }
        dismiss();
    }

    /**
     * 关闭点击
     */
    private void onCloseClick(View view) {
        // Runs onClose, when a listener is set, before dismissing, the same as the update path.
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    }

    private void setClickListeners() {
        updateButton.setOnClickListener(this::onUpdateClick);
        closeImage.setOnClickListener(this::onCloseClick);
    }


    public void bindVersion(VersionMsgBean msgBean) {
        if (msgBean == null) {
            return;
        }
        String s = "msgBean:" + msgBean;
        if (!TextUtils.isEmpty(msgBean.version_Name)) {
            // The string resource is the format pattern and the version name is its single
            // argument. The other fields below follow the same pattern with their own resources.
            String text = String.format(getContext().getString(R.string.update_ver), msgBean.version_Name);
            if (versionText != null) {
                versionText.setText(text);
            }
        }

        if (!TextUtils.isEmpty(msgBean.release_DateFormat)) {
            String text = String.format(getContext().getString(R.string.update_time), msgBean.release_DateFormat);
            if (timeText != null) {
                timeText.setText(text);
            }
        }

        if (!TextUtils.isEmpty(msgBean.fileSize)) {
            String text = String.format(getContext().getString(R.string.update_size), msgBean.fileSize);
            if (sizeText != null) {
                sizeText.setText(text);
            }
        }

        if (!TextUtils.isEmpty(msgBean.content)) {
            Spanned spanned;
            // Build.VERSION_CODES.N is API 24, where the two-argument fromHtml was added. Older
            // versions use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //FROM_HTML_MODE_COMPACT：html块元素之间使用一个换行符分隔
                //FROM_HTML_MODE_LEGACY：html块元素之间使用两个换行符分隔
                spanned = Html.fromHtml(msgBean.content, Html.FROM_HTML_MODE_COMPACT);
            } else {
                spanned = Html.fromHtml(msgBean.content);
            }
            if (contentText != null) {
                contentText.setText(spanned);
            }
        }
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update_tips_view);
        initViews();
    }

    @Override
    public void show() {
        // Only delegates to AlertDialog.show. On the first call this runs onCreate, which finds
        // the views bindVersion needs.
        super.show();
    }
}
