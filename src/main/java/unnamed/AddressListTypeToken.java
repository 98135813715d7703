/*
 * Subclasses Gson's TypeToken to capture the generic AddressPoint list type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AddressListTypeToken extends TypeToken<List<? extends AddressPoint>> {
}
