package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.depSum.TextVisitBean;
import com.lordator.medicine.bean.depSum.VisitInfoBean;

import java.util.List;

/**
 * Manual sample entry: a subject number typed in and a visit picked from the project's visits.
 * Confirming is left to the caller, which reads the pair through getBean.
 */
public class VisitInputDialog extends Dialog {

    private final EditText etNo;
    private final TextView tvVisit;
    private final TextView tvConfirm;
    private List<VisitInfoBean> visits;

    public VisitInputDialog(Context context) {
        super(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.depsum_dialog_visit_input, null);
        etNo = view.findViewById(R.id.et_no);
        tvVisit = view.findViewById(R.id.tv_visit);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        tvVisit.setOnClickListener(v -> chooseVisit());
        setContentView(view);
    }

    /** Null (visits not loaded yet) leaves nothing to pick. */
    public void setVisits(List<VisitInfoBean> visits) {
        this.visits = visits;
    }

    public void setPatientInfo(String no, String visitName) {
        etNo.setText(no);
        tvVisit.setText(visitName);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(listener);
    }

    /** et_No is the subject number, et_Name the visit name. */
    public TextVisitBean getBean() {
        TextVisitBean bean = new TextVisitBean();
        bean.et_No = etNo.getText().toString().trim();
        bean.et_Name = tvVisit.getText().toString();
        return bean;
    }

    private void chooseVisit() {
        if (visits == null || visits.isEmpty()) {
            return;
        }
        String[] names = new String[visits.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = visits.get(i).Visit_Name;
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.depsum_hint_visit)
                .setItems(names, (dialog, which) -> tvVisit.setText(names[which]))
                .show();
    }
}
