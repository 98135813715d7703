/*
 * y00.a callback that files a ny response for a batch of events and always returns null. On
 * TRANSIENT_ERROR the events go to store.c.Z and store.d.a reschedules with attempt + 1. Otherwise
 * they go to store.c.k, and an OK response records response.b() plus store.g.a() for the context.
 * Then store.d.a(context, 1) runs if store.c.X(context) holds.
 */
package unnamed;

public final class nz implements y00.a {

    @Override
    public Object a() {
        qz store = this.a_4;
        ny response = this.b;
        Iterable events = this.c;
        zx context = this.d;
        int attempt = this.e;
        if (response.c() == ny.a.TRANSIENT_ERROR) {
            store.c.Z(events);
            // For example, attempt 2 that fails transiently is rescheduled as attempt 3.
            store.d.a(context, attempt + 1);
        } else {
            store.c.k(events);
            if (response.c() == ny.a.OK) {
                zz localStore = store.c;
                long now = store.g.a();
                localStore.A(context, response.b() + now);
            }
            if (store.c.X(context)) {
                store.d.a(context, 1);
            }
        }
        return null;
    }

    public final qz a_4;
    public final ny b;
    public final Iterable c;
    public final zx d;
    public final int e;

    public nz(qz store,
              ny response,
              Iterable events,
              zx context,
              int attempt) {
        this.a_4 = store;
        this.b = response;
        this.c = events;
        this.d = context;
        this.e = attempt;

    }


}
