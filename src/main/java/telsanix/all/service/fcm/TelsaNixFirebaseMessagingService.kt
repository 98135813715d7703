/*
 * Turns incoming push messages into a sound and a persistent notification, and passes new push
 * tokens on to the rest of the app. For a message with a notification payload, onMessageReceived
 * picks a sound from the tag, plays it with the single mediaPlayer field, then builds a
 * notification that opens AuthorizedActivity and posts it. Every message is posted under id 0, so
 * each new one replaces the previous one instead of stacking up. onNewToken publishes each token
 * to the shared tokenStore subject, and onDestroy releases whatever player is still held.
 */
package telsanix.all.service.fcm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaPlayer

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import unnamed.ResourcesManager
import unnamed.ResourcesManager.Companion.publish

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.global_sev.R

class TelsaNixFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * tokenStore belongs to the companion object, so other code can subscribe to token updates
     * without a reference to the service instance.
     */
    companion object {
        @JvmField
        val tokenStore = ResourcesManager.createPublishSubject<String>()
    }

    /**
     * Holds at most one player at a time; it is replaced for each message that has a sound and
     * released in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Data-only messages carry no notification part and are dropped here with no sound and no
        // notification.
        val notification = remoteMessage.notification ?: return

        val title = notification.title
        val body = notification.body
        val iconUrl = notification.icon
        val key = notification.tag

        // The tag selects the sound; any other tag, including null, gives no sound, but the
        // notification is still posted.
        val soundId = when (key) {
            "CAR_PULLED_UP" -> R.raw.car_is_arrived
            "CAR_FOUND" -> R.raw.car_is_found
            "CHAT" -> R.raw.chat_message_sound
            else -> null
        }

        // The previous player is stopped and released before a new one is created, so a new sound
        // cuts off one that is still playing rather than overlapping it.
        soundId?.let { id ->
            this.mediaPlayer?.stop()
            this.mediaPlayer?.release()
            this.mediaPlayer = MediaPlayer.create(applicationContext, id)
            this.mediaPlayer?.start()
        }

        val builder = NotificationCompat.Builder(applicationContext)

        val notificationIntent = Intent(this, AuthorizedActivity::class.java)
        notificationIntent.putExtra("TAGG", "pending intent")
        // SINGLE_TOP with CLEAR_TOP brings back an existing AuthorizedActivity instead of pushing
        // another copy onto the task.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent = PendingIntent.getActivity(applicationContext, 0, notificationIntent, 0)

        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setContentIntent(pendingIntent)
        builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.logo_new))
        builder.setSmallIcon(R.drawable.ic_notification_icon_small)
        builder.setTicker(title)

        // The shown time is set one second after the current clock time.
        val ms = System.currentTimeMillis() + 1000
        builder.setWhen(ms)

        val bigStyle = NotificationCompat.BigTextStyle()
        bigStyle.bigText(body)
        builder.setStyle(bigStyle)
        builder.setContentTitle(resources.getString(com.lany.picker.R.string.app_name))
        builder.setContentText(body)
        builder.setOngoing(true)

        val builtNotification = builder.build()
        // The ongoing and no-clear flags are set again on the built notification, so the user
        // cannot swipe it away or clear it.
        builtNotification.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR

        val notificationManager: NotificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        try {
            // The fixed id 0 makes each notify call replace the notification currently shown.
            val id = 0
            notificationManager.notify(id, builtNotification)
        } catch (e: Exception) {
            // A failure to post is printed and otherwise ignored, so message handling does not
            // crash the service.
            e.printStackTrace()
        }

        if (iconUrl?.isEmpty() == false) {
        }
    }

    override fun onNewToken(token: String) {
        tokenStore.publish(token)
    }

    override fun onDestroy() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
