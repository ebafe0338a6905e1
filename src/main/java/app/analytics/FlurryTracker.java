/*
 * Logs events to Flurry and tags each one with the user id from CommonUtils; categorized events
 * also carry their parameter under "info". init must run first, because it starts the agent and
 * keeps the context that the user-id lookup needs. Any exception while logging is printed and
 * swallowed, so a failing tracker never stops the hub's loop.
 */
package app.analytics;

import android.app.Application;
import android.content.Context;

import app.common.CommonUtils;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryTracker implements Tracker
{

	public Context context;

	@Override
	public void init(Application context)
	{
		this.context = context;
		new FlurryAgent.Builder().withCaptureUncaughtExceptions(true).withLogEnabled(true).build(context, "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void send(String event)
	{
		try
		{
			Map<String, String> map = new HashMap<>();
			map.put("uid", CommonUtils.getUserId(context));
			FlurryAgent.logEvent(event, map);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void logEventWithInfo(String category, String param)
	{
		try
		{
			Map<String, String> map = new HashMap<>();
			map.put("info", param);
			map.put("uid", CommonUtils.getUserId(context));
			FlurryAgent.logEvent(category, map);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
