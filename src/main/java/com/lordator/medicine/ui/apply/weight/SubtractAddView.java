/*
 * A numeric stepper widget with a minus button, an editable number field, a plus button and a unit
 * label, inflated from layout_subtract_add_view. The current value lives in number. The buttons
 * move it by step using BigDecimal arithmetic. Each text change is clamped by applyEditedNumber,
 * and losing focus commits the text through commitEditText. Changes are reported to two optional
 * NumberChangeListener callbacks: drugEditListener gets button steps and clamped typing, and
 * drugFocusListener gets button steps and focus commits. WarnMaxMinListener is told when a button
 * press is blocked at a limit.
 */
package com.lordator.medicine.ui.apply.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import listener.NumberChangeListener;

import com.lordator.medicine.R;

import app.binding.AppGlobals;
import app.binding.AppUtils;
import app.binding.LogUtils;

import java.math.BigDecimal;

public class SubtractAddView extends FrameLayout {
    /**
     * Read once from styleable index 0 in the three-argument constructor. It is final, so
     * setUnitName changes only the label, never this field.
     */
    private final String unitName;
    private NumberChangeListener drugEditListener;
    private NumberChangeListener drugFocusListener;
    /**
     * The current value. Both listener callbacks and updateEditText read it.
     */
    private double number = 0.0D;
    /**
     * In applyEditedNumber a minNumber of -1 skips the whole clamping step. In commitEditText it
     * only skips the lower clamp.
     */
    private double minNumber = 0.0D;
    // -1 means no upper limit
    private double maxNumber = -1.0D;
    private TextView tvUnit;
    private EditText etNumber;
    private TextView tvSubtract;
    /**
     * Replaced by AppGlobals.UserSession.defaultStep in initView, so 1 only applies before that.
     */
    private int step = 1;
    private TextView tvAdd;
    /**
     * When false, both buttons return at once, and updateTextColors disables the field and greys
     * all three texts.
     */
    private boolean editable = true;
    private WarnMaxMinListener warnMaxMinListener;
    /**
     * Code-only constructor. It passes null attrs and ends in the three-argument constructor with
     * defStyleAttr -1.
     */
    public SubtractAddView(Context activity) {
        this(activity, null);
    }

    /**
     * Static entry point used by the TextWatcher, so the anonymous class can reach the view's
     * private clamping method.
     */
    public static void onEditTextChanged(SubtractAddView view) {
        view.applyEditedNumber();
    }

