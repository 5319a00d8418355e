/*
 * Binds StockDetailsActivity's header views and the out-stock card, on top of the views its base
 * class binds. It also connects the card's click to onViewClicked, and unbind undoes all of this.
 */
package com.lordator.medicine.ui.check.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseRecActivity_ViewBinding;

public class StockDetailsActivity_ViewBinding extends BaseRecActivity_ViewBinding {
    private StockDetailsActivity target;

    private View cardPutView;

    @UiThread
    public StockDetailsActivity_ViewBinding(StockDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockDetailsActivity_ViewBinding(final StockDetailsActivity target, View source) {
        // The base binding runs first, so the base class's views are set before this class's
        // fields.
        super(target, source);
        this.target = target;

        target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
        target.tvDrugSpec = Utils.findRequiredViewAsType(source, R.id.tv_drug_spec, "field 'tvDrugSpec'", TextView.class);
        target.tvDrugNum = Utils.findRequiredViewAsType(source, R.id.tv_drug_num, "field 'tvDrugNum'", TextView.class);
        target.tvWillExpireSoon = Utils.findRequiredViewAsType(source, R.id.tv_will_expire_soon, "field 'tvWillExpireSoon'", TextView.class);
        // This id is taken from com.lordator.scanner.R rather than the app's own R.
        target.tvExpired = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_expired, "field 'tvExpired'", TextView.class);
        target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
        // The card is looked up once as a plain View. It is then cast for the field and kept in
        // cardPutView, so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.card_put, "field 'cardPut' and method 'onViewClicked'");
        target.cardPut = Utils.castView(view, R.id.card_put, "field 'cardPut'", CardView.class);
        cardPutView = view;
        // ButterKnife's debouncing listener ignores a click that follows another too quickly, so a
        // double tap does not open the out-stock page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        StockDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDrugName = null;
        target.tvDrugSpec = null;
        target.tvDrugNum = null;
        target.tvWillExpireSoon = null;
        target.tvExpired = null;
        target.rlCard = null;
        target.cardPut = null;

        // The listener is cleared before the reference is dropped, so the view no longer holds the
        // activity.
        cardPutView.setOnClickListener(null);
        cardPutView = null;

        // Base fields are cleared last, after this class's own fields.
        super.unbind();
    }
}
