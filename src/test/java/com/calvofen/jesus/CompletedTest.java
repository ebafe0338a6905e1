package com.calvofen.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.coloring.game.util.BitmapUtils;
import app.common.CommonUtils;

import com.calvofen.jesus.Views.OilPaintImageView;
import com.calvofen.jesus.orm.ObjectBoxUtils;
import com.calvofen.jesus.utils.ArtworkFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kiss.hug.coloring.book.painting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompletedTest {
    static final String ID = "1001", IDS = "r01,r02,r03,r04,";
    final Application app = RuntimeEnvironment.getApplication();

    /** What PlayArea leaves behind when picture 1001 is finished: its data, the record, the 1080 px artwork. */
    @Before
    public void finishPicture() throws Exception {
        CommonUtils.unzipData(app, app.getAssets().open("items/" + ID + "/data.zip"), CommonUtils.itemDir(app, ID));
        ObjectBoxUtils.updatePaintingItem("completed", ID, IDS, "#e53935", "#e53935;#1e88e5;#fdd835;", 100);
        OilPaintImageView v = new OilPaintImageView(app);
        v.load(new FileInputStream(CommonUtils.getJsonPath(app, ID)), false, IDS, "#e53935", (c, m) -> { });
        v.measure(1000, 1000);
        v.layout(0, 0, 1000, 1000);
        v.draw(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        try (FileOutputStream out = new FileOutputStream(CommonUtils.getArtworkPath(app, ID))) {
            BitmapUtils.drawableToBitmap(v.getMyDrawable(), 1080).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    /** Started as OpenCompletedListener starts it. */
    Completed open() {
        return Robolectric.buildActivity(Completed.class, new Intent(app, Completed.class).putExtra("itemId", ID)).setup().get();
    }

    /** The progress timer and the replay loader run on their own threads. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void replayEndsAndCloseButtonStopsIt() throws Exception {
        Completed c = open();
        runUntil(() -> c.findViewById(R.id.kk).getVisibility() == View.VISIBLE);
        runUntil(() -> c.paintView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, c.artImageView.getVisibility());
        c.closeButton.setVisibility(View.GONE);
        runUntil(() -> c.closeButton.getVisibility() == View.VISIBLE);
        c.closeButton.performClick();
        assertEquals(View.GONE, c.closeButton.getVisibility());
    }

    @Test
    public void saveWritesTheImageOfThePainting() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Completed c = open();
        c.tipView.performClick();
        runUntil(() -> app.getString(R.string.save_sucess).equals(ShadowToast.getTextOfLatestToast()));
        Bitmap saved = BitmapFactory.decodeFile(ArtworkFiles.getMapPath(ID));
        assertEquals(1080, saved.getWidth());
        assertEquals(1080, saved.getHeight());
        int px = saved.getPixel(1825 * 1080 / 2500, 675 * 1080 / 2500);  // inside region r02, #1e88e5
        assertTrue(Math.abs(Color.red(px) - 0x1e) < 12 && Math.abs(Color.green(px) - 0x88) < 12 && Math.abs(Color.blue(px) - 0xe5) < 12);
    }

    @Test
    public void shareSendsTheSavedImage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Completed c = open();
        c.titleView.performClick();
        runUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
        Intent sent = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(Uri.fromFile(new File(ArtworkFiles.getMapPath(ID))), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(ArtworkFiles.getMapPath(ID)).length() > 0);
    }

    @Test
    public void deniedPermissionShowsTipAndWritesNothing() throws Exception {
        Completed c = open();
        c.tipView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(c).getLastRequestedPermission();
        c.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.str_store_per_permission_denied_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(ArtworkFiles.getMapPath(ID)).exists());
    }
}
