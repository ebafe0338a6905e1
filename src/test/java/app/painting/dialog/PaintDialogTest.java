package app.painting.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ArtListAdapter;

import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.time.Duration;

import kiss.hug.coloring.book.painting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PaintDialogTest {
    static final String ID = "1002";
    AppCompatActivity host;
    ArtListAdapter adapter;

    /** My Art's list with one saved picture; a tap on it opens PaintDialog. */
    PaintDialog tapMyArt(String status, boolean inProgress) {
        ObjectBoxUtils.updatePaintingItem(status, ID, "r01,", "#e53935", "", 30);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        adapter = new ArtListAdapter(host, 200, inProgress);
        adapter.deleteListener.onDelete();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        ((ArtListAdapter.ArtViewHolder) list.findViewHolderForAdapterPosition(0)).hardIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (PaintDialog) ShadowDialog.getLatestDialog();
    }

    void confirm(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.nr);
        long t = SystemClock.uptimeMillis();
        ok.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ok.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void restartClearsTheRegionsAndOpensThePicture() {
        tapMyArt("inprogress", true);
        confirm(R.id.sq);
        assertNull(ObjectBoxUtils.queryPaintingItem(ID));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayArea.class.getName(), started.getComponent().getClassName());
        assertEquals(ID, started.getStringExtra("itemId"));
    }

    @Test
    public void deleteRemovesThePictureFromMyArt() throws Exception {
        PaintDialog dialog = tapMyArt("completed", false);
        assertEquals(1, adapter.getItemCount());
        confirm(R.id.sn);
        assertEquals(0, adapter.getItemCount());
        assertEquals(0, ObjectBoxUtils.getCompletedList().size());
        // the dialog closes from a worker thread
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(false, dialog.isShowing());
    }
}
