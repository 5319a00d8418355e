/*
 * Wires a RepertoryNewFragment's views to its fields after the base binding has run, and attaches
 * a click handler to the put card that calls the fragment's onViewClicked. unbind works in
 * reverse: it clears this class's fields and listener first, and only then lets the base binding
 * release its own.
 */
package com.lordator.medicine.ui.check.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseRecFragment_ViewBinding;

public class RepertoryNewFragment_ViewBinding extends BaseRecFragment_ViewBinding {
  private RepertoryNewFragment fragment;

  private View cardPutView;

  @UiThread
  public RepertoryNewFragment_ViewBinding(final RepertoryNewFragment fragment, View source) {
    // The base binding runs first, so its views are bound before this subclass adds its own.
    super(fragment, source);

    this.fragment = fragment;

    fragment.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    fragment.tvDrugSpec = Utils.findRequiredViewAsType(source, R.id.tv_drug_spec, "field 'tvDrugSpec'", TextView.class);
    fragment.tvDrugNum = Utils.findRequiredViewAsType(source, R.id.tv_drug_num, "field 'tvDrugNum'", TextView.class);
    fragment.tvWillExpireSoon = Utils.findRequiredViewAsType(source, R.id.tv_will_expire_soon, "field 'tvWillExpireSoon'", TextView.class);
    // This id comes from the scanner package's R class rather than the app's own, so the layout
    // must hold a view with that id.
    fragment.tvExpired = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_expired, "field 'tvExpired'", TextView.class);
    fragment.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.card_put, "field 'cardPut' and method 'onViewClicked'");
    fragment.cardPut = Utils.castView(view, R.id.card_put, "field 'cardPut'", CardView.class);
    cardPutView = view;
    // ButterKnife's debouncing listener ignores clicks that come too soon after one it has just
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RepertoryNewFragment fragment = this.fragment;
    // A second unbind finds the field already null and fails here instead of clearing twice.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.tvDrugName = null;
    fragment.tvDrugSpec = null;
    fragment.tvDrugNum = null;
    fragment.tvWillExpireSoon = null;
    fragment.tvExpired = null;
    fragment.rlCard = null;
    fragment.cardPut = null;

    // Removing the listener detaches the anonymous class, which holds the fragment, from the view.
    cardPutView.setOnClickListener(null);
    cardPutView = null;

    super.unbind();
  }
}
