/*
 * Opens a BannerDialog for one gallery item, using the activity of the holder's gallery adapter
 * and the item's id and xtag from CommonData.
 */
package app.gallery;

import android.view.View;

import app.dialog.BannerDialog;

import com.calvofen.jesus.item.CommonData;

public class InfoClickListener implements View.OnClickListener {

    public final GalleryAdapter.CoverViewHolder owner;
    public final CommonData data;

    public InfoClickListener(final GalleryAdapter.CoverViewHolder holder, final CommonData data) {
        owner = holder;
        this.data = data;

    }

    @Override
    public void onClick(final View view) {
        new BannerDialog(owner.gallery.activity, data.getItemId(), data.getXtag()).show();
    }
}
