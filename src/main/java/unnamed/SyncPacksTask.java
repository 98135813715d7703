/*
 * Calls I0 on service.c.k with service.a, the packs converted by of1.i, and an lf1 that holds the
 * callback. A RemoteException is logged through of1.f under "syncPacks" and handed to the callback
 * as a RuntimeException.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Map;

public final class SyncPacksTask extends wi1 {
	public final of1 service;
	public final Map packs;
	public final sk1 callback;

	@Override
	public final void a() {
	    try {
		of1 service = this.service;
		service.c.k.I0(service.a, of1.i(this.packs), new lf1(this.service, this.callback));
	    } catch (RemoteException e) {
		of1.f.a(e, "syncPacks");
		this.callback.a(new RuntimeException(e));
	    }

	}

	public SyncPacksTask(of1 service, sk1 source, Map packs, sk1 callback) {
	    super(source);
	    this.service = service;
	    this.packs = packs;
	    this.callback = callback;
	}

}
