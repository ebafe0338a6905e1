package app.layout.scroll;

/**
 * Selection and scroll notifications for one tab title, with its index and the tab count.
 */
public interface ScrollCallback {
	void onSelected(int index, int totalCount);

	void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

	void onDeselected(int index, int totalCount);

	void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
