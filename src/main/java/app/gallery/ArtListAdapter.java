/*
 * Shows MyArt paintings as square thumbnails and routes taps on them. Each bind picks the cover
 * source and overlay from the item's status, flags video-locked and hard items from its xtag, and
 * wires the like button. A cover tap re-reads the item from storage: untouched items start
 * PlayArea through startPlay, or, when video-locked, go InfoDialog, VideoUnlockCallback, then
 * VideoAdListener or VideoLoadCallback before startPlay; other items open a detail view whose
 * deleteListener reloads items.
 */
package app.gallery;

import android.app.Activity;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdUnitIds;
import app.ads.DeviceConfig;
import app.common.CommonUtils;
import app.dialog.InfoDialog;
import app.monetize.AdManager;
import app.util.EventLogger;
import app.ui.listener.DeleteListener;

import app.util.MiscUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.List;

import kiss.hug.coloring.book.painting.R;

public class ArtListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Side length given to both the width and the height of every cell's layout params.
     */
    public final int thumbSize;
    public List<MyArt> items = new ArrayList<>();
    /**
     * Picks the list deleteListener reloads: in-progress items when true, completed items when
     * false.
     */
    public boolean showInProgress;

    @Override
    public long getItemId(final int position) {
        // Ids equal positions, so an item's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ArtViewHolder viewHolder = (ArtViewHolder) holder;
        final MyArt artItem = items.get(position);
        final String itemId = artItem.getItemId();

        ImageView imageView = viewHolder.coverImage;

        // Status normal or loaded_data, in any letter case, shows the bundled cover at assets
        // items/<itemId>/cover.jpg; every other status shows the saved file from getItemPath.
        if (artItem.getStatus().equalsIgnoreCase("normal")
                || artItem.getStatus().equalsIgnoreCase("loaded_data")) {
            Uri uri = Uri.parse("file:///android_asset/items/" + itemId + "/cover.jpg");
            CommonUtils.logMessage("xay--- gallery  uri :" + uri.getPath());
            CommonUtils.loadImage(activity, imageView, uri, imageView);
        } else {
            // Memory and disk caching are both off, so each bind re-reads the file and shows its
            // current content; jj is drawn if loading fails.
            String path = CommonUtils.getItemPath(activity, artItem.getItemId());
            CommonUtils.logMessage("xay--- mine  path :" + path);
            // load the saved painting from its file path
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(viewHolder.root).load(path).skipMemoryCache(true))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .transform(new RoundedCorners(DeviceConfig.cornerRadius)))
                    .error(R.drawable.jj))
                    .into(imageView);
        }

        // Play icon and overlay are reset to hidden first because a recycled holder keeps whatever
        // the previous row set.
        viewHolder.playIcon.setVisibility(View.GONE);
        viewHolder.overlayLayout.setVisibility(View.GONE);
        if (artItem.getStatus().equalsIgnoreCase("normal")
                || artItem.getStatus().equalsIgnoreCase("loaded_data")) {
            viewHolder.percentText.setVisibility(View.GONE);
            viewHolder.completedIcon.setVisibility(View.GONE);
        } else if (artItem.getStatus().equalsIgnoreCase("completed")) {
            viewHolder.percentText.setVisibility(View.GONE);
            viewHolder.completedIcon.setVisibility(View.VISIBLE);
            viewHolder.overlayLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.overlayLayout.setVisibility(View.VISIBLE);
            viewHolder.percentText.setVisibility(View.VISIBLE);
            viewHolder.completedIcon.setVisibility(View.GONE);
            viewHolder.percentText.setBackgroundResource(android.R.color.transparent);
            // At 0 the text is cleared and only made visible.
            if (artItem.getPercent() > 0) {
                viewHolder.percentText.setText(artItem.getPercent() + "%");
            } else {
                viewHolder.percentText.setText("");
            }
        }

        final String xtag = artItem.getXtag();
        if (xtag != null) {
            // Play icon only when xtag contains video, the item is not unlocked and the user is
            // not ad-free; the same test sends a tap to the reward dialog in clickListener.
            if (xtag.contains("video")
                    && !CommonUtils.isItemUnlocked(activity, itemId)
                    && !CommonUtils.isAdFree(activity)) {
                viewHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.playIcon.setVisibility(View.GONE);
            }
            if (xtag.contains("hard")) {
                viewHolder.hardLabel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.hardLabel.setVisibility(View.GONE);
            }
        } else {
            viewHolder.playIcon.setVisibility(View.GONE);
            viewHolder.hardLabel.setVisibility(View.GONE);
        }

        // The item rides on the view tag so the single shared clickListener can tell which row was
        // tapped.
        viewHolder.coverImage.setTag(artItem);
        viewHolder.coverImage.setOnClickListener(clickListener);

        // j9 marks a liked item and j8 an unliked one, the same icons ArtFavoriteClickListener
        // switches between.
        if(artItem.isLike()){
            viewHolder.likeButton.setImageResource(R.drawable.j9);
        }else{
            viewHolder.likeButton.setImageResource(R.drawable.j8);
        }

        // A new listener per bind captures this row's item, id and xtag, so a recycled holder does
        // not act on its previous item.
        viewHolder.likeButton.setOnClickListener(new ArtFavoriteClickListener(viewHolder, artItem,itemId,xtag));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View root = MiscUtils.inflateLayout(parent, R.layout.dj,
                parent, false);
        return new ArtViewHolder(root);
    }

    public ArtListAdapter(Activity activity, int thumbSize, boolean showInProgress) {
        this.activity = activity;
        this.showInProgress = showInProgress;
        this.thumbSize = thumbSize;
    }

    /**
     * Reads the MyArt from the tag and re-queries storage by id, so the route depends on the
     * stored status rather than the row copy.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {

            MyArt artItem = (MyArt) view.getTag();
            MyArt record = ObjectBoxUtils.queryPaintingItem(artItem.getItemId());

            // No stored record: the like entry for the id is removed, tab 3 is refreshed, and the
            // detail view opens with completion taken from the row item's status.
            if (record == null) {
                ObjectBoxUtils.deletePaintItemLike(artItem.getItemId());
                EventLogger.refreshTab(3);
                EventLogger.openItemDetail(activity, artItem.getItemId(), artItem.getStatus().equalsIgnoreCase("completed"), deleteListener);
            } else if (record.getStatus().equalsIgnoreCase("normal")) {
                EventLogger.logEventWithValue("pic_click", record.getItemId());

                final String xtag = artItem.getXtag();
                if ((xtag != null) && xtag.contains("video")
                        && !CommonUtils.isItemUnlocked(activity, record.getItemId())
                        && !CommonUtils.isAdFree(activity)) {
                    EventLogger.logEventWithValue("pic_video_click", AdUnitIds.rewardAdUnitId);
                    showRewardDialog(record.getItemId(), record.getFlag());
                } else {
                    startPlay(ArtListAdapter.this, record.getItemId(), record.getFlag(), false);
                }
            } else {
                // Any other stored status opens the detail view, passing deleteListener so the
                // grid can reload afterwards.
                EventLogger.openItemDetail(activity, record.getItemId(), record.getStatus().equalsIgnoreCase("completed"), deleteListener);
            }
        }
    };

    /**
     * Empties the old list, replaces it with the in-progress or completed list per showInProgress,
     * then redraws every row.
     */
    public DeleteListener deleteListener = new DeleteListener() {
        @Override
        public void onDelete() {
            items.clear();
            if (showInProgress) {
                items = ObjectBoxUtils.getInProgressList();
            } else {
                items = ObjectBoxUtils.getCompletedList();
            }
            notifyDataSetChanged();
        }
    };

    /**
     * Uses an InfoDialog with an empty message whose confirm goes to VideoUnlockCallback; an
     * exception while building or showing it is printed and swallowed, so the tap does not crash.
     */
    private void showRewardDialog(String itemId, String flag) {
        try {
            InfoDialog dialog = new InfoDialog(activity, "");
            dialog.listener = new VideoUnlockCallback(this, itemId, flag);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ArtViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final ConstraintLayout overlayLayout;
        public final ImageView completedIcon;
        public final TextView hardLabel;
        public final ImageView playIcon;
        public final ImageView coverImage;
        public final TextView percentText;
        public final ImageView likeButton;

        public ArtViewHolder(@NonNull final View itemView) {
            super(itemView);
            // Relies on the inflated root already carrying layout params; setting both sides to
            // thumbSize makes every cell square.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = thumbSize;
            layoutParams.height = thumbSize;
            this.root = itemView;
            this.overlayLayout = itemView.findViewById(R.id.rl);
            this.completedIcon = itemView.findViewById(R.id.rm);
            this.hardLabel = itemView.findViewById(R.id.ko);
            this.playIcon = itemView.findViewById(R.id.kn);
            this.coverImage = itemView.findViewById(R.id.kp);
            this.percentText = itemView.findViewById(R.id.rn);
            this.likeButton = itemView.findViewById(R.id.rk);
            itemView.findViewById(R.id.kq).setVisibility(View.GONE);

        }
    }

    /**
     * Static launcher shared with VideoAdListener and VideoUnlockCallback: it turns the ad switch
     * off, then opens PlayArea for the item, with src set to src_ad_video after a reward and
     * src_normal otherwise.
     */
    public static void startPlay(ArtListAdapter adapter, String itemId, String flag, boolean fromAds) {
        AdManager.canShowInterstitial(AdUnitIds.splashAdUnitId, adapter.activity);
        AdRunEnvironment.setAdSwitchEnable(false);
        Intent intent = new Intent(adapter.activity, PlayArea.class);
        intent.putExtra("src", fromAds ? "src_ad_video":"src_normal");
        intent.putExtra("g_flag", flag);
        intent.putExtra("K_FROM_THEMES", false);
        intent.putExtra("itemId", itemId);
        // Request code 1111 lets the activity recognise this launch in onActivityResult.
        adapter.activity.startActivityForResult(intent, 1111);
    }
}
