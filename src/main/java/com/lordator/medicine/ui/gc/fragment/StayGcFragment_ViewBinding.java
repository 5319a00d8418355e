/*
 * Binds StayGcFragment's card_put view and click handling on top of the base fragment's bindings.
 * The constructor looks up the required view, casts it into the fragment's cardPut field and
 * routes its debounced clicks to onViewClicked. unbind reverses this in the opposite order and may
 * run only once.
 */
package com.lordator.medicine.ui.gc.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseRecFragment_ViewBinding;

public class StayGcFragment_ViewBinding extends BaseRecFragment_ViewBinding {
    private StayGcFragment target8;

    private View cardPutView;

    @UiThread
    public StayGcFragment_ViewBinding(StayGcFragment target8, View source) {
        super(target8, source);
        this.target8 = target8;
        View view;
        // findRequiredView throws when card_put is missing from the source layout, naming both the
        // field and the method that need it.
        view = Utils.findRequiredView(source, R.id.card_put, "field 'cardPut' and method 'onViewClicked'");
        target8.cardPut = Utils.castView(view, R.id.card_put, "field 'cardPut'", CardView.class);
        cardPutView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap does not open OutLibActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target8.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        StayGcFragment target8 = this.target8;
        // A second unbind fails because target8 was already cleared.
        if (target8 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target8 = null;

        target8.cardPut = null;

        // Removing the listener drops the view's reference to the fragment through the anonymous
        // click handler.
        cardPutView.setOnClickListener(null);
        cardPutView = null;
        super.unbind();
    }
}
