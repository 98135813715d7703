/*
 * Wraps a Java Class as a JClassContainer. Equality and hash follow the wrapped class alone,
 * because moduleName is not stored.
 */
package unnamed;

public final class ClassReferenceImpl implements JClassContainer {
    public final Class<?> jClass;

    public ClassReferenceImpl(Class<?> jClass, String moduleName) {
        Intrinsics.e(jClass, "jClass");
        Intrinsics.e(moduleName, "moduleName");
        this.jClass = jClass;
    }

    @Override
    public Class<?> getJClass() {
        return this.jClass;
    }

    public boolean equals(Object obj) {
        return (obj instanceof ClassReferenceImpl) && Intrinsics.a(this.jClass, ((ClassReferenceImpl) obj).jClass);
    }

    public int hashCode() {
        return this.jClass.hashCode();
    }

    public String toString() {
        // The suffix shows that only the Java class is described.
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
