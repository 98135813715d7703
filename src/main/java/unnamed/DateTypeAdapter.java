/*
 * Gson type adapter for Date: reading tries a list of date-time formats in order and falls back to
 * DateParser.parseIso, while writing always uses the first, US-locale format. FACTORY returns the
 * adapter only when the raw type is exactly Date, so all other types are left to other factories.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter<Date> {

    public static final TransportFactory FACTORY = new TransportFactory() {
        @Override
        public <T> TypeAdapter<T> createTransport(Gson gson, TypeToken<T> type) {
            return type.rawType == Date.class ? (TypeAdapter<T>) new DateTypeAdapter() : null;
        }
    };

    public final List<DateFormat> dateFormats = new ArrayList<DateFormat>();

    /**
     * The US format always comes first, the default-locale format is added only when the locale
     * differs, and a third format depends on the platform level, so the list holds one to three
     * entries.
     */
    public DateTypeAdapter() {
        dateFormats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            dateFormats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
        }
        if (Platform.SDK_ATTACKS >= 9) {
            dateFormats.add(DateFormats.defaultDateTime(DateFormat.DEFAULT, DateFormat.DEFAULT));
        }
    }

    @Override
    public Date read(JsonReader in) {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String value = in.nextString();
        // DateFormat instances are not thread-safe, so parsing and formatting share this lock.
        synchronized (this) {
            for (DateFormat dateFormat : dateFormats) {
                try {
                    // The first format that parses wins; a value that fails every format goes to
                    // parseIso from position 0, and a failure there is rethrown as
                    // JsonSyntaxException carrying the text.
                    return dateFormat.parse(value);
                } catch (ParseException ignored) {
                }
            }
            try {
                return DateParser.parseIso(value, new ParsePosition(0));
            } catch (ParseException e) {
                throw new JsonSyntaxException(value, e);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Date value) {
        synchronized (this) {
            if (value == null) {
                out.nullValue();
            } else {
                String dateFormatAsIs = dateFormats.get(0).format(value);
                out.value(dateFormatAsIs);
            }
        }
    }
}