    /**
     * Runs from the constructor after unitName has been read, so the unit label can be set here.
     * bindListeners must follow the findViewById calls because it dereferences those views. The
     * content is inflated without attaching and then added with -2, -2, which is WRAP_CONTENT for
     * width and height.
     */
    private void initView() {
        this.step = AppGlobals.UserSession.defaultStep;
        View contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_subtract_add_view, this, false);
        this.tvSubtract = (TextView) contentView.findViewById(R.id.tv_subtract);
        this.etNumber = (EditText) contentView.findViewById(R.id.et_number);
        this.tvAdd = (TextView) contentView.findViewById(R.id.tv_add);
        this.tvUnit = (TextView) contentView.findViewById(com.lordator.scanner.R.id.tv_unit);
        this.bindListeners();
        if (!TextUtils.isEmpty(this.unitName)) {
            this.tvUnit.setText(this.unitName);
        }
        this.updateTextColors();
        this.addView(contentView, -2, -2);
    }

    /**
     * Also enables or disables the EditText, so the field and the button colours change together.
     * Both buttons share black_99 when editable and white_d2 when not.
     */
    private void updateTextColors() {
        this.etNumber.setEnabled(this.editable);
        int numberColor = this.editable ? R.color.black_33 : R.color.white_d2;
        this.etNumber.setTextColor(ContextCompat.getColor(this.getContext(), numberColor));
        int subtractColor = this.editable ? R.color.black_99 : R.color.white_d2;
        this.tvSubtract.setTextColor(ContextCompat.getColor(this.getContext(), subtractColor));
        int addColor = this.editable ? R.color.black_99 : R.color.white_d2;
        this.tvAdd.setTextColor(ContextCompat.getColor(this.getContext(), addColor));
    }

    private void decrease(View v) {
        LogUtils.log("applyTag", "number:" + number);
        if (!this.editable) {
            return;
        }
        // A press at or below minNumber leaves the value alone and only calls onMinReached, if a
        // warn listener is set.
        if (this.number > this.minNumber) {
            // BigDecimal keeps the step arithmetic itself exact, e.g. 2.1 - 1 = 1.1. doubleValue
            // then converts the result back to double.
            this.number = BigDecimal.valueOf(this.number).subtract(BigDecimal.valueOf(this.step)).doubleValue();
            this.updateEditText();
            // Button steps notify both listeners. Typing notifies only the edit listener, and a
            // focus commit notifies only the focus listener.
            this.notifyDrugEditListener();
            this.notifyDrugFocusListener();
        } else if (warnMaxMinListener != null) {
            warnMaxMinListener.onMinReached();
        }

        LogUtils.log("applyTag", "number:" + number);
    }

    private void increase(View v) {
        if (!this.editable) {
            return;
        }
        // maxNumber -1 means unlimited. The float -1f widens to exactly -1.0, so the comparison
        // matches the value setMaxNumber stores.
        if (maxNumber == -1f || number < maxNumber) {
            this.number = BigDecimal.valueOf(this.number).add(BigDecimal.valueOf(this.step)).doubleValue();
            this.updateEditText();
            this.notifyDrugEditListener();
            this.notifyDrugFocusListener();
        } else if (warnMaxMinListener != null) {
            warnMaxMinListener.onMaxReached();
        }

        LogUtils.log("applyTag", "number:" + number);
    }

    /**
     * Only losing focus commits the text. Gaining focus just logs.
     */
    private void onEditFocusChanged(View view, boolean hasFocus) {
        LogUtils.log("etSubtractTag", "b:" + hasFocus);
        if (!hasFocus) {
            commitEditText();
        }
    }

    private void bindListeners() {
        this.tvSubtract.setOnClickListener((v) -> this.decrease(v));
        this.tvAdd.setOnClickListener((v) -> this.increase(v));
        // afterTextChanged also fires for the programmatic setText in updateEditText, so
        // applyEditedNumber is re-entered after each of its own rewrites. The parsed != number
        // check is what ends that loop.
        this.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onEditTextChanged(SubtractAddView.this);
            }
        });
        this.etNumber.setOnFocusChangeListener((v, hasFocus) -> this.onEditFocusChanged(v, hasFocus));
    }

    private void notifyDrugFocusListener() {
        if (this.drugFocusListener != null) {
            this.drugFocusListener.onNumberChanged(this.number);
        }
    }

    // Clamps the typed value into [minNumber, maxNumber] while editing
    private void applyEditedNumber() {
        Editable text = this.etNumber.getText();
        LogUtils.log("etSubtractTag", "Editable:" + text);
        if (text == null) {
            return;
        }
        String trimmed = text.toString().trim();
        LogUtils.log("etSubtractTag", "trim:" + trimmed);
        if (TextUtils.isEmpty(trimmed)) {
            return;
        }
        // With minNumber at -1 nothing is clamped or notified while typing, and the value is
        // applied only when focus leaves.
        if (this.minNumber != -1.0D) {
            double parsed;
            //捕获异常
            try {
                // If parseRounded throws NumberFormatException, the current number is kept, so the
                // comparison below finds no change and the text stays as typed.
                parsed = AppUtils.parseRounded(trimmed);
            } catch (NumberFormatException e) {
                parsed = this.number;
            }

            // Example: with max 10, typing 15 gives parsed 10. number then becomes 10, the text is
            // rewritten to the formatted 10, the caret moves to the end, and the edit listener
            // gets 10.
            if (this.maxNumber != -1.0D && parsed > this.maxNumber) {
                parsed = this.maxNumber;
            }

            if (parsed < this.minNumber) {
                parsed = this.minNumber;
            }

            LogUtils.log("etSubtractTag", "normalNumber:" + parsed + ",number:" + this.number);
            if (parsed != this.number) {
                this.number = parsed;
                this.updateEditText();
                // setText resets the caret, so it is moved to the end to let typing continue after
                // the rewritten text.
                this.etNumber.setSelection(this.etNumber.getText().toString().length());
                this.notifyDrugEditListener();
            }
        }

    }

    private void notifyDrugEditListener() {
        if (this.drugEditListener != null) {
            this.drugEditListener.onNumberChanged(this.number);
        }
    }

    /**
     * Unlike applyEditedNumber, this always assigns number and rewrites the text, even when the
     * value is unchanged. It notifies only the focus listener, and it skips each bound separately
     * when that bound is -1.
     */
    private void commitEditText() {
        Editable text = this.etNumber.getText();
        LogUtils.log("etSubtractTag", "Editable:" + text);
        if (text == null) {
            return;
        }
        String trimmed = text.toString().trim();
        LogUtils.log("etSubtractTag", "trim:" + trimmed);
        if (TextUtils.isEmpty(trimmed)) {
            return;
        }
        double parsed;
        //捕获异常
        try {
            parsed = AppUtils.parseRounded(trimmed);
        } catch (NumberFormatException e) {
            parsed = this.number;
        }

        if (this.maxNumber != -1.0D && parsed > this.maxNumber) {
            parsed = this.maxNumber;
        }

        if (this.minNumber != -1.0D && parsed < this.minNumber) {
            parsed = this.minNumber;
        }

        this.number = parsed;
        this.updateEditText();
        this.notifyDrugFocusListener();
    }

    /**
     * Only typed and button changes stop being reported. The focus listener keeps firing.
     */
    public void clearDrugEditListener() {
        this.drugEditListener = null;
    }

    /**
     * The setText here also triggers the TextWatcher, so trimming runs the clamping path too. Any
     * exception is printed and swallowed.
     */
    public void trimText() {
        try {
            if (this.etNumber != null) {
                String trimmed = this.etNumber.getText().toString().trim();
                LogUtils.log("batchNoTag", "trim:" + trimmed);
                this.etNumber.setText(trimmed);
                this.etNumber.setSelection(trimmed.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty formatted string leaves the old text in place. Otherwise the setText triggers
     * applyEditedNumber through the watcher.
     */
    public void updateEditText() {
        String formatted = AppUtils.formatNonNegative(this.number);
        if (TextUtils.isEmpty(formatted)) {
            return;
        }
        this.etNumber.setText(formatted);
    }

    public void setDrugEditListener(NumberChangeListener listener) {
        this.drugEditListener = listener;
    }

    public void setDrugFocusEditListener(NumberChangeListener drugFocusEditListener) {
        this.drugFocusListener = drugFocusEditListener;
    }

    public void setIsEdit(boolean isEdit) {
        this.editable = isEdit;
        this.updateTextColors();
    }

    public void setMaxNumber(double max) {
        // Passing -1 resets the limit to unlimited.
        if (max != -1.0D) {
            this.maxNumber = AppUtils.roundNonNegative(max);
        } else {
            this.maxNumber = -1.0D;
        }

    }

    /**
     * Rounded the same way as the maximum, but with no -1 special case, unlike setMaxNumber.
     */
    public void setMinNumber(double min) {
        this.minNumber = AppUtils.roundNonNegative(min);
    }

    /**
     * Assigns without clamping or notifying. The setText inside updateEditText still runs
     * applyEditedNumber, which may clamp an out-of-range value and then notify the edit listener.
     */
    public void setNumberNormal(double value) {
        this.number = value;
        this.updateEditText();
    }

    /**
     * A null or empty name leaves the label's current text.
     */
    public void setUnitName(String unitName) {
        if (!TextUtils.isEmpty(unitName)) {
            tvUnit.setText(unitName);
        }
    }

    public void setWarnMaxMinListener(WarnMaxMinListener warnMaxMinListener) {
        this.warnMaxMinListener = warnMaxMinListener;
    }

    public SubtractAddView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The TypedArray is recycled right after reading, and initView runs last so that unitName is
     * already set when the label is filled.
     */
    public SubtractAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.subtract_add_style);
        this.unitName = typedArray.getString(0);
        typedArray.recycle();
        this.initView();
    }

    /**
     * Called only from button presses. Typed values are clamped silently.
     */
    public interface WarnMaxMinListener {
        void onMinReached();

        void onMaxReached();
    }
}
