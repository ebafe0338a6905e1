package com.calvofen.jesus.item;

import com.alibaba.fastjson.JSON;

/**
 * Picture versioning from banner.json (bundled in assets/cfg/banner.json, replaced by the fetched
 * one): the current pic version, and the app and pic versions whose saved pictures need an update.
 */
public class BannerFactory {
    private static BannerFactory instance;

    public String version;
    public String updateAppVersion;
    public String updatePicVersion;

    /**
     * The first call loads the bundled banner.json. After that, update decides which instance is
     * returned.
     */
    public static synchronized BannerFactory create() {
        if (instance == null) {
            // Goes through AllFactory.readAsset, so it needs the same start-up context.
            update(AllFactory.readAsset("cfg/banner.json"));
        }
        return instance;
    }

    public static synchronized void update(String json) {
        // Fastjson fills the public fields by name. A fetched file replaces the whole instance, so
        // a field missing from it becomes null.
        instance = JSON.parseObject(json, BannerFactory.class);
    }

    public String getVersion() {
        return version;
    }

    public String getUpdateAppVersion() {
        return updateAppVersion;
    }

    public String getUpdatePicVersion() {
        return updatePicVersion;
    }

    /** One banner slide; type picks what a tap does (see BannerClickListener). */
    public static class BannerItem {
        private String banner;
        private int type;
        private String itemId;
        private String url;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getItemId() {
            return itemId;
        }

        public String getUrl() {
            return url;
        }
    }
}
