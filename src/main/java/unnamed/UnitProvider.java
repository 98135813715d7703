/*
 * Provider that returns a new AddressHistoryService on every get, after a null check on the
 * component through getClass.
 */
package unnamed;

import javax.inject.Provider;

public final class UnitProvider implements Provider {
    public final Module component;

    @Override
    public Object get() {
        this.component.getClass();
        // reading the field initialises the service class
        int marker = AddressHistoryService.MARKER;
        return new AddressHistoryService();
    }

    public UnitProvider(Module component) {
        this.component = component;
    }
}
