/*
 * Turns a message data map into a system notification with a custom RemoteViews layout.
 * showNotification picks a preset from the "t" text or from the "time" hour, then showIfBackground
 * posts only when the app process is not in the foreground and notifications are enabled.
 * buildNotification sets up the channel, builder and launch intent, and either posts at once
 * through postNotification or first loads the "u" image with Glide. The defaultPreset and compat
 * fields carry state along this path, so compat must be set before buildNotification runs.
 */
package app.notification;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.common.CommonUtils;
import app.tracking.EventTracker;
import app.util.EventLogger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.calvofen.jesus.Launcher;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kiss.hug.coloring.book.painting.R;

/**
 * Shows push notifications built from a message data map
 * (keys "t", "time", "u" and "c").
 */
public class NotificationHelper {
    /**
     * Single shared instance; its defaultPreset and compat fields change as notifications are
     * handled.
     */
    public final static NotificationHelper instance = new NotificationHelper();
    /**
     * Only hours "10", "16" and "20" are mapped, all with the same icon and colour, differing only
     * in label.
     */
    public final static Map<String, NotificationPreset> presetsByHour = new HashMap<>();

    static {
        NotificationPreset preset;
        preset = new NotificationPreset("morning", R.mipmap.e, "333333");
        presetsByHour.put("10", preset);
        preset = new NotificationPreset("afternoon", R.mipmap.e, "333333");
        presetsByHour.put("16", preset);
        preset = new NotificationPreset("night", R.mipmap.e, "333333");
        presetsByHour.put("20", preset);
    }

    /**
     * Set in showIfBackground just before buildNotification; both posting paths call notify on it.
     */
    public NotificationManagerCompat compat;
    /**
     * Reassigned by each showNotification call before posting, and read again by postNotification.
     */
    public NotificationPreset defaultPreset = new NotificationPreset("", R.mipmap.e, "333333");

    /**
     * Example: a map with only "time"="20" leaves text empty and uses the "night" preset, while a
     * map with "t" uses that text both as shown text and as the preset label. Any exception is
     * printed and logged as "unexpected" with its message and stack trace.
     */
    public void showNotification(Context context, Map<String, String> data) {
        try {
            String text = "";
            if (data.containsKey("t")) {
                text = data.get("t");
                defaultPreset = new NotificationPreset(text, R.mipmap.e, "333333");
                EventLogger.logEventWithValue("notify_arrive", text);
            } else {
                // Without a "time" key the hour defaults to "16", the afternoon preset; an
                // unmapped hour gets a preset with a blank label.
                String time = "16";
                if (data.containsKey("time")) {
                    time = data.get("time");
                }
                if (!presetsByHour.containsKey(time)) {
                    defaultPreset = new NotificationPreset("", R.mipmap.e, "333333");
                } else {
                    defaultPreset = presetsByHour.get(time);
                }
                EventLogger.logEventWithValue("notify_arrive", defaultPreset.label);
            }
            showIfBackground(context, text, data);
        } catch (Exception e) {
            e.printStackTrace();
            String msg = e.getMessage();
            String detail = msg + ":" + EventLogger.getStackTraceString(e);
            EventLogger.logEventWithValue("unexpected", detail);
        }
    }

    /**
     * Builds and posts the notification. The channel id stays null below Android O, which has no
     * channels.
     */
    @SuppressLint("WrongConstant")
    public final void buildNotification(Context context, String text, Map<String, String> data) {
        NotificationConfig notificationConfig = CommonUtils.getNotificationConfig(text, text);
        String channelId = null;

        // 创建一个NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = notificationConfig.channelId;
            CharSequence name = notificationConfig.channelName;
            String description = notificationConfig.channelDescription;
            int importance = notificationConfig.importance;
            boolean vibrate = notificationConfig.vibrate;

            // Creating a channel whose id already exists is allowed but only updates its name and
            // description, so importance and vibration stay as first created.
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            channel.enableVibration(vibrate);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder;

        Intent notificationIntent = new Intent(context, Launcher.class);
        notificationIntent.putExtra("src", "src_notify");
        // CLEAR_TOP with SINGLE_TOP reuses a running Launcher instead of stacking a new one;
        // NEW_TASK is needed when the context is not an activity.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        builder = new NotificationCompat.Builder(context, channelId);
        NotificationHolder.builder = builder;
        builder
                .setSmallIcon(R.mipmap.e)
                .setDefaults(Notification.DEFAULT_ALL)
                .setCategory(NotificationCompat.CATEGORY_SOCIAL)
                .setPriority(notificationConfig.priority)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE);

