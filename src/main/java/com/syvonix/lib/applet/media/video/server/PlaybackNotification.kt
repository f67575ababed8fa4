/*
 * Keeps one media notification per app id for the player service, listing that app's players and
 * tracking which one currently owns the notification. showNotification builds the notification,
 * makes the service foreground under an id from appId.hashCode() and registers a receiver that
 * turns play and pause taps into calls on the current player. updateNotification and
 * hideNotification act only for that current player: the first swaps the button to match the
 * player's state, and the second drops the foreground state and the receiver. When removePlayer
 * empties the list, the session is removed from the PlayerBinder.
 */
package com.syvonix.lib.applet.media.video.server

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.RemoteViews
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.media.video.VideoPlayer
import java.util.LinkedList

class PlaybackNotification(private val binder: PlayerBinder, private val appId: String) {
    companion object {
        private const val TAG = "AppPlayerManager"
        private const val ACTION_REMOTE_CONTROL = "com.syvonix.lib.applet.media.video.remote.ACTION_REMOTE_CONTROL"
    }

    private val service: PlayerService = binder.getService()

    private val channelId = "Media"
    private val channelName = "Media"

    private var notificationBuilder: Notification.Builder? = null

    /**
     * Players are matched by playerType together with videoPlayerId, so one id may exist once per
     * type.
     */
    private val players = LinkedList<VideoPlayer>()
    /**
     * Set by showNotification and cleared by hideNotification. The receiver ignores taps while it
     * is null, and updateNotification and hideNotification ignore any other player.
     */
    private var currentPlayer: NotificationPlayer? = null

    /**
     * In the receiver below, extra 1 means pause and extra 2 means play.
     */
    private val pauseIntent =
        Intent(ACTION_REMOTE_CONTROL).putExtra(ACTION_REMOTE_CONTROL, 1)
    private val playIntent =
        Intent(ACTION_REMOTE_CONTROL).putExtra(ACTION_REMOTE_CONTROL, 2)

    /**
     * The request codes 100 and 101 keep the two broadcasts as separate PendingIntents. Intents
     * differing only in extras would otherwise share one, and FLAG_UPDATE_CURRENT would overwrite
     * its extra. FLAG_IMMUTABLE is passed only from API 23, where it exists.
     */
    private val pausePendingIntent = PendingIntent.getBroadcast(
        service, 100, this.pauseIntent,
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
    )
    private val playPendingIntent = PendingIntent.getBroadcast(
        service, 101, this.playIntent,
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
    )
    @SuppressLint("NewApi")
    private val pauseAction: Notification.Action =
        Notification.Action(R.drawable.fin_ic_pause, "Pause", pausePendingIntent)

    @SuppressLint("NewApi")
    private val playAction: Notification.Action =
        Notification.Action(R.drawable.fin_ic_play, "Play", playPendingIntent)

    /**
     * One RemoteViews instance is reused by every show and update, so the title and cover set in
     * showNotification stay until the next show.
     */
    private val remoteViews: RemoteViews =
        RemoteViews(service.packageName, R.layout.fin_applet_video_notification)

    private val remoteControlReceiver = object : BroadcastReceiver() {
        // Tracks registration so register and unregister may each be called repeatedly, because
        // Android throws when unregistering a receiver that is not registered.
        private var registered = false
        override fun onReceive(context: Context?, intent: Intent?) {
            context ?: return
            val player = currentPlayer ?: return
            intent ?: return
            when (intent.action) {
                ACTION_REMOTE_CONTROL -> {
                    Log.v(TAG, "onReceive CODE=${intent.getIntExtra(ACTION_REMOTE_CONTROL, 0)}")
                    when (intent.getIntExtra(ACTION_REMOTE_CONTROL, 0)) {
                        1 -> {
                            player.pause()
                        }
                        2 -> {
                            // A play tap on a player in state 6 calls replay instead of play.
                            if (player.getState() == 6)
                                player.replay()
                            else
                                player.play()
                        }
                    }
                }
                else -> return
            }

        }

        fun register() {
            if (registered) {
                return
            }
            service.registerReceiver(this, IntentFilter(ACTION_REMOTE_CONTROL))
            registered = true
        }

        fun unregister() {
            if (!registered) {
                return
            }
            service.unregisterReceiver(this)
            registered = false
        }
    }

