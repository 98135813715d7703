/*
 * Handles one connection result for a holder. On success it marks the holder connected and
 * requests the remote service. On failure it reports the result to the manager's client entry for
 * the holder's key.
 */
package unnamed;

import android.util.Log;

import java.util.Collections;

public final class ConnectionRunnable implements Runnable {
	public final ConnectionResult result;
	public final ApiManager.ConnectionHolder holder;

	public ConnectionRunnable(ApiManager.ConnectionHolder holder, ConnectionResult result) {
		this.holder = holder;
		this.result = result;
	}

	@Override
	public final void run() {
		if (result.isSuccess()) {
			this.holder.connected = true;
			// Clients that need sign-in request the service only when an account accessor is
			// present, passing the holder's scopes; other clients request it with no account and
			// an empty scope set.
			if (this.holder.client.requiresSignIn()) {
				ApiManager.ConnectionHolder current = this.holder;
				if (current.connected) {
					AccountAccessor accessor = current.accountAccessor;
					if (accessor != null) {
						current.client.getRemoteService(accessor, current.scopes);
					}
				}
				return;
			}
			try {
				this.holder.client.getRemoteService(null, Collections.emptySet());
			} catch (SecurityException e) {
				Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
				ApiManager.ConnectionHolder current = this.holder;
				current.manager.clients.get(current.apiKey).onConnectionFailed(new ConnectionResult(10));
			}
		} else {
			ApiManager.ConnectionHolder holder = this.holder;
			holder.manager.clients.get(holder.apiKey).onConnectionFailed(result);
		}
	}
}
