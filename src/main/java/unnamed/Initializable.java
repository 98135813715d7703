/*
 * Adds a one-time initialization flag to a component of a ComponentRegistry. Each constructor call
 * raises the registry's componentCount, and each successful initialization raises its
 * initializedCount. Together the two counters let the registry compare how many components exist
 * with how many are ready.
 */
package unnamed;

public abstract class Initializable extends RegistryComponent {

   public boolean initialized;

   public Initializable(ComponentRegistry registry) {
      super(registry);
      ++registry.componentCount;
   }

   public final boolean isInitialized() {
      if (this.initialized) {
         return true;
      }
      return false;
   }

   public final void checkInitialized() {
      if (!this.isInitialized()) {
         throw new IllegalStateException("Not initialized");
      }
   }

   public abstract boolean canInitialize();

   public final void initialize() {
      if (this.initialized) {
         throw new IllegalStateException("Can't initialize twice");
      } else {
         // onInitialize runs before the flag is set. If it throws, the component stays
         // uninitialized, the count is not raised, and initialize can be called again.
         this.onInitialize();
         this.registry.initializedCount.incrementAndGet();
         this.initialized = true;
      }
   }

   public void onInitialize() {}

   /**
    * When canInitialize returns false, the component is counted and marked initialized without
    * running onInitialize. When it returns true, nothing changes.
    */
   public final void tryInitialize() {
      if (this.initialized) {
         throw new IllegalStateException("Can't initialize twice");
      } else {
         if (!this.canInitialize()) {
            this.registry.initializedCount.incrementAndGet();
            this.initialized = true;
         }

      }
   }
}
