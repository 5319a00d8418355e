// Stand-in for Toasty (es.dmoral.toasty.Toasty), which is not served. Each call returns a plain
// Toast.makeText toast (not shown yet); Config only keeps the colours it is given.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    static int errorColor;
    static int successColor;
    static int warningColor;

    private Toasty() {
    }

    /**
     * Gives a plain short Toast.makeText toast, unlike Toasty, which tints it and adds an icon;
     * the same holds for the three below, and none reads the Config colours.
     */
    public static Toast success(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static class Config {
        private int errorColor = Toasty.errorColor;
        private int successColor = Toasty.successColor;
        private int warningColor = Toasty.warningColor;

        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        public Config setErrorColor(int errorColor) {
            this.errorColor = errorColor;
            return this;
        }

        public Config setSuccessColor(int successColor) {
            this.successColor = successColor;
            return this;
        }

        public Config setWarningColor(int warningColor) {
            this.warningColor = warningColor;
            return this;
        }

        public void apply() {
            Toasty.errorColor = errorColor;
            Toasty.successColor = successColor;
            Toasty.warningColor = warningColor;
        }
    }
}
