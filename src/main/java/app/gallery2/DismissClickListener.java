/*
 * Click listener that dismisses the dialog it was built with whenever its view is tapped.
 */
package app.gallery2;

import android.view.View;

public final class DismissClickListener implements android.view.View.OnClickListener
{
    public final DismissableDialog dialog;

    public DismissClickListener(DismissableDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
