package app.gallery;

import app.gallery.ColorAdapter.PaletteViewHolder;

/**
 * Carries the palette cell into each callback registered in animateRemove.
 */
public class FrameLoadListener implements b.b.a.z0.e<Integer> {

    public final PaletteViewHolder holder;

    public FrameLoadListener(PaletteViewHolder holder) {
        this.holder = holder;
    }
}
