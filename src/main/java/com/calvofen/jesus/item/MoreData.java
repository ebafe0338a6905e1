package com.calvofen.jesus.item;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * One entry of the "more apps" list (more.json). Nothing in the app shows the list.
 */
public class MoreData {
    /**
     * Null until update has run once; each update replaces the whole list.
     */
    public static List<MoreData> list;

    public String packageName;

    public static synchronized void update(String json) {
        list = JSON.parseArray(json, MoreData.class);
    }
}
