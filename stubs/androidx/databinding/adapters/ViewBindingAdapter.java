// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Bindings of View attributes.
 */
public class ViewBindingAdapter {

    /**
     * android:background
     */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
