/*
 * Pages through the tabs in titles with one GalleryPageFragment per position, passed to it as
 * index. Created fragments are tracked by position until destroyItem, where a GalleryPageFragment
 * also gets onDestroy called; instantiateItem keeps the last three and calls onDestroyView on the
 * one it evicts. getFragment lets callers reach a live page by position.
 */
package app.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.gallery2.GalleryPageFragment;
import app.gallery2.LazyLoadFragment;

import app.util.MiscUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public final Activity activity;
    public final SparseArray<Object> fragments = new SparseArray<>();
    public final List<Object> recentFragments = new ArrayList<>();

    /**
     * Tab titles keyed by position; getCount uses the map size and getPageTitle looks titles up by
     * position, so keys should run from 0 to size minus 1.
     */
    public Map<Integer, String> titles = new LinkedHashMap<>();

    /**
     * Returns null when the page at index has not been created yet or was destroyed.
     */
    public LazyLoadFragment getFragment(int index) {
        LazyLoadFragment fragment = (LazyLoadFragment) fragments.get(index);
        return fragment;
    }

    public TabPagerAdapter(final FragmentManager manager, final Activity activity, Map<Integer, String> titles) {
        super(manager);
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object objectValue) {
        super.destroyItem(container, position, objectValue);
        if (fragments.get(position) != null) {
            if (fragments.get(position) instanceof GalleryPageFragment) {
                GalleryPageFragment galleryPageFragment = ((GalleryPageFragment) fragments.get(position));
                galleryPageFragment.onDestroy();
            }
            fragments.remove(position);
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @NonNull
    @Override
    public Fragment getItem(final int position) {
        Fragment fragment = new GalleryPageFragment();
        Bundle args = new Bundle();
        args.putInt("index", position);
        fragment.setArguments(args);

        fragments.append(position, fragment);
        return fragment;
    }

    @Override
    public int getItemPosition(final Object object) {
        return fragments.indexOfValue(object);
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // A position missing from titles yields a null title.
        String title = titles.get(position);
        CharSequence joinTitle = MiscUtils.joinThree(" ", title, " ");
        SpannableStringBuilder sb = new SpannableStringBuilder(joinTitle);
        return sb;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        final Fragment answer = (Fragment) super.instantiateItem(container, position);
        // Evicting before adding caps the list at three; e.g. with three held, a fourth
        // instantiation destroys the view of the first.
        if (recentFragments.size() >= 3) {
            ((Fragment) recentFragments.remove(0)).onDestroyView();
        }
        recentFragments.add(answer);

        return answer;
    }


}
