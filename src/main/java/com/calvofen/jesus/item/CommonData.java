package com.calvofen.jesus.item;

/**
 * One picture of the catalogue. src 1 is bundled in assets; xtag may hold "video" and/or "hard".
 */
public class CommonData {
    public String itemId;
    public int src;
    public int tag;
    /**
     * May hold both words, so test for each one separately rather than for equality.
     */
    public String xtag;
    public String flag;
    public String msg;

    public String getItemId() {
        return itemId;
    }

    public int getSrc() {
        return src;
    }

    public int getTag() {
        return tag;
    }

    public String getXtag() {
        return xtag;
    }

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
