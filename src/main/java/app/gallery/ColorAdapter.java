/*
 * Shows a palette of AreaItem colours in a RecyclerView, one swatch cell per item. Each cell
 * carries its index as a label, in white or black by the swatch's darkness, and a check icon once
 * the item is painted. A tap on an unpainted cell selects every unpainted item of that hex, asks
 * scrollHelper to scroll to the last match and rebinds all cells. Binding also records each holder
 * in holderMap under its hex and hands it finishedHandler. animateRemove hides the cell and
 * reports through that handler, either at once or when a Lottie animation tinted by
 * LayerColorCallback ends.
 */
package app.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.game.ColorFinishedHandler;
import app.game.PathScrollHelper;
import app.painting.canvas.PaintingData.AreaItem;
import app.coloring.main.util.ColorUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.calvofen.jesus.Views.ColorPickView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kiss.hug.coloring.book.painting.R;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Filled from outside the adapter; a position in this list is what each cell stores as its
     * view tag and what onClick reads back.
     */
    public List<AreaItem> items = new ArrayList<>();
    /**
     * Keyed by hex, so when several items share a hex the holder bound last replaces the earlier
     * ones; nothing in this adapter removes entries.
     */
    public Map<String, PaletteViewHolder> holderMap = new HashMap<>();
    public int firstVisibleIndex = 0;
    public ColorFinishedHandler finishedHandler;
    public PathScrollHelper scrollHelper;
    public Context context;

    public int lastVisibleIndex = 6;

    public ColorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        PaletteViewHolder holder = (PaletteViewHolder) viewHolder;

        AreaItem colorItem = this.items.get(position);
        // The listener is cleared before the early returns, so a recycled holder whose new item is
        // null or has an empty hex cannot fire onClick with a stale position tag.
        holder.itemView.setOnClickListener(null);
        if (colorItem == null) return;

        if (colorItem.colorHex.equals("")) return;

        holder.colorItem = colorItem;
        holder.colorPicker.setVisibility(View.VISIBLE);

        // A bare "#" hex skips all styling below, since Color.parseColor throws on text it cannot
        // read.
        if (holder.colorItem.colorHex != null && !"".equals(holder.colorItem.colorHex) && !"#".equals(holder.colorItem.colorHex)) {
            holder.colorPicker.setBrushColor(Color.parseColor(holder.colorItem.colorHex));

            // 绘制完成 画笔隐藏
            holder.checkIcon.setVisibility(holder.colorItem.painted ? View.VISIBLE : View.GONE);

            if (!holder.colorItem.painted) {
                holder.titleText.setVisibility(View.VISIBLE);

                // The label contrasts with the swatch: white text on a colour
                // ColorUtils.isDarkColor calls dark, black text otherwise.
                if (ColorUtils.isDarkColor(Color.parseColor(holder.colorItem.colorHex))) {
                    holder.titleText.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.titleText.setTextColor(Color.parseColor("#000000"));
                }

                holder.titleText.setText(String.valueOf(holder.colorItem.index));

                // Selection only shows on unpainted cells; the painted branch below draws the cell
                // unselected whatever its selected flag says.
                if (holder.colorItem.selected) {
                    holder.colorPicker.select();
                } else {
                    holder.colorPicker.unselect();
                }
            } else {
                holder.titleText.setVisibility(View.GONE);
                holder.colorPicker.unselect();
            }
        }

        this.holderMap.put(colorItem.colorHex, holder);

        // The position tag and the click listener are set last, so only items that passed the
        // checks above become clickable.
        holder.itemView.setTag(position);
        holder.itemListener = this.finishedHandler;
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Selects every unpainted item whose hex matches case-insensitively and deselects the
        // other unpainted ones. Painted items keep their flags. lastMatch ends as the last match, e.g.
        // [#A1 painted, #b2, #a1] clicked on #a1 gives lastMatch 2. A tap on a painted cell changes
        // nothing and does not scroll.
        int position = (Integer) view.getTag();
        AreaItem item = items.get(position);
        String colorHex = item.colorHex;
        if (item.painted) return;

        int lastMatch = -1;
        for (int i = 0; i < items.size(); i++) {
            AreaItem candidate = items.get(i);
            if (candidate.painted) continue;

            if (candidate.colorHex.equalsIgnoreCase(colorHex)) {
                lastMatch = i;
                items.get(i).selected = true;
                items.get(i).painted = false;
            } else {
                items.get(i).selected = false;
            }
        }
        if (lastMatch == -1) return;

        PathScrollHelper helper = scrollHelper;
        if (helper != null) {
            helper.scrollToIndex(colorHex, lastMatch, true);
        }
        // A full refresh is used because one tap can change the selected flag of any number of
        // items, not just the tapped one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the cell to the list itself.
        return new PaletteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ck, parent, false));
    }

    /**
     * Holds one palette cell's views and the AreaItem last bound to it. LayerColorCallback reads
     * colorItem whenever Lottie asks for a colour, so colorItem has to be bound before
     * animateRemove plays the animation.
     */
    public class PaletteViewHolder extends RecyclerView.ViewHolder {

        public final ColorPickView colorPicker;
        public final AppCompatTextView titleText;
        public final AppCompatImageView checkIcon;
        /**
         * Copied from the adapter's finishedHandler on each bind; animateRemove reports through
         * it.
         */
        public ColorFinishedHandler itemListener;
        public final FrameLayout loadingContainer;

        public AreaItem colorItem;

        public PaletteViewHolder(View itemView) {
            super(itemView);

            colorPicker = itemView.findViewById(R.id.zs);
            titleText = itemView.findViewById(R.id.gj);
            checkIcon = itemView.findViewById(R.id.mt);
            loadingContainer = itemView.findViewById(R.id.oi);

            if (colorItem != null) {
                colorPicker.setBrushColor(Color.parseColor(colorItem.colorHex));
                checkIcon.setVisibility(colorItem.painted ? View.VISIBLE : View.GONE);
                String hex = colorItem.colorHex;

                if (!colorItem.painted) {
                    titleText.setVisibility(View.VISIBLE);
                    if (ColorUtils.isDarkColor(Color.parseColor(hex))) {
                        titleText.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        titleText.setTextColor(Color.parseColor("#000000"));
                    }
                    titleText.setText(String.valueOf(colorItem.index));
                    if (colorItem.selected) {
                        colorPicker.select();
                    } else {
                        colorPicker.unselect();
                    }
                } else {
                    titleText.setVisibility(View.GONE);
                    colorPicker.unselect();
                }

            }
        }

        /**
         * Hides the swatch, label and check icon first. Without playJSON the listener is told at
         * once. With it, the listener is told only after the animation ends, and not at all if the
         * animation is cancelled.
         */
        public void animateRemove(String colorHex, boolean playJSON) {

            colorPicker.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            checkIcon.setVisibility(View.GONE);

            if (!playJSON) {
                if (itemListener != null) {
                    itemListener.onColorFinished(colorHex);
                }
                return;
            }

            loadingContainer.setVisibility(View.VISIBLE);

            // A fresh animation view is made per call. It is removed from loadingContainer again
            // when the animation ends or is cancelled, so repeated calls do not stack views.
            LottieAnimationView loadingView = new LottieAnimationView(loadingContainer.getContext());
            loadingView.setAnimation("p.json");


            // Registers one LayerColorCallback per key "S1" through "S14", each bound to this
            // holder.
            for (int i = 1; i <= 14; i++) {
                loadingView.addValueCallback(new KeyPath("S" + i, "**"), LottieProperty.COLOR, new LayerColorCallback(PaletteViewHolder.this));
            }

            loadingContainer.addView(loadingView);

            loadingView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (loadingContainer != null) {
                        loadingContainer.setVisibility(View.GONE);
                        loadingContainer.removeAllViews();
                    }

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    if (loadingContainer != null) {
                        // The container is emptied before onColorFinished runs, so the listener sees
                        // the cell without the animation view.
                        loadingContainer.removeAllViews();
                        loadingContainer.setVisibility(View.GONE);
                    }

                    if (itemListener != null) {
                        itemListener.onColorFinished(colorHex);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (loadingContainer != null) {
                        loadingContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Zero repeats plays the animation once, so onAnimationEnd and the listener fire a
            // single time.
            loadingView.setRepeatCount(0);
            loadingView.playAnimation();
        }
    }
}
