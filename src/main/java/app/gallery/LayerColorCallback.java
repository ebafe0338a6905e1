/*
 * Supplies Lottie a colour for each layer it is registered on, parsing the holder's current
 * colorHex on each request, so the tint follows whichever AreaItem the holder is bound to at that
 * moment.
 */
package app.gallery;

import app.gallery.ColorAdapter.PaletteViewHolder;

import android.graphics.Color;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public class LayerColorCallback implements SimpleLottieValueCallback<Integer> {

    public final PaletteViewHolder holder;

    public LayerColorCallback(PaletteViewHolder holder) {
        this.holder = holder;
    }

    /** Tints the animation's layer with the cell's colour. */
    @Override
    public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
        return Color.parseColor(holder.colorItem.colorHex);
    }
}
