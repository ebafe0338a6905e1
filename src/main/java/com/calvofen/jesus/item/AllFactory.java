package com.calvofen.jesus.item;

import app.coloring.game.util.AdUtils;
import app.common.CommonUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture catalogue: a JSON array of categories, bundled in assets/cfg/local.json and replaced
 * by the fetched cfg/local.json.
 */
public class AllFactory {
    private static AllFactory instance;

    private List<Category> categories = new ArrayList<>();

    /**
     * The first call loads the bundled file; later calls return whatever update set last.
     */
    public static synchronized AllFactory create() {
        if (instance == null) {
            update(readAsset("cfg/local.json"));
        }
        return instance;
    }

    /**
     * Builds a new instance and then swaps it in, so callers that already hold the old one keep
     * the old list. If parsing throws, the current instance stays.
     */
    public static synchronized void update(String json) {
        AllFactory factory = new AllFactory();
        factory.categories = JSON.parseArray(json, Category.class);
        instance = factory;
    }

    /** Reads a bundled catalogue file with the app context that the start-up hands AdUtils. */
    static String readAsset(String path) {
        return CommonUtils.readAsset(AdUtils.INSTANCE.context, path);
    }

    public List<Category> getCategories() {
        return categories;
    }

    public static class Category {
        public String name;
        /**
         * Starts as an empty list, so a category without datas has no pictures.
         */
        public List<CommonData> datas = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CommonData> getDatas() {
            return datas;
        }
    }
}
