/*
 * Parses and formats LocalDateTime values with ThreeTen formatters, building a new formatter from
 * the pattern string on every call. parseDate turns parse failures into null, while formatDate
 * lets failures propagate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.jdk8.Jdk8Methods;

public final class LocalDateFormatKt {
    public static final LocalDateTime parseDate(String from, String withPattern) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(withPattern, "withPattern");
        // Built outside the try, so an invalid pattern throws IllegalArgumentException to the
        // caller instead of producing null.
        final DateTimeFormatter formatter = createFormatter(withPattern);

        LocalDateTime result = null;
        try {
            LocalDateTime defaultValue = LocalDateTime.MIN;
            Jdk8Methods.requireNonNull(formatter, "formatter");
            // Text without time fields, such as a pattern with only year, month and day, cannot
            // form a LocalDateTime, so it ends up as null here.
            result = formatter.parse(from, LocalDateTime.FROM);
        } catch (Exception e) {
        }

        return result;
    }

    public static final DateTimeFormatter createFormatter(String withPattern) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(withPattern);
        Intrinsics.checkNotNullExpressionValue(formatter, "DateTimeFormatter.ofPattern(withPattern)");
        return formatter;
    }

    public static final String formatDate(LocalDateTime from, String withPattern) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(withPattern, "withPattern");
        DateTimeFormatter formatter = createFormatter(withPattern);
        Jdk8Methods.requireNonNull(formatter, "formatter");
        // Throws if the pattern needs a field that LocalDateTime lacks, such as a zone.
        String formatted = formatter.format(from);
        Intrinsics.checkNotNullExpressionValue(formatted, "from.format(formatter)");
        return formatted;
    }
}
