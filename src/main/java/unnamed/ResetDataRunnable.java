/*
 * Asks the remote service to reset data with the held request, logging either a missing service or
 * a remote exception.
 */
package unnamed;

import android.os.RemoteException;

public final class ResetDataRunnable implements Runnable {
	public final AppComponent owner;
	public final ResetRequest request;

	public ResetDataRunnable(AppComponent owner, ResetRequest request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public final void run() {
		RemoteService service = owner.service;
		if (service == null) {
			owner.log().error.log("Failed to reset data on the service; null service");
		} else {
			try {
				service.resetData(request);
			} catch (RemoteException e) {
				owner.log().error.logWithValue("Failed to reset data on the service", e);
			}
			// afterReset runs even when resetData threw, but not when there is no service.
			owner.afterReset();
		}
	}
}
