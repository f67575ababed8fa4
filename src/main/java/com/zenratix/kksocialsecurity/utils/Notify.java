/*
 * Posts a notification that opens a chosen activity when tapped. The constructor stores a context
 * and the target class. Each setNotification call registers the channel where the platform needs
 * one, wraps a launch intent in a PendingIntent, builds the notification and posts it.
 */
package com.zenratix.kksocialsecurity.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.zenratix.kksocialsecurity.R;

public class Notify {
    private Context context;
    private Notification.Builder builder;
    private Class mClass;

    public Notify(Context context, Class mClass) {
        this.context = context;
        this.mClass = mClass;
    }
    public void setNotification(String title, String text){
        // The package name is the channel id, so every call uses the same channel, and registering
        // a channel that already exists does not add a second one.
        String id = context.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    id, "看看生活通知",NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, mClass);

        // NEW_TASK lets a non-activity context start the target. With CLEAR_TASK the target
        // becomes the root of a fresh task, replacing any activities already in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        // The two builders differ only in setChannelId, which this branch adds for Android 8.0 and
        // later, where a notification must name a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        builder = new Notification.Builder(context)
                .setContentTitle(title)
                .setChannelId(id)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setVibrate(new long[] { 0, 1000, 1000, 1000 })
                .setLights(Color.GREEN, 1000, 2000)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_launcher);
        else
            builder = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setVibrate(new long[] { 0, 1000, 1000, 1000 })
                    .setLights(Color.GREEN, 1000, 2000)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.drawable.ic_launcher);
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
        // The fixed id 1 makes each call replace the notification already shown rather than add
        // another.
        managerCompat.notify(1, builder.build());
    }
}
