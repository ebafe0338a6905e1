package app.gallery2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base class for pager pages. onFirstVisible runs once per view, when the page has a view and the
 * user-visible hint. onVisibilityChanged reports each show and hide.
 */
public class LazyLoadFragment extends Fragment {

    public boolean visibleLoaded;
    public boolean useCachedView;
    public View cachedView;
    public boolean firstLoad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstLoad = true;
        visibleLoaded = false;
        cachedView = null;
        useCachedView = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets to the onCreate values so onFirstVisible can fire again if this instance is
        // created again.
        firstLoad = true;
        visibleLoaded = false;
        cachedView = null;
        useCachedView = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view made again for this instance is cached and set up anew.
        firstLoad = true;
        cachedView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the first view is cached until onDestroyView drops it.
        if (cachedView == null) {
            cachedView = view;

            if (getUserVisibleHint()) {
                if (firstLoad) {
                    onFirstVisible();
                    firstLoad = false;
                }
                onVisibilityChanged(true);
                visibleLoaded = true;
            }
        }

        // useCachedView is only ever set to true, so super always receives the cached view.
        super.onViewCreated(useCachedView ? cachedView : view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A hint that arrives before any view exists is only recorded. onViewCreated then reports
        // visibility.
        if (cachedView == null) return;

        if (firstLoad && isVisibleToUser) {
            onFirstVisible();
            firstLoad = false;
        }

        if (isVisibleToUser) {
            onVisibilityChanged(true);
            visibleLoaded = true;
        } else if (visibleLoaded) {
            visibleLoaded = false;
            onVisibilityChanged(false);
        }
    }

    public void onFirstVisible() {
    }

    public void onVisibilityChanged(boolean visible) {

    }

    public void onRefresh(int tag){

    }
}
