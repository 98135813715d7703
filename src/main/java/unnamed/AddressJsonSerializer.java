/*
 * Serializes lists of AddressPoint to a JSON array string with Gson, using AddressListTypeToken
 * for the generic list type. Any exception thrown while serializing goes to
 * ErrorReporter.Holder.impl, and the method then returns "[]" instead.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddressJsonSerializer {
    public final String toJson(List<AddressPoint> list) {
        Intrinsics.checkNotNullParameter(list, "addressInfoRaws");
        try {
            Gson gson = new Gson();
            String json = gson.toJson(list, new AddressListTypeToken().getType());
            Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(addressInfoRaws, type)");
            return json;
        } catch (Exception e) {
            ErrorReporter impl = ErrorReporter.Holder.impl;
            // If no reporter was ever assigned, the failure surfaces as an uninitialized-property
            // exception and no fallback text is returned.
            if (impl == null) {
                Intrinsics.throwUninitializedPropertyAccessException("impl");
                throw null;
            }
            impl.report(e);
            return "[]";
        }
    }
}
