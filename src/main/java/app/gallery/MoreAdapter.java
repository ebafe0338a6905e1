package app.gallery;

import com.calvofen.jesus.item.MoreData;

/**
 * Holder of the "more apps" click listener; nothing in the app builds the list.
 */
public class MoreAdapter {
    /**
     * No constructor sets this, so it is null until a caller assigns it.
     */
    public OnMoreListener listener;

    public static class MoreViewHolder {
        public MoreAdapter adapter;
    }

    public interface OnMoreListener {
        void onMoreClick(MoreData data);
    }
}
