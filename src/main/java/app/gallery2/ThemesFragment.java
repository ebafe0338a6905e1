/*
 * Shows one page of the explore pager as a grid whose content depends on the extra_index argument.
 * Index 0 shows the first category's pictures from AllFactory. Any other index shows other apps'
 * themes from ThemesFactory, reordered by filterThemes. The fragment registers with EventBus when
 * its view is created and unregisters in onDestroy. A favorites change reloads both adapters, and
 * purchase events update the VIP state and redraw the picture grid.
 */
package app.gallery2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DeviceConfig;
import app.gallery.GalleryAdapter;
import app.gallery.GridSpacingDecoration;
import app.gallery.ThemeGridAdapter;
import app.util.EventLogger;

import app.common.CommonUtils;

import com.android.billingclient.api.Purchase;
import com.calvofen.jesus.item.AllFactory;
import com.calvofen.jesus.item.FavoritesChangeEvent;
import com.calvofen.jesus.item.PurchaseEntity;
import com.calvofen.jesus.item.PurchaseItem;
import com.calvofen.jesus.item.Themes;
import com.calvofen.jesus.item.ThemesFactory;

import java.util.ArrayList;
import java.util.List;

import kiss.hug.coloring.book.painting.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Explore page - show themes.
 *
 */
public class ThemesFragment extends LazyLoadFragment
{

	public RecyclerView recyclerView;

	/**
	 * Read from the extra_index argument: 0 selects the picture grid, and any other value selects
	 * the theme grid.
	 */
	public int categoryIndex;

	public GalleryAdapter categoryAdapter;

	public ThemeGridAdapter themeAdapter;

	public int itemWidth;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root = inflater.inflate(R.layout.g5, container, false);

