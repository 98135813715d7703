/*
 * Interprets ride date strings written in the pattern d.M.yy HH:mm. formatRideDate parses such a
 * string and reformats it as dd MMMM, HH:mm, and returns input that fails to parse unchanged.
 * isWithinSixMonths compares the parsed value with the current time in the system default zone. It
 * accepts the date when no more than 180 days have passed and rejects unparseable input.
 */
package unnamed;

import org.threeten.bp.Clock;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.jdk8.Jdk8Methods;
import kotlin.jvm.internal.Intrinsics;

public final class RideDatesKt {
    /**
     * Wraps ZoneId.systemDefault in a Kotlin non-null check, so the zone follows the device
     * setting at each call.
     */
    public static final ZoneId defaultZone() {
        ZoneId systemDefault = ZoneId.systemDefault();
        Intrinsics.checkNotNullExpressionValue(systemDefault, "ZoneId.systemDefault()");
        return systemDefault;
    }

    public static final String formatRideDate(String str) {
        Intrinsics.checkNotNullParameter(str, "lastRidesDate");
        Intrinsics.checkNotNullParameter(str, "from");
        Intrinsics.checkNotNullParameter("d.M.yy HH:mm", "withPattern");
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("d.M.yy HH:mm");
        Intrinsics.checkNotNullExpressionValue(ofPattern, "DateTimeFormatter.ofPattern(withPattern)");
        LocalDateTime localDateTime = null;
        try {
            Jdk8Methods.requireNonNull(ofPattern, "formatter");
            // Any parse failure is swallowed and leaves localDateTime null, which selects the path
            // that returns the input unchanged.
            localDateTime = ofPattern.parse(str, LocalDateTime.FROM);
        } catch (Exception e) {
        }
        if (localDateTime != null) {
            Intrinsics.checkNotNullParameter(localDateTime, "from");
            Intrinsics.checkNotNullParameter("dd MMMM, HH:mm", "withPattern");
            DateTimeFormatter ofPattern2 = DateTimeFormatter.ofPattern("dd MMMM, HH:mm");
            Intrinsics.checkNotNullExpressionValue(ofPattern2, "DateTimeFormatter.ofPattern(withPattern)");
            Jdk8Methods.requireNonNull(ofPattern2, "formatter");
            // MMMM prints the full month name in the default locale, because ofPattern was given
            // no locale.
            str = ofPattern2.format(localDateTime);
            Intrinsics.checkNotNullExpressionValue(str, "from.format(formatter)");
        }
        return str;
    }

    public static final boolean isWithinSixMonths(String str) {
        Intrinsics.checkNotNullParameter(str, "lastRidesDate");
        // The current time comes from the system clock in the default zone and is read before
        // parsing, so both values compared are local wall-clock times.
        LocalDateTime ofInstant = LocalDateTime.ofInstant(Clock.systemDefaultZone().instant(), defaultZone());
        Intrinsics.checkNotNullParameter(str, "from");
        Intrinsics.checkNotNullParameter("d.M.yy HH:mm", "withPattern");
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("d.M.yy HH:mm");
        Intrinsics.checkNotNullExpressionValue(ofPattern, "DateTimeFormatter.ofPattern(withPattern)");
        LocalDateTime localDateTime = null;
        try {
            Jdk8Methods.requireNonNull(ofPattern, "formatter");
            localDateTime = ofPattern.parse(str, LocalDateTime.FROM);
        } catch (Exception e) {
        }
        // An unparseable string counts as outside the range.
        if (localDateTime == null) {
            return false;
        }
        Intrinsics.checkNotNullExpressionValue(ofInstant, "localDateTime");
        Duration between = Duration.between(localDateTime, ofInstant);
        // 15552000000 ms is 180 days (180 × 86400000). A date in the future gives a negative
        // duration and counts as within range, and a gap of exactly 180 days still passes.
        if (between.toMillis() > 15552000000L) {
            return false;
        }
        return true;
    }
}
