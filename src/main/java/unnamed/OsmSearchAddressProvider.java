/*
 * Supplies a new OsmSearchAddressImpl on each get call; getClass on module throws
 * NullPointerException when module is null.
 */
package unnamed;

import javax.inject.Provider;

public final class OsmSearchAddressProvider implements Provider {
   public final Module module;

   public OsmSearchAddressProvider(Module module) {
      this.module = module;
   }

   @Override
   public Object get() {
      this.module.getClass();
      return new OsmSearchAddressImpl();
   }
}
