/*
 * Feeds intents with Firebase messaging actions into TelsaNixFirebaseMessagingService through
 * Robolectric's service controller, so the messaging base class turns the extras into a message or
 * a new token. The first test checks the notification posted for a push that carries a
 * notification payload. The second subscribes to tokenStore, then sends a new token and a
 * data-only push. It expects exactly that token and no notification.
 */
package telsanix.all.service.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import telsanix.all.AppTestRunner;
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;

@RunWith(AppTestRunner.class)
public class TelsaNixFirebaseMessagingServiceTest {

    @Test
    public void aPushWithANotificationIsShownAndOpensTheMainScreen() {
        // "gcm.n.e" set to "1" marks the extras as a notification message, and the other gcm.n
        // keys give its title, body and tag.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "Taxi")
                .putExtra("gcm.n.body", "The car has arrived")
                .putExtra("gcm.n.tag", "CAR_PULLED_UP");
        // startCommand takes flags 0 and start id 1.
        Robolectric.buildService(TelsaNixFirebaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted under id 0; one posted under any other id leaves null
        // here, and assertNotNull fails.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals("The car has arrived", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        // FLAG_NO_CLEAR means clearing all notifications does not remove this one.
        assertTrue((notification.flags & Notification.FLAG_NO_CLEAR) != 0);
        // getSavedIntent returns the intent wrapped in the notification's PendingIntent.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AuthorizedActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aNewTokenIsPublishedAndADataOnlyPushShowsNothing() {
        List<String> tokens = new ArrayList<>();
        // The subscription is made before the service runs so that the published token is caught,
        // and it is disposed once both intents have been handled.
        Disposable subscription = TelsaNixFirebaseMessagingService.tokenStore.subscribe(tokens::add);
        Robolectric.buildService(TelsaNixFirebaseMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tkn-1")).create().startCommand(0, 1);
        Robolectric.buildService(TelsaNixFirebaseMessagingService.class,
                new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("order", "5")).create().startCommand(0, 2);
        subscription.dispose();

        assertEquals(List.of("tkn-1"), tokens);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Neither the token nor the data-only push posts anything.
        assertEquals(0, shadowOf(manager).size());
    }
}
