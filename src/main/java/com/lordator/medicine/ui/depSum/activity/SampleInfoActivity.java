/*
 * Displays one sample and lets the user choose which sub-specimens in each child group are
 * selected. In MODE_EDIT, initViews takes the bean from the DATA extra and shows it, adding one
 * selectable row per group to llSample. Save in edit mode writes the rows' choices back onto the
 * bean's children and returns it with RESULT_OK. In MODE_CREATE, save first checks the sampler and
 * sampling date, then copies the form into sampleBean. sampleBean is assigned only through
 * showSampleInfo, whether from the edit branch or from setSampleInfo.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.depSum.SampleInfoBean;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.depSum.weight.SampleSelectItemView;
import com.lordator.medicine.ui.main.weight.ToolBar;

import app.binding.AppUtils;
import app.binding.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SampleInfoActivity extends BaseActivity {
    @BindView(R.id.ll_sample)
    public LinearLayout llSample;
    @BindView(R.id.ssi_note)
    public SampleSelectItemView ssiNote;
    @BindView(R.id.ssi_num)
    public SampleSelectItemView ssiNum;
    @BindView(R.id.ssi_operator)
    public SampleSelectItemView ssiOperator;
    @BindView(R.id.ssi_patient)
    public SampleSelectItemView ssiPatient;
    @BindView(R.id.ssi_simpler)
    public SampleSelectItemView ssiSampler;
    @BindView(R.id.ssi_sampling_date)
    public SampleSelectItemView ssiSamplingDate;
    @BindView(R.id.ssi_shipments_date)
    public SampleSelectItemView ssiShipmentsDate;
    @BindView(R.id.ssi_visit)
    public SampleSelectItemView ssiVisit;
    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolBar;

    /**
     * The intent must carry MODE_EDIT or MODE_CREATE; any other value, including the -1 default,
     * makes the save button do nothing.
     */
    public static final String EXTRA_MODE = "MODE";
    public static final int MODE_EDIT = 1;
    public static final int MODE_CREATE = 2;
    public static final String EXTRA_DATA = "DATA";
    public static final String EXTRA_CODE = "CODE";

    public static final String EXTRA_TYPE = "TYPE";
    private int sampleType;
    private SampleInfoBean sampleBean;
    private int mode;


    @Override
    public void initViews() {
        toolBar.getLeftIm().setOnClickListener(this::onNavClick);

        Intent intent = getIntent();
        // -1 when absent; the title treats every value other than 2 as outbound.
        sampleType = intent.getIntExtra(EXTRA_TYPE, -1);

        mode = getIntent().getIntExtra(EXTRA_MODE, -1);
        if (mode == MODE_EDIT) {
            sampleBean = (SampleInfoBean) getIntent().getSerializableExtra(EXTRA_DATA);
            showSampleInfo(sampleBean);

            // In edit mode only the code, patient, visit and group rows stay visible, so only
            // selections can change.
            ssiSampler.setVisibility(View.GONE);
            ssiSamplingDate.setVisibility(View.GONE);
            ssiOperator.setVisibility(View.GONE);
            ssiShipmentsDate.setVisibility(View.GONE);
            ssiNote.setVisibility(View.GONE);

            toolBar.setTitle(sampleType == 2 ? "修改入库数量" : "修改出库数量");
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sample_info;
    }


    @OnClick({R.id.bb_save, R.id.ssi_sampling_date, R.id.ssi_shipments_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bb_save:
                if (mode == MODE_CREATE) {
                    if (isFormValid()) {
                        AppUtils.hideKeyboard(v);    //隐藏输入法
                        collectFormData();
                    }

                }
                //修改模式，则返回已选的数量
                else if (mode == MODE_EDIT) {
                    // Selections are written onto sampleBean before it goes into the result
                    // intent.
                    syncSelectedChildren();
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_DATA, sampleBean));
                    finish();
                }

                break;
            case R.id.ssi_sampling_date:
                showDatePicker(ssiSamplingDate);
                break;
            // The default label shares this branch, so any other clicked id opens the shipment
            // date picker.
            case R.id.ssi_shipments_date:
            default:
                showDatePicker(ssiShipmentsDate);
                break;

        }
    }

    private void collectFormData() {
        sampleBean.setTakeUser(ssiSampler.getValue());
        sampleBean.setTakeDate(ssiSamplingDate.getValue());
        sampleBean.setSortingUser(ssiOperator.getValue());
        sampleBean.setSortingDate(ssiShipmentsDate.getValue());
        sampleBean.setRemark(ssiNote.getValue());
        // Syncs last, so the selected flags reflect the rows as they are at save time.
        syncSelectedChildren();
        List<SampleInfoBean.QuerySpecimenChild> checkedItems = new ArrayList<>();
        for (SampleInfoBean.QuerySpecimenChild child : sampleBean.getChildren()) {
            if (child.isSelected()) {
                checkedItems.add(child);
            }
        }
    }

    private void showSampleInfo(SampleInfoBean bean) {
        this.sampleBean = bean;
        // Old group rows are removed before the null check, so a null bean leaves an empty group
        // list while the fixed rows keep their text.
        llSample.removeAllViews();
        if (bean == null) return;
        ssiNum.setText(bean.getSpecimenCode());     //样本编号
        ssiPatient.setText(bean.getPatientNum());
        ssiVisit.setText(bean.getVisitName());   //访视计划
        ssiSampler.setText(bean.getTakeUser());   //采样人
        // A value that isValidDate rejects is shown as empty, not as raw text.
        ssiSamplingDate.setText(AppUtils.isValidDate(bean.getTakeDate()) ? bean.getTakeDate() : "");  //采样日期  取样日期
        ssiOperator.setText(bean.getSortingUser());
        ssiShipmentsDate.setText(AppUtils.isValidDate(bean.getSortingDate()) ? bean.getSortingDate() : "");   //样本发运日期
        ssiNote.setText(bean.getRemark());   //备注
        //样本类型

        HashMap<String, List<SampleInfoBean.QuerySpecimenChild>> childHashMap = bean.getChildHashMap();
        //构造样本类型 键为类别名，键值对应着类型
        for (String key : childHashMap.keySet()) {

            SampleSelectItemView sampleSelectItemView = new SampleSelectItemView(this);
            List<String> values = new ArrayList<>();
            List<String> selectIndex = new ArrayList<>();
            for (SampleInfoBean.QuerySpecimenChild child : childHashMap.get(key)) {
                // Each option is the child's code with the parent code removed. For example, a
                // parent "S01" and a child "S01-2" give "-2", which syncSelectedChildren later
                // matches with endsWith.
                String value = child.getSpecimenCode().replace(bean.getSpecimenCode(), "");
                values.add(value);
                if (child.isSelected()) {
                    selectIndex.add(value);
                }
            }
            // The row title is the group key plus the first child's unit, for example "Blood(ml)",
            // so each group list must be non-empty.
            sampleSelectItemView.bind(String.format("%s(%s)", key, childHashMap.get(key).get(0).getUnitName()),
                    "x0",
                    null,
                    4,
                    values,
                    selectIndex);
            llSample.addView(sampleSelectItemView);
        }

    }

    private void showDatePicker(SampleSelectItemView target) {

        // The picker opens at the row's current value, and the chosen date is written back to that
        // same row.
        AppUtils.showDatePickerAt(this, target.getValue(), (v1, y, m, d) -> {
            target.setText(AppUtils.formatDate(y, m, d));
        });

    }

    /**
     * Gathers the selected suffixes from every group row, then marks a child selected only when
     * its code ends with one of them. Matching uses only the ending, not the group. With no
     * suffixes selected, all children are cleared.
     */
    private void syncSelectedChildren() {
        List<String> selectIndexList = new ArrayList<>();
        for (int i = 0; i < llSample.getChildCount(); i++) {
            View child = llSample.getChildAt(i);
            if (child instanceof SampleSelectItemView) {
                SampleSelectItemView view = (SampleSelectItemView) child;
                selectIndexList.addAll(view.getSelected());
            }
        }
        //selectIndexList 选中的后缀就是样本编号的后缀
        if (selectIndexList.size() == 0) {
            for (SampleInfoBean.QuerySpecimenChild child : sampleBean.getChildren()) {
                child.setSelected(false);
            }
        } else {
            for (SampleInfoBean.QuerySpecimenChild child : sampleBean.getChildren()) {
                for (String selectedKey : selectIndexList) {
                    // Non-matches set false and the first match sets true and stops, so a child
                    // ends up true exactly when some suffix matches.
                    if (child.getSpecimenCode().endsWith(selectedKey)) {
                        child.setSelected(true);
                        break;
                    } else {
                        child.setSelected(false);
                    }
                }
            }
        }
    }

    public void showError(String msg) {
        ToastUtils.showError(msg);
    }

    public void setSampleInfo(SampleInfoBean bean) {
        showSampleInfo(bean);
    }


    /**
     * 表单校验
     */
    private boolean isFormValid() {
        // Sampler is checked first; save stops at the first row whose checkEmpty reports true.
        if (ssiSampler.checkEmpty()) {
            return false;
        }
        if (ssiSamplingDate.checkEmpty()) {
            return false;
        }
        return true;
    }

    private void onNavClick(View view) {
        finish();
    }

    /**
     * Shows data in an error toast, then returns the current sampleBean with RESULT_OK.
     */
    public void finishWithResult(String data) {
        ToastUtils.showError(data);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, sampleBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
