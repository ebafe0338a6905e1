/*
 * Hosts three tabbed pages (in progress, completed and favorites) with a title indicator and a
 * settings button. Views are built lazily: onCreateView only inflates the root, and initViews runs
 * from onFirstVisible, which needs rootView to exist already. Each time this tab becomes visible,
 * refreshTabs sends refresh tag 3 to the child pages that matter for the current position.
 */
package app.gallery2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdUnitIds;
import app.dialog.SettingsDialog;
import app.gallery.TabPagerAdapter;
import app.monetize.AdManager;

import java.util.LinkedHashMap;
import java.util.Map;

import kiss.hug.coloring.book.painting.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Contains three pages: in progress, completed and favorites.
 *
 */
public class TabsFragment extends LazyLoadFragment
{

	public MagicIndicator indicator;

	public ImageView moreButton;

	public ViewPager viewPager;

	public TabPagerAdapter pagerAdapter;

	public View rootView;

	public final void initViews()
	{
		viewPager = rootView.findViewById(R.id.kw);

		indicator = rootView.findViewById(R.id.ol);

		// LinkedHashMap keeps insertion order. Keys 0 to 2 are both the pager positions and the
		// keys TabTitleAdapter looks up.
		Map<Integer, String> titles = new LinkedHashMap<>();

		titles.put(0, getActivity().getResources().getString(R.string.tag_in_progress));
		titles.put(1, getActivity().getResources().getString(R.string.tag_in_completed));
		titles.put(2, getActivity().getResources().getString(R.string.tag_in_favorites));

		pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getActivity(), titles);

		viewPager.setAdapter(pagerAdapter);

		// With three pages, a limit of 3 keeps every page alive while the user switches tabs.
		viewPager.setOffscreenPageLimit(3);

		pagerAdapter.notifyDataSetChanged();

		moreButton = rootView.findViewById(R.id.nl);

		moreButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				SettingsDialog dialog = new SettingsDialog(getActivity());
				dialog.show();
			}
		});

		// The backup reward ad is preloaded only when none is ready yet.
		boolean rewardReady = AdManager.isRewardReady(AdUnitIds.rewardAdUnitIdBackup);

		if (!rewardReady)
		{
			AdManager.preloadRewardAd(getActivity(), AdUnitIds.rewardAdUnitIdBackup);
		}

		viewPager.addOnPageChangeListener(new TabPageForwarder(this));

		CommonNavigator commonNavigator = new CommonNavigator(getActivity());

		commonNavigator.setEnablePivotScroll(true);

		commonNavigator.setAdapter(new TabTitleAdapter(this, titles));

		indicator.setNavigator(commonNavigator);

		ViewPagerHelper.bind(indicator, viewPager);

		viewPager.setCurrentItem(0);
	}

	/**
	 * Example: on the favorites page (position 2), only that child refreshes; on position 0 or 1,
	 * both of the first two children refresh.
	 */
	public final void refreshTabs()
	{
		if (viewPager.getCurrentItem() == 2 && pagerAdapter != null)
		{
			LazyLoadFragment fragment = pagerAdapter.getFragment(2);

			if (fragment != null)
			{
				fragment.onRefresh(3);
			}
		}
		else if (pagerAdapter != null)
		{
			LazyLoadFragment firstChild = pagerAdapter.getFragment(0);

			LazyLoadFragment secondChild = pagerAdapter.getFragment(1);

			if (firstChild != null)
			{
				firstChild.onRefresh(3);
			}

			if (secondChild != null)
			{
				secondChild.onRefresh(3);
			}
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.bz, container, false);
		return rootView;
	}

	@Override
	public void onFirstVisible()
	{
		initViews();
	}

	@Override
	public void onVisibilityChanged(boolean visible)
	{
		if (visible)
		{
			// In LazyLoadFragment, onFirstVisible always runs before the first
			// onVisibilityChanged(true) for a view, so viewPager is already set here.
			refreshTabs();
		}
	}

	/**
	 * Refresh tags sent to this fragment itself are ignored; it refreshes its children only
	 * through refreshTabs.
	 */
	@Override
	public void onRefresh(int index)
	{
	}
}
