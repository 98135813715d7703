/*
 * Value object that pairs a field name with a map of properties keyed by class. Two descriptors
 * are equal when both the name and the properties are equal, and hashCode combines the same two
 * parts.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a field by its name and a map of properties.
 */
public final class FieldDescriptor {

    /** Creates a descriptor with the given name and no properties. */
    public static FieldDescriptor of( String name) {
        // Uses Collections.emptyMap, which is immutable, so no properties can be added to a
        // descriptor built here.
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor( String name,  Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }

        FieldDescriptor that = (FieldDescriptor) obj;
        return this.name.equals(that.name) && this.properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        // For a name whose hash is 97 and an empty map whose hash is 0, the result is 97 * 31 + 0
        // = 3007.
        return (name.hashCode() * 31) + properties.hashCode();
    }

    @Override
    public String toString() {
        // Prints only the property values, not their class keys.
        return "FieldDescriptor" + '{' + "name=" + name + ", properties=" + properties.values() + '}';
    }

}
