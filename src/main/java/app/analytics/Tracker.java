/*
 * Contract each analytics backend implements: initialize once, then log plain or parameterized
 * events.
 */
package app.analytics;

import android.app.Application;

public interface Tracker
{

	void init(Application context);

	 void send(String event);

	void logEventWithInfo(String category, String param);

}
