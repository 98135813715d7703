/*
 * TreeElement marker whose instances all equal one another and share one hash, so INSTANCE and any
 * newly built one compare equal.
 */
package unnamed;

public final class EmptyMarker extends TreeElement {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    @Deprecated
    public EmptyMarker() {
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof EmptyMarker;
    }

    @Override
    public int hashCode() {
        return EmptyMarker.class.hashCode();
    }
}
