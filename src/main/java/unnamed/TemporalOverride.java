/*
 * Combines two temporal accessors: field reads go to the override accessor only when it is
 * non-null and field.f() is true, otherwise to the fallback. Queries ho2.b and ho2.a return the
 * stored zone and chronology.
 */
package unnamed;

public class TemporalOverride extends wn2 {
    public final zm2 overrideAccessor;
    public final bo2 fallbackAccessor;
    public final fn2 zone;
    public final vm2 chronology;

    public TemporalOverride(zm2 overrideAccessor, bo2 fallbackAccessor, fn2 zone, vm2 chronology) {
        this.overrideAccessor = overrideAccessor;
        this.fallbackAccessor = fallbackAccessor;
        this.zone = zone;
        this.chronology = chronology;
    }

    @Override
    public ko2 f(go2 field) {
        return overrideAccessor != null && field.f() ? overrideAccessor.f(field) : fallbackAccessor.f(field);
    }

    @Override
    public <R> R h(io2<R> query) {
        if (query == ho2.b) {
            return (R) zone;
        } else if (query == ho2.a) {
            return  (R) chronology;
        } else {
            // ho2.c is answered by the fallback; any other query runs against this object, so it
            // sees the combined view.
            return query == ho2.c ? fallbackAccessor.h(query): ((R) query.a(this));
        }
    }

    @Override
    public boolean l(go2 field) {
        return overrideAccessor != null && field.f() ? overrideAccessor.l(field) : fallbackAccessor.l(field);
    }

    @Override
    public long q(go2 field) {
        // The override is cast to om2 here, so q needs it to be one.
        return overrideAccessor != null && field.f() ? ((om2)overrideAccessor).q(field) : fallbackAccessor.q(field);
    }
}
