/*
 * Toggles the like state of one ArtListAdapter row when its like button is tapped: the icon is
 * swapped first, then ObjectBoxUtils stores the new flag for itemId with its xtag, and a
 * FavoritesChangeEvent is posted so EventBus subscribers can refresh.
 */
package app.gallery;

import android.view.View;

import com.calvofen.jesus.item.FavoritesChangeEvent;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import kiss.hug.coloring.book.painting.R;

import org.greenrobot.eventbus.EventBus;

public class ArtFavoriteClickListener implements View.OnClickListener {

    public final ArtListAdapter.ArtViewHolder holder;
    public final MyArt art;
    public final String itemId;
    public final String xtag;

    public ArtFavoriteClickListener(final ArtListAdapter.ArtViewHolder holder, final MyArt art, final String itemId, final String xtag) {
        this.holder = holder;
        this.art = art;
        this.itemId = itemId;
        this.xtag = xtag;
    }

    @Override
    public void onClick(final View view) {
        // The choice uses the art captured when the listener was built; a null art counts as not
        // liked, so that tap always marks the item liked.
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
