/*
 * Builds the explore page: an auto-scrolling banner carousel above a category pager. onCreateView
 * seeds the banner with one fixed type-5 item and the pager with a single "All" category.
 * onRefresh reloads the banner for index 0 and the pager for index 1 or 2. onResume starts banner
 * auto-play and onStop stops it. onDestroyView destroys the banner and drops the pager references,
 * so later refreshes skip the pager until a new view is made.
 */
package app.gallery2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.gallery.CategoryPagerAdapter;
import app.tracking.EventTracker;

import app.common.CommonUtils;

import com.calvofen.jesus.item.AllFactory;
import com.calvofen.jesus.item.BannerFactory;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import kiss.hug.coloring.book.painting.R;

/**
 * Page for explore, it has banner and coloring content.
 *
 */
public class GalleryFragment extends LazyLoadFragment
{

	public static final int DEFAULT_INDEX = 0;

	public ViewPager viewPager;

	public Banner banner;

	public CategoryPagerAdapter contentAdapter;

	public BannerImageAdapter bannerAdapter;

	/**
	 * Ensures onRefresh installs the "All" category list only on the first refresh for index 1 or
	 * 2 of this instance; it is never reset.
	 */
	public boolean categoriesLoaded = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root = inflater.inflate(R.layout.by, container, false);

		this.banner = root.findViewById(R.id.ed);
		List<BannerFactory.BannerItem> datas = new ArrayList<>();
		BannerFactory.BannerItem bannerItem = new BannerFactory.BannerItem();
		bannerItem.setBanner("https://cdn.example/images/premium_banner.png");
		// Type 5 makes a tap on this slide open the promo dialog in BannerClickListener.
		bannerItem.setType(5);
		datas.add(bannerItem);
		this.bannerAdapter = new BannerAdapter(this, datas);
		banner.setAdapter(bannerAdapter);
		bannerAdapter.notifyDataSetChanged();
		// The lifecycle observer ties the banner to this fragment. Slides change every 6000 ms,
		// and each scroll takes 800 ms.
		banner.addBannerLifecycleObserver(this).setLoopTime(6000).setScrollTime(800).setIndicator(new CircleIndicator(getContext())).setIndicatorSelectedWidth(20).setIndicatorSelectedColorRes(R.color.jp);
		this.viewPager = root.findViewById(R.id.o3);
		this.contentAdapter = new CategoryPagerAdapter(getChildFragmentManager(), getActivity());
		this.viewPager.setAdapter(this.contentAdapter);

		List<AllFactory.Category> categoryItems = new ArrayList<>();
		AllFactory.Category category = new AllFactory.Category();
		category.setName("All");
		categoryItems.add(category);
		// Clearing first keeps exactly one "All" entry, even if the adapter already held
		// categories.
		this.contentAdapter.categories.clear();
		this.contentAdapter.categories.addAll(categoryItems);
		this.contentAdapter.notifyDataSetChanged();
		return root;
	}

	@Override
	public void onRefresh(int index)
	{
		if (index == 0)
		{
			if (bannerAdapter != null)
			{
				bannerAdapter.notifyDataSetChanged();
			}
		}
		else if (index == 1 || index == 2)
		{
			// After onDestroyView the pager is null, so refreshes for index 1 or 2 are ignored
			// until a new view exists.
			if (viewPager == null)
			{
				return;
			}

			CommonUtils.log("GalleryFragment refresh:" + index);

			if (!categoriesLoaded)
			{
				List<AllFactory.Category> categoryItems = new ArrayList<>();
				AllFactory.Category category = new AllFactory.Category();
				category.setName("All");
				categoryItems.add(category);
				this.contentAdapter.categories.clear();
				this.contentAdapter.categories.addAll(categoryItems);
				this.contentAdapter.notifyDataSetChanged();
				categoriesLoaded = true;
			}

			if (contentAdapter != null)
			{
				contentAdapter.refresh();
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// On resume, the pager is refreshed only when EventTracker reports needsRefresh for key 1
		// and the adapter still exists.
		if (EventTracker.getInstance().needsRefresh(1) && contentAdapter != null)
		{
			contentAdapter.refresh();
		}

		if (banner != null)
		{
			banner.start();
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();

		if (banner != null)
		{
			banner.stop();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();

		if (banner != null)
		{
			banner.destroy();
		}

		// viewPager is cleared together with contentAdapter; onRefresh checks viewPager for null
		// before using either one.
		if (contentAdapter != null)
		{
			contentAdapter = null;
			viewPager = null;
		}
	}
}
