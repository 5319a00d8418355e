/*
 * Builds its view once in the constructor, wiring row taps, close and save. The caller then sets
 * the count to send, the unit name and the batches before showing. The adapter's models hold the
 * marks: toggleItem flips them in place, and onSaveClick reads the marked ones back, sums them,
 * and either warns or reports and dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.supplies.SuppliesBatchModel;
import com.lordator.medicine.ui.putLibrary.adapter.SuppliesBatchSelectAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.List;

import app.binding.AppUtils;
import app.binding.ToastUtils;

/**
 * Bottom sheet listing a supply's stock batches. A tap marks or unmarks a batch, the stepper of a
 * marked batch sets how much of it is sent, and save hands the marked batches and their total to
 * the listener, unless the total is more than the count to send.
 */
public class BatchSelectDialog extends Dialog {

    public interface OnSelectListener {
        void onSelect(double selectSize, List<SuppliesBatchModel> selectData);
    }

    /**
     * Owns the batch rows; the select flag lives on each SuppliesBatchModel in it.
     */
    private final SuppliesBatchSelectAdapter batchAdapter = new SuppliesBatchSelectAdapter();
    private final TextView countText;
    private OnSelectListener selectListener;
    /**
     * Zero until setShouldCount runs, so any positive total is rejected before then.
     */
    private double shouldCount;
    private String unitName;

    public BatchSelectDialog(Context context) {
        super(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.supplies_dialog_batch_select, null);
        countText = view.findViewById(R.id.tv_should_count);
        RecyclerView recyclerView = view.findViewById(R.id.rec_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(Color.parseColor("#e2e2e2"))
                .build());
        batchAdapter.setOnItemClickListener(this::toggleItem);
        recyclerView.setAdapter(batchAdapter);
        view.findViewById(R.id.ig_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.card_save).setOnClickListener(v -> onSaveClick());
        super.setContentView(view);
    }

    private void toggleItem(int position) {
        SuppliesBatchModel model = batchAdapter.getItem(position);
        // A tap on a position without an item is ignored.
        if (model == null) {
            return;
        }
        // The flag is flipped on the adapter's own model, so getSelectedList later sees it, and
        // only that row is redrawn.
        model.setSelect(!model.isSelect());
        batchAdapter.notifyItemChanged(position);
    }

    private void onSaveClick() {
        List<SuppliesBatchModel> selected = batchAdapter.getSelectedList();
        // Summed in BigDecimal via BigDecimal.valueOf: batches of 0.1 and 0.2 give exactly 0.3, so
        // a count to send of 0.3 is accepted. A double sum of 0.30000000000000004 would be
        // rejected.
        BigDecimal total = BigDecimal.ZERO;
        for (SuppliesBatchModel model : selected) {
            total = total.add(BigDecimal.valueOf(model.getActualCount()));
        }
        // A total equal to the count passes, and an empty selection totals 0 and reports an empty
        // list.
        if (total.doubleValue() > shouldCount) {
            ToastUtils.showWarning(getContext().getString(R.string.supplies_count_over));
            return;
        }
        // Without a listener, save just dismisses.
        if (selectListener != null) {
            selectListener.onSelect(total.doubleValue(), selected);
        }
        dismiss();
    }

    private void updateCountText() {
        // A null unit name shows as empty. Both setters call this, so the text follows whichever
        // value is set last.
        countText.setText(getContext().getString(R.string.supplies_should_count,
                AppUtils.formatNonNegative(shouldCount), unitName == null ? "" : unitName));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public void setShouldCount(double shouldCount) {
        this.shouldCount = shouldCount;
        updateCountText();
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
        updateCountText();
    }

    /**
     * Shows the stock batches, marking those whose batch number is among the selected ones.
     */
    public void setBatchInfo(List<SuppliesBatchModel> stock, List<SuppliesBatchModel> selected) {
        batchAdapter.updateSelection(stock, selected);
    }

    @Override
    public void show() {
        // The layout attributes are re-applied after super.show() on every show: slide animation,
        // bottom gravity, full width and wrap height.
        super.show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.take_photo_anim;
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Zero decor padding lets the sheet reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
    }
}
