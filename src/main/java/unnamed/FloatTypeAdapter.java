/*
 * Type adapter that reads JSON numbers as Float and writes numbers after a floating-point validity
 * check, mapping JSON null to null in both directions.
 */
package unnamed;

/**
 * Reads and writes float values.
 */
public class FloatTypeAdapter extends TypeAdapter<Number> {
    public FloatTypeAdapter(Gson gson) {
    }

    @Override
    public Number read(JsonReader jsonReader) {
        if (jsonReader.peek() != JsonToken.NULL) {
            // The double is narrowed to float, so any precision beyond float is lost.
            return Float.valueOf((float) jsonReader.nextDouble());
        }
        jsonReader.nextNull();
        return null;
    }

    @Override
    public void write(JsonWriter jsonWriter, Number number) {
        if (number == null) {
            jsonWriter.nullValue();
            return;
        }
        Gson.checkValidFloatingPoint(number.floatValue());
        jsonWriter.value(number);
    }

}
