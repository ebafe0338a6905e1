/*
 * Sends the saved album JPEG of itemId to another app with an ACTION_SEND intent, then reports the
 * outcome through handler. It sends what 1002 after the activity is started, or -1002 with the
 * exception message in obj when any step throws. The public fields must be set before share() is
 * called.
 */
package com.calvofen.jesus.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;

import com.calvofen.jesus.utils.ArtworkFiles;

import java.io.File;

/**
 * Shares the saved album image of itemId with ACTION_SEND; reports 1002, or -1002 with the error.
 */
public class ShareHelper {
    public Activity activity;
    public String itemId;
    public Handler handler;
    public boolean withWatermark;

    public void share() {
        try {
            File file = new File(ArtworkFiles.getImagePath(itemId));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            // The file goes out as a content URI from the FileProvider authority built from the
            // package name plus .fileprovider, and the read-grant flag added next lets the
            // receiving app open it.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
            handler.sendEmptyMessage(1002);
        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.what = -1002;
            msg.obj = e.getMessage();
            handler.sendMessage(msg);
        }
    }
}
