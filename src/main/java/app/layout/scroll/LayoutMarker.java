/*
 * Marker interface with no methods for implementers to provide.
 */
package app.layout.scroll;

public interface LayoutMarker {
}
