/*
 * Click listener in the settings dialog that opens a PromptDialog on the dialog's activity. The
 * callback it passes ignores the result.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import app.ads.DeviceConfig;
import app.prompt.PromptCallbackWrapper;
import app.prompt.PromptDialog;
import app.prompt.callback.PromptCallback;

public class ConsentPromptClickListener implements View.OnClickListener {
    public final SettingsDialog owner;

    public ConsentPromptClickListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        final Activity activity = owner.activity;
        PromptCallback userActionCallback = new PromptCallback() {
            @Override
            public void onResult(boolean restrict) {
                // NOP
            }
        };
        // This static flag is set to true before the prompt is created, and nothing here sets it
        // back.
        DeviceConfig.sdkFlagF = true;
        // The wrapper pairs the no-op callback with the activity and is handed to the prompt along
        // with true.
        PromptDialog dialog = new PromptDialog(activity, true, new PromptCallbackWrapper(userActionCallback, activity));
        dialog.show();
    }
}
