package com.calvofen.jesus.item;

/**
 * Billing result on the event bus: 1 query failed, 2 product details, 4 purchase done, 5 already owned.
 */
public class PurchaseEntity {
    private final int code;
    private final Object params;

    /**
     * Codes that carry no payload get null params.
     */
    public PurchaseEntity(int code) {
        this(code, null);
    }

    /**
     * Params is untyped; its type depends on code.
     */
    public PurchaseEntity(int code, Object params) {
        this.code = code;
        this.params = params;
    }

    public int getCode() {
        return code;
    }

    public Object getParams() {
        return params;
    }
}
