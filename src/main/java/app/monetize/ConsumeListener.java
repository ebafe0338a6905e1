/*
 * Handles Play Billing's reply to consuming a repeatable purchase. A failed consume posts nothing.
 * On success with the purchase in the purchased state, it logs pay_success and grants VIP through
 * CommonUtils when the SKU is exactly vip. It also posts code 4 with a PurchaseItem. A purchase in
 * another state is reported as an exc analytics event.
 */
package app.monetize;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.calvofen.jesus.item.PurchaseItem;

import app.analytics.AnalyticsHub;
import app.util.MiscUtils;
import app.common.CommonUtils;

public class ConsumeListener implements ConsumeResponseListener {

    public final BillingManager manager;

    public final Purchase purchase;

    public final String sku;

    public ConsumeListener(BillingManager manager, Purchase purchase, String sku){
        this.manager = manager;
        this.purchase = purchase;
        this.sku = sku;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        if (billingResult.getResponseCode() == 0) {
            PurchaseItem item = new PurchaseItem(0, purchase);
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                AnalyticsHub.INSTANCE.logEvent("pay_success", sku);
                if (sku.equals("vip")) {
                    CommonUtils.grantVip(manager.context);
                }
                BillingManager.postPurchaseEvent(manager, 4, item);

            } else {//未购买成功
                // For example, state 2 on hints_pack1 yields PurchaseState ERR:2,hints_pack1.
                String msg = MiscUtils.newBuilderWith("PurchaseState ERR:")
                        .append(purchase.getPurchaseState())
                        .append(",")
                        .append(sku)
                        .toString();
                AnalyticsHub.INSTANCE.logEvent("exc", msg);
            }
        }
    }

}
