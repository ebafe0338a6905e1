/*
 * Builds a BillingClient for the shared BillingManager from the launcher's application context,
 * stores the client and that context on the manager, then starts the connection with a
 * BillingSetupListener wrapping the same manager.
 */
package app.game;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.calvofen.jesus.Launcher;

import app.monetize.BillingManager;
import app.monetize.BillingSetupListener;

public class BillingInitTask implements Runnable {

    public final Launcher launcher;

    public BillingInitTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        BillingManager billingManager = BillingManager.getInstance();
        Context context = launcher.getApplicationContext();
        // The client is stored on the manager before startConnection, so the manager already holds
        // it when the setup listener is called back.
        BillingClient client = billingManager.billingClient = BillingClient.newBuilder(context)
                .setListener(billingManager.purchasesUpdatedListener).enablePendingPurchases().build();
        billingManager.context = context;
        client.startConnection(new BillingSetupListener(billingManager));
    }
}
