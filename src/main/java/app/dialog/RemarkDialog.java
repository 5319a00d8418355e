/*
 * Shows a bottom-sheet dialog with one remark field, a close button that dismisses it, and a save
 * card whose click handler the caller supplies. The caller reads the text through getRemark. The
 * field reference is kept after dismiss, so the text can still be read then.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.lordator.scanner.R;

public class RemarkDialog extends Dialog {
    private ImageView closeButton;
    private CardView saveCard;
    private EditText remarkEdit;


    public RemarkDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_no_commit_view, null);
        closeButton = view.findViewById(R.id.ig_close);
        saveCard = view.findViewById(R.id.card_save);
        remarkEdit = view.findViewById(R.id.et_remark);
        bindListeners();
        super.setContentView(view);
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
    }



    /**
     * 获取备注信息
     */
    public String getRemark(){
        // Leading and trailing whitespace is removed, so a field holding only spaces gives an
        // empty string.
        return remarkEdit.getText().toString().trim();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    public void setSaveListener(View.OnClickListener listener) {
        // A null listener is ignored, which leaves any earlier listener in place.
        if (listener != null) {
            saveCard.setOnClickListener(listener);
        }
    }

    @Override
    public void show() {
        // The window's position, width and animation are applied after super.show(), and this runs
        // again on every show.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.take_photo_anim; // 设置窗口弹出动画
        params.gravity = Gravity.BOTTOM; // 设置窗口位于底部
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度占满屏幕
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        window.getDecorView().setPadding(0, 0, 0, 0); // 去掉内边距
        window.setAttributes(params); // 应用属性
    }
}
