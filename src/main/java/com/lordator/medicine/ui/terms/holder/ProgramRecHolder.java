/*
 * Binds one section of the program page: a title, an icon, an optional more link, a tip badge and
 * a nested RecyclerView whose adapter and layout depend on the bean's id. bindData sets the header
 * and hides the badge, then setupContent builds a fresh adapter for the section. A section whose
 * list is null or empty hides its whole item. Taps on the more link and on nested items go to the
 * ActivityInitializer with the position stored by setPosition.
 */
package com.lordator.medicine.ui.terms.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.ActivityInitializer;

import butterknife.BindView;

import com.lordator.medicine.bean.program.ProgramViewBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.terms.adapter.MaterialStocksAdapter;
import com.lordator.medicine.ui.terms.adapter.ProgramMenuAdapter;
import com.lordator.medicine.ui.terms.adapter.ProgramProcessAdapter;
import com.lordator.medicine.ui.terms.adapter.ProgramRecentAdapter;
import com.lordator.medicine.ui.terms.adapter.ProgramStockAdapter;
import com.lordator.scanner.R;

import app.binding.AppUtils;

public class ProgramRecHolder extends BaseRecHolder<ProgramViewBean> {
    @BindView(com.lordator.medicine.R.id.rec_program)
    public RecyclerView recProgram;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(com.lordator.medicine.R.id.tv_more)
    public TextView tvMore;
    @BindView(com.lordator.medicine.R.id.tv_tips)
    public TextView tvTips;
    @BindView(com.lordator.medicine.R.id.rl_itemView)
    public RelativeLayout llItemView;
    @BindView(R.id.ig_icon)
    public ImageView igIcon;
    /**
     * Section index sent with clicks. It is set through setPosition, not by bindData.
     */
    private int position;
    private ActivityInitializer listener;
    /**
     * Context passed to the layout managers and to the adapters that take one.
     */
    private Activity activity;


    public ProgramRecHolder(@NonNull View itemView, Activity activity) {
        super(itemView, itemView.getContext());
        this.activity = activity;
        // The listener is attached once here, so tvMore must already be bound when the base
        // constructor returns, or this line throws.
        tvMore.setOnClickListener(this::onMoreClick);
    }


    private void onMoreClick(View view) {
        if (listener != null) {
            listener.onMoreClick(position);
        }
    }

    /**
     * Forwards the nested adapter's action value unchanged, paired with this section's position.
     */
    private void onSubItemClick(int action) {
        if (listener != null) {
            listener.onChildClick(position, action);
        }
    }

    private void bindAdapterListener(BaseRecAdapter adapter) {
        adapter.setOnItemClickListener(this::onSubItemClick);
    }

    /**
     * Shared by the list sections. It sets a horizontal, non-reversed list, then the click
     * listener, then the adapter, and finally shows the item.
     */
    private void setupRecycler(BaseRecAdapter adapter) {
        recProgram.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        bindAdapterListener(adapter);
        recProgram.setAdapter(adapter);
        llItemView.setVisibility(View.VISIBLE);
    }

