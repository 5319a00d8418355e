/*
 * Shows a material's stock in a list of at most one row: the name, a date line built with
 * format_next_express_date, a box total and, for users passing RoleChecker's program-role check, a
 * second total taken from the packCount given at construction. onItemBound hands the row's item
 * and packCount to the holder's bind, which picks one of two layouts. The holder writes through
 * the views its ViewBinding class assigns.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.ProgramDetailBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import role.RoleChecker;

import app.binding.AppUtils;

import java.util.List;

import androidx.annotation.NonNull;

public class MaterialStocksAdapter extends BaseRecAdapter<ProgramDetailBean.MaterialStocksBean> {
    private Activity activity;

    /**
     * packCount is fixed for the adapter's life; a negative value always gives the layout without
     * the second total.
     */
    public MaterialStocksAdapter(Activity activity, int packCount) {
        this.activity = activity;
        this.packCount = packCount;
    }

    private int packCount;


    @Override
    public void onItemBound(@NonNull BaseRecHolder<ProgramDetailBean.MaterialStocksBean> holder, int position) {
        if (holder instanceof ProgramMaterialStockHolder) {
            ((ProgramMaterialStockHolder) holder).bind(getItem(position), position, packCount);
        }
    }

    @Override
    public int getItemCount() {
        List<ProgramDetailBean.MaterialStocksBean> beans = getItems();
        if (beans == null) {
            return 0;
        }
        if (beans.size() > 1) {
            return 1;
        }
        return beans.size();
    }


    @NonNull
    @Override
    public BaseRecHolder<ProgramDetailBean.MaterialStocksBean> createItemHolder(@NonNull ViewGroup parent, int style) {
        return new ProgramMaterialStockHolder(LayoutInflater.from(activity).inflate(R.layout.layout_program_item_recyle, parent, false), activity);
    }

    public class ProgramMaterialStockHolder extends BaseRecHolder<ProgramDetailBean.MaterialStocksBean> {
        private Activity activity;
        @BindView(com.lordator.scanner.R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_total)
        public TextView tvTotal;
        @BindView(R.id.tv_total1)
        public TextView tv_total1;
        @BindView(com.lordator.scanner.R.id.view_line)
        public View view_line;
        @BindView(R.id.tv_next_date)
        public TextView tvNextDate;


        public ProgramMaterialStockHolder(@NonNull View itemView, Activity activity) {
            super(itemView, itemView.getContext());
            this.activity = activity;
        }

        /**
         * Builds the number plus a space and then the field_box text, with the number part at 24dp
         * and the label at 10dp in white_99; for 12 the text starts with "12 ", so the large span
         * covers indices 0 to 3.
         */
        private void setBoxTotal(int boxNum) {
            String str = boxNum + " ";
            String str2 = str + activity.getString(R.string.field_box);
            SpannableString spannableString = new SpannableString(str2);
            spannableString.setSpan(new AbsoluteSizeSpan(24, true), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), str.length(), spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(activity.getColor(R.color.white_99)), str.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTotal.setText(spannableString);
        }

        /**
         * Same styling as setBoxTotal, with field_guan as the label and tv_total1 as the target.
         */
        private void setGuanTotal(int guanNum) {
            String str = guanNum + " ";
            String str2 = str + activity.getString(R.string.field_guan);
            SpannableString spannableString = new SpannableString(str2);
            spannableString.setSpan(new AbsoluteSizeSpan(24, true), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), str.length(), spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(activity.getColor(R.color.white_99)), str.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_total1.setText(spannableString);
        }

        /**
         * Rows of this adapter are filled through bind, which onItemBound calls with packCount.
         */
        @Override
        public void bindData(ProgramDetailBean.MaterialStocksBean materialStocksBean, int position) {

        }

        /**
         * Shows the second total only when guanNum is zero or more and the role check passes; for
         * example guanNum 0 with the role shows a 0 total, and -1 hides it whatever the role.
         */
        public void bind(ProgramDetailBean.MaterialStocksBean materialStocksBean, int position, int guanNum) {
            if (guanNum >= 0) {
                if (RoleChecker.instance.hasRoleInProgram()) {
                    bindWithStock(materialStocksBean, guanNum);
                } else {
                    bindWithoutStock(materialStocksBean);
                }
            } else {
                bindWithoutStock(materialStocksBean);
            }
        }

        /**
         * A Datetime that is null, empty or a single space clears the date line instead of
         * formatting it. Hiding tv_total1 and view_line here, and showing them in bindWithStock,
         * keeps a reused row from carrying the other layout's visibility.
         */
        public void bindWithoutStock(ProgramDetailBean.MaterialStocksBean materialStocksBean) {
            tvName.setText(AppUtils.orEmpty(materialStocksBean.Medicine_Name));
            if (materialStocksBean.Datetime == null || materialStocksBean.Datetime.equals("") || materialStocksBean.Datetime.equals(" ")) {
                tvNextDate.setText("");
            } else {
                tvNextDate.setText(String.format(activity.getString(R.string.format_next_express_date),
                        AppUtils.orEmpty(materialStocksBean.Datetime)));
            }
            setBoxTotal(materialStocksBean.Quantity);
            tv_total1.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        /**
         * Fills the same name, date and box total as bindWithoutStock, then writes guanNum into
         * tv_total1 and makes it and view_line visible.
         */
        public void bindWithStock(ProgramDetailBean.MaterialStocksBean materialStocksBean, int guanNum) {
            tvName.setText(AppUtils.orEmpty(materialStocksBean.Medicine_Name));
            if (materialStocksBean.Datetime == null || materialStocksBean.Datetime.equals("") || materialStocksBean.Datetime.equals(" ")) {
                tvNextDate.setText("");
            } else {
                tvNextDate.setText(String.format(activity.getString(R.string.format_next_express_date),
                        AppUtils.orEmpty(materialStocksBean.Datetime)));
            }
            setBoxTotal(materialStocksBean.Quantity);
            setGuanTotal(guanNum);
            tv_total1.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }
    }

}
