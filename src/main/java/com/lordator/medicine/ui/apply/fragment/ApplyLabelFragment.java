/*
 * Lists the patients returned by the apply-label query and tracks which ones the user has ticked,
 * keeping the hosting NewApplyLabelActivity in step. The TabSelectListener callbacks, setQuery,
 * and onResume with an empty adapter all call loadData. loadData replaces the list contents with
 * the server's Patients and re-marks each row's isSelect against selectedPatients. Rows are
 * matched to that list by PatientId plus VisitId, not by object identity, so ticks survive
 * reloads. Row clicks and select-all edit both the row flags and selectedPatients, then redraw the
 * list and call refreshAll on the activity.
 */
package com.lordator.medicine.ui.apply.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import listener.TabSelectListener;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.ui.apply.activity.NewApplyLabelActivity;
import com.lordator.medicine.ui.apply.adapter.NewApplyLabelAdapter;
import com.lordator.medicine.ui.base.BaseRecFragment;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;

import io.reactivex.disposables.Disposable;

import app.binding.LogUtils;

import java.util.ArrayList;
import java.util.List;

import api.MedicineClient;

import app.network.ResponseObserver;

public class ApplyLabelFragment extends BaseRecFragment<ApplyLabelBean.ApplyPatients> implements NewApplyLabelAdapter.OnLabelClickListener {


    private String patientName = "";
    private String visitId = "";
    private String groupId = "";
    private int recent = 1;
    private String tabType;
    /**
     * Stays 0 until readArguments reads the "IsLiverwear" key; the key's capitalisation differs
     * from "tabType".
     */
    private int isLiverwear = 0;

    /**
     * loadData only clears the displayed list, never this one, so entries can be row objects from
     * an earlier response.
     */
    private List<ApplyLabelBean.ApplyPatients> selectedPatients = new ArrayList<>();
    private ApplyLabelBean labelBean;

    /**
     * All three callbacks, loadMore included, rerun the same full query; the query call takes no
     * page argument.
     */
    private TabSelectListener listener = new TabSelectListener() {
        @Override
        public void loadData() {
            reload();
        }

        @Override
        public void refresh() {
            reload();
        }

        @Override
        public void loadMore() {
            reload();
        }
    };

    /**
     * 设置查询参数
     */
    public void setQuery(String patientName, String elderId, String hospNo, int source) {
        this.patientName = patientName;
        // hospNo is stored as visitId, elderId as groupId, and source as recent. Every call
        // queries again, even if the values are unchanged.
        this.visitId = hospNo;
        this.groupId = elderId;
        this.recent = source;
        reload();
    }

    @Override
    public void initViews() {
        super.initViews();
        setRefreshFlags(false, false);
    }


    /**
     * The arguments are read back in onCreate, so tabType and isLiverwear are set before onResume
     * can trigger the first loadData.
     */
    public static ApplyLabelFragment newInstance(String tabType, int isLiverwear) {

        ApplyLabelFragment applyLabelFragment = new ApplyLabelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabType", tabType);
        bundle.putInt("IsLiverwear", isLiverwear);
        applyLabelFragment.setArguments(bundle);
        return applyLabelFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }


    @Override
    public void onResume() {
        super.onResume();
        BaseRecAdapter<ApplyLabelBean.ApplyPatients> adapter = getAdapter();
        // An empty adapter means nothing has been loaded yet or the last load returned no
        // patients, so a full query runs. An empty result therefore re-queries on every resume;
        // otherwise triggerRefresh is called.
        if (adapter.getItemCount() == 0) {
            loadData();
        } else {
            triggerRefresh();
        }
    }

    @Override
    public BaseRecAdapter<ApplyLabelBean.ApplyPatients> createAdapter() {
        NewApplyLabelAdapter applyLabelAdapter = new NewApplyLabelAdapter();
        // Registers this fragment for the adapter's label clicks, which arrive in onItemClick and
        // onItemClick2.
        applyLabelAdapter.setOnItemClickListener2(this);
        return applyLabelAdapter;
    }

    @Override
    public TabSelectListener createPresenter() {
        return listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_apply_apply;
    }


