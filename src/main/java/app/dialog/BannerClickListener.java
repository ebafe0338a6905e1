/*
 * Turns a click into BannerDialog.notifyChoice with choice 0 and an empty message; the clicked
 * view itself is not used.
 */
package app.dialog;

import android.view.View;

public class BannerClickListener implements View.OnClickListener {
    public final BannerDialog dialog;

    public BannerClickListener(BannerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BannerDialog.notifyChoice(dialog, 0, "");
    }
}
