package app.dialog;

import android.app.Activity;
import android.os.Bundle;

import kiss.hug.coloring.book.painting.R;

/**
 * Premium promo of the Explore banner: the button opens the store, the close view dismisses.
 */
public class PromoDialog extends BaseDialog {
    public final Activity activity;

    public PromoDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogs_promo);
        findViewById(R.id.nj).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialogs_link).setOnClickListener(v -> {
            // Dismissed before the store opens, so only one of the two is on screen. The store
            // uses the same activity.
            dismiss();
            new StoreDialog(activity).show();
        });
    }
}