    @Override
    public void onItemClick2(int position) {

    }

    /**
     * Besides logging, this writes isSelect on every row from isPatientSelected. Freshly fetched
     * rows therefore come back ticked when their ids match an entry in selectedPatients.
     */
    private void logSelection(List<ApplyLabelBean.ApplyPatients> applyPatientsList) {
        if (applyPatientsList == null || applyPatientsList.size() == 0) return;
        for (ApplyLabelBean.ApplyPatients applyPatients : applyPatientsList) {
            LogUtils.debug("applyCheckTag", "group-PatientId:" + applyPatients.PatientId + ",GroupId:" + applyPatients.GroupId);
            boolean selectCheck = isPatientSelected(applyPatients);
            applyPatients.isSelect = selectCheck;
            LogUtils.debug("applyCheckTag", "child-selectCheck:" + selectCheck);
            LogUtils.debug("applyCheckTag", "-------------------------------------------------------");
        }
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        // Bundle.getInt yields 0 for a missing key and getString yields null.
        isLiverwear = arguments.getInt("IsLiverwear");
        tabType = arguments.getString("tabType");
    }

    private boolean isPatientSelected(ApplyLabelBean.ApplyPatients applyPatients) {
        //Patients.visitId==selectPatients.visitId && Patients.patientId == selectPatients.patientId
        LogUtils.debug("applyCheckTag", "child-selectList:" + selectedPatients.size());
        // A row lacking either id is never restored as selected. For example, PatientId "P1" with
        // an empty VisitId returns false.
        if (TextUtils.isEmpty(applyPatients.PatientId)
                || TextUtils.isEmpty(applyPatients.VisitId)) {
            return false;
        }
        for (ApplyLabelBean.ApplyPatients selectPatients : selectedPatients) {
            if (TextUtils.isEmpty(selectPatients.PatientId)
                    || TextUtils.isEmpty(selectPatients.VisitId)) {
                continue;
            }
            LogUtils.debug("applyCheckTag", "child-PatientId:" + selectPatients.PatientId + ",GroupId:" + selectPatients.VisitId);
            // Both ids must match: P1/V1 against a selected P1/V2 is not a match.
            if (applyPatients.PatientId.equals(selectPatients.PatientId) && applyPatients.VisitId.equals(selectPatients.VisitId)) {
                return true;
            }
        }
        return false;
    }

    private void loadData() {
        // The query sends patientName, visitId, groupId, tabType, recent and isLiverwear; the
        // three remaining string slots are passed empty.
        LogUtils.debug("loadDataTag", "patientName:" + patientName + "------visitId:" + visitId + "-------groupId:" + groupId + "------------------IsLiverwear:" + isLiverwear+"------------------recent:" + recent);
        //查询领药申请标签
        MedicineClient.getInstance().submitApplyLabelExtended(
                patientName, "", "", visitId, groupId,"",
                tabType,recent, isLiverwear, new ResponseObserver<BaseResponse<ApplyLabelBean>>() {
                    @Override
                    public void fail(int i, String s) {
                        // The list is not cleared on failure, so earlier rows and the selection
                        // stay as they were.
                        onLoadFail(s);
                    }

                    @Override
                    public void onSubscribed(Disposable apiException) {
                        // Hands the subscription to addDisposable.
                        addDisposable(apiException);
                    }

                    @Override
                    public void success(BaseResponse<ApplyLabelBean> response) {
                        List<ApplyLabelBean.ApplyPatients> data = getData();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // Clears the list from getData in place before refilling it. A response
                        // without Patients leaves the list empty and labelBean keeps its previous
                        // value.
                        data.clear();
                        if (response != null
                                && response.getData() != null
                                && response.getData().Patients != null) {
                            labelBean = response.getData();
                            data.addAll(response.getData().Patients);
                        }
                        // This must run before showData so rows are drawn with their restored
                        // ticks.
                        logSelection(data);
                        showData(data);
                        refreshActivity();
                    }
                }
        );
    }


    private void reload() {
        loadData();
    }


