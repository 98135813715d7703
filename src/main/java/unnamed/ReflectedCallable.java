/*
 * Serializable description of a callable, made of receiver, owner class, name, signature and a
 * package-level flag, with a lazily built implementation.
 */
package unnamed;

import java.io.Serializable;

public abstract class ReflectedCallable implements ga2, Serializable {
    /**
     * Transient, so after deserialization it is null and getImpl builds it again.
     */
    public transient ga2 cachedImpl;
    public final Object receiver;
    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final boolean isPackageLevel;

    public static class NoReceiver implements Serializable {
        public static final NoReceiver INSTANCE = new NoReceiver();
    }

    public ReflectedCallable() {
        // The no-argument form uses the NoReceiver sentinel and leaves the owner, name and
        // signature null.
        this(NoReceiver.INSTANCE, null, null, null, false);
    }

    public abstract ga2 createImpl();

    /**
     * Builds the implementation once through createImpl and caches it. The method is
     * unsynchronized, so concurrent first calls may each call createImpl, and the last write is
     * kept.
     */
    public ga2 getImpl() {
        ga2 ga2Var = this.cachedImpl;
        if (ga2Var != null) {
            return ga2Var;
        }
        ga2 createImpl = createImpl();
        this.cachedImpl = createImpl;
        return createImpl;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns null without an owner class; package-level owners use l92 with an empty string, and
     * others use s92.a.
     */
    public ia2 getOwner() {
        Class cls = this.ownerClass;
        if (cls == null) {
            return null;
        }
        if (this.isPackageLevel) {
            s92.a.getClass();
            return new l92(cls, "");
        }
        return s92.a(cls);
    }

    public String getSignature() {
        return this.signature;
    }

    public ReflectedCallable(Object obj, Class cls, String str, String str2, boolean z) {
        this.receiver = obj;
        this.ownerClass = cls;
        this.name = str;
        this.signature = str2;
        this.isPackageLevel = z;
    }
}
