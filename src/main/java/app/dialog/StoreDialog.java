/*
 * Full-screen, non-cancelable in-app store showing hint and bucket counts, offering rewarded items
 * when those counters are tapped, and selling VIP, a starter pack and two item packs through
 * BillingManager. onCreate registers for EventBus and either starts a product query or, when
 * ProductCatalog already holds details, wires the buy buttons at once; dismiss unregisters.
 * Billing results come back as PurchaseEntity events. Each buy click records pendingProductId,
 * which the restore branch matches and every handled event clears.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.calvofen.jesus.item.PurchaseEntity;
import com.calvofen.jesus.item.PurchaseItem;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.util.List;

import app.common.CommonUtils;
import app.util.EventLogger;
import app.helper.PrefsHelper;
import app.monetize.BillingManager;
import app.monetize.ProductCatalog;
import app.touch.TouchScaleListener;
import kiss.hug.coloring.book.painting.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDialog extends BaseDialog {

    public final Activity activity;

    /**
     * Buy buttons; setupProducts gives the three pack buttons their prices and every button its
     * purchase click, the VIP button also a pulse animation.
     */
    public TextView vipButton;
    public TextView largePackButton;
    public TextView smallPackButton;
    public TextView starterPackButton;

    /**
     * Counter labels, refreshed after item purchases; these same views carry the reward touch
     * handlers, and RewardAnimRunnable rewrites the bucket one.
     */
    public TextView hintText;
    public TextView bucketText;
    /**
     * Optional; receives onChoice(1, "") after a VIP purchase or restore and after item purchases,
     * each call guarded by a null check.
     */
    public OnChoiceListener callback;

    public ImageView closeButton;

    public ProductDetails vipProduct;
    /**
     * Id of the last product whose buy button was clicked; starts empty and is reset after every
     * non-null purchase event.
     */
    public String pendingProductId = "";

    public StoreDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.br);
        // Back presses and outside touches cannot close the store; the close button's
        // CloseClickListener dismisses it.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Paired with the unregister in dismiss, so purchase events reach this dialog only while
        // it is open.
        EventBus.getDefault().register(this);

        try {
            vipButton = findViewById(R.id.yw);
            starterPackButton = findViewById(R.id.yz);
            smallPackButton = findViewById(R.id.yx);
            largePackButton = findViewById(R.id.yy);

            bucketText = findViewById(R.id.z1);
            hintText = findViewById(R.id.z0);

            hintText.setText(CommonUtils.getHintCountText(getContext()));
            bucketText.setText(CommonUtils.getBucketCountText(getContext()));

            closeButton = findViewById(R.id.nj);

            closeButton.setOnClickListener(new CloseClickListener(this));

            // k:snc:pre is written true after a starter-pack purchase or restore; while it is set,
            // the starter-pack views wu and wt stay hidden.
            if (PrefsHelper.getBoolean(getContext(), "k:snc:pre", false)) {
                findViewById(R.id.wu).setVisibility(View.GONE);
                findViewById(R.id.wt).setVisibility(View.GONE);
            } else {
                findViewById(R.id.wu).setVisibility(View.VISIBLE);
                findViewById(R.id.wt).setVisibility(View.VISIBLE);
            }
            // Releasing the hint or bucket counter runs a reward offer when that count is not
            // positive and the user is not VIP.
            new TouchScaleListener().bindTouchWithFlag(findViewById(R.id.z0), false, new HintRewardCallback(this));

            new TouchScaleListener().bindTouchWithFlag(findViewById(R.id.z1), false, new BucketRewardCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without cached details a query is started and setupProducts waits for the code 2 event;
        // with them the buttons are wired now.
        if (ProductCatalog.getInstance().productDetails == null || ProductCatalog.getInstance().productDetails.size() == 0) {
            BillingManager.getInstance().queryProducts(ProductCatalog.getIapSkus());
        } else {
            vipProduct = ProductCatalog.getInstance().findProductDetails("vip");
            setupProducts();
        }
    }

    /**
     * Wires each buy button to start its product's purchase and record its id. Requires details
     * with one-time offers for starters_pack, items_small_pack and items_large_pack, since their
     * prices are read without null checks. Each call replaces the earlier click handlers.
     */
    public final void setupProducts() {
        CommonUtils.startPulseAnimation(vipButton, 2500);
        vipButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                BillingManager.getInstance()
                        .launchPurchase(activity, vipProduct);
                // Recorded after launching the flow; only the restore branch of onPurchaseResponse
                // compares against it.
                pendingProductId = "vip";
            }
        });

        final ProductDetails packProduct = ProductCatalog.getInstance().findProductDetails("starters_pack");
        starterPackButton.setText(packProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
        starterPackButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                BillingManager.getInstance()
                        .launchPurchase(activity, packProduct);
                pendingProductId = "starters_pack";
            }
        });
        final ProductDetails smallProduct = ProductCatalog.getInstance().findProductDetails("items_small_pack");
        smallPackButton.setText(smallProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
        smallPackButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                BillingManager.getInstance()
                        .launchPurchase(activity, smallProduct);
                pendingProductId  = "items_small_pack";
            }
        });

        final ProductDetails largeProduct = ProductCatalog.getInstance().findProductDetails("items_large_pack");
        largePackButton.setText(largeProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
        largePackButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                BillingManager.getInstance()
                        .launchPurchase(activity, largeProduct);

               pendingProductId = "items_large_pack";
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it may touch views and show toasts. A null event returns at
     * once; every other event ends by clearing pendingProductId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseResponse(PurchaseEntity event) {
        if (event == null) {
            return;
        }
        CommonUtils.log("StoreDialog onPurchaseResponse:" + event.getCode());

        // 1: connection failed, 2: product details loaded, 4: purchase result, 5: restored purchase
        int code = event.getCode();
        if (code != 1) {
            if (code != 2) {
                if (code != 4) {
                    // A restore is applied to the product whose button was clicked last, not to
                    // anything read from the event; with an empty pendingProductId nothing is
                    // granted.
                    if (code == 5) {
                        if (pendingProductId.equals("vip")) {
                            // When already VIP, nothing is logged, the callback is not called and
                            // the store stays open.
                            if (!CommonUtils.isVip(getContext())) {
                                CommonUtils.setVip(getContext());
                                EventLogger.logEvent("pay_restore");
                                if (callback != null) {
                                    callback.onChoice(1, "");
                                }
                                dismiss();
                            }
                        }
                        // Passes the same amounts as buying the starter pack, 20 to updateBucket
                        // and 50 to updateHint, and hides its views.
                        if (pendingProductId.equals("starters_pack")) {
                            PrefsHelper.putBoolean(getContext(), "k:snc:pre", true);
                            findViewById(R.id.wu).setVisibility(View.GONE);
                            findViewById(R.id.wt).setVisibility(View.GONE);
                            ObjectBoxUtils.updateBucket(20);
                            ObjectBoxUtils.updateHint(50);
                        }
                    }
                } else {
                    // Code 4 events must carry a PurchaseItem; the cast has no type check.
                    PurchaseItem purchaseItem = (PurchaseItem) event.getParams();

                    Purchase purchase = purchaseItem.getPurchase();
                    // Only the first product id of the purchase decides what is granted.
                    String productId = purchase.getSkus().get(0);
                    // Granting needs item state 0 and Play purchase state 1, which is
                    // Purchase.PurchaseState.PURCHASED; a pending purchase (state 2) grants
                    // nothing and shows no toast.
                    if (purchaseItem.getState() == 0 && purchase.getPurchaseState() == 1) {
                        Toast.makeText(activity, R.string.buy_success, Toast.LENGTH_LONG).show();
                        // VIP closes the store after granting; item packs keep it open and refresh
                        // the counters instead.
                        if (productId.equals("vip")) {
                            CommonUtils.setVip(getContext());

                           if (callback != null) {
                                callback.onChoice(1, "");
                            }
                            dismiss();
                        } else {
                            // Amounts per pack, passed to updateBucket and updateHint: starter 20
                            // and 50, small 10 and 30, large 50 and 150.
                            if (productId.equals("starters_pack")) {
                                PrefsHelper.putBoolean(getContext(), "k:snc:pre", true);
                                findViewById(R.id.wu).setVisibility(View.GONE);
                                findViewById(R.id.wt).setVisibility(View.GONE);
                                ObjectBoxUtils.updateBucket(20);
                                ObjectBoxUtils.updateHint(50);
                            }
                            if (productId.equals("items_small_pack")){
                                ObjectBoxUtils.updateBucket(10);
                                ObjectBoxUtils.updateHint(30);
                            }
                            if (productId.equals("items_large_pack")) {
                                ObjectBoxUtils.updateBucket(50);
                                ObjectBoxUtils.updateHint(150);
                            }
                            hintText.setText(CommonUtils.getHintCountText(getContext()));
                            bucketText.setText(CommonUtils.getBucketCountText(getContext()));
                            // The callback hears 1 for any successful non-VIP purchase, whatever
                            // its id.
                            if (callback != null) {
                                callback.onChoice(1, "");
                            }
                        }
                    }
                }
            } else {
                // Caches the loaded details in ProductCatalog, so later store dialogs wire their
                // buttons in onCreate without a query.
                ProductCatalog.getInstance().productDetails = (List) event.getParams();
                vipProduct = ProductCatalog.getInstance().findProductDetails("vip");

                setupProducts();
            }
        } else {
            // Only a toast; if details were never loaded the buy buttons stay unwired.
            Toast.makeText(activity, R.string.gp_connection_fail, Toast.LENGTH_LONG).show();
        }
        pendingProductId = "";
    }
}
