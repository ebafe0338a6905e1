/*
 * Handles Play Billing's reply to acknowledging a purchase that BillingManager routed to
 * acknowledgement. When the acknowledgement succeeds and the purchase is in the purchased state,
 * it logs a pay_success analytics event with the SKU. It then posts code 4 with a PurchaseItem to
 * EventBus.
 */
package app.monetize;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.calvofen.jesus.item.PurchaseItem;

import app.analytics.AnalyticsHub;

public class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    public final BillingManager manager;

    public final Purchase purchase;

    public final String sku;

    public AcknowledgeListener(BillingManager manager, Purchase purchase, String sku){
        this.manager = manager;
        this.purchase = purchase;
        this.sku = sku;
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        // Code 0 is BillingResponseCode.OK; a failed acknowledgement or a purchase in another
        // state posts nothing.
        if (billingResult.getResponseCode() == 0 && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            AnalyticsHub.INSTANCE.logEvent("pay_success", sku);
            PurchaseItem item = new PurchaseItem(billingResult.getResponseCode(), purchase);
            BillingManager.postPurchaseEvent(manager, 4, item);
        }
    }

}