    private void setupContent(ProgramViewBean obj) {
        if (obj == null) return;

        // Ids 2 and 5 show the menu grid, 7 medicine stocks, 8 recent items, and 10 and 11
        // material stocks. Any other id changes nothing, so the item keeps the visibility and
        // adapter an earlier bind left.
        int id = obj.id;
        // ids 1 and 9 both show the mission list
        if (id != 1 && id != 9) {
            if (id != 2 && id != 5) {
                switch (id) {
                    case 7:
                        if (obj.programDetailBeans != null && obj.programDetailBeans.MedicineStocks != null && obj.programDetailBeans.MedicineStocks.size() != 0) {
                            BaseRecAdapter ac = new ProgramStockAdapter();
                            ac.setData(obj.programDetailBeans.MedicineStocks);
                            setupRecycler(ac);
                        } else {
                            llItemView.setVisibility(View.GONE);
                        }
                        break;
                    case 8:
                        if (obj.recentBeans != null && obj.recentBeans.size() != 0) {
                            BaseRecAdapter ac = new ProgramRecentAdapter();
                            ac.setData(obj.recentBeans);
                            // Recent items use a two-column grid instead of the horizontal list,
                            // which is why this case skips setupRecycler.
                            recProgram.setLayoutManager(new GridLayoutManager(activity, 2));
                            bindAdapterListener(ac);
                            recProgram.setAdapter(ac);
                            llItemView.setVisibility(View.VISIBLE);
                        } else {
                            llItemView.setVisibility(View.GONE);
                        }
                        break;
                    case 10:
                        if (obj.programDetailBeans != null && obj.programDetailBeans.MaterialStocks != null && obj.programDetailBeans.MaterialStocks.size() != 0) {
                            BaseRecAdapter ac = new MaterialStocksAdapter(activity,-1);
                            ac.setData(obj.programDetailBeans.MaterialStocks);
                            setupRecycler(ac);
                        } else {
                            llItemView.setVisibility(View.GONE);
                        }
                        break;
                    case 11:
                        if (obj.programDetailBeans != null && obj.programDetailBeans.MaterialStocks != null && obj.programDetailBeans.MaterialStocks.size() != 0) {
                            // SampleSum is a string parsed here. A value that is not a number
                            // is passed as -1, as id 10 does.
                            BaseRecAdapter ac = new MaterialStocksAdapter(activity,parseSampleSum(obj.programDetailBeans.SampleSum));
                            ac.setData(obj.programDetailBeans.MaterialStocks);
                            setupRecycler(ac);
                        } else {
                            llItemView.setVisibility(View.GONE);
                        }
                        break;
                }
            } else {
                if (obj.menus == null || obj.menus.size() == 0) {
                    llItemView.setVisibility(View.GONE);
                } else {
                    // Menus sit in a four-column grid with nested scrolling turned off. Here the
                    // adapter is attached before its data is set, which is the reverse of the
                    // other sections.
                    recProgram.setLayoutManager(new GridLayoutManager(activity, 4));
                    recProgram.setNestedScrollingEnabled(false);
                    BaseRecAdapter ac = new ProgramMenuAdapter(activity);
                    bindAdapterListener(ac);
                    recProgram.setAdapter(ac);
                    ac.setData(obj.menus);
                    llItemView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (obj.programDetailBeans != null && obj.programDetailBeans.Missions != null && obj.programDetailBeans.Missions.size() != 0) {
                BaseRecAdapter ac = new ProgramProcessAdapter(activity);
                ac.setData(obj.programDetailBeans.Missions);
                setupRecycler(ac);
                // Only the mission list shows the badge. Each bind hides it first.
                updateTips(obj.programDetailBeans.Missions.size());
            } else {
                llItemView.setVisibility(View.GONE);
            }
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(ActivityInitializer listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(ProgramViewBean obj, int position) {
        if (!AppUtils.isEmptyOrNull(obj.title)) {
            tvTitle.setText(obj.title);
        }
        if (obj.iconResId > 0) {
            igIcon.setImageResource(obj.iconResId);
            igIcon.setVisibility(View.VISIBLE);
        } else {
            igIcon.setVisibility(View.GONE);
        }

        // isShow decides whether the more link is visible. The badge is reset to GONE before
        // setupContent, so only a mission section can show it again.
        tvMore.setVisibility(obj.isShow ? View.VISIBLE : View.GONE);
        tvTips.setVisibility(View.GONE);
        setupContent(obj);
    }

    /**
     * Integer.parseInt also throws NumberFormatException for null. So "12" gives 12, while null or
     * "abc" gives -1.
     */
    private static int parseSampleSum(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 待办事项数字
     */
    public void updateTips(int nums){
        // A count of 0 hides the badge. Any other value, negatives included, is shown as text, so
        // 3 shows "3".
        if(nums==0){
            tvTips.setVisibility(View.GONE);
            return;
        }
        if(tvTips.getVisibility()==View.GONE){
            tvTips.setVisibility(View.VISIBLE);
        }
        tvTips.setText(String.valueOf(nums));
    }


}
