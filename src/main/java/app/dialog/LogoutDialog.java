package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lordator.scanner.R;

/**
 * Notice that the login has ended: a message and one confirm button. It can't be cancelled, so
 * only the confirm listener closes it.
 */
public class LogoutDialog extends Dialog {

    private final TextView messageView;
    private final TextView confirmView;

    public LogoutDialog(Context context) {
        super(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        messageView = view.findViewById(R.id.tv_message);
        confirmView = view.findViewById(R.id.tv_confirm);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }
}
