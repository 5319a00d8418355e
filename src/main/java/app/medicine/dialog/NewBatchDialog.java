/*
 * Shows a bottom sheet list of MedBatch rows, with a row preselected from a batch number, and
 * reports the row the user confirms. selectByBatchNo flags rows and loads them into the adapter,
 * and a tap runs selectItem to move the flag to one row. Save hands the first flagged row, or
 * null, to the listener before closing. The listener is cleared on every dismiss, so it must be
 * set again before each showing.
 */
package app.medicine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordator.medicine.bean.out.MedBatch;
import com.lordator.medicine.bean.out.TotalOutV2Bean;
import com.lordator.medicine.ui.putLibrary.adapter.BatchNewAdapter;
import com.lordator.scanner.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class NewBatchDialog extends Dialog {

    private RecyclerView recyclerView;
    private CardView    saveButton;
    private ImageView   closeButton;
    private BatchNewAdapter batchAdapter;

    public interface OnBatchSelectListener {
        void onBatchSelected(MedBatch batch);
    }

    private OnBatchSelectListener batchSelectListener;

    public NewBatchDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    /**
     * Scans in list order and stops at the first flagged row, so if selectByBatchNo flagged
     * several rows the earliest wins. Returns null for a null list or when no row is flagged.
     */
    private MedBatch findSelectedBatch() {
        MedBatch selectedBatch = null;
        List<MedBatch> medBatches = batchAdapter.getItems();
        if (medBatches == null) {
            return selectedBatch;
        }
        for (MedBatch medBatch : medBatches) {
            if (medBatch.isSelect) {
                selectedBatch = medBatch;
                break;
            }
        }
        return selectedBatch;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_batch_new_pop, null);
        recyclerView = view.findViewById(R.id.rec_data);
        closeButton = view.findViewById(R.id.ig_close);
        saveButton = view.findViewById(R.id.card_save);
        initRecycler();
        initListeners();
        super.setContentView(view);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.ItemDecoration mItemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.parseColor("#e2e2e2"))
                .marginResId(R.dimen.dp_15, R.dimen.dp_15)
                .build();
        recyclerView.addItemDecoration(mItemDecoration);
        batchAdapter = new BatchNewAdapter();
        batchAdapter.setOnItemClickListener(position -> selectItem(position));
        recyclerView.setAdapter(batchAdapter);
    }

    /**
     * A null list returns before anything is touched. Otherwise the tapped position becomes the
     * only flagged row; tapping 0 of two rows leaves row 1 false. The same list is then reloaded
     * to redraw.
     */
    private void selectItem(int position) {
        List<MedBatch> batches = batchAdapter.getItems();
        if (batches == null) {
            return;
        }
        for (int i = 0; i < batches.size(); i++) {
            MedBatch medBatch = batches.get(i);
            if (i == position) {
                medBatch.isSelect = true;
            } else {
                medBatch.isSelect = false;
            }
        }
        batchAdapter.setData(batches);
    }

    private void onCloseClick(View v) {
        dismiss();
    }
    /**
     * With no listener set, the click does nothing and the dialog stays open. The listener is
     * called before dismiss because dismiss clears it.
     */
    private void onSaveClick(View v) {
        if (batchSelectListener != null) {
            MedBatch medBatch = findSelectedBatch();
            batchSelectListener.onBatchSelected(medBatch);
            dismiss();
        }
    }

    private void initListeners() {
        closeButton.setOnClickListener(this ::onCloseClick);
        saveButton.setOnClickListener(this :: onSaveClick);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        batchSelectListener = null;
    }

    public void setOnBatchSelectListener(OnBatchSelectListener listener) {
        this.batchSelectListener = listener;
    }



    /**
     * Flags every row whose non-empty BatchNo equals batchNoInfo.BatchNo and clears the rest. Two
     * rows sharing a number are both flagged, and a row with an empty BatchNo never is. With a
     * null list or null info no flags change, and the list is still passed to the adapter.
     */
    public void selectByBatchNo(List<MedBatch> medBatches, TotalOutV2Bean.BatchNoInfoBean batchNoInfo) {
        if (medBatches != null && batchNoInfo != null) {
            for (MedBatch medBatch : medBatches) {
                if (!TextUtils.isEmpty(medBatch.BatchNo) && medBatch.BatchNo.equals(batchNoInfo.BatchNo)) {
                    medBatch.isSelect = true;
                } else {
                    medBatch.isSelect = false;
                }
            }
        }
        batchAdapter.setData(medBatches);
    }

    /**
     * The window can be null, and then the layout changes are skipped. Otherwise the sheet is
     * bottom-anchored, full width, wraps its content, uses take_photo_anim and has no decor
     * padding.
     */
    @Override
    public void show() {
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
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }
}
