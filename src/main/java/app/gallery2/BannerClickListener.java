/*
 * Handles a banner tap. It first logs a banner_click event with the one-based position and the
 * image URL, then acts on the item's type code. Types 2, 5, 6 and 7 open different dialogs, and
 * type 3 turns the ad switch off and opens the coloring screen for the item. Type 4 opens the item
 * URL in an external viewer. Type 1 and unknown codes open nothing.
 */
package app.gallery2;

import android.coloring.tm.monetize.AdRunEnvironment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.DeviceConfig;
import app.dialog.BannerDialog;
import app.dialog.PromoDialog;
import app.dialog.StoreDialog;
import app.prompt.PromptCallbackWrapper;
import app.prompt.PromptDialog;
import app.util.EventLogger;

import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.item.BannerFactory;

public final class BannerClickListener implements View.OnClickListener
{
    public final BannerAdapter adapter;

    public final BannerFactory.BannerItem item;

    public final int position;

    public BannerClickListener(BannerAdapter adapter, BannerFactory.BannerItem item, int position)
    {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        if(item == null)
            return;
        // Example: position 0 with banner URL u is logged as "1:u".
        EventLogger.logEvent("banner_click", (new StringBuilder()).append(position + 1).append(":").append(item.getBanner()).toString());
        switch (item.getType())
        {
            case 1:
                String itemTag = item.getItemId();
                if (itemTag != null)
                {
                    boolean isItemValid = !"".equalsIgnoreCase(itemTag);
                }
				break;
            case 2:
                (new BannerDialog(adapter.fragment.getContext(), item.getItemId(), item.getUrl())).show();
                break;
            case 3:
                adapter.fragment.requireContext();
                EventLogger.logEvent("pic_click", item.getItemId());
                AdRunEnvironment.setAdSwitchEnable(false);
                Intent intent = new Intent(adapter.fragment.getContext(), PlayArea.class);
                // The item id is passed to the coloring screen under the "itemId" extra.
                intent.putExtra("itemId", item.getItemId());
                adapter.fragment.requireContext().startActivity(intent);
                break;
            case 4:
                String url = item.getUrl();
                Context context = adapter.fragment.getContext();

				// A detached fragment has no context, so the tap is ignored.
				if (context == null)
				{
					break;
				}

                // startActivity throws if no app can handle the URL; the exception is printed and
                // the tap ends there.
                try
                {
                    Intent navigateIntent = new Intent("android.intent.action.VIEW");
                    navigateIntent.setData(Uri.parse(url));
                    context.startActivity(navigateIntent);
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                }
                break;
            case 5:
            {
                PromoDialog dialog = new PromoDialog(adapter.fragment.getActivity());
                dialog.show();
            }
                break;
            case 6:
            {
                FragmentActivity activity = adapter.fragment.getActivity();

                // The callback ignores its result, so the prompt's outcome is not passed back to
                // the fragment.
                NoopPromptCallback callback = new NoopPromptCallback(adapter.fragment);

                // The static sdkFlagF is set to true on every type-6 tap, before the prompt is
                // built.
                DeviceConfig.sdkFlagF = true;
                PromptDialog dialog = new PromptDialog(activity, true, new PromptCallbackWrapper(callback, activity));
                dialog.show();
            }
                break;
            case 7:
            {
                StoreDialog storeDialog = new StoreDialog(adapter.fragment.getActivity());
                storeDialog.show();
            }
                break;
            default:
                break;
        }
    }
}
