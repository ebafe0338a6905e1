package com.calvofen.jesus.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;

import app.common.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;

import kiss.hug.coloring.book.painting.R;

/**
 * Album files of a finished picture: the image (with or without watermark) and the replay file.
 */
public class ArtworkFiles {

    public static File albumDir() {
        // mkdirs has no effect when the folder already exists.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ColoringBook");
        dir.mkdirs();
        return dir;
    }

    public static String getImagePath(String itemId) {
        // For item "abc" the image is abc.jpg; the replay file is abc_replay.png.
        return new File(albumDir(), itemId + ".jpg").getPath();
    }

    public static String getReplayPath(String itemId) {
        return new File(albumDir(), itemId + "_replay.png").getPath();
    }

    /**
     * Writes the finished artwork to path as JPEG, with the app name drawn in the corner when
     * watermark is set, and tells the media scanner.
     */
    public static void saveImage(Context context, String path, String itemId, boolean watermark) {
        Bitmap art = BitmapFactory.decodeFile(CommonUtils.getArtworkPath(context, itemId));
        // With no artwork file, or one that cannot be decoded, nothing is written.
        if (art == null) return;
        // Decoded bitmaps can be immutable, and drawing on one throws, so the watermark goes on a
        // mutable copy.
        Bitmap out = art.copy(Bitmap.Config.ARGB_8888, true);
        if (watermark) {
            drawWatermark(context, out);
        }
        try (FileOutputStream os = new FileOutputStream(path)) {
            out.compress(Bitmap.CompressFormat.JPEG, 95, os);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write returns before the media scanner is told.
            return;
        }
        CommonUtils.notifyMedia(context, path, "image/jpeg");
    }

    /** Draws the app name in the bottom right corner of the picture. */
    public static void drawWatermark(Context context, Bitmap picture) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        // Text size is 1/24 of the width, so a picture 1200 px wide gets 50 px text.
        paint.setTextSize(picture.getWidth() / 24f);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Right-aligned, so the text ends at 97% of the width, with its baseline at 97% of the
        // height.
        new Canvas(picture).drawText(context.getString(R.string.app_name), picture.getWidth() * 0.97f, picture.getHeight() * 0.97f, paint);
    }
}
