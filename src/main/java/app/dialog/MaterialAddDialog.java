/*
 * Shows a bottom-sheet dialog that lists ApplyMaterData items in a single column, where each item
 * carries materialTypes whose isSelected flags the user toggles. A tap on a child goes through
 * toggleMaterialType, which flips that flag in place and refreshes the whole list. A tap on an
 * item passes the list back to the adapter. Selection is kept only in those flags, so
 * getSelectedMaterials returns the full list and callers pick out the selected types themselves,
 * before dismiss nulls the adapter.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordator.medicine.bean.apply.ApplyMaterData;
import com.lordator.medicine.bean.program.DrugNewBean;
import com.lordator.medicine.ui.apply.adapter.NewDialogAddAdapter;
import com.lordator.scanner.R;

import app.binding.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialAddDialog extends Dialog {
    private ImageView closeButton;
    private CardView saveCard;
    private RecyclerView recyclerView;
    private NewDialogAddAdapter adapter;
    private List<DrugNewBean> materialList = new ArrayList<>();

    public MaterialAddDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.new_dialog_add_view, null);
        closeButton = view.findViewById(R.id.ig_close);
        saveCard = view.findViewById(R.id.card_save);
        recyclerView = view.findViewById(R.id.m_recycler_view);
        bindListeners();
        initRecycler();
        super.setContentView(view);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        adapter = new NewDialogAddAdapter(getContext());
        // setOnItemClickListener4 delivers both the item and the child position, while
        // setOnItemClickListener delivers only the item position.
        adapter.setOnItemClickListener4(this::toggleMaterialType);
        adapter.setOnItemClickListener(this::selectMaterial);
        recyclerView.setAdapter(adapter);
    }

    private void toggleMaterialType(int position, int childPosition) {
        LogUtils.debug("itemTag", "position:" + position + "----------childPosition:" + childPosition);
        // The flag is flipped on the object the adapter holds, so repeated taps alternate it.
        // notifyDataSetChanged redraws every row because the change sits inside a nested list.
        adapter.getItems().get(position).materialTypes.get(childPosition).isSelected = !adapter.getItems().get(position).materialTypes.get(childPosition).isSelected;
        adapter.notifyDataSetChanged();
    }

    private void selectMaterial(int position) {
        ApplyMaterData data = adapter.getItem(position);
        List<ApplyMaterData> lists = adapter.getItems();
        onMaterialSelected(data);
        LogUtils.debug("listsTag", "lists:" + lists.size());
        // The adapter receives its own list again, which refreshes the rows.
        adapter.setData(lists);
    }

    private void onMaterialSelected(ApplyMaterData data) {
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * Returns every item, selected or not. It returns null when the adapter has no list or after
     * dismiss.
     */
    public List<ApplyMaterData> getSelectedMaterials() {
        if (adapter != null && adapter.getItems() != null) {
            return adapter.getItems();
        }
        return null;
    }

    @Override
    public void dismiss() {
        // After this call, getSelectedMaterials returns null and setItems has no adapter to fill.
        super.dismiss();
        if (materialList != null) {
            materialList.clear();
        }
        materialList = null;
        adapter = null;
    }

    public void setItems(List<ApplyMaterData> drugList) {
        if (drugList != null) {
            for (int i = 0; i < drugList.size(); i++) {
                ApplyMaterData bean = drugList.get(i);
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