    private fun updateRemoteViews(player: NotificationPlayer) {
        // State 4 shows the pause button, and states 3, 5, 6 and 7 show play. Any other state
        // leaves the button as it was.
        when (player.getState()) {
            4 -> {
                remoteViews.setImageViewResource(R.id.fin_applet_video_action_btn, R.drawable.fin_ic_pause)
                remoteViews.setOnClickPendingIntent(R.id.fin_applet_video_action_btn, pausePendingIntent)
            }
            3, 5, 6, 7 -> {
                remoteViews.setImageViewResource(R.id.fin_applet_video_action_btn, R.drawable.fin_ic_play)
                remoteViews.setOnClickPendingIntent(R.id.fin_applet_video_action_btn, playPendingIntent)
            }
        }
    }

    fun getContext(): Context = service

    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        // Drawables without an intrinsic size report -1, and createBitmap rejects zero or negative
        // sizes, so each side is at least 1 pixel.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    fun updateNotification(player: NotificationPlayer) {
        if (player != currentPlayer) {
            return
        }
        // Nothing is posted before showNotification has stored a builder, or after
        // hideNotification has cleared it.
        val builder = this.notificationBuilder ?: return
        updateRemoteViews(player)
        @Suppress("DEPRECATION")
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            builder.setCustomContentView(remoteViews)
            builder.setStyle(Notification.DecoratedCustomViewStyle())
        } else {
            builder.setContent(remoteViews)
        }
        val notification = builder.build()
        // Reposting under the same id replaces the visible notification rather than adding
        // another.
        service.startForeground(appId.hashCode(), notification)
    }

    fun getOrCreatePlayer(playerType: Int, videoPlayerId: String): VideoPlayer {
        // Returns the existing player for this type and id, or adds a new NotificationPlayer, so
        // repeated lookups share one instance.
        var player = players.find { it.playerType == playerType && it.videoPlayerId == videoPlayerId }
        if (player == null) {
            player = NotificationPlayer(playerType, videoPlayerId, this)
            this.players.add(player)
        }
        return player
    }

    fun showNotification(player: NotificationPlayer, title: String?, cover: Bitmap?) {
        this.currentPlayer = player
        val appIcon = service.packageManager.getApplicationInfo(service.packageName, 0).icon
        val appLabel = title ?: "No title"

        // Falls back from the given cover to the app icon decoded as a bitmap. When decoding
        // yields null, for example for a non-bitmap icon, it falls back to the icon drawable drawn
        // onto a new bitmap.
        val albumArt: Bitmap = cover ?: BitmapFactory.decodeResource(service.resources, appIcon)
            ?: drawableToBitmap(service.packageManager.getApplicationIcon(service.packageName))

        @Suppress("DEPRECATION")
        val builder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Notifications need a channel from API 26, and the same channel id is passed on every
            // call.
            val channel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
            Notification.Builder(service, channelId)
        } else Notification.Builder(service)
        builder.setSmallIcon(appIcon)

        remoteViews.setTextViewText(R.id.fin_applet_video_title, appLabel)
        remoteViews.setImageViewBitmap(R.id.fin_applet_video_cover, albumArt)

        updateRemoteViews(player)

        @Suppress("DEPRECATION")
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            builder.setStyle(Notification.DecoratedCustomViewStyle())
            builder.setCustomContentView(remoteViews)
        } else {
            builder.setContent(remoteViews)
        }

        this.notificationBuilder = builder
        val notification = builder.build()
        service.startForeground(appId.hashCode(), notification)
        // The receiver is registered after the notification is posted, and its own flag makes
        // repeated shows register it only once.
        remoteControlReceiver.register()
    }

    fun hideNotification(player: NotificationPlayer) {
        if (player != currentPlayer) {
            return
        }
        // stopForeground(true) also removes the notification. The receiver is dropped and the
        // builder cleared, so later updates for this player do nothing.
        service.stopForeground(true)
        remoteControlReceiver.unregister()
        this.notificationBuilder = null
        this.currentPlayer = null
    }

    fun removePlayer(player: VideoPlayer) {
        // The session leaves the binder only once its last player is removed. currentPlayer and
        // the notification are not touched here.
        players.remove(player)
        if (players.isEmpty()) {
            binder.removeSession(appId)
        }
    }

}
