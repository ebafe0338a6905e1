package com.calvofen.jesus.item;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * The publisher's theme apps: a JSON array bundled in assets/themes/themes.json, replaced by the
 * fetched themes.json.
 */
public class ThemesFactory {
    private static ThemesFactory instance;

    private List<Themes> themes;

    /**
     * The first call loads the bundled themes.json. After that, update decides which instance is
     * returned.
     */
    public static synchronized ThemesFactory create() {
        if (instance == null) {
            update(AllFactory.readAsset("themes/themes.json"));
        }
        return instance;
    }

    /**
     * Builds a new instance and then swaps it in, so lists already handed out stay unchanged. If
     * parsing throws, the current instance stays.
     */
    public static synchronized void update(String json) {
        ThemesFactory factory = new ThemesFactory();
        factory.themes = JSON.parseArray(json, Themes.class);
        instance = factory;
    }

    public List<Themes> getThemes() {
        return themes;
    }
}
