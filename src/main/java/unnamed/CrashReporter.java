/*
 * Sends exceptions and custom keys to Firebase Crashlytics through one shared instance. The class
 * initializer registers that instance as ErrorReporter.Holder.impl, so the holder points here only
 * after something first touches CrashReporter.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class CrashReporter implements ErrorReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();

    public enum CustomKey {
        /**
         * Each constant carries the label used as the Crashlytics key. For example, FirmId is sent
         * as "Firm Id".
         */
        FirmId("Firm Id"),
        ServiceId("Service Id"),
        PhoneNumber("Phone Number");
        
        public final String label;

        CustomKey(String label) {
            this.label = label;
        }
    }

    static {
        Intrinsics.checkNotNullParameter(INSTANCE, "<set-?>");
        ErrorReporter.Holder.impl = INSTANCE;
    }

    @Override
    public void report(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "e");
        FirebaseCrashlytics.getInstance().recordException(exc);
    }

    public final void setCustomKey(CustomKey customKey, Object obj) {
        Intrinsics.checkNotNullParameter(customKey, "key");
        Intrinsics.checkNotNullParameter(obj, "value");
        String label = customKey.label;
        Intrinsics.checkNotNullParameter(label, "key");
        Intrinsics.checkNotNullParameter(obj, "value");
        // String.valueOf turns any value into its toString text, so numbers and objects are stored
        // as strings.
        String value = String.valueOf(obj);
        FirebaseCrashlytics.getInstance().setCustomKey(label, value);
    }
}
