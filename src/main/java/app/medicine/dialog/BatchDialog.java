/*
 * Shows a bottom sheet list of MedBatch rows from which the user picks one batch and confirms it.
 * setBatches loads the adapter. Tapping a row runs selectItem, which leaves isSelect true on that
 * row alone and redraws. Save looks up the flagged row and hands it to the listener from
 * setOnBatchSelectListener, then closes. The listener is cleared on every dismiss, so it must be
 * set again before each showing.
 */
package app.medicine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordator.medicine.bean.out.MedBatch;
import com.lordator.medicine.ui.putLibrary.adapter.BatchAdapter;
import com.lordator.scanner.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class BatchDialog extends Dialog {

    private RecyclerView recyclerView;
    private CardView     saveButton;
    private ImageView    closeButton;
    private BatchAdapter batchAdapter;

    public interface OnBatchSelectListener {
        void onBatchSelected(MedBatch batch);
    }

    private OnBatchSelectListener batchSelectListener;

    public BatchDialog(Context context) {
        super(context ,R.style.CustomDialog);
        initView();
    }

    /**
     * Returns the first row whose isSelect is true. It returns null when the list is null or empty
     * or has no flagged row, and that null is still passed to the listener on save.
     */
    private MedBatch findSelectedBatch() {
        MedBatch selectedBatch = null;
        List<MedBatch> medBatches = batchAdapter.getItems();
        if(medBatches == null) {
            return selectedBatch;
        }
        for (MedBatch medBatch : medBatches) {
            if(medBatch.isSelect) {
                selectedBatch = medBatch;
                break;
            }
        }
        return selectedBatch;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_batch_pop, null);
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
                    .marginResId(R.dimen.dp_15,R.dimen.dp_15)
                    .build();
        recyclerView.addItemDecoration(mItemDecoration);
        batchAdapter = new BatchAdapter();
        batchAdapter.setOnItemClickListener(position -> selectItem(position));
        recyclerView.setAdapter(batchAdapter);
    }
    
    /**
     * Radio-style selection: with three rows and position 1, rows 0 and 2 become false and row 1
     * true, so one row at most is flagged after a tap. The same list is then pushed back to the
     * adapter to redraw it.
     */
    private void  selectItem(int position) {
        List<MedBatch> batches = batchAdapter.getItems();
        for(int i = 0;i<batches.size();i++) {
            MedBatch medBatch = batches.get(i);
            if(i == position) {
                medBatch.isSelect = true;
            }else {
                medBatch.isSelect = false;
            }
        }
        batchAdapter.setData(batches);
    }

    private void onCloseClick(View v) {
        dismiss();
    }
    /**
     * With no listener set, the click does nothing and the dialog stays open. Otherwise the
     * result, possibly null, is delivered before dismiss, because dismiss clears the listener.
     */
    private void onSaveClick(View v) {
        if(batchSelectListener != null) {
             MedBatch medBatch = findSelectedBatch();
            batchSelectListener.onBatchSelected(medBatch);
            dismiss();
        }
    }

    private void initListeners() {
        closeButton.setOnClickListener(this ::onCloseClick);
        saveButton.setOnClickListener(this :: onSaveClick);
    }

    /**
     * Clearing the listener here means a dialog reopened after closing reports nothing until
     * setOnBatchSelectListener is called again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        batchSelectListener = null;
    }

    public void setOnBatchSelectListener(OnBatchSelectListener listener) {
        this.batchSelectListener = listener;
    }

    public void setBatches(List<MedBatch> medBatches) {
        batchAdapter.setData(medBatches);
    }

    /**
     * Window attributes are changed after super.show(). The sheet is anchored to the bottom, spans
     * the full width, sizes to its content and uses the take_photo_anim style, and its decor
     * padding is zeroed.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.windowAnimations = R.style.take_photo_anim;
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(lp);
    }
}
