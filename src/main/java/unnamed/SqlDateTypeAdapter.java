/*
 * Gson adapter that reads and writes java.sql.Date as text in the "MMM d, yyyy" form, mapping JSON
 * null to null both ways. The factory offers it only for that exact raw type.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends TypeAdapter<java.sql.Date> {
	public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
		@Override
		public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
			return typeToken.rawType == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
		}
	};

	/**
	 * Built with the default locale, so month names follow the device language.
	 */
	public final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy"); //$NON-NLS-1$

	@Override
	public java.sql.Date read(JsonReader in) {
		// SimpleDateFormat keeps mutable state, so reads and writes lock the adapter to share one
		// format.
		synchronized (this) {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			try {
				java.util.Date date = dateFormat.parse(in.nextString());
				return new java.sql.Date(date.getTime());
			} catch (ParseException e) {
				// Parse failures are rethrown as JsonSyntaxException, the exception Gson callers
				// expect.
				throw new JsonSyntaxException(e);
			}
		}
	}

	@Override
	public void write(JsonWriter out, java.sql.Date value) {
		synchronized (this) {
			out.value(value == null ? null : dateFormat.format(value));
		}
	}
}