    private void refreshActivity() {
        FragmentActivity activity = getActivity();
        // Does nothing when the host is another activity or the fragment is detached, because a
        // null activity fails the instanceof check.
        if (activity instanceof NewApplyLabelActivity) {
            NewApplyLabelActivity activity1 = (NewApplyLabelActivity) activity;
            activity1.refreshAll();
        }
    }

    private void updateSelection(ApplyLabelBean.ApplyPatients applyPatients, boolean isRemove) {
        //Patients.visitId==selectPatients.visitId && Patients.patientId == selectPatients.patientId
        LogUtils.debug("labelBugTag", "isRemove:" + isRemove + ",patients:" + (applyPatients == null));
        if (applyPatients == null) return;
        ApplyLabelBean.ApplyPatients actualSelect = null;
        // If several entries share the ids, the last match wins. A row without both ids never
        // matches, so removing it does nothing and adding it appends it again each time.
        if (!TextUtils.isEmpty(applyPatients.PatientId) && !TextUtils.isEmpty(applyPatients.VisitId)) {
            for (ApplyLabelBean.ApplyPatients selectPatients : selectedPatients) {
                if (TextUtils.isEmpty(selectPatients.PatientId)
                        || TextUtils.isEmpty(selectPatients.VisitId)) {
                    continue;
                }
                if (selectPatients.PatientId.equals(applyPatients.PatientId) && selectPatients.VisitId.equals(applyPatients.VisitId)) {
                    actualSelect = selectPatients;
                }
            }
        }

        LogUtils.debug("labelBugTag", "selectPatients:" + (actualSelect == null));
        // Adding P1/V1 twice keeps a single entry, and removing an unmatched row changes nothing.
        if (isRemove) {
            if (actualSelect != null) {
                selectedPatients.remove(actualSelect);
            }
        } else {
            if (actualSelect == null) {
                selectedPatients.add(applyPatients);
            }
        }
        LogUtils.debug("labelBugTag", "selectList:" + selectedPatients.size());
        LogUtils.debug("labelBugTag", "-----------------------------------------------------");

    }


    public List<ApplyLabelBean.ApplyPatients> getPatients() {
        return getData();
    }

    public ApplyLabelBean getLabelBean() {
        return labelBean;
    }

    public List<ApplyLabelBean.ApplyPatients> getSelectedPatients() {
        // Returns the field itself, so changes callers make to it alter the selection this
        // fragment uses on reload.
        return selectedPatients;
    }

    @Override
    public void onItemClick(int position) {
        ApplyLabelBean.ApplyPatients item = getItem(position);
        if (item == null) return;
        // The row flag is flipped first, and its new value decides whether the row is added to or
        // removed from selectedPatients.
        item.isSelect = !item.isSelect;
        LogUtils.debug("labelBugTag", "isSelect:" + item.isSelect);
        if (item.isSelect) {
            updateSelection(item, false);
        } else {
            updateSelection(item, true);
        }
        this.notifyDataChanged();
        refreshActivity();
    }

    public boolean isAllSelected() {
        List<ApplyLabelBean.ApplyPatients> data = getData();
        // An empty or missing list reports false, so toggleSelectAll would try to tick everything.
        if (data == null || data.size() == 0) {
            return false;
        }
        for (ApplyLabelBean.ApplyPatients patients : data) {
            if (!patients.isSelect) {
                return false;
            }
        }
        return true;
    }

    public void toggleSelectAll() {
        // This is taken before the loop. If every row is ticked, all are unticked and the
        // selection is emptied. Otherwise every row is ticked and the selection becomes exactly
        // the current rows; for example, with 2 of 3 ticked, all 3 become ticked. Either way,
        // selections from earlier responses that are not shown now are dropped.
        boolean selected = isAllSelected();

        List<ApplyLabelBean.ApplyPatients> data = getData();
        // Returning here, before the clear, keeps the existing selection when there are no rows.
        if (data == null || data.size() == 0) {
            return;
        }
        for (ApplyLabelBean.ApplyPatients applyPatients : data) {
            applyPatients.isSelect = !selected;
        }
        selectedPatients.clear();
        if (!selected) {
            selectedPatients.addAll(data);
        }
        this.notifyDataChanged();
        refreshActivity();

    }
}
