/*
 * Shows two ApplyLabelFragment pages, recent labels to apply for and labels already applied for,
 * under a sliding tab bar, with a search box, a time-range dropdown and a group/visit filter popup
 * that all feed one query into the fragment of the current tab. initViews reads the intent, builds
 * the pager, then sets up the controls and requests the visit list from MedicineClient. The search
 * text, groupId, visitId and queryType are shared state, combined again on every setQuery call.
 * Selected patients from both pages are merged into one list. That list is returned to the caller
 * as JSON when addType is 2, and otherwise passed on to ApplyCheckAddActivity.
 */
package com.lordator.medicine.ui.apply.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.bean.depSum.VisitInfoBean;
import com.lordator.medicine.bean.login.FilterBean;
import com.lordator.medicine.ui.apply.fragment.ApplyLabelFragment;
import com.lordator.medicine.ui.apply.weight.SearchPopDialog;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.main.adapter.PagerHomeAdapter;
import com.lordator.medicine.ui.main.weight.DropDownMenu;
import com.lordator.medicine.ui.main.weight.NoScrollViewPager;
import com.lordator.scanner.R;
import com.flyco.tablayout.SlidingTabLayout;

import io.reactivex.disposables.Disposable;

import app.binding.LogUtils;
import app.binding.ToastUtils;

import json.JsonUtils;

