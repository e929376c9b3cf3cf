// Stand-in for cc.cloudist.acplibrary's ACProgressFlower, which no registry serves: a plain dialog
// with a progress spinner in the theme colour, with only the members that the apps call.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Window;
import android.widget.ProgressBar;

public class ACProgressFlower extends Dialog {

    ACProgressFlower(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar spinner = new ProgressBar(builder.context);
        spinner.getIndeterminateDrawable().setColorFilter(builder.themeColor, PorterDuff.Mode.SRC_IN);
        setContentView(spinner);
    }

    public static class Builder {
        Context context;
        int themeColor;

        public Builder(Context context) {
            this.context = context;
        }

        // The spinner turns one way only.
        public Builder direction(int direction) {
            return this;
        }

        public Builder themeColor(int color) {
            themeColor = color;
            return this;
        }

        // The spinner doesn't fade.
        public Builder fadeColor(int color) {
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
