/*
 * Promo dialog with a link button and a close view that keeps the item id and url it was opened
 * with. Click handling lives in separate listener classes that are given this dialog.
 * DelayedTipRunnable is posted half a second after the dialog is created.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import kiss.hug.coloring.book.painting.R;

/**
 * Cross-promo link dialog of a banner or cover: linkInfo is "a|b" for EventLogger.openPromoLink.
 */
public class BannerDialog extends BaseDialog {
    public final Activity activity;
    public final String linkTag;
    public final String linkInfo;
    public final String trackValue;
    public View linkButton;

    public BannerDialog(Context context, String itemId, String url) {
        super(context);
        // The context is cast to Activity, so the dialog must be built with an Activity; any other
        // Context throws ClassCastException here.
        this.activity = (Activity) context;
        // The item id serves as both the link tag and the track value.
        this.linkTag = itemId;
        this.linkInfo = url;
        this.trackValue = itemId;
    }

    /** Choice 0 is the close button; nothing else listens, so it only closes. */
    public static void notifyChoice(BannerDialog dialog, int choice, String msg) {
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogs_banner);
        linkButton = findViewById(R.id.dialogs_link);
        linkButton.setOnClickListener(new BannerLinkClickListener(this));
        findViewById(R.id.nj).setOnClickListener(new BannerClickListener(this));
        // A new Handler() binds to the looper of the current thread, the UI thread in onCreate, so
        // the tip runs there 500 ms later.
        new Handler().postDelayed(new DelayedTipRunnable(this), 500);
    }
}
