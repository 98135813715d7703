/*
 * Declares an asynchronous source of address points: getAddresses takes a force-reload flag and
 * completes its Continuation with the list.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AddressRepository {

    int DEFAULT_VALUE = initDefaultValue();

    static int initDefaultValue() {
        return 0;
    }

    Object getAddresses(boolean setForceReload, Continuation<? super List<AddressPoint>> continuation);

}
