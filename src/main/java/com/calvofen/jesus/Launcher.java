/*
 * Shows a splash layout while config loading, consent, billing and the splash ad start, then swaps
 * in a ViewPager of three pages under a bottom navigation bar. A three-second timer posts message
 * 7 to the main handler, which copies adLoaded into splashAdEnabled and posts SplashShowTask.
 * proceedToMain returns early once pagerAdapter is set, so the pages are built at most once.
 * EventBus events open the rating dialog or badge the third tab, and returning from request code
 * 1111 refreshes the first page.
 */
package com.calvofen.jesus;

import android.coloring.tm.monetize.APIMediation;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvofen.jesus.item.UINotifyEvent;
import com.calvofen.jesus.tmbottomnavigation.BottomNavigation;
import com.calvofen.jesus.tmbottomnavigation.notification.AHNotification;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.AdUnitIds;
import app.dialog.PolicyDialog;
import app.dialog.RateDialog;
import app.game.BillingInitTask;
import app.game.BottomNavListener;
import app.game.ConfigLoader;
import app.game.ConfigPrefetchTask;
import app.game.ConsentUpdateFailureLogger;
import app.game.ConsentUpdateSuccessListener;
import app.game.LauncherAdCallback;
import app.game.LauncherMediationCaller;
import app.game.SplashShowTask;
import app.gallery2.GalleryFragment;
import app.gallery2.LazyLoadFragment;
import app.gallery2.TabsFragment;
import app.gallery2.ThemesFragment;
import app.helper.PrefsHelper;
import app.monetize.AdManager;
import kiss.hug.coloring.book.painting.R;

/**
 * The start screen: splash while config, consent, billing and the splash ad get going, then the
 * Explore, Themes and My Art pages under the bottom navigation.
 */
public class Launcher extends AppCompatActivity {

    /**
     * Copied from adLoaded when message 7 arrives: whether the ad had loaded by the time the timer
     * ran out.
     */
    public boolean splashAdEnabled;
    public boolean adLoaded;
    public boolean hasEnterTimerFinish;
    /**
     * Runs three seconds and ticks once a second; only onFinish does any work.
     */
    public CountDownTimer enterTimer;
    public Handler handler;
    public ViewPager viewPager;
    public MainPagerAdapter pagerAdapter;
    public Fragment currentFragment;
    public BottomNavigation bottomNavigation;
    /**
     * A single thread, so ConfigLoader finishes before ConfigPrefetchTask starts.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        // APIMediation's handler binds to the looper of its first caller: this must be the main one.
        APIMediation.getIns();
        // Bound to the main looper so splashAdEnabled and SplashShowTask are handled on the UI
        // thread; only message 7 does anything, and every message is reported handled.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 7) {
                splashAdEnabled = adLoaded;
                // Posted rather than run inline, so it runs after the current message is finished.
                handler.post(new SplashShowTask(this));
            }
            return true;
        });
        executor.execute(new ConfigLoader(this));
        executor.execute(ConfigPrefetchTask.INSTANCE);
        // Registered here and unregistered in onDestroy, one pair for each activity instance.
        EventBus.getDefault().register(this);
        // A stored 1 means the policy was accepted before, so start-up goes on at once; any other
        // value, or none, shows the dialog first.
        if (PrefsHelper.getPrefs(this, null).getInt("sp:privacy:show", 0) != 1) {
            PolicyDialog dialog = new PolicyDialog(this);
            dialog.callback = new LauncherAdCallback(this);
            dialog.show();
        } else {
            onDialogConfirmed();
        }
    }

    /** Goes on with start-up once the privacy policy is accepted. */
    public void onDialogConfirmed() {
        // The consent update runs asynchronously; its result goes to the two listener objects, and
        // this method continues without waiting.
        UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(this,
                new ConsentRequestParameters.Builder().build(),
                new ConsentUpdateSuccessListener(this), ConsentUpdateFailureLogger.INSTANCE);
        new BillingInitTask(this).run();
        APIMediation.getIns().init(this);
        // The timer and the splash-ad load below run side by side; when the timer ends, message 7
        // uses whatever adLoaded is at that moment.
        enterTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Set before the message is sent, so the handler already sees it as true.
                hasEnterTimerFinish = true;
                handler.sendEmptyMessage(7);
            }
        };
        enterTimer.start();
        // Loads the backup splash unit; the result goes to LauncherMediationCaller, which holds
        // this activity.
        AdManager.loadSplashAd(this, AdUnitIds.splashAdUnitIdBackup, 0, false, new LauncherMediationCaller(this));
    }

    public static void proceedToMain(Launcher launcher) {
        // A finishing activity or pages already built end the call, so repeated calls do nothing.
        if (launcher.isFinishing() || launcher.pagerAdapter != null) {
            return;
        }
        launcher.findViewById(R.id.splash).setVisibility(View.GONE);
        launcher.viewPager = launcher.findViewById(R.id.pager);
        launcher.pagerAdapter = new MainPagerAdapter(launcher.getSupportFragmentManager());
        // All three pages keep their views, so paging does not rebuild them
        launcher.viewPager.setOffscreenPageLimit(2);
        launcher.viewPager.setAdapter(launcher.pagerAdapter);
        launcher.viewPager.setVisibility(View.VISIBLE);
        BottomNavigation navigation = launcher.bottomNavigation = launcher.findViewById(R.id.bottom_navigation);
        navigation.addItem(launcher.getString(R.string.tab_explore));
        navigation.addItem(launcher.getString(R.string.tab_themes));
        navigation.addItem(launcher.getString(R.string.tab_my_art));
        navigation.setOnNavItemSelectedListener(new BottomNavListener(launcher));
        navigation.setVisibility(View.VISIBLE);
        navigation.setCurrentItem(0, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUINotifyEvent(UINotifyEvent event) {
        // Code 0 opens the rating dialog; code 2 sets the third item's badge to "1", but only once
        // proceedToMain has built the navigation; other codes are ignored.
        if (event.code == 0) {
            new RateDialog(this).show();
        } else if (event.code == 2 && bottomNavigation != null) {
            AHNotification notification = bottomNavigation.notifications.get(2);
            notification.text = "1";
            bottomNavigation.updateNotifications(false, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from a picture: the Explore pictures show its new progress
        if (requestCode == 1111 && pagerAdapter != null) {
            ((LazyLoadFragment) pagerAdapter.getItem(0)).onRefresh(1);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (enterTimer != null) {
            // Cancelling stops a pending onFinish, so no message 7 arrives after destroy; the null
            // check covers a destroy before onDialogConfirmed ran.
            enterTimer.cancel();
        }
        // Queued loader tasks still finish, but no new ones are accepted.
        executor.shutdown();
        super.onDestroy();
    }

    /** The three pages; currentFragment is the page on screen. */
    public static class MainPagerAdapter extends FragmentPagerAdapter {
        /**
         * The fragments are created once with the adapter and getItem hands back the same ones
         * each time.
         */
        public final Fragment[] pages = {new GalleryFragment(), new ThemesFragment(), new TabsFragment()};
        public Fragment currentFragment;

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
            // a non-zero index makes ThemesFragment show the theme list
            Bundle themes = new Bundle();
            themes.putInt("extra_index", 1);
            // Arguments are set in the constructor, before the fragment is added, since a
            // fragment's arguments cannot be changed after its state is saved.
            pages[1].setArguments(themes);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // getCount limits positions to 0 to 2; any other index throws
            // ArrayIndexOutOfBoundsException.
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // Updated whenever the pager settles on a page; this is the adapter's own field,
            // separate from Launcher.currentFragment.
            currentFragment = (Fragment) object;
        }
    }
}
