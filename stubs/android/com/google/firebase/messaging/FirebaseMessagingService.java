// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): an
// android.app.Service. Started with an intent of action "com.google.firebase.MESSAGING_EVENT" (the
// manifest's) or "com.google.android.c2dm.intent.RECEIVE", it hands the intent's extras to
// onMessageReceived as a RemoteMessage; with action "com.google.firebase.messaging.NEW_TOKEN" it
// hands the "token" extra to onNewToken. The stand-in does this on the calling thread and then
// stops the start.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public FirebaseMessagingService() {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if ("com.google.firebase.MESSAGING_EVENT".equals(action) || "com.google.android.c2dm.intent.RECEIVE".equals(action)) {
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    extras = new Bundle();
                }
                // Other message types (deleted_messages, send_event, send_error) have no handler here.
                String messageType = extras.getString("message_type");
                if (messageType == null || "gcm".equals(messageType)) {
                    onMessageReceived(new RemoteMessage(extras));
                }
            } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
                onNewToken(intent.getStringExtra("token"));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
