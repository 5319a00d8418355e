/*
 * Builds a transparent-background popup from the first help layout; the view is set up once in the
 * constructor, so a new instance is ready to show.
 */
package com.lordator.medicine.ui.putLibrary.weight;

import android.content.Context;
import android.view.View;

import com.lordator.scanner.R;

import razerdp.basepopup.BasePopupWindow;

public class HelpTipsFirstWindow extends BasePopupWindow {
    public HelpTipsFirstWindow(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setContentView(createPopupById(com.lordator.medicine.R.layout.layout_help_first_view));
        setBackgroundColor(android.graphics.Color.TRANSPARENT);
        getPopupWindow().setSoftInputMode(34);

        // The close icon's id comes from the scanner module's R class, while the layout comes from
        // the medicine module's R class.
        findViewById(R.id.ig_close).setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

}
