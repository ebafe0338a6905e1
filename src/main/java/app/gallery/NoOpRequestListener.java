package app.gallery;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Both callbacks return false, and the owner argument is ignored.
 */
public class NoOpRequestListener implements RequestListener<Drawable> {
    public NoOpRequestListener(MoreAdapter.MoreViewHolder owner) {
    }

    @Override
    public boolean onResourceReady(Drawable model, Object target, Target<Drawable> p2, DataSource p3, boolean isFromMemoryCache) {
        // The cast throws if model is not a Drawable. Its result is not used.
        Drawable answer = (Drawable)model;
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException p0, Object p1, Target<Drawable> p2, boolean p3) {
        return false;
    }
}
