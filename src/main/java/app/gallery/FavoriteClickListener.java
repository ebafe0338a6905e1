/*
 * Toggles the favourite state of one GalleryAdapter item when its like button is tapped: the icon
 * changes at once, ObjectBoxUtils stores the new flag for itemId with its xtag, and a
 * FavoritesChangeEvent is posted on the default EventBus for subscribers to react.
 */
package app.gallery;

import android.view.View;

import com.calvofen.jesus.item.FavoritesChangeEvent;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import kiss.hug.coloring.book.painting.R;

import org.greenrobot.eventbus.EventBus;

public class FavoriteClickListener implements View.OnClickListener {

    public final GalleryAdapter.ItemViewHolder holder;
    public final MyArt art;
    public final String itemId;
    public final String xtag;

    public FavoriteClickListener(final GalleryAdapter.ItemViewHolder holder, final MyArt art, final String itemId, final String xtag) {
        this.holder = holder;
        this.art = art;
        this.itemId = itemId;
        this.xtag = xtag;
    }

    @Override
    public void onClick(final View view) {
        // Decided from the art captured when the listener was made; with no art the item counts as
        // unliked and is marked liked.
        if (art != null) {
            if (art.isLike()) {
                holder.likeButton.setImageResource(R.drawable.j8);
                ObjectBoxUtils.updatePaintingItem(false, itemId, xtag);
            } else {
                holder.likeButton.setImageResource(R.drawable.j9);
                ObjectBoxUtils.updatePaintingItem(true, itemId, xtag);
            }
        } else {
            holder.likeButton.setImageResource(R.drawable.j9);
            ObjectBoxUtils.updatePaintingItem(true, itemId, xtag);
        }
        // post the favorites change event
        EventBus.getDefault().post(new FavoritesChangeEvent());
    }
}