        NotificationPreset preset = defaultPreset;

        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.a5);

        // An empty text leaves the layout's own text; from API 24 the flag-taking fromHtml is
        // used, since the one-argument form is deprecated there.
        if (!"".equals(text)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                views.setTextViewText(R.id.r4, Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
            } else {
                views.setTextViewText(R.id.r4, Html.fromHtml(text));
            }
        }
        if (preset != null) {
            // Preset colours are stored without a hash, so one is prepended: "333333" becomes
            // "#333333".
            views.setTextColor(R.id.r4, Color.parseColor("#" + preset.color));
            views.setImageViewResource(R.id.r3, preset.iconRes);
        }
        // With a non-empty "u" URL, posting waits for Glide's callback; otherwise it happens at
        // once.
        if (data.containsKey("u") && !"".equals(data.get("u"))) {
            RequestBuilder<Bitmap> request = Glide.with(context)
                    .asBitmap();
            request.load(data.get("u"));
            request.into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    views.setImageViewBitmap(R.id.r3, resource);
                    // The "c" colour overrides the preset colour with or without a leading hash,
                    // so "ff0000" and "#ff0000" both give red; an unparsable value makes
                    // parseColor throw.
                    if (data.containsKey("c") && !"".equals(data.get("c"))) {
                        String color = data.get("c");
                        if (!color.startsWith("#")) {
                            color = "#" + color;
                        }
                        int textColor = Color.parseColor(color);
                        views.setTextColor(R.id.r4, textColor);
                    }
                    // On this path the "dot" extra carries the shown text, whereas
                    // postNotification puts the preset label there.
                    notificationIntent.putExtra("dot", text);
                    // Fixed request code 1111 with FLAG_UPDATE_CURRENT makes each new notification
                    // overwrite the extras of the previous pending intent.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 1111, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContent(views);
                    builder.setContentIntent(pendingIntent);
                    Notification notification = builder.build();
                    // Assigning rather than OR-ing replaces any flags build() set, leaving only
                    // auto-cancel so a tap dismisses it.
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    // Fixed id 888 makes each new notification replace the one already shown.
                    compat.notify(888, notification);
                    if (EventTracker.instance == null) {
                        EventTracker.instance = new EventTracker(context);
                    }
                    EventTracker.instance.track(2);

                }

                @Override
                public void onLoadCleared(@Nullable Drawable drawable) {
                    postNotification(context, builder, defaultPreset, notificationIntent, views);
                }

            });
        } else {
            postNotification(context, builder, defaultPreset, notificationIntent, views);
        }
    }

    /**
     * text is the shown text and data the message map; posting happens only when the app process is not
     * in the foreground.
     */
    public final void showIfBackground(Context context, String text, Map<String, String> data) {
        boolean isAppActive = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list counts as background, so posting still goes ahead.
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Only the process named after the package counts, and only IMPORTANCE_FOREGROUND
                // marks it active.
                if (appProcess.processName.equals(context.getPackageName())) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isAppActive = true;
                        break;
                    }
                }
            }
        }
        // Foreground arrivals are logged with the current hour of day, 0 to 23.
        if (isAppActive) {
            // App in the foreground: no system notification is shown
            EventLogger.logEventWithValue("notify_app_foreground", "" + Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        } else {
            compat = NotificationManagerCompat.from(context);
            boolean enabled = compat.areNotificationsEnabled();

            if (!enabled) {
                EventLogger.logEvent("notify_disable");
            } else {
                // Build failures are only printed; "notify_show" is logged whenever
                // buildNotification returns, even if an image load has not posted yet.
                try {
                    buildNotification(context, text, data);
                    EventLogger.logEvent("notify_show");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Posts with the given preset's label as the "dot" extra, using the same request code,
     * auto-cancel flag, notification id and tracking call as the image path.
     */
    public final void postNotification(Context context, NotificationCompat.Builder builder, NotificationPreset preset, Intent notificationIntent, RemoteViews views) {
        notificationIntent.putExtra("dot", preset.label);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1111, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContent(views);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        compat.notify(888, notification);
        if (EventTracker.instance == null) {
            EventTracker.instance = new EventTracker(context);
        }
        EventTracker.instance.track(2);
    }
}
