/*
 * Glide request listener that changes nothing: both callbacks return false, so Glide still sets
 * the loaded image or its error drawable itself.
 */
package app.gallery;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class NoOpRequestListener implements RequestListener<Drawable> {
    /**
     * The holder argument is accepted but not kept.
     */
    public NoOpRequestListener(MoreAdapter.MoreViewHolder owner) {
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
