/*
 * Robolectric tests of the billing manager singleton's purchase flow. Before each test the
 * launcher starts with the privacy flag set and runs 5 s of looper time. The first test opens the
 * painting screen for item 1001 and taps the coin panel until the store dialog shows. It then
 * feeds purchases straight into the manager's purchasesUpdatedListener and passes the consume and
 * acknowledge answers to their listeners by hand, checking that items and ad-free status arrive
 * only after those answers. The second test sends an ITEM_ALREADY_OWNED answer and checks that VIP
 * comes back.
 */
package app.monetize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.CommonUtils;
import app.dialog.StoreDialog;
import app.helper.PrefsHelper;
import kiss.hug.coloring.book.painting.R;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same singleton is used in every test, so any state it holds can carry from one test to
     * the next.
     */
    private final BillingManager billing = BillingManager.getInstance();

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Builds a BillingResult that carries only a response code.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /**
     * Builds a purchase from hand-written JSON with an empty signature. Its token is "token-" plus
     * the SKU, and that token is what the consume callback is given below.
     */
    private static Purchase purchase(String sku) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"kiss.hug.coloring.book.painting\",\"productId\":\"" + sku
                + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-" + sku + "\",\"acknowledged\":false}", "");
    }

    /**
     * Reads a dialog TextView's text as an int; a text that is not a plain integer throws
     * NumberFormatException.
     */
    private static int count(Dialog dialog, int id) {
        return Integer.parseInt(((TextView) dialog.findViewById(id)).getText().toString());
    }

    @Before
    public void startApp() {
        PrefsHelper.getPrefs(app, null).edit().putInt("sp:privacy:show", 1).commit();
        Robolectric.buildActivity(Launcher.class).setup();
        // Five seconds of looper time let the launcher's posted startup work run.
        idle(5);
    }

    @Test
    public void theStoreFromThePaintingScreenFailsToConnectThenPurchasesGrantTheirItems() throws Exception {
        Intent intent = new Intent(app, PlayArea.class).putExtra("itemId", "1001");
        PlayArea area = Robolectric.buildActivity(PlayArea.class, intent).setup().get();
        // the store button answers once the picture is loaded and its tip is shown (timers off the main thread)
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof StoreDialog); i++) {
            // Down and up share one timestamp, giving a zero-length tap at the panel's origin.
            long now = SystemClock.uptimeMillis();
            area.coinPanel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
            area.coinPanel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
            // The real sleep lets background timers post to the main looper, and idle(1) then runs
            // what they posted. After 100 rounds, about 10 s of sleep, the loop gives up and the
            // assertion below reports the failure.
            Thread.sleep(100);
            idle(1);
        }
        Dialog store = ShadowDialog.getLatestDialog();
        assertTrue(store instanceof StoreDialog && store.isShowing());
        // The store connection fails under Robolectric, so the failure toast is shown, yet the
        // dialog still opens.
        assertEquals(app.getString(R.string.gp_connection_fail), ShadowToast.getTextOfLatestToast());

        // The counts are read as a baseline because they need not start at zero.
        int hints = count(store, R.id.z0), buckets = count(store, R.id.z1);
        Purchase pack = purchase("items_small_pack");
        // An OK update on its own grants no consumables; the grant waits for the consume answer.
        billing.purchasesUpdatedListener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(pack));
        idle(1);
        assertEquals("no store, no consume: nothing granted", hints, count(store, R.id.z0));
        new ConsumeListener(billing, pack, "items_small_pack").onConsumeResponse(result(BillingClient.BillingResponseCode.OK), pack.getPurchaseToken());
        idle(1);
        // A small pack adds 30 to the z0 count and 10 to the z1 count.
        assertEquals(hints + 30, count(store, R.id.z0));
        assertEquals(buckets + 10, count(store, R.id.z1));

        Purchase vip = purchase("vip");
        billing.purchasesUpdatedListener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(vip));
        idle(1);
        // The vip purchase is granted only after it is acknowledged, not when the update arrives.
        assertFalse(CommonUtils.isAdFree(app));
        new AcknowledgeListener(billing, vip, "vip").onAcknowledgePurchaseResponse(result(BillingClient.BillingResponseCode.OK));
        idle(1);
        assertTrue(CommonUtils.isAdFree(app));
        store.dismiss(); // leaves the event bus
    }

    @Test
    public void anAlreadyOwnedAnswerRestoresVip() {
        assertFalse(CommonUtils.isVip(app));
        // A null purchase list with ITEM_ALREADY_OWNED is still enough to set VIP.
        billing.purchasesUpdatedListener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED), null);
        idle(1);
        assertTrue(CommonUtils.isVip(app));
    }
}
