/*
 * Handles taps in the theme grid by opening the theme's Play Store listing. It first targets the
 * Play Store app with a market link. If no activity can take that intent, it opens the web listing
 * instead.
 */
package app.gallery2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.gallery.ThemeGridAdapter;

import com.calvofen.jesus.item.Themes;

public class ThemeGridHost implements ThemeGridAdapter.ThemeGridListener
{

	public final ThemesFragment host;

	public ThemeGridHost(ThemesFragment host)
	{
		this.host = host;
	}

	/**
	 * Opens the tapped theme's store page, the way RateDialog opens this app's.
	 */
	@Override
	public void onThemeClick(Themes theme)
	{
		Activity activity = host.getActivity();
		try
		{
			Intent intent = storeIntent("market://details", theme.getPackageName());
			intent.setPackage("com.android.vending");
			activity.startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			activity.startActivity(storeIntent("https://play.google.com/store/apps/details", theme.getPackageName()));
		}
	}

	public static Intent storeIntent(String url, String packageName)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, packageName)));
		// NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT together with
		// MULTIPLE_TASK opens it as a separate task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		return intent;
	}

}
