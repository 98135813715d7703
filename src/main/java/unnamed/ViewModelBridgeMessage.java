/*
 * Carries a message between two classes, a source and a target, with an int code and an arbitrary
 * payload, as a value object compared on all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelBridgeMessage {
    public final int what;
    public final Object message;
    public final Class<?> source;

    public final Class<?> target;

    public ViewModelBridgeMessage(final Class<?> source, final Class<?> target, final int what, final Object message) {
        // Rejects a null source or target with an exception naming the parameter from or to;
        // message may be null.
        Intrinsics.checkNotNullParameter(source, "from");
        Intrinsics.checkNotNullParameter(target, "to");
        this.source = source;
        this.target = target;
        this.what = what;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ViewModelBridgeMessage) {
                ViewModelBridgeMessage viewModelBridgeMessage = (ViewModelBridgeMessage) obj;

                // areEqual treats two nulls as equal, so two null payloads match.
                if (Intrinsics.areEqual(this.source, viewModelBridgeMessage.source) && Intrinsics.areEqual(this.target, viewModelBridgeMessage.target)) {
                    if (!(this.what == viewModelBridgeMessage.what) || !Intrinsics.areEqual(this.message, viewModelBridgeMessage.message)) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines source, target and what with the factor 31, then adds the payload hash, or 0
        // for a null payload.
        int i = (((this.source != null ? this.source.hashCode() : 0) * 31 + (this.target != null ? this.target.hashCode() : 0)) * 31 + this.what) * 31;
        Object any = this.message;

        return i + (any != null ? any.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels source and target as from and to, the same names the constructor's null checks
        // use.
        return "ViewModelBridgeMessage(from=" + this.source + ", to=" + this.target + ", what=" + this.what + ", message=" + this.message + ")";
    }
}
