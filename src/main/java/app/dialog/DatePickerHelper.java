package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.lordator.scanner.R;

import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Holds at most one picker. Showing a new picker replaces the reference to the last one.
 */
public class DatePickerHelper {
    private TimePickerView pickerView;

    /**
     * A helper for each caller, so each date field keeps its own picker.
     */
    public static DatePickerHelper getInstance() {
        return new DatePickerHelper();
    }

    /**
     * 关闭并释放DatePickerView
     */
    public void dismissPicker() {
        if (pickerView != null && pickerView.isShowing()) {
            pickerView.dismiss();
        }
        // The reference is cleared in every case, so showPicker has nothing to act on
        // afterwards.
        pickerView = null;
    }

    /**
     * 显示DatePickerView
     * (Builds the picker and keeps it; showPicker shows it.)
     */
    public void buildPicker(Context context, OnDateSelectListener listener,boolean isCurrentOrTomorrow) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is January 1, 1950.
        startDate.set(1950, 0, 1);

        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // When true, the latest selectable day is today. Otherwise it is December 31 (month 11)
        // ten years after the current year.
        if(isCurrentOrTomorrow){
            endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        }else{
            endDate.set(selectedDate.get(Calendar.YEAR) + 10, 11, 31);
        }


        pickerView = new TimePickerBuilder(context, (date, v) -> {
            // A null listener is allowed, and the chosen date is then dropped.
            if (listener != null) {
                listener.onSelect(date);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCyclic(false)
                .setDividerColor(ContextCompat.getColor(context, R.color.white_99))
                .isDialog(true)
                .isCenterLabel(false)
                .build();
        Dialog dialog = pickerView.getDialog();
        // The sheet is only restyled when the picker supplies a dialog, and its window only when
        // one exists.
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                window.setDimAmount(0.1f);
            }
        }
    }

    /**
     * 未显示时重新显示已创建的DatePickerView
     */
    public void showPicker() {
        // Acts only on the picker kept by buildPicker; before buildPicker or after dismissPicker
        // there is none.
        if (pickerView != null && !pickerView.isShowing()) {
            pickerView.show();
        }
    }

    /**
     * 时间选择监听器
     */
    public interface OnDateSelectListener {
        void onSelect(Date date);
    }
}
