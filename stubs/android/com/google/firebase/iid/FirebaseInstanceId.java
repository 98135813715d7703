// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid): the instance id and push
// token of this app installation. Both are made (at random) on first use and kept on the device
// in the app's shared preferences "com.google.android.gms.appid", so they stay the same until the
// app's data is cleared.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final SharedPreferences preferences;
    private final SecureRandom random = new SecureRandom();

    private FirebaseInstanceId(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    /** The instance of the running application. */
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** A completed task: its listeners run on the main thread, as with the real one. */
    public synchronized Task<InstanceIdResult> getInstanceId() {
        String id = preferences.getString("id", null);
        String token = preferences.getString("token", null);
        if (id == null || token == null) {
            // As the real ids: 11 characters from 8 random bytes; the token starts with the id.
            id = randomString(8);
            token = id + ":APA91b" + randomString(100);
            preferences.edit().putString("id", id).putString("token", token).commit();
        }
        final String resultId = id;
        final String resultToken = token;
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return resultId;
            }

            @Override
            public String getToken() {
                return resultToken;
            }
        });
    }

    private String randomString(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
