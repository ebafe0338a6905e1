/*
 * Asks for confirmation before clearing the cache: each click opens an OkCancelDialog with the
 * clear-cache tip text, and the clearing itself is left to a CacheClearer bound to the same
 * SettingsDialog.
 */
package app.dialog;

import android.view.View;

import kiss.hug.coloring.book.painting.R;

public final class ClearCacheClickListener implements View.OnClickListener {
    public final SettingsDialog settingsDialog;

    public ClearCacheClickListener(SettingsDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }

    @Override
    public final void onClick(View view) {
        OkCancelDialog messageDialog = new OkCancelDialog(settingsDialog.activity, settingsDialog.activity.getResources().getString(R.string.str_clear_cache_tips));
        messageDialog.listener = new CacheClearer(settingsDialog);
        messageDialog.show();
    }
}
