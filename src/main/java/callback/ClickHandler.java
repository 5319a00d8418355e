package callback;

import android.view.View;

/**
 * Click listener made by the data binding classes for an onClick expression. It passes the click on
 * to the binding together with the id of the expression, so one callback method serves every
 * clickable view of a layout.
 */
public final class ClickHandler implements View.OnClickListener {
    final OnClickCallback mListener;
    final int mSourceId;

    public ClickHandler(OnClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onCallbackClick(mSourceId, callbackArg_0);
    }

    public interface OnClickCallback {
        void onCallbackClick(int sourceId, View callbackArg_0);
    }
}
