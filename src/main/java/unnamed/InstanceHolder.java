/*
 * Holds one static, mutable slot for a shared instance of this type.
 */
package unnamed;

public abstract class InstanceHolder {

   public static InstanceHolder instance;
}
