package app.gallery;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Both callbacks return false, and the owner argument is ignored.
 */
public class NoOpRequestListener implements b.e.a.q.d {
    public NoOpRequestListener(MoreAdapter.MoreViewHolder owner) {
    }

    @Override
    public boolean b(Object model, Object target, b.e.a.q.h.i p2, b.e.a.m.a p3, boolean isFromMemoryCache) {
        // The cast throws if model is not a Drawable. Its result is not used.
        Drawable answer = (Drawable)model;
        return false;
    }

    @Override
    public boolean a(@Nullable b.e.a.m.s.r p0, Object p1, b.e.a.q.h.i p2, boolean p3) {
        return false;
    }
}
