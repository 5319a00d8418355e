/*
 * Shows a bottom-sheet dialog that lists drug beans in a two-column grid and lets the user pick
 * one and edit its quantities. setItems marks the first bean selected and binds it. A tap on
 * another item goes through selectItem, which moves the isSelect flag and calls bindItemDetail to
 * point the two SubtractAddView counters at that bean. The counters' edit listeners write straight
 * into the bean's fields, so getSelectedBean returns the bean with its edited counts, and it must
 * be read before dismiss nulls the adapter.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordator.medicine.bean.program.DrugNewBean;
import com.lordator.medicine.ui.apply.adapter.DialogAddAdapter;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.scanner.R;

import app.binding.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AddDrugDialog extends Dialog {
    private ImageView closeButton;
    private SubtractAddView actualCountView;
    private SubtractAddView actualSmallCountView;
    private CardView saveCard;
    private RecyclerView recyclerView;
    /**
     * Holds the list and the selection flags; it is created in initRecycler and set to null in
     * dismiss.
     */
    private DialogAddAdapter adapter;
    private List<DrugNewBean> drugList = new ArrayList<>();


    /**
     * Views are inflated and wired during construction, so setItems and setSaveListener can be
     * called before show.
     */
    public AddDrugDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_view, null);
        closeButton = view.findViewById(R.id.ig_close);
        actualCountView = view.findViewById(R.id.sub_actual_one);
        actualSmallCountView = view.findViewById(R.id.sub_actual_two);
        saveCard = view.findViewById(R.id.card_save);
        recyclerView = view.findViewById(R.id.m_recycler_view);
        // initRecycler must have run before setItems is called, because setItems hands the list to
        // the adapter.
        bindListeners();
        initRecycler();
        super.setContentView(view);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new DialogAddAdapter();
        adapter.setOnItemClickListener(this::selectItem);
        recyclerView.setAdapter(adapter);
    }

    private void selectItem(int position) {
        DrugNewBean bean = adapter.getItem(position);
        // Tapping the item that is already selected returns early, so its counters are not rebound
        // and the list is not redrawn.
        if (bean.isSelect) {
            return;
        }
        List<DrugNewBean> beans = adapter.getItems();
        // Every flag is cleared before the tapped bean is flagged, so exactly one bean stays
        // selected.
        for (DrugNewBean bean1 : beans) {
            bean1.isSelect = false;
        }
        bean.isSelect = true;
        bindItemDetail(bean);
        // The adapter gets its own list back so it redraws with the new flags.
        adapter.setData(beans);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * 显示所选药品的数量编辑控件
     */
    private void bindItemDetail(DrugNewBean bean) {
        // Listeners are detached first so that setting the new bean's values below cannot write
        // into the bean bound before. In the null branch they stay detached.
        actualCountView.clearDrugEditListener();
        actualSmallCountView.clearDrugEditListener();
        if (bean == null) {
            actualCountView.setVisibility(View.GONE);
            actualSmallCountView.setVisibility(View.GONE);
            return;
        }
        actualCountView.setMinNumber(0.0);
        if (!TextUtils.isEmpty(bean.UnitName)) {
            actualCountView.setUnitName(bean.UnitName);
        }
        actualSmallCountView.setMinNumber(0.0);
        actualCountView.setWarnMaxMinListener(new SubtractAddView.WarnMaxMinListener() {
            @Override
            public void onMinReached() {
                AppUtils.showToast("申请数量必须大于0");
            }

            @Override
            public void onMaxReached() {
                AppUtils.showToast("申请数量过多，已到申请上限");
            }
        });
        // With DisplayApplyCountDetail, the counts live in that object and the main counter is
        // capped by Packing_Quantity. Without it, only ApplyCount is edited, with the main
        // counter, and the small counter is hidden.
        if (bean.DisplayApplyCountDetail != null) {
            actualCountView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.DisplayApplyCountDetail.Unit_Name)) {
                actualCountView.setUnitName(bean.DisplayApplyCountDetail.Unit_Name);
            }
            actualCountView.setMaxNumber(bean.DisplayApplyCountDetail.Packing_Quantity);
            actualCountView.setNumberNormal(bean.DisplayApplyCountDetail.actualCount);
            if (bean.DisplayApplyCountDetail.Packing_Small_Conversion == null) {
                actualSmallCountView.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(bean.DisplayApplyCountDetail.Small_Unit_Name)) {
                    actualSmallCountView.setUnitName(bean.DisplayApplyCountDetail.Small_Unit_Name);
                }
                actualSmallCountView.setNumberNormal(bean.DisplayApplyCountDetail.actualSmallCount);
                // The small-unit cap stays just under the conversion factor. For example, a
                // Packing_Small_Conversion of 10 gives a max of 9.9, so a full pack cannot be
                // entered in small units.
                actualSmallCountView.setMaxNumber(bean.DisplayApplyCountDetail.Packing_Small_Conversion - 0.1);
                actualSmallCountView.setVisibility(View.VISIBLE);
            }
            // Each edit writes to the captured bean, so the values survive switching to another
            // item and back.
            actualCountView.setDrugEditListener(actualCount -> {
                bean.DisplayApplyCountDetail.actualCount = actualCount;
            });
            actualSmallCountView.setDrugEditListener(actualSmallCount -> {
                bean.DisplayApplyCountDetail.actualSmallCount = actualSmallCount;
            });
            actualSmallCountView.setWarnMaxMinListener(new SubtractAddView.WarnMaxMinListener() {
                @Override
                public void onMinReached() {
                    AppUtils.showToast("申请数量不能为负");
                }

                @Override
                public void onMaxReached() {
                    AppUtils.showToast("不能超过最大值:" + bean.DisplayApplyCountDetail.Packing_Small_Conversion);
                }
            });

        } else {
            actualCountView.setVisibility(View.VISIBLE);
            actualCountView.setNumberNormal(bean.ApplyCount);
            actualSmallCountView.setVisibility(View.GONE);
            actualCountView.setDrugEditListener(count -> bean.ApplyCount = count);
        }
    }

    /**
     * 获取选择的实例
     */
    public DrugNewBean getSelectedBean() {
        // Returns the first bean whose isSelect flag is set. It returns null when no flag is set,
        // when there are no items, or after dismiss.
        if (adapter != null && adapter.getItems() != null) {
            List<DrugNewBean> beans = adapter.getItems();
            for (DrugNewBean bean : beans) {
                if (bean.isSelect) {
                    return bean;
                }
            }
        }
        return null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Because the adapter is set to null here, getSelectedBean returns null afterwards and
        // setItems has no adapter, so results must be read before dismissing, for example inside
        // the save listener.
        if (drugList != null) {
            drugList.clear();
        }
        drugList = null;
        adapter = null;
    }

    public void setItems(List<DrugNewBean> drugList) {
        if (drugList != null) {
            for (int i = 0; i < drugList.size(); i++) {
                DrugNewBean bean = drugList.get(i);
                // For three beans, index 0 is selected and bound, and indexes 1 and 2 are cleared.
                // An empty list binds nothing and leaves the counters as they were.
                if (i == 0) {
                    bean.isSelect = true;
                    bindItemDetail(bean);
                } else {
                    bean.isSelect = false;
                }
            }
            adapter.setData(drugList);
        }
    }

    public void setSaveListener(View.OnClickListener listener) {
        // A null listener is ignored, which leaves any earlier listener in place.
        if (listener != null) {
            saveCard.setOnClickListener(listener);
        }
    }

    @Override
    public void show() {
        // The window is adjusted after super.show(), and this runs again on every show.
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
