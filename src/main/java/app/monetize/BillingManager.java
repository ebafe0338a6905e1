/*
 * Lazily created singleton wrapping the Play Billing client. queryProducts fetches in-app product
 * details, launchPurchase starts a purchase, and purchasesUpdatedListener sends each finished
 * purchase either to acknowledgement or to consumption. Outcomes reach subscribers as
 * PurchaseEntity events on the default EventBus. They are posted here, or by AcknowledgeListener
 * and ConsumeListener once Play answers. billingClient and context are public and must be assigned
 * before purchases run.
 */
package app.monetize;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.calvofen.jesus.item.PurchaseEntity;
import com.google.common.collect.ImmutableList;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import kiss.hug.coloring.book.painting.R;

public class BillingManager {

    public BillingClient billingClient;

    public static BillingManager ins;

    public Context context;

    public static BillingManager getInstance() {
        if (ins == null) {
            ins = new BillingManager();
        }
        return ins;
    }

    /**
     * Only an OK result with a list is processed; ITEM_ALREADY_OWNED posts code 5, and every other
     * result is ignored.
     */
    public PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
            int resultCode = result.getResponseCode();
            if (resultCode == 0 && list != null) {
                for (Purchase purchase : list) {
                    // Only the first SKU of each purchase decides its path; purchases without SKUs
                    // are skipped.
                    if (purchase == null || purchase.getSkus().isEmpty()) {
                        continue;
                    }
                    String sku = purchase.getSkus().get(0);
                    // premium and vip, in any letter case, are kept and acknowledged. Every other
                    // SKU is consumed, which lets Play sell it again.
                    if (sku.equalsIgnoreCase("premium")
                            || sku.equalsIgnoreCase("vip")) {

                        startConfirmBillingFlow(purchase, sku);//发放所有权通知google play
                    } else {
                        consumePurchase(purchase, sku);
                    }
                }
            } else if (resultCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                postPurchaseEvent(5);
            }
        }
    };

    /**
     * Each id is queried as an INAPP product in one asynchronous request; the answer arrives as an
     * EventBus event.
     */
    public void queryProducts(List<String> productIds) {
        if (billingClient == null) {
            return;
        }

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        for (String productId : productIds) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build();
            productList.add(product);
        }

        // query details.
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                // An empty answer posts code 1; otherwise code 2 carries the ProductDetails list
                // as payload.
                if (list.isEmpty()) {
                    //查询异常
                    postPurchaseEvent(1);
                } else {
                    postPurchaseEvent(BillingManager.this, 2, list);
                }
            }
        });
    }

    private static void postPurchaseEvent(int success) {
        EventBus.getDefault().post(new PurchaseEntity(success));
    }

    /**
     * Posts code plus payload; the manager argument goes into neither the event nor the post.
     */
    public static void postPurchaseEvent(BillingManager manager, int success, Object payload) {
        EventBus.getDefault().post(new PurchaseEntity(success, payload));
    }


    private void consumePurchase(Purchase purchase, String sku) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        ConsumeResponseListener listener = new ConsumeListener(this, purchase, sku);
        billingClient.consumeAsync(consumeParams, listener);
    }

    private void startConfirmBillingFlow(Purchase mPurchase, String sku) {
        // Pending purchases and ones already acknowledged are skipped and post no event.
        if (mPurchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!mPurchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(mPurchase.getPurchaseToken())
                                .build();
                AcknowledgeListener listener = new AcknowledgeListener(this, mPurchase, sku);
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
            }
        }
    }

    public void launchPurchase(Activity activity, ProductDetails productDetails) {
        if (productDetails == null) {
            return;
        }

        String currencySymbol = "";
        // Missing one-time offer details or an unknown currency code throw here and leave the
        // symbol empty.
        try {
            Currency instance = Currency.getInstance(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
            currencySymbol = instance.getSymbol();
        } catch (Exception e) {
        }

        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String countryIso = tm.getNetworkCountryIso();
        boolean isBio = countryIso.equals("br");
        // A network country of br or a R$ price shows a toast and stops before the billing flow
        // starts.
        if (isBio || currencySymbol.equalsIgnoreCase("R$")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.pay_fail_br), Toast.LENGTH_SHORT).show();
            return;
        }

        BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build();
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(ImmutableList.of(productDetailsParams))
                .build();
        // Launch the billing flow
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }
}
