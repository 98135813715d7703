package unnamed;

import java.lang.reflect.Field;

/**
 * Implementations choose the name used for each reflected field.
 */
public interface FieldNamer {
    /**
     * Gets the desired name for the field.
     *
     * @param field The field to be named.
     * @return The desired name for the field.
     */
    public String getFieldName(Field field);
}
