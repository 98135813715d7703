/*
 * AutoValue value type pairing a key and a value, both declared non-null.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class CredentialPair {
    @Nonnull
    public abstract String getKey();
    @Nonnull
    public abstract String getValue();
}
