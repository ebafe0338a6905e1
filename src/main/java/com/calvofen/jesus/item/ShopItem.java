package com.calvofen.jesus.item;

/**
 * A row of ProductCatalog's shop table, filled by fastjson.
 */
public class ShopItem {
    /**
     * Fields are public and mutable so fastjson can fill them, along with the nested asset.
     */
    public int type;
    public String sku;
    public int discount;
    public Asset asset;

    public static class Asset {
        public int type;
        public int quantity;
    }
}