		// EventBus rejects a second registration of the same subscriber. Because unregistering
		// happens only in onDestroy, a recreated view must check first.
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}

		this.recyclerView = root.findViewById(R.id.kt);
		// The column count is DeviceConfig.gridColumns. The same value sizes the items below.
		GridLayoutManager manager = new GridLayoutManager(getContext(), DeviceConfig.gridColumns);
		this.recyclerView.setLayoutManager(manager);
		this.recyclerView.setItemAnimator(null);

		// Arguments must be set by whoever creates this fragment; without them this line throws.
		this.categoryIndex = getArguments().getInt("extra_index");

		int screenWidth = CommonUtils.getScreenWidth(getActivity());

		int padding = CommonUtils.dpToPx(getContext(), 6.0f);

		// Example: 3 columns on a 1080 px screen at density 3 gives 1080 − 18 − 3 × 30 = 972, so
		// each item is 972 / 3 = 324 px. Integer division drops any remainder.
		screenWidth -= padding;
		screenWidth -= CommonUtils.dpToPx(getContext(), 10.0f) * DeviceConfig.gridColumns;

		this.itemWidth = screenWidth / DeviceConfig.gridColumns;

		// The decoration spacing is 5 dp, converted through EventLogger.dpToPx, separately from
		// the 10 dp per column subtracted above.
		this.recyclerView.addItemDecoration(new GridSpacingDecoration(EventLogger.dpToPx(getContext(), 5.0f)));

		this.categoryAdapter = new GalleryAdapter(getActivity(), this.itemWidth);

		// Stable ids let RecyclerView match item views to items across full data changes instead
		// of rebinding blindly.
		this.categoryAdapter.setHasStableIds(true);

		this.themeAdapter = new ThemeGridAdapter(getActivity(), itemWidth);

		this.themeAdapter.setHasStableIds(true);

		if (categoryIndex == 0)
		{
			this.categoryAdapter.bonusEnabled = false;

			List<AllFactory.Category> categories = AllFactory.create().getCategories();

			// With no categories, the grid stays empty.
			if (!categories.isEmpty())
			{
				AllFactory.Category category = categories.get(0);

				categoryAdapter.setItems(category.getDatas());
			}

			recyclerView.setAdapter(categoryAdapter);
		}
		else
		{
			List<Themes> items = filterThemes(ThemesFactory.create().getThemes());
			this.themeAdapter.items.clear();
			this.themeAdapter.items.addAll(items);
			this.themeAdapter.notifyDataSetChanged();
			// Taps on a theme go to ThemeGridHost, which opens that theme's store page.
			this.themeAdapter.listener = new ThemeGridHost(this);
			recyclerView.setAdapter(themeAdapter);
		}

		return root;
	}

	/**
	 * Reloads both adapters from their factories. onCreateView creates both adapters, so both are
	 * reloaded here no matter which one the grid is showing.
	 */
	public void refreshData()
	{
		if (categoryAdapter != null)
		{
			List<AllFactory.Category> categories = AllFactory.create().getCategories();

			if (!categories.isEmpty())
			{
				AllFactory.Category category = categories.get(0);

				categoryAdapter.setItems(category.getDatas());
			}

			// Unlike onCreateView, this notifies even when there are no categories, and the
			// previous items stay in place.
			categoryAdapter.notifyDataSetChanged();
		}

		if (themeAdapter != null)
		{
			List<Themes> list = filterThemes(ThemesFactory.create().getThemes());
			themeAdapter.items.clear();
			themeAdapter.items.addAll(list);
			themeAdapter.notifyDataSetChanged();
			themeAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Drops this app's own theme and orders the rest: tag 1 first, then tag 2, then the others.
	 */
	public final List<Themes> filterThemes(List<Themes> list)
	{
		List<Themes> themesList = new ArrayList<>();
		// Null or empty input yields a new empty list, never null.
		if (list == null || list.isEmpty())
		{
			return themesList;
		}

		List<Themes> firstTagList = new ArrayList<>();
		List<Themes> secondTagList = new ArrayList<>();
		List<Themes> thirdTagList = new ArrayList<>();
		// getContext must return a context here, so this runs only while the fragment is attached.
		String packageName = getContext().getPackageName();
		for (Themes theme : list)
		{
			if (packageName.equals(theme.getPackageName()))
			{
				continue;
			}
			// Example: tags [2, 0, 1, 2] come out as [1, 2, 2, 0]; each group keeps its input
			// order.
			if (theme.getTag() == 2)
			{
				secondTagList.add(theme);
			}
			else if (theme.getTag() == 1)
			{
				firstTagList.add(theme);
			}
			else
			{
				thirdTagList.add(theme);
			}
		}

		themesList.addAll(firstTagList);
		themesList.addAll(secondTagList);
		themesList.addAll(thirdTagList);
		return themesList;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// This pairs with the registration in onCreateView and runs once per instance, even if the
		// view was created several times.
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFavoritesChangeEvent(FavoritesChangeEvent event)
	{
		refreshData();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPurchaseResponse(final PurchaseEntity entity)
	{
		if (entity == null)
		{
			return;
		}

		// Code 4 carries a PurchaseItem. Only state 0, a purchased state and a first SKU of "vip"
		// together update the VIP state and redraw the picture grid.
		int code = entity.getCode();
		switch (code)
		{
			case 4:
			{
				PurchaseItem purchaseKey = (PurchaseItem) entity.getParams();
				Purchase purchase = purchaseKey.getPurchase();
				// Only the first SKU of the purchase is compared with "vip".
				String sku = purchase.getSkus().get(0);

				if (purchaseKey.getState() == 0)
				{
					if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
					{
						if (sku.equals("vip"))
						{
							CommonUtils.updateVipState(getContext());
							if (categoryAdapter != null)
							{
								categoryAdapter.notifyDataSetChanged();
							}
						}
					}
				}
			}
			break;
			case 5:
			{
				boolean purchased = CommonUtils.isVip(getContext());

				// For code 5, the VIP state is updated only when it is not already set.
				if (!purchased)
				{
					CommonUtils.updateVipState(getContext());
				}
			}
			break;
			default:
				break;
		}
	}

}
