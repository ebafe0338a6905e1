/*
 * Robolectric tests of dialogs reached from the launcher and the painting screen: settings
 * toggles, cache clearing, policy and rate dialogs, the Explore banner promo, the gift after half
 * a picture is painted, the store's video hint, and the colour picker. Helpers start the launcher
 * with its privacy pref set, open settings from the third bottom tab, and check the newest shown
 * dialog by class. Time moves on the main looper clock so posted and delayed work runs.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.PlayAreaTest;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.gallery2.GalleryFragment;
import app.helper.PrefsHelper;
import app.painting.canvas.Palette;
import app.painting.canvas.PaintingData;
import app.painting.canvas.PaintingData.PaintPath;
import app.painting.canvas.PaletteManager;
import kiss.hug.coloring.book.painting.R;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Sends only an ACTION_UP, for views that act on release, then runs one second of queued work.
     */
    static void release(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(1);
    }

    /**
     * The first, unstarted launcher only supplies a Context for writing the pref; the second is
     * the one set up and returned.
     */
    static Launcher startMain() {
        Launcher first = Robolectric.buildActivity(Launcher.class).get();
        PrefsHelper.getPrefs(first, null).edit().putInt("sp:privacy:show", 1).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle(5);
        return launcher;
    }

    /**
     * Asserts that the latest dialog is of the given class and still showing, and names what was
     * found on failure.
     */
    static Dialog latest(Class<?> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(type.getSimpleName() + " expected, got " + dialog, type.isInstance(dialog) && dialog.isShowing());
        return dialog;
    }

    static SettingsDialog openSettings(Launcher launcher) {
        // The third tab's click goes through BottomNavigation.setCurrentItem; the nl view then
        // opens settings.
        launcher.bottomNavigation.tabs.get(2).performClick();
        idle(1);
        launcher.findViewById(R.id.nl).performClick();
        idle(1);
        return (SettingsDialog) latest(SettingsDialog.class);
    }

    @Test
    public void settingsFromMyArtSetsThePrefsClearsTheCacheAndOpensPolicyAndRate() throws Exception {
        Launcher launcher = startMain();
        SettingsDialog settings = openSettings(launcher);

        // Each assert below reads its pref with the opposite default, so a key that was never
        // written fails.
        settings.findViewById(R.id.zn).performClick();
        settings.findViewById(R.id.m9).performClick();
        settings.findViewById(R.id.gl).performClick();
        assertFalse(PrefsHelper.getBoolean(launcher, "p_vibrator_open", true));
        assertTrue(PrefsHelper.getBoolean(launcher, "p_hide_colored_open", false));
        assertFalse(PrefsHelper.getBoolean(launcher, "p_auto_switch_color", true));

        // A file placed in the cache dir must be gone once the clear is confirmed, and the dir
        // must be left empty.
        File cached = new File(launcher.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.ga).performClick();
        idle(1);
        release(latest(OkCancelDialog.class).findViewById(R.id.hx));
        assertFalse(cached.exists());
        assertEquals(0, launcher.getCacheDir().list().length);

        // sw opens the policy text, which is dismissed so that the rate dialog from t4 becomes the
        // latest.
        settings.findViewById(R.id.sw).performClick();
        idle(1);
        latest(PolicyTextDialog.class).dismiss();
        settings.findViewById(R.id.t4).performClick();
        idle(1);
        latest(RateDialog.class);
    }

    @Test
    public void rateWithFiveStarsOpensTheStorePage() {
        Launcher launcher = startMain();
        openSettings(launcher).findViewById(R.id.t4).performClick();
        Dialog rate = latest(RateDialog.class);
        // wo then ff: the store page for this package must open and the dialog must close.
        rate.findViewById(R.id.wo).performClick();
        rate.findViewById(R.id.ff).performClick();
        idle(1);
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals("market://details?id=" + launcher.getPackageName(), store.getDataString());
        assertFalse(rate.isShowing());
    }

    @Test
    public void rateWithFewerStarsOnlyThanksAndCloses() {
        Launcher launcher = startMain();
        openSettings(launcher).findViewById(R.id.t4).performClick();
        Dialog rate = latest(RateDialog.class);
        // wm then ff: a thanks toast, no started activity, and the dialog closes.
        rate.findViewById(R.id.wm).performClick();
        rate.findViewById(R.id.ff).performClick();
        idle(1);
        assertEquals(launcher.getString(R.string.thanks_to_user), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(rate.isShowing());
    }

    @Test
    public void aBannerClickOnExploreOpensItsDialog() {
        Launcher launcher = startMain();
        GalleryFragment explore = (GalleryFragment) launcher.pagerAdapter.getItem(0);
        // A ViewPager2's first child is its inner RecyclerView, so its child 0 is the first banner
        // page.
        ViewGroup pages = (ViewGroup) explore.banner.getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
        idle(1);
        latest(PromoDialog.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paintingHalfOfTheBigPictureOpensTheGiftAndClaimGrantsTheThreeHintsItShows() {
        PlayArea area = PlayAreaTest.open("1004");
        PaintingData data = area.paintView.paintingDrawable.paintingData;
        // Each tap fills the first region of the current pick colour at its number's position; 128
        // taps are half, and the gift must not appear before the last.
        for (int painted = 0; painted < 128; painted++) { // 256 regions
            assertFalse(ShadowDialog.getLatestDialog() instanceof RewardDialog);
            PaintPath next = data.pathsByArea.get(area.paintView.getPickColor()).get(0);
            PlayAreaTest.tap(area, new float[] {next.textPosition.x, next.textPosition.y});
        }
        Dialog reward = latest(RewardDialog.class);
        // The hint count is read before claiming, so the check is +3 whatever stock earlier tests
        // left.
        int hints = ObjectBoxUtils.getUserAssets().getHint();
        reward.findViewById(R.id.t9).performClick();
        idle(5);
        assertFalse(reward.isShowing());
        assertEquals(hints + 3, ObjectBoxUtils.getUserAssets().getHint());
    }

    @Test
    public void storeHintTipPlaysTheVideoThenAddsTwoHints() {
        PlayArea area = PlayAreaTest.open();
        // Hints are set to zero, so after the video exactly 2 must be stored.
        ObjectBoxUtils.updateHint(-ObjectBoxUtils.getUserAssets().getHint());
        // Releasing the coin panel opens the store, and z0 there opens the hint tip.
        release(area.coinPanel);
        Dialog store = latest(StoreDialog.class);
        release(store.findViewById(R.id.z0));
        Dialog tip = latest(ConfirmDialog.class);
        idle(3);
        View card = tip.findViewById(R.id.bb);
        release(card);
        if (tip.isShowing()) {
            // the first tap found no video loaded: it showed video_loading and loaded one
            idle(3);
            release(card);
        }
        idle(3);
        assertFalse(tip.isShowing());
        assertEquals(2, ObjectBoxUtils.getUserAssets().getHint());
        store.dismiss(); // leaves the event bus
    }

    @Test
    public void colorPickerFromSettingsSavesTheTappedPairAndUpdatesThePreview() {
        Launcher launcher = startMain();
        SettingsDialog settings = openSettings(launcher);
        // ma opens the colour picker; swatch 1 must be saved as the palette's first colour and
        // pushed to the settings preview.
        settings.findViewById(R.id.ma).performClick();
        idle(1);
        ViewGroup swatches = latest(ColorPickerDialog.class).findViewById(R.id.nb);
        swatches.getChildAt(1).performClick();
        Palette picked = PaletteManager.getInstance().loadPalette(launcher);
        assertEquals("#c7e6ff", picked.firstColor);
        assertEquals(Color.parseColor("#c7e6ff"), settings.shadingView.getColor()[0]);
    }
}
