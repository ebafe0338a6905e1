package app.layout.scroll;

/**
 * Start and end notifications for plain and smooth scrolls, with positions.
 */
public interface ScrollCallback {
	void onScrollStart(int x, int y);

	void onSmoothScrollStart(int x, int y, float offsetX, boolean up);

	void onScrollEnd(int x, int y);

	void onSmoothScrollEnd(int x, int y, float topScale, boolean up);
}
