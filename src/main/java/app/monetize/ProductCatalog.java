/*
 * Keeps the shop's product data in a lazily created singleton. It holds ShopItem entries parsed by
 * fastjson from an inline JSON array, the SKU list used for product queries, and the
 * ProductDetails list searched by SKU. productDetails stays null until something assigns it.
 */
package app.monetize;

import com.alibaba.fastjson.JSON;
import com.android.billingclient.api.ProductDetails;
import com.calvofen.jesus.item.ShopItem;

import java.util.ArrayList;
import java.util.List;

public class ProductCatalog {

    public static ProductCatalog ins;

    /**
     * 商品条目
     */
    public List<ShopItem> shopItems = JSON.parseArray("[{\"type\":2,\"sku\":\"ad\",\"asset\":{\"type\":1,\"quantity\":1}},{\"type\":1,\"sku\":\"hints_pack1\",\"asset\":{\"type\":1,\"quantity\":10}},{\"type\":1,\"sku\":\"hints_pack2\",\"discount\":20,\"asset\":{\"type\":1,\"quantity\":25}},{\"type\":1,\"sku\":\"hints_pack3\",\"discount\":33,\"asset\":{\"type\":1,\"quantity\":60}},{\"type\":1,\"sku\":\"hints_pack4\",\"discount\":66,\"asset\":{\"type\":1,\"quantity\":180}},{\"type\":1,\"sku\":\"hints_pack5\",\"discount\":76,\"asset\":{\"type\":1,\"quantity\":420}}]", ShopItem.class);

    /**
     * 商品展示的订单详情
     */
    public List<ProductDetails> productDetails;

    /**
     * Created on first call without locking, so every caller shares one instance and one parsed
     * shopItems list.
     */
    public static ProductCatalog getInstance()
    {
        if ( ins == null )
        {
            ins = new ProductCatalog();
        }
        return ins;
    }

    /**
     * 获得所有可用的商品SKU
     */
    public static List<String> getIapSkus() {
        // Builds a new mutable list of nine SKUs on each call, so callers may modify their copy
        // freely.
        List<String> skus = new ArrayList<>();
        String[] inAppSkus = {"vip", "items_small_pack", "items_large_pack", "starters_pack", "hints_pack1", "hints_pack2", "hints_pack3", "hints_pack4", "hints_pack5"};
        for (String sku : inAppSkus) {
            skus.add(sku);
        }
        return skus;
    }

    /**
     * 查找对应订单详情
     */
    public ProductDetails findProductDetails(String sku)
    {
        // Returns null both before productDetails is set and when nothing matches. sku must be
        // non-null because equals is called on it.
        if ( productDetails == null ) {
            return null;
        }

        for ( ProductDetails productDetailsItem : productDetails )
        {
            if ( sku.equals( productDetailsItem.getProductId()) )
            {
                return productDetailsItem;
            }
        }
        return null;
    }
}
