package com.calvofen.jesus.item;

/**
 * A reward offered by a dialog: quantity of a type (1 = hints).
 */
public class AssetsItem {

    public int quantity;
    /**
     * Only the value 1 has a meaning here, which is hints.
     */
    public int type;

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setType(int type) {
        this.type = type;
    }
}
