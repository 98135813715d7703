/*
 * Process-wide singleton over the shared preferences file com.google.android.gms.signin, read for
 * a stored default sign-in account. getInstance builds it once under a static lock, and each
 * preference read holds a per-instance lock. getDefaultSignInAccount does two reads: a stored id,
 * then an entry keyed by that id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class GoogleSignInCache {

    public static final Lock staticLock = new ReentrantLock();
    @GuardedBy("sLk")
    public static GoogleSignInCache instance;
    public final Lock lock = new ReentrantLock();
    @GuardedBy("mLk")
    public final SharedPreferences preferences;

    public GoogleSignInCache(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static GoogleSignInCache getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
        // The static lock makes creation happen once under racing threads; the catch releases it
        // before rethrowing, and the normal path releases it after instance is read.
        Lock obj = staticLock;
        obj.lock();
        GoogleSignInCache googleSignInCache;
        try {
            if (instance == null) {
                // The application context is kept, so the cached instance is not tied to the
                // caller's component.
                instance = new GoogleSignInCache(context.getApplicationContext());
            }
            googleSignInCache = instance;
        } catch (Throwable th) {
            staticLock.unlock();
            throw th;
        }
        obj.unlock();
        return googleSignInCache;
    }

    @Nullable
    public GoogleSignInAccount getDefaultSignInAccount() {
        GoogleSignInAccount googleSignInAccount = null;
        String stringPreference = getStringPreference("defaultGoogleSignInAccount");
        if (TextUtils.isEmpty(stringPreference)) {
            return null;
        }

        // Key is the prefix, a colon and the stored id: id abc gives googleSignInAccount:abc; the
        // builder is sized to that exact length.
        String stringPreference2 = getStringPreference(new StringBuilder(String.valueOf("googleSignInAccount").length() + 1 + String.valueOf(stringPreference).length()).append("googleSignInAccount").append(":").append(stringPreference).toString());
        if (stringPreference2 != null) {
            try {
                // A JSONException is swallowed and null returned, as when either preference is
                // missing or the first is empty.
                googleSignInAccount = GoogleSignInAccount.t(stringPreference2);
            } catch (JSONException e) {
            }
        }
        return googleSignInAccount;
    }

    @Nullable
    public final String getStringPreference(String str) {
        lock.lock();
        try {
            return preferences.getString(str, null);
        } finally {
            lock.unlock();
        }
    }
}
