/*
 * Holds a RecyclerView and its adapter inside a dialog window. The constructor inflates
 * put_dialog_express, connects the list to the adapter and sets up the item click. An item click
 * looks up the adapter's item at that position and passes it to whichever OnSelectListener is set
 * at that moment, so the listener can be set or replaced after construction. The close icon gets a
 * handler only through setOnCloseListener. The window's placement and size are set again on every
 * show.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordator.medicine.bean.scan.ExpressBean;
import com.lordator.medicine.ui.scan.adapter.ScanAdapter;
import com.lordator.scanner.R;

import java.util.List;

/**
 * Bottom sheet listing the courier companies. A tap reports the company to the listener; closing
 * is left to the close listener or the caller.
 */
public class ExpressDialog extends Dialog {

    public interface OnSelectListener {
        void onSelect(ExpressBean express);
    }

    /**
     * Created as a field initializer, before the constructor body runs, so the constructor can
     * already hand it to the RecyclerView and register the click on it.
     */
    private final ScanAdapter adapter = new ScanAdapter();
    private final ImageView closeButton;
    private OnSelectListener selectListener;

    public ExpressDialog(Context context) {
        super(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.put_dialog_express, null);
        closeButton = view.findViewById(R.id.ig_close);
        RecyclerView recyclerView = view.findViewById(R.id.rec_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // The listener is read at click time, and a tap before any listener is set is dropped.
            if (selectListener != null) selectListener.onSelect(adapter.getItem(position));
        });
        setContentView(view);
    }

    /** The list is shown as is, so later changes to it show on the next open. */
    public void setExpressList(List<ExpressBean> list) {
        adapter.setData(list);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    @Override
    public void show() {
        super.show();
        // Redraws from the adapter's current data on every open, so a list set or changed while
        // the dialog was hidden appears.
        adapter.notifyDataSetChanged();
        // The attributes are changed after super.show(); the edits on lp take effect only when
        // setAttributes runs at the end.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.windowAnimations = R.style.take_photo_anim;
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With no decor padding, MATCH_PARENT width and BOTTOM gravity make the sheet reach both
        // side edges and sit on the bottom edge.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }
}
