/*
 * Plain holder for one my_art row as ObjectBoxUtils.read fills it. The getters only return the
 * fields, and the row's update_time is not carried.
 */
package com.calvofen.jesus.orm;

/**
 * One picture the user has touched: liked, loaded or painted.
 */
public class MyArt {

    public String itemId;
    public String status;
    public int percent;
    /**
     * True when the stored is_like value is non-zero.
     */
    public boolean like;
    public String xtag;
    public String flag;
    public String pic_version;
    /**
     * filledIds, pickColor and allSortColor are null on a row that was never painted or has been
     * reset.
     */
    public String filledIds;
    public String pickColor;
    public String allSortColor;

    public String getItemId() {
        return itemId;
    }

    public String getStatus() {
        return status;
    }

    public int getPercent() {
        return percent;
    }

    public boolean isLike() {
        return like;
    }

    public String getXtag() {
        return xtag;
    }

    public String getFlag() {
        return flag;
    }

    public String getPic_version() {
        return pic_version;
    }

    public String getFilledIds() {
        return filledIds;
    }

    public String getPickColor() {
        return pickColor;
    }

    public String getAllSortColor() {
        return allSortColor;
    }
}
