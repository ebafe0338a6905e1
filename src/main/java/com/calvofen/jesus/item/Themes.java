package com.calvofen.jesus.item;

/**
 * One theme app of the publisher; tag 1 and 2 are listed first.
 */
public class Themes {
    /**
     * Getters only; fastjson fills the public fields directly.
     */
    public String packageName;
    public String name;
    public int tag;

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public int getTag() {
        return tag;
    }
}
