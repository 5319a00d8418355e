package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lordator.scanner.R;

/**
 * Two-button prompt. The message defaults to a confirmation to submit and the buttons to cancel and
 * confirm; neither button closes the dialog by itself, so each listener decides.
 */
public class TipsDialog extends Dialog {

    private final TextView messageView;
    private final TextView cancelView;
    private final TextView confirmView;

    public TipsDialog(Context context) {
        super(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.apply_dialog_tips, null);
        messageView = view.findViewById(R.id.tv_message);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);
        setContentView(view);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }

    public void setButtonText(String cancel, String confirm) {
        cancelView.setText(cancel);
        confirmView.setText(confirm);
    }

    public void setContent(String message) {
        messageView.setText(message);
    }
}
