/*
 * A subclass of o40 whose f() returns p10.a; every other override throws a NullPointerException,
 * and the constructor passes nulls and 0 up.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceClient<T extends IInterface> extends o40<T> {

	@Override
	public int f() {
		return p10.a;
	}

	@Override
	public T p(IBinder iBinder) {
		throw null;
	}

	@Override
	public String v() {
		throw null;
	}

	@Override
	public String w() {
		throw null;
	}

	@Override
	public void x(int code, T t) {
		throw null;
	}

	protected ServiceClient() {
		super(null, null, 0, null, null, null);
	}

}
