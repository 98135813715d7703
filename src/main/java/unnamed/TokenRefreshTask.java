/*
 * Task continuation that takes a freshly obtained token, caches it in the shared token store's
 * SharedPreferences together with the app version and the current time, and then completes with a
 * result carrying the subtype and the token.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

public final class TokenRefreshTask implements TaskContinuation {
    public final FirebaseInstanceId instanceId;
    public final String authorizedEntity;
    public final String scope;
    public final String subtype;

    public TokenRefreshTask(FirebaseInstanceId instanceId, String authorizedEntity, String scope, String subtype) {
        this.instanceId = instanceId;
        this.authorizedEntity = authorizedEntity;
        this.scope = scope;
        this.subtype = subtype;
    }

    @Override
    public final PendingTask then(Object result) {
        FirebaseInstanceId firebaseInstanceId = this.instanceId;
        String entity = this.authorizedEntity;
        String tokenScope = this.scope;
        String tokenSubtype = this.subtype;
        // The previous task's result is expected to be the token string, and any other type fails
        // the cast.
        String token = (String) result;
        TokenStore store = FirebaseInstanceId.j;
        String identity = firebaseInstanceId.q();
        String appVersion = firebaseInstanceId.c.d();
        // Encoding and writing happen under the store's lock; commit() writes synchronously, and a
        // null encoding skips the write.
        synchronized (store) {
            String encoded = StoredToken.encode(token, appVersion, System.currentTimeMillis());
            if (encoded != null) {
                SharedPreferences.Editor editor = store.preferences.edit();
                editor.putString(TokenStore.tokenKey(identity, entity, tokenScope), encoded);
                editor.commit();
            }
        }
        return LatLngConverter.forResult(new TokenResult(tokenSubtype, token));
    }

}
