/*
 * Shares a plain-text link to the app's store listing through the system chooser, whose title is
 * the app name.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kiss.hug.coloring.book.painting.R;

public final class ShareClickListener implements View.OnClickListener {
    public final SettingsDialog settingsDialog;

    public ShareClickListener(SettingsDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = settingsDialog.activity;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link is built from the running package name, so it always points at the listing of
        // the installed build.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }
}
