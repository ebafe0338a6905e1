/*
 * Drives a grid of artwork cells built from a list of CommonData. Entries with tag 3 become cover
 * cells that load a cover from the tracker URL and open through InfoClickListener. All other
 * entries become square item cells whose look follows the painting record ObjectBoxUtils stores
 * for the item id: none or normal, in progress with a percent, or completed. A tap on an item's
 * cover goes to itemClickListener, which routes by that same stored status. It opens the play area
 * through openPlayArea, sends locked video items through InfoDialog and PlayAdCallback, or shows
 * the artwork dialog whose delete refreshes the whole list.
 */
package app.gallery;

import android.app.Activity;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdUnitIds;
import app.ads.DeviceConfig;
import app.dialog.InfoDialog;
import app.ui.listener.DeleteListener;
import app.monetize.AdManager;
import app.util.EventLogger;
import app.helper.PrefsHelper;

import app.common.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.calvofen.config.RequestClient;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.item.BannerFactory;
import com.calvofen.jesus.item.CommonData;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kiss.hug.coloring.book.painting.R;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Activity activity;
  /**
   * Side length in pixels for every cell; both holder types resize their root to itemSize by
   * itemSize.
   */
  public final int itemSize;

  public final List<CommonData> data = new ArrayList<>();

  /**
   * Read when remote cover URLs are built, and passed to the play area as K_FROM_THEMES.
   */
  public boolean fromThemes = false;

  public GalleryAdapter(Activity activity, int itemSize) {
    this.activity = activity;
    this.itemSize = itemSize;
  }

  /**
   * The result comes back to the activity under request code 1111. "bonus" is only put when
   * enabled, so receivers see it absent otherwise. fromAds only switches "src" to
   * "src_ad_video".
   */
  public static void openPlayArea(final GalleryAdapter adapter, String itemId, String flag, boolean fromAds) {

    Activity activity = adapter.activity;
    AdManager.canShowInterstitial(AdUnitIds.splashAdUnitId, activity);
    AdRunEnvironment.setAdSwitchEnable(false);

    Intent intent = new Intent(activity, PlayArea.class);
    String src = "src_normal";
    if (fromAds) {
      src = "src_ad_video";
    }
    intent.putExtra("src", src);

    intent.putExtra("g_flag", flag);
    if (adapter.bonusEnabled) {
      intent.putExtra("bonus", true);
    }
    intent.putExtra("K_FROM_THEMES", adapter.fromThemes);
    intent.putExtra("itemId", itemId);

    activity.startActivityForResult(intent, 1111);
  }

  /**
   * Replaces the content but does not notify, so the caller refreshes the list afterwards. With
   * the p_hide_colored_open preference on, items whose stored record has status completed, in any
   * letter case, are dropped, while an item with no record is kept. Example: ids a (completed), b
   * (no record) and c (inprogress) leave b and c.
   */
  public void setItems(List<CommonData> items) {
    data.clear();
    boolean hideFinished = PrefsHelper.getBoolean(this.activity, "p_hide_colored_open", false);
    if (hideFinished) {
      for (CommonData data : items) {
        MyArt item = ObjectBoxUtils.queryPaintingItem(data.getItemId());
        if (item != null && item.getStatus().equalsIgnoreCase("completed")) {
          continue;
        }
        this.data.add(data);
      }
    } else {
      this.data.addAll(items);
    }
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they are unique only within the current list and shift when setItems
    // changes it.
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    // Tag 3 selects view type 0, the cover layout, and every other tag selects type 1, the item
    // layout; onCreateViewHolder and onBindViewHolder branch on these same values.
    if (data.get(position).getTag()==3){
        return 0;
    }
    else return 1;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

    if (getItemViewType(position) != 1) {

      final CoverViewHolder holder = (CoverViewHolder) viewHolder;
      holder.coverView = holder.itemView.findViewById(R.id.z8);
      final CommonData commonData = data.get(position);

      // The cover address is the tracker base, the item id and cover.jpg, joined by
      // RequestClient.join.
      String coverUrl = RequestClient.join(new String[] {RequestClient.trackerUrl, commonData.getItemId(),"cover.jpg"});
      CommonUtils.logMessage("xay--- getTrackerCover  url :"+coverUrl);
      CommonUtils.loadImage(activity, holder.itemView, commonData.getItemId(), coverUrl, holder.coverView, null);

      // A new listener is made per bind with this position's data, so a recycled cell opens the
      // entry it now shows.
      holder.itemView.setOnClickListener(new InfoClickListener(holder,commonData));

    } else {
      ItemViewHolder holder = (ItemViewHolder) viewHolder;//兼容封面或其他分类
      CommonData commonData = this.data.get(position);
      holder.bindData(commonData);
    }

  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType==1) {
      return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.g6, parent, false));
    } else {
      return new CoverViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.g2, parent, false));
    }
  }

  /**
   * cover
   */
  public class CoverViewHolder extends RecyclerView.ViewHolder {

    public ImageView coverView;
    public final View itemView;
    public final GalleryAdapter gallery = GalleryAdapter.this;

    public CoverViewHolder(@NonNull View itemView) {
      super(itemView);
      this.itemView = itemView;
      // Inflating with a parent and attachToRoot false gives the root layout params from the
      // parent, which are then set to a square of itemSize.
      ViewGroup.LayoutParams linearParams = itemView.getLayoutParams();
      linearParams.width = itemSize;
      linearParams.height = itemSize;
    }
  }

  public class ItemViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;
    public final ImageView coverImage;
    public final ImageView completedIcon;
    public final TextView progressText;
    public final ImageView playIcon;
    public final ConstraintLayout overlayLayout;
    public final TextView hardLabel;
    public final TextView tagLabel;
    public final ImageView bonusIcon;
    public final TextView msgText;
    public final ImageView likeButton;

    public ItemViewHolder(@NonNull View itemView) {
      super(itemView);

      this.rootView = itemView;

      ViewGroup.LayoutParams linearParams = itemView.getLayoutParams();
      linearParams.width = itemSize;
      linearParams.height = itemSize;

      this.coverImage = itemView.findViewById(R.id.kp);
      this.bonusIcon = itemView.findViewById(R.id.kr);
      this.overlayLayout = itemView.findViewById(R.id.rl);
      this.completedIcon = itemView.findViewById(R.id.rm);
      this.playIcon = itemView.findViewById(R.id.kn);
      this.hardLabel = itemView.findViewById(R.id.ko);
      this.tagLabel = itemView.findViewById(R.id.kq);
      this.progressText = itemView.findViewById(R.id.rn);
      this.msgText = itemView.findViewById(R.id.qe);
      this.likeButton = itemView.findViewById(R.id.rk);
    }

    void bindData(CommonData commonData) {

      String itemId = commonData.getItemId();
      String xtag = commonData.getXtag();

      // Recycled cells may carry badges from an earlier item, so these four start hidden and the
      // branches below show only what applies.
      overlayLayout.setVisibility(View.GONE);
      completedIcon.setVisibility(View.GONE);
      playIcon.setVisibility(View.GONE);
      hardLabel.setVisibility(View.GONE);

      // Null when the item has never been played; this one record drives the cover choice, the
      // progress badge and the like icon.
      MyArt item = ObjectBoxUtils.queryPaintingItem(itemId);

      // Tag 3 items take the else branch and load from a fixed base joined with the item id.
      if (commonData.getTag() != 3) {
        String coverPath = CommonUtils.getItemPath(activity, itemId);

        File coverFile = new File(coverPath);
        // The local cover file is only used when a record exists with a status other than normal.
        // An untouched item or a missing file falls back to the bundled asset when getSrc is 1,
        // and to the remote cover otherwise.
        if (coverFile.exists()) {
          if (item == null) {// 没玩过
            if (commonData.getSrc() == 1) {
              loadAssetCover(itemId);
            } else {
              loadRemoteCover(itemId);
            }
          } else {
            if (item.getStatus().equalsIgnoreCase("normal")) {
              if (commonData.getSrc() == 1) {
                loadAssetCover(itemId);
              } else {
                loadRemoteCover(itemId);
              }
            }
            // 已完成
            else if (item.getStatus().equalsIgnoreCase("completed")) {
              playIcon.setVisibility(View.GONE);
              overlayLayout.setVisibility(View.VISIBLE);
              // Passing false loads the local file with no memory or disk cache, so the cell shows
              // the file as it is on disk now rather than an earlier cached picture.
              loadCover(coverPath, false);
              completedIcon.setVisibility(View.VISIBLE);
              progressText.setVisibility(View.GONE);
            }
            // 玩过 未完成
            else {
              playIcon.setVisibility(View.GONE);
              overlayLayout.setVisibility(View.VISIBLE);
              loadCover(coverPath, false);
              completedIcon.setVisibility(View.GONE);
              progressText.setVisibility(View.VISIBLE);
              // Text is only set for a positive percent, and cleared at 0.
              if (item.getPercent() > 0) {
                progressText.setText(item.getPercent() + "%");
              } else {
                progressText.setText("");
              }
            }
          }
        } else {
          if (commonData.getSrc() == 1) {
            loadAssetCover(itemId);
          } else {
            loadRemoteCover(itemId);
          }
        }
      } else {
        String coverUrl = RequestClient.join(new String[]{"https://cdn.example/op_dev/85", itemId});
        CommonUtils.logMessage("xay--- gallery  url :"+coverUrl);
        CommonUtils.loadImage(activity, rootView, itemId, coverUrl, this.coverImage, null);
      }

      if (commonData.getMsg() != null) {
        this.msgText.setVisibility(View.VISIBLE);
        this.msgText.setText(commonData.getMsg());
      } else {
        this.msgText.setVisibility(View.GONE);
      }

      // itemClickListener reads this tag back as CommonData, so it is set on every bind before the
      // listener is attached.
      this.coverImage.setTag(commonData);

      // bonusEnabled is one adapter-wide switch, so all item cells show or hide the bonus badge
      // together.
      this.bonusIcon.setVisibility(bonusEnabled ? View.VISIBLE : View.GONE);

      switch (commonData.getTag()) {
        case 1:
          tagLabel.setVisibility(View.VISIBLE);
          tagLabel.setBackgroundResource(R.drawable.m2);
          break;
        case 2:
          tagLabel.setVisibility(View.VISIBLE);
          tagLabel.setBackgroundResource(R.drawable.lx);
          break;
        default:
          tagLabel.setVisibility(View.GONE);
          break;
      }

      // Both tests are substring matches, so an xtag holding both words, such as video_hard, shows
      // the play icon and the hard label together. The play icon also needs the item to be still
      // locked and the user not ad-free.
      if (xtag != null) {
        boolean hasVideo = xtag.contains("video")
                && !CommonUtils.isItemUnlocked(activity, itemId)
                && !CommonUtils.isAdFree(activity);

        if (hasVideo) {
          playIcon.setVisibility(View.VISIBLE);
        } else {
          playIcon.setVisibility(View.GONE);
        }

        if (xtag.contains("hard")) {
          hardLabel.setVisibility(View.VISIBLE);
        } else {
          hardLabel.setVisibility(View.GONE);
        }
      } else {
        playIcon.setVisibility(View.GONE);
        hardLabel.setVisibility(View.GONE);
      }

      coverImage.setOnClickListener(itemClickListener);

      // With no record the unliked icon j8 is shown; FavoriteClickListener receives the record
      // even when it is null.
      if (item != null) {
        if (item.isLike()) {
          likeButton.setImageResource(R.drawable.j9);
        } else {
          likeButton.setImageResource(R.drawable.j8);
        }
      } else {
        likeButton.setImageResource(R.drawable.j8);
      }
      likeButton.setOnClickListener(new FavoriteClickListener(this,item,itemId,xtag));
    }


    /**
     * With useUrl true, Glide keeps its default caching and rounds corners by
     * DeviceConfig.cornerRadius. With false, it skips both caches and rounds corners by a fixed 15
     * pixels.
     */
    public final void loadCover(String coverPath, boolean useUrl) {
      String tag = "xay--- gallery  url :";
      CommonUtils.logMessage(tag+coverPath);

      if (useUrl) {
        RequestBuilder requestBuilder = Glide.with(this.rootView)
            .asDrawable();
        requestBuilder.load(coverPath);
        RequestBuilder coverBuilder = (RequestBuilder) requestBuilder.transform(new RoundedCorners(DeviceConfig.cornerRadius));
        coverBuilder.into(coverImage);
      } else {

        RequestBuilder requestBuilder = Glide.with(this.rootView)
            .asDrawable();
        requestBuilder.load(coverPath);
        RequestBuilder coverBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.skipMemoryCache(true))
            .diskCacheStrategy(DiskCacheStrategy.NONE))
            .transform(new RoundedCorners(15));
        coverBuilder.into(coverImage);
      }

    }

    public final void loadAssetCover(String itemId) {

      // Points at the item's cover inside the app's assets, e.g. items/42/cover.jpg for id 42.
      String canonicalPath = "file:///android_asset/items/" + itemId + "/cover.jpg";
      Uri coverUri = Uri.parse(canonicalPath);
      CommonUtils.logMessage("xay--- gallery  uri :" + coverUri.getPath());
      CommonUtils.loadImage(activity, rootView, coverUri, coverImage);
    }

    public final void loadRemoteCover(String itemId) {

      String coverUrl;
      // Only the base differs: the themes CDN when fromThemes is set, a fixed base otherwise; both
      // append items, the id and cover.jpg.
      if (fromThemes) {
        coverUrl = RequestClient.join(new String[]{RequestClient.themesCdnUrl, "items", itemId, "cover.jpg"});
      } else {
        coverUrl = RequestClient.join(new String[]{"https://cdn.example/op_dev/85", "items", itemId, "cover.jpg"});
      }
      CommonUtils.logMessage("xay--- gallery  url :"+coverUrl);
      CommonUtils.loadImage(activity, rootView, itemId, coverUrl, this.coverImage, null);
    }

  }

  public boolean bonusEnabled = false;

  public final View.OnClickListener itemClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {

      // Taps that EventLogger.isFastClick judges too close to the previous one are dropped.
      if (EventLogger.isFastClick()) {
        return;
      }
      CommonData commonData = (CommonData) view.getTag();
      String itemId = commonData.getItemId();
      String flag = commonData.getFlag();
      MyArt item = ObjectBoxUtils.queryPaintingItem(itemId);
      // No record, or status normal, means the item has not been started. A video-tagged item that
      // is still locked for a user who is not ad-free shows InfoDialog and returns; any other such
      // item opens directly.
      if (item == null || item.getStatus().equalsIgnoreCase("normal")) {
        Activity activity = GalleryAdapter.this.activity;
        EventLogger.logEvent("pic_click", itemId);

        String xtag = commonData.getXtag();
        if (xtag != null) {
          if (xtag.contains("video")) {
            if (!CommonUtils.isItemUnlocked(activity, itemId)) {
              if (!CommonUtils.isAdFree(activity)) {
                EventLogger.logEvent("pic_video_click", AdUnitIds.rewardAdUnitId);
                try {
                  // If the dialog cannot be built or shown, the error is printed and the tap still
                  // returns without opening the item.
                  InfoDialog dialog = new InfoDialog(activity, "");
                  dialog.listener = (new PlayAdCallback(GalleryAdapter.this,itemId,flag));
                  dialog.show();
                } catch (Exception e) {
                  e.printStackTrace();
                }
                return;
              }
            }
          }
        }
        openPlayArea(GalleryAdapter.this,itemId,flag,false);
      } else if (item.getStatus().equalsIgnoreCase("loaded_data")) {

        Activity activity = GalleryAdapter.this.activity;
        EventLogger.logEvent("pic_click", itemId);

        MyArt latestItem = ObjectBoxUtils.queryPaintingItem(itemId);

        boolean needsUpdate = false;
        if (latestItem != null) {
          // Both version tests are substring checks. With app version 2.1 found in the update list
          // "2.0,2.1", and pic version 3 found in "3,4", an item that is not completed is updated
          // before the play area opens.
          if (!latestItem.getStatus().equalsIgnoreCase("completed")
                  && latestItem.getPic_version() != null
                  && !latestItem.getPic_version().equalsIgnoreCase("")
                  && BannerFactory.create().getUpdateAppVersion() != null
                  && !BannerFactory.create().getUpdateAppVersion().equalsIgnoreCase("")
                  && BannerFactory.create().getUpdateAppVersion().contains(EventLogger.getAppVersion(activity))) {

            if (BannerFactory.create().getUpdatePicVersion().contains(latestItem.getPic_version())) {

              needsUpdate = true;
            }
          }
        }

        if (needsUpdate) {
          EventLogger.updateArtwork(activity, item.getItemId());
        }

        openPlayArea(GalleryAdapter.this,item.getItemId(),flag,false);
      } else if (item.getStatus().equalsIgnoreCase("inprogress")) {
          // Started and finished items open the artwork dialog instead, with the boolean telling
          // completed apart; any other status does nothing.
          EventLogger.showArtworkDialog(activity, item.getItemId(), false, deleteCallback);
      } else if (item.getStatus().equalsIgnoreCase("completed")) {
          EventLogger.showArtworkDialog(activity, item.getItemId(), true, deleteCallback);
      }
    }
  };

  public DeleteListener deleteCallback = new DeleteListener() {
    @Override
    public void onDelete() {
      // A full refresh makes every cell re-query its record, since bindData reads the status
      // afresh on each bind.
      notifyDataSetChanged();
    }
  };
}
