/*
 * Binds banner items into the carousel. Each slide loads its image URL through Glide, using one
 * drawable as both placeholder and error image. Each slide also gets a BannerClickListener that
 * carries the item and its position. Nothing is bound for a null item or while the fragment has no
 * activity, and any exception during binding is printed.
 */
package app.gallery2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.calvofen.jesus.item.BannerFactory;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import kiss.hug.coloring.book.painting.R;

/**
 * This adapter is responsible to display banner
 *
 */
public class BannerAdapter extends BannerImageAdapter<BannerFactory.BannerItem>
{

	public final GalleryFragment fragment;

	public BannerAdapter(GalleryFragment fragment, List<BannerFactory.BannerItem> datas)
	{
		super(datas);
		this.fragment = fragment;
	}

	@Override
	public void onBindView(BannerImageHolder holder, BannerFactory.BannerItem data, int position, int size)
	{
		if (data == null)
		{
			return;
		}
		try
		{
			// With no activity the fragment is detached, so no image is loaded and no click
			// handler is set.
			if (fragment.getActivity() == null)
			{
				return;
			}

			if (holder.imageView != null)
			{
				holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}

			Context context = holder.imageView.getContext();

			String banner = data.getBanner();

			ImageView imageView = holder.imageView;

			if (context != null)
			{
				RequestOptions options = new RequestOptions().error(R.drawable.n3).placeholder(R.drawable.n3);
				RequestBuilder builder = Glide.with(context).asDrawable();
				builder.load(banner);
				builder.apply(options).into(imageView);
			}

			// The position is zero-based here; the listener adds one when it logs it.
			holder.itemView.setOnClickListener(new BannerClickListener(this, data, position));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
