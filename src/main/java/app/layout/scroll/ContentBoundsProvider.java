/*
 * Adds content edge coordinates to the tab scroll notifications of ScrollCallback.
 */
package app.layout.scroll;

public interface ContentBoundsProvider extends ScrollCallback {
	int getContentLeft();

	int getContentRight();

	int getContentTop();

	int getContentBottom();
}
