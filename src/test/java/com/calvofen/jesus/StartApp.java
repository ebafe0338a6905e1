/*
 * Starts the app as a device would, from the activity that the manifest registers for the launcher
 * category, under Robolectric with a fixed screen. It accepts the first dialog if one shows, waits
 * for start-up and images, prints the tree of visible views with ids and texts, and saves the
 * screen as target/screen.png. It prints its findings and asserts nothing.
 */
package com.calvofen.jesus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host (Robolectric): the manifest's launcher activity, the splash, then what
 * the screen shows. Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // An ACTION_MAIN intent in the launcher category, limited to this package, resolves to the
        // activity named in the manifest.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo entry = context.getPackageManager().resolveActivity(main, 0);
        // The class is loaded by its name and cast to Activity, so whatever the launcher activity
        // is, it gets built.
        Class<? extends Activity> launcher = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // One second of looper time lets a start-up dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
            // accept as the user would, so that start-up goes on
            dialog.findViewById(kiss.hug.coloring.book.painting.R.id.bb).performClick();
        }
        // Five seconds of looper time for the delayed start-up steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Ten rounds of real sleep and idle, about 3 s in all, so work done on other threads gets
        // back to the main looper.
        for (int i = 0; i < 10; i++) {
            // picture covers load on Glide's own threads
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(root, "");
        // The decor view's size after layout gives the bitmap its size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/screen.png");
    }

    private static void print(View view, String indent) {
        // Hidden and gone views are left out together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Views with no id have -1, so they get no id part.
        if (view.getId() > 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException generatedId) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down is indented by two more spaces.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
