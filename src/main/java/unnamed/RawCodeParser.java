/*
 * Interprets command strings of the form name(argument). parseRawCode takes the span from the
 * first '(' to the last ')', strips those parentheses and any matching outer quotes. For showAlert
 * it posts an info-dialog event; for showBanner it parses the argument as banner JSON. Banner
 * handling shows the banner text through the main router and posts a banner event. Every result
 * goes out through the one events LiveData, and exceptions are printed and swallowed, so bad input
 * yields no event.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.NoSuchElementException;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/* Parses raw codes and publishes the resulting dialog and banner events */
public final class RawCodeParser implements
        SocketCodeExecutor {

    /**
     * Shared by the dialog and banner paths; getEvents exposes it to observers, and postValue lets
     * posting happen off the main thread.
     */
    public final SingleEvent<CodeEvent>
            events = new SingleEvent<>();

    @Override
    public void parseRawCode(String code) {
        Intrinsics.checkNotNullParameter(code, "rawCode");
        String targetType;
        try
        {
            // The pattern is greedy: it matches from the first '(' to the last ')' on one line, so
            // showAlert('Hi') gives ('Hi').
            Pattern nativePattern =
                    Pattern.compile("\\(.*\\)");

            Intrinsics.checkNotNullExpressionValue(nativePattern, "Pattern.compile(pattern)");

            Matcher matcher = nativePattern.matcher(code);
            Intrinsics.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");

            final MatchResult result = matcher.find(0) ? matcher.toMatchResult() : null;
            if (result != null) {
                String s = result.group();
                Intrinsics.checkNotNullExpressionValue(s, "matchResult.group()");
                targetType = s != null ? s : "()";
            } else {
                // With no parentheses the argument falls back to "()", which strips to an empty
                // message.
                targetType = "()";
            }

            // Example: ('Hi') loses its parentheses to become 'Hi', and unwrapQuotes then yields
            // Hi.
            final String message =
                    unwrapQuotes(stripDelimiters(targetType));

            // The prefix checks are case-sensitive; a code matching neither prefix is parsed but
            // produces no event.
            if (StringsKt.startsWith(code, "showAlert", false))
                events.postValue(new CodeEvent(SocketCodeExecutor.EventType.EVENT_SHOW_INFO_DIALOG, message));

            else if (StringsKt.startsWith(code, "showBanner", false))
                handleBanner(message);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /* Drops the first and the last character */
    public final String stripDelimiters(String value)
    {
        // Inputs of length 0, 1 or 2 all yield an empty string. Example: "(ab)" becomes "ab)"
        // after the first drop and "ab" after the second.
        Intrinsics.checkNotNullParameter(value, "$this$drop");
        int length = value.length();
        // The start index is capped at the length, so an empty input gives an empty string instead
        // of throwing.
        String some = value.substring(1 <= length ? 1 : length);
        Intrinsics.checkNotNullExpressionValue(some, "(this as java.lang.String).substring(startIndex)");
        Intrinsics.checkNotNullParameter(some, "$this$dropLast");
        int n = some.length() - 1;
        if (n < 0) {
            n = 0;
        }

        Intrinsics.checkNotNullParameter(some, "$this$take");
        if ((n < 0 ? false : true) == false) {
            String text = "Requested character count " + n + " is less than zero.";
            throw new IllegalArgumentException(text.toString());
        }
        int upperBound = some.length();
        if (n > upperBound) n = upperBound;

        String index = some.substring(0, n);
        Intrinsics.checkNotNullExpressionValue(index, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return index;
    }

    /**
     * True only when the first and the last character both equal ch. An empty string throws
     * NoSuchElementException, which unwrapQuotes avoids by requiring at least two characters.
     */
    public final boolean startsAndEndsWith(String value, char ch)
    {
        String some;
        Intrinsics.checkNotNullParameter(value, "$this$first");
        if ((value.length() == 0 ? true : false) != false) {
            throw new NoSuchElementException("Char sequence is empty.");
        } else {
            char charAt = value.charAt(0);

            if (charAt == ch) {
                some = value;
                Intrinsics.checkNotNullParameter(some, "$this$last");
                if ((some.length() == 0 ? true : false) != false) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                // In a one-character string the first and last character are the same one, so a
                // lone quote counts as wrapped.
                charAt = some.charAt(StringsKt.getLastIndex(some));

                return charAt == ch;
            }
        }
        return false;
    }

    @Override
    public LiveData<CodeEvent> getEvents() {
        return events;
    }

    /* Removes surrounding single or double quotes, repeatedly */
    public final String unwrapQuotes(String quoted) {
        if (quoted.length() < 2) return quoted;

        // Both ends must carry the same quote character; a mixed pair such as 'x" is returned
        // unchanged.
        if (!startsAndEndsWith(quoted,'\'')
                && !startsAndEndsWith(quoted,'"'))
            return quoted;

        // Each call peels off one layer, so "'x'" becomes 'x' and then x.
        return unwrapQuotes(stripDelimiters(quoted));
    }

    public final void handleBanner(String raw)
    {
        try
        {
            // Gson returns null for empty input; getText below then throws, and the catch swallows
            // it, so nothing is shown or posted.
            final Object parsed = new Gson()
                    .fromJson(raw,
                            SocketCodeExecutor.BannerData.class);
            final SocketCodeExecutor.BannerData banner = (SocketCodeExecutor.BannerData)
                    Primitives.wrap(SocketCodeExecutor.BannerData.class).cast(parsed);

            MainRouter router = MainRouter.Holder.INSTANCE;
            String text = banner.getText();
            // A null banner text is shown as an empty string, while the posted event still carries
            // the whole BannerData.
            router.showMessage(text == null ? "" : text);

            events.postValue(new CodeEvent(SocketCodeExecutor.EventType.
                    EVENT_SHOW_BANNER, banner));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
