/*
 * Shows item rows of TotalOutV2Bean.DetailsOutBean, each holding a nested swipeable list of its
 * BatchNoInfos entries. Add, tap and delete actions reach one OnStayOutActionListener as itemIndex
 * and childIndex pairs. Each StayOutNewHolder builds its own StayOutNewChildAdapter once, in its
 * constructor, and bindData hands it the current item's batch list. onItemBound re-wires the add,
 * child-click and delete callbacks on every bind so they carry the current outer position. The
 * lookup, match and remove helpers work directly on the items' BatchNoInfos lists.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.out.MedBatch;
import com.lordator.medicine.bean.out.TotalOutV2Bean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

public class StayOutNewAdapter extends BaseRecAdapter<TotalOutV2Bean.DetailsOutBean> {

    /**
     * Raised from a holder's swipe menu with the child row index. onItemBound turns it into
     * onBatchDelete with the outer position added.
     */
    public interface OnDeleteListener {
        void onDelete(int detailsPosition);
    }

    /**
     * itemIndex is the outer position captured at bind time, and childIndex is the position within
     * that item's batch list.
     */
    public interface OnStayOutActionListener {
        void onAddBatchClick(int itemIndex);
        void onBatchItemClick(int itemIndex, int childIndex);
        void onBatchDelete(int itemIndex, int childIndex);
    }

    /**
     * Only one listener is kept. A later setListener replaces it, and a null listener makes every
     * action a no-op.
     */
    private OnStayOutActionListener listener;

    /**
     * Handed to each holder for the child layout manager, divider and swipe-menu sizing.
     */
    private Context context;

    public StayOutNewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onItemBound(@NonNull BaseRecHolder<TotalOutV2Bean.DetailsOutBean> holder, int position) {
        if(holder instanceof StayOutNewHolder) {
            StayOutNewHolder newHolder = (StayOutNewHolder)holder;
            // Each lambda captures position, so all three callbacks are rebuilt on every bind and
            // a recycled holder reports its new item.
            newHolder.setAddClickListener(view -> {
                if(listener != null) {
                    listener.onAddBatchClick(position);
                }
            });
            newHolder.setChildClickListener((childIndex) -> {
                if(listener != null) {
                    listener.onBatchItemClick(position, childIndex);
                }
            });
            newHolder.setDeleteListener((childIndex) -> {
                if(listener != null) {
                    listener.onBatchDelete(position, childIndex);
                }
            });
        }
    }

    @NonNull
    @Override
    public BaseRecHolder<TotalOutV2Bean.DetailsOutBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new StayOutNewHolder(inflateItemView(R.layout.item_stay_out_new_view, parent),context);
    }

    public static class StayOutNewHolder extends BaseRecHolder<TotalOutV2Bean.DetailsOutBean> {

        private Context context;
        @BindView(R.id.tv_drug_name)
        public TextView tvDrugName;
        @BindView(R.id.tv_drug_unit)
        public TextView tvDrugUnit;
        @BindView(R.id.tv_out_size)
        public TextView tvOutSize;
        @BindView(R.id.rec_stay_child)
        public SwipeRecyclerView recStayChild;
        @BindView(R.id.rl_add)
        public RelativeLayout rlAdd;

        /**
         * Built once in initView and reused across binds; only its data changes in bindData.
         */
        private StayOutNewChildAdapter childAdapter;

        private OnDeleteListener deleteListener;

        public StayOutNewHolder(@NonNull View itemView, Context context) {
            super(itemView, itemView.getContext());
            // Context must be set before initView, because the layout manager, divider and menu
            // width all read it.
            this.context = context;
            initView();
        }

        private void initView(){
            // Every child row gets the same right-side delete item. viewType is passed through but
            // not used by createMenu.
            recStayChild.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
                createMenu( swipeLeftMenu, swipeRightMenu, viewType);
            });
            recStayChild.setLayoutManager(new LinearLayoutManager(context));
            childAdapter = new StayOutNewChildAdapter();
            // Puts a thin grey divider, sized from dp_0_5, between child rows.
            recStayChild.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .color(Color.parseColor("#ECECEC"))
                    .sizeResId(R.dimen.dp_0_5)
                    .build());
            recStayChild.setOnItemMenuClickListener((menuBridge, pos) -> {
                clickItem(menuBridge,pos);
            });
            // The adapter is attached after the menu creator and click listener are set on the
            // list.
            recStayChild.setAdapter(childAdapter);
        }

        private void createMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType){
            // The menu width is dp_70 in pixels for the current device, and the height fills the
            // child row.
            int width = context.getResources().getDimensionPixelSize(R.dimen.dp_70);
            // 添加右侧菜单
            swipeRightMenu.addMenuItem(new SwipeMenuItem(context)
                    .setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private void clickItem(SwipeMenuBridge menuBridge,int position){
            menuBridge.closeMenu(); // 先关闭菜单
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // The right-side menu, the only one with an item, is the only direction that reaches
            // deleteListener. The position passed on is the child row index.
            if(direction == -1){//右侧;
                if(deleteListener != null){
                    deleteListener.onDelete(position);
                }
            }
        }

        /**
         * Replaces the add button's click handler. onItemBound calls this on every bind.
         */
        public void setAddClickListener(View.OnClickListener listener){
            rlAdd.setOnClickListener(listener);
        }

        public void setDeleteListener(OnDeleteListener listener) {
            this.deleteListener = listener;
        }

        @Override
        public void bindData(@Nullable TotalOutV2Bean.DetailsOutBean detailsOutBean, int position) {
            // A null item returns early, leaving the texts and the child list from the previous
            // bind.
            if(detailsOutBean == null)
                return;

            // Each of the three texts shows the "- -" placeholder when its value is null or empty.
            if(TextUtils.isEmpty(detailsOutBean.MedicineName)){
                tvDrugName.setText("- -");
            }else{
                tvDrugName.setText(detailsOutBean.MedicineName);
            }
            if(TextUtils.isEmpty(detailsOutBean.Conversion)){
                tvDrugUnit.setText("- -");
            }else{
                tvDrugUnit.setText(detailsOutBean.Conversion);
            }
            if(TextUtils.isEmpty(detailsOutBean.DisplayShouldCount)){
                tvOutSize.setText("- -");
            }else{
                tvOutSize.setText(detailsOutBean.DisplayShouldCount);
            }
            // Runs on every bind, giving the nested list the current item's batch entries.
            if(childAdapter!=null)
                childAdapter.setData(detailsOutBean.BatchNoInfos);//根Model设置子数据
        }

        /**
         * Forwards to the nested adapter. onItemBound treats the listener's argument as the child
         * index.
         */
        public void setChildClickListener(StayOutNewChildAdapter.ChildItemClickListener listener){
            if(childAdapter!=null){
                childAdapter.setItemClickListener(listener);
            }
        }

    }

    /**
     * Returns null for a null item, a null batch list or an out-of-range childIndex. For example,
     * with 2 batches a childIndex of 2 gives null. The range of itemIndex is left to getItem.
     */
    public TotalOutV2Bean.BatchNoInfoBean getBatchNoInfo(int itemIndex, int childIndex){
        TotalOutV2Bean.BatchNoInfoBean batchNoInfoBean = null;
        TotalOutV2Bean.DetailsOutBean detailsOutBean = getItem(itemIndex);
        if( detailsOutBean != null && detailsOutBean.BatchNoInfos !=null && childIndex >= 0 && childIndex < detailsOutBean.BatchNoInfos.size() ){
            batchNoInfoBean = detailsOutBean.BatchNoInfos.get(childIndex);
        }
        return batchNoInfoBean;
    }

    /**
     * Applies the same bounds rules as getBatchNoInfo to a DetailsOutBean the caller already
     * holds.
     */
    public TotalOutV2Bean.BatchNoInfoBean findBatchNoInfo(TotalOutV2Bean.DetailsOutBean detailsOutBean, int childIndex){
        TotalOutV2Bean.BatchNoInfoBean batchNoInfoBean = null;
        if( detailsOutBean != null && detailsOutBean.BatchNoInfos !=null && childIndex >= 0 && childIndex < detailsOutBean.BatchNoInfos.size() ){
            batchNoInfoBean = detailsOutBean.BatchNoInfos.get(childIndex);
        }
        return batchNoInfoBean;
    }

    /**
     * Matches on BatchNo alone with equals, so entries whose BatchNo is null never match and other
     * fields are ignored. Any null argument or a null list gives false.
     */
    public boolean containsBatch(TotalOutV2Bean.DetailsOutBean detailsOutBean, MedBatch medBatch){
        boolean existed = false;
        if (detailsOutBean != null
                && detailsOutBean.BatchNoInfos != null
                && medBatch != null) {

            for (TotalOutV2Bean.BatchNoInfoBean info : detailsOutBean.BatchNoInfos) {
                if (info.BatchNo != null && info.BatchNo.equals(medBatch.BatchNo)) {
                    existed = true;
                    break; // 找到就退出循环
                }
            }
        }

        return  existed;
    }

    /**
     * Removes the entry in place from the item's own list. Invalid indices change nothing.
     */
    public void removeBatchNoInfo(int itemIndex, int childIndex){
        TotalOutV2Bean.DetailsOutBean detailsOutBean = getItem(itemIndex);
        if( detailsOutBean != null && detailsOutBean.BatchNoInfos !=null && childIndex >= 0 && childIndex < detailsOutBean.BatchNoInfos.size() ){
            detailsOutBean.BatchNoInfos.remove(childIndex);
            // The whole list is refreshed, which rebinds each row and hands its nested list fresh
            // data.
            notifyDataSetChanged();
        }
    }

    public void setListener(OnStayOutActionListener listener){
        this.listener = listener;
    }

}
