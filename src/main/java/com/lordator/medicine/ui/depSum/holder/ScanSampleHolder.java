/*
 * Binds one scanned sample to a recycler row whose layout depends on mode, and for editable rows
 * builds one counter row per specimen group inside llDrug. Each counter's plus and minus buttons
 * change its text, and a text watcher writes the text back into the first child of that group, so
 * edits land in the bound SampleInfoBean. A date picker built at construction updates the date
 * field and notifies the listener set through setDateListener. Whether the user has a role in the
 * program, via RoleChecker, changes both which parts are shown and whether counts are capped.
 */
package com.lordator.medicine.ui.depSum.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.depSum.SampleInfoBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.dialog.DatePickerHelper;

import app.binding.AppUtils;
import app.binding.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import role.RoleChecker;

public class ScanSampleHolder extends BaseRecHolder<SampleInfoBean> {
    private Activity activity;
    private OnDateSelectListener dateListener;
    private DatePickerHelper datePicker;
    /**
     * Chooses the layout in bindData and, in increaseCount, whether counts are capped; 1, 3 and
     * any other value each take a different branch.
     */
    private int mode;
    @BindView(com.lordator.scanner.R.id.ll_drug)
    public LinearLayout llDrug;
    @BindView(R.id.tv_patient)
    public TextView tvPatient;
    @BindView(R.id.tv_simple_num)
    public TextView tvSimpleNum;
    @BindView(R.id.im_avatar)
    public ImageView imAvatar;
    @BindView(R.id.tv_count_fs)
    public TextView tvCountFs;
    @BindView(R.id.tv_content_cyrq)
    public TextView tvContentcyrq;
    @BindView(R.id.tv_patient1)
    public TextView tvPatient1;
    @BindView(R.id.tv_simple_num1)
    public TextView tvSimpleNum1;
    @BindView(R.id.tv_visitname)
    public TextView tv_visitname;
    @BindView(R.id.linear_chuku_cont)
    public LinearLayout linear_chuku_cont;
    @BindView(R.id.chuku_line)
    public View chuku_line;
    @BindView(R.id.ruku_cont)
    public LinearLayout ruku_cont;
    @BindView(R.id.ruku_date)
    public LinearLayout ruku_date;


    /**
     * The activity, not the item view's context, is handed to the date picker.
     */
    public ScanSampleHolder(Activity context, @NonNull View itemView, int mode) {
        super(itemView, itemView.getContext());
        this.activity = context;
        this.mode = mode;
        initDatePicker();
    }

