/*
 * A hand-built instance of the Marker annotation with no members, for code that needs an
 * annotation object at runtime.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class NoArgsAnnotation implements Marker {
    public static final Marker INSTANCE = new NoArgsAnnotation();

    @Override
    public Class<? extends Annotation> annotationType() {
        return Marker.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to any Marker, as annotations with no members are. The hashCode of 0 matches the
        // Annotation rule that the hash is the sum over members.
        return obj instanceof Marker;
    }

    @Override
    public String toString() {
        // Produces "@", then the fully qualified Marker name, then "()".
        StringBuilder sb = StringBuilders.start("@");
        sb.append(Marker.class.getName());
        sb.append("()");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
