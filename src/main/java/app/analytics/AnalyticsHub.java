/*
 * Fans out each analytics event to every tracker in the shared singleton's public list, in list
 * order. Callers fill the list themselves.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsHub
{

	public static final AnalyticsHub INSTANCE = new AnalyticsHub();

	public final List<Tracker> trackers = new ArrayList<>();

	 public void sendEvent(String event)
	{
		for (Tracker tracker : trackers)
		{
			tracker.send(event);
		}
	}

	public void logEvent(String category, String param)
	{
		for (Tracker tracker : trackers)
		{
			tracker.logEventWithInfo(category, param);
		}
	}

}