    @Override
    public void bindData(SampleInfoBean data, int position) {
        String mo = this.mode + "";
        // Rows are reused, so counter rows from a previous bind are removed before any new ones
        // are added; in mode 3 that is all that happens.
        llDrug.removeAllViews();
        switch (this.mode) {
            case 1:
                ruku_cont.setVisibility(View.GONE);
                ruku_date.setVisibility(View.GONE);
                linear_chuku_cont.setVisibility(View.VISIBLE);
                chuku_line.setVisibility(View.VISIBLE);
                // Copies llDrug's current layout params and sets 30-pixel side margins, then
                // shares the same params object between llDrug and linear_chuku_cont.
                LinearLayout.LayoutParams chukuParams = new LinearLayout.LayoutParams(llDrug.getLayoutParams());
                chukuParams.setMargins(30, 0, 30, 0);
                llDrug.setLayoutParams(chukuParams);
                linear_chuku_cont.setLayoutParams(chukuParams);
                tvSimpleNum.setText(AppUtils.orEmpty(data.getSpecimenCode()));
                tvPatient.setText(AppUtils.orEmpty(data.getPatientNum()));
                tvSimpleNum1.setText(AppUtils.orEmpty(data.getSpecimenCode()));
                tvPatient1.setText(AppUtils.orEmpty(data.getPatientNum()));
                tv_visitname.setText(AppUtils.orEmpty(data.getVisitName()));
                tvCountFs.setText(AppUtils.orEmpty(data.getVisitName()));
                // With a role in the program, only the colours and avatar follow canEdit, and
                // llDrug is then hidden below. Without a role, counter rows are shown whenever the
                // sample has children.
                if (RoleChecker.instance.hasRoleInProgram()) {
                    setEditable(data.isCanEdit());
                } else {
                    List<SampleInfoBean.QuerySpecimenChild> children1 = data.getChildren();
                    if (children1 != null && children1.size() > 0) {
                        llDrug.setVisibility(View.VISIBLE);
                        addSpecimenItems(llDrug, data.getChildHashMap());
                        // Returning here keeps llDrug visible, since the hide below would
                        // otherwise undo it, and skips onBindDone.
                        return;
                    }
                }
                llDrug.setVisibility(View.GONE);
                break;
            case 3:
                // mode 3 only clears the item list
                break;
            default:
                ruku_cont.setVisibility(View.GONE);
                // Users without a role see the date row prefilled with today's date in yyyy-MM-dd
                // form; the click listener is set either way.
                if (RoleChecker.instance.hasRoleInProgram()) {
                    ruku_date.setVisibility(View.GONE);
                } else {
                    ruku_date.setVisibility(View.VISIBLE);
                    tvContentcyrq.setText(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
                }
                tvContentcyrq.setOnClickListener((v) -> {
                    showDatePicker(v);
                });
                linear_chuku_cont.setVisibility(View.VISIBLE);
                chuku_line.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams rukuParams = new LinearLayout.LayoutParams(llDrug.getLayoutParams());
                rukuParams.setMargins(30, 0, 30, 0);
                llDrug.setLayoutParams(rukuParams);
                linear_chuku_cont.setLayoutParams(rukuParams);
                tvSimpleNum.setText(AppUtils.orEmpty(data.getSpecimenCode()));
                tvPatient.setText(AppUtils.orEmpty(data.getPatientNum()));
                tvSimpleNum1.setText(AppUtils.orEmpty(data.getSpecimenCode()));
                tvPatient1.setText(AppUtils.orEmpty(data.getPatientNum()));
                tv_visitname.setText(AppUtils.orEmpty(data.getVisitName()));
                tvCountFs.setText(AppUtils.orEmpty(data.getVisitName()));
                // setEditable decides llDrug's visibility from canEdit; counter rows are still
                // added when it is false, just hidden.
                setEditable(data.isCanEdit());
                List<SampleInfoBean.QuerySpecimenChild> children = data.getChildren();
                if (children != null && children.size() > 0) {
                    addSpecimenItems(llDrug, data.getChildHashMap());
                } else {
                    llDrug.setVisibility(View.GONE);
                }
                break;
        }
        onBindDone();
    }

    @SuppressLint("SetTextI18n")
    private void addSpecimenItems(LinearLayout container, HashMap<String, List<SampleInfoBean.QuerySpecimenChild>> listmap) {
        // Rows follow the HashMap's key iteration order, which is not sorted. Only the first child
        // of each group is shown and edited.
        Set<String> strings = listmap.keySet();
        Iterator<String> iterator = strings.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            List<SampleInfoBean.QuerySpecimenChild> children1 = listmap.get(key);
            View itemView = LayoutInflater.from(MyApp.application).inflate(R.layout.layout_item_sample_scan_edit, container, false);
            Button btnDecrease = (Button) itemView.findViewById(R.id.btnDecrease);
            Button btnIncrease = (Button) itemView.findViewById(R.id.btnIncrease);
            TextView tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            if (children1 != null && children1.size() > 0) {
                ((TextView) itemView.findViewById(com.lordator.scanner.R.id.tv_name))
                        .setText(AppUtils.orEmpty(children1.get(0).getSpecimenName()));
                ((TextView) itemView.findViewById(com.lordator.scanner.R.id.tv_unit))
                        .setText(String.format("（%s）", AppUtils.orEmpty(children1.get(0).getUnitName())));
                tv_count.setText("" + AppUtils.parseIntPrefix(children1.get(0).getSpecimenCount()));
            }
            // tnumber captures the starting count once per row and serves as the cap in
            // increaseCount; e.g. a child count of 5 keeps the plus button from going past 5 when
            // capping applies.
            int tnumber = AppUtils.parseIntPrefix(tv_count.getText().toString());
            btnDecrease.setOnClickListener((v) -> {
                // Minus does nothing on empty text or "0". Otherwise a positive value goes down by
                // one, e.g. "3" becomes "2", and a value that parses to zero or less clears the
                // text.
                if (!tv_count.getText().toString().equals("") && !tv_count.getText().toString().equals("0")) {
                    int c = AppUtils.parseIntPrefix(tv_count.getText().toString());
                    if (c > 0) {
                        c--;
                        tv_count.setText("" + c);
                    } else {
                        tv_count.setText("");
                    }
                }
            });
            btnIncrease.setOnClickListener((v) -> {
                increaseCount(tv_count, tnumber, v);
            });
            tv_count.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, final int start, int count, int after) {
                    String beforemsg = s + ",start:" + start + ",count:" + count + ",after:" + after;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each text change, including those made by the buttons, is stored as the
                    // first child's specimen count, which is how edited counts reach the bean.
                    if (children1 != null && children1.size() > 0) {
                        children1.get(0).setSpecimenCount(s.toString());
                    }
                    String msg = s + ",start:" + start + ",count:" + count + ",after:" + before;
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String afterTip = "" + s;
                }
            });
            container.addView(itemView);
        }
    }


    private void initDatePicker() {
        datePicker = DatePickerHelper.getInstance();
        // onDateSelected is passed as the callback, so each pick updates this holder's date field
        // and listener.
        datePicker.buildPicker(activity, this::onDateSelected, true);
    }

    /**
     * Empty text becomes "0". In mode 1, or for users with a role, a count below tnumber goes up
     * by one and any other count is set to tnumber, e.g. 4 with tnumber 5 gives 5 and 7 gives 5.
     * Otherwise the count rises without limit. A negative parse resets to "0".
     */
    private void increaseCount(TextView tvCount, int tnumber, View v) {
        if (!tvCount.getText().toString().equals("")) {
            int c = AppUtils.parseIntPrefix(tvCount.getText().toString());
            String ls = "c:" + c + ",tnumber:" + tnumber;
            if (c >= 0) {
                if (this.mode == 1 || RoleChecker.instance.hasRoleInProgram()) {
                    if (c < tnumber) {
                        c++;
                        tvCount.setText("" + c);
                    } else {
                        tvCount.setText(tnumber + "");
                    }
                } else {
                    c++;
                    tvCount.setText("" + c);
                }
            } else {
                tvCount.setText("0");
                String lss = "c:" + c + ",tnumber:" + tnumber;
            }
        } else {
            tvCount.setText("0");
        }
    }

    /**
     * The date is formatted as yyyy-MM-dd before it is sent to the listener and shown, so both get
     * the same string.
     */
    private void onDateSelected(Date date) {
        String dateFormat = DateUtils.formatDate(date, "yyyy-MM-dd");
        if (dateListener != null) {
            dateListener.onDateChanged(dateFormat);
        }
        if (tvContentcyrq != null) {
            tvContentcyrq.setText(dateFormat);
        }
    }

    /**
     * The view argument is not used; the picker built in initDatePicker is shown.
     */
    private void showDatePicker(View v) {
        if (datePicker != null) {
            datePicker.showPicker();
        }
    }


    /**
     * canEdit sets dark or grey text on the three detail fields, the normal or grey avatar, and
     * whether the counter container is shown.
     */
    private void setEditable(boolean canEdit) {
        if (canEdit) {
            tvSimpleNum1.setTextColor(MyApp.application.getColor(R.color.black_33));
            tvPatient1.setTextColor(MyApp.application.getColor(R.color.black_33));
            tv_visitname.setTextColor(MyApp.application.getColor(R.color.black_33));
            imAvatar.setImageResource(R.drawable.avatar);
            llDrug.setVisibility(View.VISIBLE);
        } else {
            tvSimpleNum1.setTextColor(MyApp.application.getColor(R.color.grey));
            tvPatient1.setTextColor(MyApp.application.getColor(R.color.grey));
            tv_visitname.setTextColor(MyApp.application.getColor(R.color.grey));
            imAvatar.setImageResource(R.drawable.avatar_grey);
            llDrug.setVisibility(View.GONE);
        }
    }

    public void setDateListener(OnDateSelectListener listener) {
        this.dateListener = listener;
    }

    private void onBindDone() {
    }

    /**
     * Receives the picked date as a yyyy-MM-dd string.
     */
    public interface OnDateSelectListener {
        void onDateChanged(String dateStr);
    }
}
