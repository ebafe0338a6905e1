/*
 * Forwards a tap on a more row to its adapter's OnMoreListener with that row's MoreData, doing
 * nothing when no listener is set.
 */
package app.gallery;

import android.view.View;

import com.calvofen.jesus.item.MoreData;

public class MoreClickListener implements View.OnClickListener {

    public final MoreAdapter.MoreViewHolder owner;
    public final MoreData data;

    public MoreClickListener(MoreAdapter.MoreViewHolder holder, MoreData data) {
        this.owner = holder;
        this.data = data;

    }

    @Override
    public void onClick(View view) {
        MoreAdapter.OnMoreListener listener = owner.adapter.listener;
        if (listener != null)
            listener.onMoreClick(data);
    }
}
