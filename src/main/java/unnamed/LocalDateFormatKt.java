package unnamed;

public final class LocalDateFormatKt {
    /**
     * Returns null when parsing throws. The formatter is built outside the try, so an error from
     * createFormatter still propagates.
     */
    public static final DateTimeValue parseDate(String from, String withPattern) {
        KotlinChecks.checkParameterNotNull(from, "from");
        KotlinChecks.checkParameterNotNull(withPattern, "withPattern");
        final DateTimeFormatter formatter = createFormatter(withPattern);

        DateTimeValue result = null;
        try {
            DateTimeValue defaultValue = DateTimeValue.DEFAULT;
            ArgumentChecks.requireNonNull(formatter, "formatter");
            result = formatter.parse(from, DateTimeValue.QUERY);
        } catch (Exception e) {
        }

        return result;
    }

    public static final DateTimeFormatter createFormatter(String withPattern) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(withPattern);
        KotlinChecks.checkValueNotNull(formatter, "DateTimeFormatter.ofPattern(withPattern)");
        return formatter;
    }

    /**
     * Unlike parseDate, this method lets formatting failures propagate.
     */
    public static final String formatDate(DateTimeValue from, String withPattern) {
        KotlinChecks.checkParameterNotNull(from, "from");
        KotlinChecks.checkParameterNotNull(withPattern, "withPattern");
        DateTimeFormatter formatter = createFormatter(withPattern);
        ArgumentChecks.requireNonNull(formatter, "formatter");
        String formatted = formatter.format(from);
        KotlinChecks.checkValueNotNull(formatted, "from.format(formatter)");
        return formatted;
    }
}
