/*
 * One tab of the saved-art gallery, listing MyArt records from ObjectBoxUtils in a grid.
 * onCreateView reads the tab index from the arguments, works out the cell size from the screen
 * width and the column count, and fills an ArtListAdapter. loadItems picks the list that matches
 * the index. Whenever the lazy-load base reports the tab as visible, onRefresh reloads the list
 * and redraws the whole grid.
 */
package app.gallery2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DeviceConfig;
import app.common.CommonUtils;
import app.gallery.ArtListAdapter;
import app.gallery.GridSpacingDecoration;

import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.util.List;

import kiss.hug.coloring.book.painting.R;

/**
 * One My Art tab: "index" 0 in progress, 1 completed, 2 favorites. The list is reloaded each time
 * the tab is shown or refreshed.
 */
public class GalleryPageFragment extends LazyLoadFragment
{

	public RecyclerView recyclerView;

	public ArtListAdapter adapter;

	public int index;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root = inflater.inflate(R.layout.g5, container, false);
		// The arguments must hold index; a fragment created without arguments throws
		// NullPointerException here.
		this.index = getArguments().getInt("index");
		this.recyclerView = root.findViewById(R.id.kt);
		this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), DeviceConfig.gridColumns));
		// With no item animator, a full reload redraws the grid without change animations.
		this.recyclerView.setItemAnimator(null);
		// Same cell size and spacing as the Explore grid.
		int width = CommonUtils.getScreenWidth(getActivity()) - CommonUtils.dpToPx(getContext(), 6.0f)
				- CommonUtils.dpToPx(getContext(), 10.0f) * DeviceConfig.gridColumns;
		this.recyclerView.addItemDecoration(new GridSpacingDecoration(CommonUtils.dpToPx(getContext(), 5.0f)));
		// For example, a 1080 px screen at density 3 with 3 columns gives 1080 - 18 - 90 = 972, so
		// each cell is 324 px. The third argument is true only on the in-progress tab.
		this.adapter = new ArtListAdapter(getActivity(), width / DeviceConfig.gridColumns, index == 0);
		this.adapter.items = loadItems();
		this.recyclerView.setAdapter(adapter);
		return root;
	}

	public final List<MyArt> loadItems()
	{
		if (index == 0)
		{
			return ObjectBoxUtils.getInProgressList();
		}
		if (index == 1)
		{
			return ObjectBoxUtils.getCompletedList();
		}
		// Any index other than 0 or 1 falls through to favorites.
		return ObjectBoxUtils.getFavoriteList();
	}

	@Override
	public void onVisibilityChanged(boolean visible)
	{
		if (visible)
		{
			// Reloads through onRefresh, so becoming visible and an explicit refresh share one
			// path.
			onRefresh(index);
		}
	}

	@Override
	public void onRefresh(int tag)
	{
		// adapter is null until onCreateView has run, so a refresh that arrives earlier does
		// nothing.
		if (adapter != null)
		{
			adapter.items = loadItems();
			adapter.notifyDataSetChanged();
		}
	}
}