import api.MedicineClient;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class NewApplyLabelActivity extends BaseActivity {

    /**
     * Static, with two entries; in initDropDownMenu each index plus one becomes the FilterBean
     * value, so "1" and "2" line up with queryType.
     */
    private static String[] filterOptions = new String[]{"近6个月", "全部"};

    @BindView( R.id.toolbar_left_im )
    public ImageView  toolbarLeftIm;
    @BindView( R.id.tv_title )
    public TextView   tvTitle;
    @BindView( R.id.tv_number )
    public TextView   tvNumber;
    @BindView( R.id.sl_tab )
    public SlidingTabLayout      slTab;
    @BindView( com.lordator.medicine.R.id.tv_lately )
    public LinearLayout          tvLately;
    @BindView( com.lordator.medicine.R.id.v_lines )
    public View                  v_lines;
    @BindView( com.lordator.medicine.R.id.ig_check )
    public ImageView             ikCheck;
    @BindView( R.id.apply_pager )
    public NoScrollViewPager     applyPager;
    @BindView( com.lordator.medicine.R.id.search )
    public EditText              search;

    @BindView( com.lordator.medicine.R.id.dropdown_menu )
    public DropDownMenu           dropdownMenu;
    @BindView( com.lordator.medicine.R.id.ll_top_label )
    public LinearLayout           ll_top_label;
    @BindView( com.lordator.medicine.R.id.ll_check )
    public LinearLayout           ll_check;
    @BindView( com.lordator.medicine.R.id.rl_label_group )
    public LinearLayout          rlLabelGroup;
    @BindView( R.id.view_line )
    public View viewLine;

    /**
     * Read from the intent; updateAddType turns 1 into 2, and only the value 2 makes bt_out hand
     * the selection back as an activity result.
     */
    private int addType;
    /**
     * Index into fragments, set by the tab callbacks; it picks which page receives queries and
     * which page the popup reads.
     */
    private int              currentTab = 0;
    /**
     * These start empty rather than null: applyFilter treats both empty as "no filter", and a null
     * groupId makes it return early.
     */
    private String           visitId    = "";
    private String           groupId    = "";
    private List<ApplyLabelFragment> fragments = new ArrayList<>();

    private SearchPopDialog searchPopDialog = null;

    private int isLiverwear = 0;   //是否属于实时佩戴

    private int queryType = 1;       //筛选的type参数    1：近6个月数据，2：全部数据

    /**
     * Stays null until loadVisitInfo succeeds, and is passed to the popup as it is.
     */
    private List<VisitInfoBean> visitInfoList = null;

    public List<FilterBean> filterBeans = new ArrayList<>();  //筛选条件

    @Override
    public int getLayoutId() {
        return com.lordator.medicine.R.layout.activity_apply_label_new;
    }

    @Override
    public void initViews() {
        // isLiverwear must be read first, because initPager passes it to each
        // ApplyLabelFragment.newInstance.
        readIntentExtras();
        initPager();

        refreshCheckState();
        updateSelectedCount();
        initSearch();
        initDropDownMenu();
        loadVisitInfo();
    }

// -----------------------------------------------------------------------------------------------------------------------------------------------

    private void readIntentExtras() {
        isLiverwear = getIntent().getIntExtra( "IsLiverwear", 0 );
    }

    private void initPager() {
        PagerHomeAdapter pagerAdapter = new PagerHomeAdapter( getSupportFragmentManager() );

        ApplyLabelFragment fragment1 = ApplyLabelFragment.newInstance( "1", isLiverwear );
        fragments.add( fragment1 );
        ApplyLabelFragment fragment2 = ApplyLabelFragment.newInstance( "2", isLiverwear );
        fragments.add( fragment2 );
        String[] titles = { "近期应申请标签", "已申请标签" };
        slTab.setIndicatorColor( Color.parseColor( "#FF36C6D3" ) );
        pagerAdapter.setFragments( fragments );
        applyPager.setAdapter( pagerAdapter );
        // The limit equals the page count, so both fragments stay alive and getSelectedPatients
        // and getLabelBean can reach the page not on screen.
        applyPager.setOffscreenPageLimit( fragments.size() );
        slTab.setViewPager( applyPager, titles );
        // Both callbacks record the tab, but only onTabSelect also refreshes the select-all area.
        slTab.setOnTabSelectListener( new OnTabSelectListener() {
            @Override
            public void onTabReselect( int i ) {
                currentTab = i;
            }

            @Override
            public void onTabSelect( int i ) {
                currentTab = i;
                updateTabsVisibility();
            }
        } );
        addType = this.getIntent().getIntExtra( "addType", 0 );
        updateAddType();
    }

    private void updateAddType() {
        // For example, an intent value of 1 becomes 2, while 0 or any other value is left
        // unchanged.
        if (addType == 1) {
            addType = 2;
            LogUtils.log( "addTypeTag", "addType:" + addType );
        }
    }

    private void refreshCheckState() {
        // The unchecked icon is set first, and updateCheckIcon switches it to the checked icon if
        // the first page reports everything selected.
        ikCheck.setImageResource( com.lordator.medicine.R.drawable.radio_normal );
        updateCheckIcon();
    }

    public void refreshAll() {
        updateCheckIcon();
        updateSelectedCount();
    }

    private void initSearch() {
        // Makes the keyboard's action key send IME_ACTION_SEARCH, which onSearchEditorAction turns
        // into a query.
        search.setImeOptions( EditorInfo.IME_ACTION_SEARCH );

        search.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {

            }

            @Override
            public void afterTextChanged( Editable s ) {
            }
        } );

        // Typing alone never queries, because the watcher's callbacks are empty; only the search
        // action does.
        search.setOnEditorActionListener( this::onSearchEditorAction );
    }

    /**
     * 第一个标签页且非实时佩戴时显示全选区域，否则隐藏
     */
    private void updateTabsVisibility() {
        // Called at startup from initDropDownMenu and from onTabSelect, but not from
        // onTabReselect.
        if (currentTab == 0 && isLiverwear != 1) {
            ll_check.setVisibility( View.VISIBLE );
            tvLately.setVisibility( View.VISIBLE );
            v_lines.setVisibility( View.VISIBLE );
        } else {
            ll_check.setVisibility( View.GONE );
            tvLately.setVisibility( View.GONE );
            v_lines.setVisibility( View.GONE );
        }
    }

    /**
     * 初始化下拉筛选器
     */
    private void initDropDownMenu() {
        HashMap<String, List<FilterBean>> filter = new HashMap<>();
        // Only the first option's text is used as the menu title, and both options sit under that
        // single key.
        String[] titles = new String[]{filterOptions[0]};
        dropdownMenu.setTitles( titles );

        for (int i = 0; i < filterOptions.length; i++) {
            // The first option starts checked, matching queryType's initial value of 1.
            boolean isChecked = i == 0;
            FilterBean filters = new FilterBean( filterOptions[i], (i + 1) + "", isChecked );
            filterBeans.add( filters );
        }
        filter.put( filterOptions[0], filterBeans );

        if (dropdownMenu != null) {
            dropdownMenu.setFilters( filter );
            dropdownMenu.setCallBack( this::onFilterChanged );
        }

        updateTabsVisibility();
    }

    private void onFilterChanged( String currType, int position ) {
        LogUtils.log( "putTag", "currType:" + currType + "position:" + position );
        // Position 0 gives 1 (last six months) and any other position gives 2; for example,
        // picking the second option at position 1 sends 2. Unlike applyFilter, this leaves the
        // title icon and colour as they are.
        queryType = position == 0 ? 1 : 2;
        fragments.get( currentTab ).setQuery( search.getText().toString().trim(), groupId, visitId, queryType );
    }

    private boolean onSearchEditorAction( TextView v, int actionId, KeyEvent event ) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            applyFilter();
        }
        // Returning false reports the action as not consumed, so the EditText's default handling
        // still runs.
        return false;
    }

    /**
     * 选择过滤条件后的回调处理
     */
    private void onVisitSelected( String groupId, String visitId ) {
        LogUtils.log( "searchPopDialog", "groupId:" + groupId + "----visitId:" + visitId );
        // Confirmed choices from SearchPopDialog are stored before applyFilter, so later tab
        // queries and popup preselection use them.
        this.visitId = visitId;
        this.groupId = groupId;
        applyFilter();
    }

    private void loadVisitInfo() {
        MedicineClient.getInstance().loadVisitInfoList( new ResponseObserver<BaseResponse<List<VisitInfoBean>>>() {
            @Override
            public void success( BaseResponse<List<VisitInfoBean>> response ) {
                // A null response or null data keeps the previous list; fail does nothing, so the
                // list can stay null.
                if (response != null && response.getData() != null) {
                    LogUtils.log( "vListTag", "" + response.getData().size() );
                    visitInfoList = response.getData();
                }
            }

            @Override
            public void onSubscribed( Disposable disposable ) {
                addDisposable( disposable );
            }

            @Override
            public void fail( int code, String tips ) {

            }
        } );
    }

    @OnClick( { R.id.toolbar_left_im, com.lordator.medicine.R.id.ll_check, R.id.tv_title, com.lordator.medicine.R.id.bt_out } )
    public void onViewClicked( View view ) {
        switch (view.getId()) {
            case R.id.toolbar_left_im:
                finish();
                break;
            case com.lordator.medicine.R.id.ll_check:
                // Select-all acts only on the first page, which matches ll_check being shown only
                // when tab 0 is current.
                fragments.get( 0 ).toggleSelectAll();
                break;
            case com.lordator.medicine.R.id.bt_out:
                // Gathers selections from both pages, not just the current one.
                List<ApplyLabelBean.ApplyPatients> selectedPatients = getSelectedPatients();
                if (selectedPatients != null && selectedPatients.size() != 0) {
                    if (addType == 2) {
                        Intent intent = new Intent();
                        // The merged list is sent back as one JSON string under "additemlist" with
                        // RESULT_OK.
                        intent.putExtra( "additemlist", JsonUtils.getInstance().toJson( selectedPatients ) );
                        {
                            setResult( RESULT_OK, intent );
                            finish();
                        }
                    } else {
                        gotoApplyCheck( selectedPatients );
                    }
                } else {
                    // A null or empty selection only shows a toast and stays on this screen.
                    ToastUtils.showInfo( "未选中标签" );
                }

                break;
            case R.id.tv_title:
                LogUtils.log( "windowTag", "rlLabelGroup:" + rlLabelGroup.getBottom() + ",bottom:" + viewLine.getBottom());
                // The dialog is created once, so the offset passed to setMaskOffsetY reflects the
                // layout at the first tap only.
                if (searchPopDialog == null) {
                    searchPopDialog = new SearchPopDialog( this );
                    searchPopDialog.setMaskOffsetY( rlLabelGroup.getBottom() - viewLine.getBottom() );
                }
                searchPopDialog.setConfirmListener( this::onVisitSelected );

// 如果 dialog 已经打开，则关闭它
                if (searchPopDialog.isShowing()) {
                    searchPopDialog.dismiss();
                } else {
                    ApplyLabelBean labelBean = fragments.get( currentTab ).getLabelBean();
                    if (labelBean != null && labelBean.mList.size() > 0) {
                        // 根据 groupId 和 visitId 设置对应的 checked 状态
                        for (ApplyLabelBean.ApplymVisit data : labelBean.mList) {
                            // Before the popup opens, the stored ids are copied into the current
                            // page's data: a group is marked when its GroupId equals groupId, and
                            // within every group a visit is marked when its Id equals visitId.
                            data.isSelect = data.GroupId.equals( groupId );
                            for (ApplyLabelBean.visitList visitedData : data.visit) {
                                visitedData.isSelect = visitedData.Id.equals( visitId );
                            }
                        }
                    }
                    // A null bean is replaced by an empty list, so the dialog always receives a
                    // non-null group list.
                    searchPopDialog.updateLists( labelBean == null ? new ArrayList<>() : labelBean.mList, visitInfoList );
                    searchPopDialog.showPopupWindow( ll_top_label );
                }
                break;
            default:
        }
    }

    private ApplyLabelBean getFirstFragmentBean() {
        // Returns null when no fragments exist; gotoApplyCheck then stops without navigating.
        if (fragments == null || fragments.size() == 0) return null;
        ApplyLabelFragment fragment = fragments.get( 0 );
        return fragment.getLabelBean();
    }

    private List<ApplyLabelBean.ApplyPatients> getSelectedPatients() {
        // Returns null only when fragments is null; otherwise it returns a new list, empty when
        // nothing is selected, and skips pages that return null.
        if (fragments == null) return null;
        List<ApplyLabelBean.ApplyPatients> list = new ArrayList<>();
        for (ApplyLabelFragment fragment : fragments) {
            List<ApplyLabelBean.ApplyPatients> patients = fragment.getSelectedPatients();
            if (patients == null) continue;
            list.addAll( patients );
        }
        return list;
    }

    public void updateSelectedCount() {

        // A null result counts as 0, so tvNumber always shows a number.
        List<ApplyLabelBean.ApplyPatients> selectedPatients = getSelectedPatients();
        int num = 0;
        if (selectedPatients == null) {
            num = 0;
        } else {
            num = selectedPatients.size();
        }
        tvNumber.setText( String.valueOf( num ) );
    }

    private void updateCheckIcon() {

        // Also guards against running before initPager has filled the list.
        if (fragments == null || fragments.size() < 1) return;

        ApplyLabelFragment fragment = fragments.get( 0 );
        if (fragment == null) return;

        if (fragment.isAllSelected()) {
            if (ikCheck != null) {
                ikCheck.setImageResource( com.lordator.medicine.R.drawable.radio_select );
            }
        } else {
            if (ikCheck != null) {
                ikCheck.setImageResource( com.lordator.medicine.R.drawable.radio_normal );
            }
        }
    }

    private void applyFilter() {
        // A null groupId, which onVisitSelected can store, skips both the icon update and the
        // query.
        if (null == groupId) {
            return;
        }
        Drawable drawable;
        // Both ids empty shows the plain icon with #666666 text; either id non-empty shows the
        // pressed icon with #00AEBD text to signal an active filter.
        if (groupId.isEmpty() && visitId.isEmpty()) {
            drawable = ContextCompat.getDrawable( this, com.lordator.medicine.R.drawable.shaixuan );
            tvTitle.setTextColor( Color.parseColor( "#666666" ) );
        } else {
            drawable = ContextCompat.getDrawable( this, com.lordator.medicine.R.drawable.shaixuan_press );
            tvTitle.setTextColor( Color.parseColor( "#00AEBD" ) );
        }
        if (drawable == null) return;
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set; without
        // them the icon has zero size.
        drawable.setBounds( 0, 0,
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() );

// 设置在文字左侧显示
        tvTitle.setCompoundDrawables( drawable, null, null, null );
        // Only the current page is queried, so the other page keeps its last query until it
        // becomes current and is filtered again.
        fragments.get( currentTab ).setQuery( search.getText().toString().trim(), groupId, visitId, queryType );
    }

    private void gotoApplyCheck( List<ApplyLabelBean.ApplyPatients> patients ) {
        // The apply center is always read from the first page's bean, even when some patients were
        // selected on the second page.
        ApplyLabelBean fragmentBean = getFirstFragmentBean();
        if (fragmentBean == null) return;
        // LinkedHashMap keeps the extras in insertion order when they are handed to navigateTo.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put( "patientsList", JsonUtils.getInstance().toJson( patients ) );
        params.put( "applyCenter", JsonUtils.getInstance().toJson( fragmentBean.ApplyCenter ) );
        params.put( "IsLiverwear", isLiverwear );
        navigateTo( ApplyCheckAddActivity.class, params, true );
    }
}
