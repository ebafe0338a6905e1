/*
 * Opens the banner's promo link on click and logs the click, after scheduling the dialog to close.
 */
package app.dialog;

import android.os.Handler;
import android.view.View;

import app.util.EventLogger;

public class BannerLinkClickListener implements View.OnClickListener {
    public final BannerDialog dialog;

    public BannerLinkClickListener(BannerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Posted before parsing, so the dialog closes 2000 ms later even when linkInfo has
            // fewer than two parts and the method returns early.
            new Handler().postDelayed(new BannerDismissRunnable(dialog), 2000L);
            // The pipe is escaped because split takes a regex; "a|b" yields parts a and b.
            String[] parts = dialog.linkInfo.split("\\|");
            if (parts.length < 2) {
                return;
            }
            EventLogger.openPromoLink(dialog.activity, dialog.linkTag, parts[0], parts[1]);
            dialog.getContext();
            EventLogger.logEventWithValue("track_link_click", dialog.trackValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
