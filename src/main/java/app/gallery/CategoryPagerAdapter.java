/*
 * Pages through categories with one ThemesFragment per category, passing the page index as
 * extra_index. getItem records each new fragment by position in fragments and destroyItem drops
 * it, while instantiateItem keeps the last three instantiated in recentFragments; refresh uses
 * both to reload data and redraw lists. The page count follows the categories list, so no pages
 * exist until it holds entries.
 */
package app.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery2.ThemesFragment;

import app.util.MiscUtils;

import com.calvofen.jesus.item.AllFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kiss.hug.coloring.book.painting.R;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Live fragments keyed by pager position; refresh casts every value to ThemesFragment.
     */
    public final SparseArray<Object> fragments = new SparseArray<>();
    /**
     * Up to three most recently instantiated fragments, oldest first.
     */
    public final List<Object> recentFragments = new ArrayList<>();
    public final Activity activity;
    public final List<AllFactory.Category> categories = new ArrayList<>();
    /**
     * Maps a raw category name to its display title; only All is filled, from the first entry of
     * string array c, which therefore must not be empty.
     */
    public final Map<String, String> titleMap = new HashMap<>();

    public CategoryPagerAdapter(final FragmentManager manager, final Activity activity) {
        super(manager);
        this.activity=activity;
        String[] arrayAllTabs = activity.getResources().getStringArray(R.array.c);
        titleMap.put("All", arrayAllTabs[0]);
    }

    public void refresh() {
        // Only when no fragment has been instantiated yet is the pager itself told the data
        // changed; otherwise the fragments alone are refreshed.
        if (recentFragments.size() == 0)
            notifyDataSetChanged();

        int i = 0;
        while (i < fragments.size()) {
            int k = fragments.keyAt(i);
            ((ThemesFragment) fragments.get(k)).refreshData();
            i++;
        }

        // recentFragments is not pruned by destroyItem, so it can hold pages already gone from
        // fragments; their category adapters are redrawn here, and a null adapter is skipped.
        for (Object object : recentFragments) {
            if (object instanceof ThemesFragment) {
                RecyclerView.Adapter<?> adapter = ((ThemesFragment) object).categoryAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object objectValue) {
        super.destroyItem(container, position, objectValue);
        fragments.remove(position);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public Fragment getItem(final int position) {
        Fragment themesFragment = new ThemesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_index", position);
        themesFragment.setArguments(bundle);
        fragments.append(position, themesFragment);
        return themesFragment;
    }

    @Override
    public int getItemPosition(final Object object) {
        // Returns the fragment's index within fragments, or -1 when untracked, which PagerAdapter
        // reads as POSITION_UNCHANGED.
        return fragments.indexOfValue(object);
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        String title;
        try {
            // Out-of-range or null entries give None instead of throwing; e.g. position 3 with
            // three categories hits size < 4.
            if(categories.size() == 0 || categories.size() < position + 1 || categories.get(position) == null){
                return "None";
            }
            title  = categories.get(position).getName();
            if(titleMap.containsKey(title)){
                title = titleMap.get(title);
            }
        } catch(Exception e) {
            e.printStackTrace();
            title = "All";
        }

        CharSequence charSequence = MiscUtils.joinThree(" ", title, " ");
        SpannableStringBuilder sb = new SpannableStringBuilder(charSequence);
        // enlarge the title text after the leading space
        sb.setSpan(new RelativeSizeSpan(1.2f),1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        final Fragment answer = (Fragment) super.instantiateItem(container, position);
        // Drops the oldest before adding, so the list never holds more than three.
        if (recentFragments.size() >= 3) {
            recentFragments.remove(0);
        }
        recentFragments.add(answer);
        return answer;
    }


}
