/*
 * Fixed pairing of an int state with a Play Billing Purchase; both are set at construction and
 * only read back.
 */
package com.calvofen.jesus.item;

import com.android.billingclient.api.Purchase;

public class PurchaseItem {
    private final int state;
    private final Purchase purchase;

    public PurchaseItem(int state, Purchase purchase) {
        this.state = state;
        this.purchase = purchase;
    }

    public int getState() {
        return state;
    }

    public Purchase getPurchase() {
        return purchase;
    }
}
