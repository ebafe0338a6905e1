/*
 * Logs events to Firebase Analytics. Plain events carry an empty bundle, and categorized events
 * carry their parameter under the key "p1".
 */
package app.analytics;

import android.app.Application;
import android.os.Bundle;

import app.util.MiscUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseTracker implements Tracker
{

	public FirebaseAnalytics analytics;

	@Override
	public void init(Application context)
	{
		analytics = FirebaseAnalytics.getInstance(context);
	}

	@Override
	public void send(String event)
	{
		// Until init has run, analytics is null and every event is dropped without error.
		if (analytics != null)
		{
			Bundle bundle = new Bundle();
			analytics.logEvent(event, bundle);
		}
	}

	@Override
	public void logEventWithInfo(String category, String param)
	{
		if (analytics != null)
		{
			Bundle params = MiscUtils.newBundle("p1", param);
			analytics.logEvent(category, params);
		}
	}

}
