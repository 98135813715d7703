package unnamed;

/**
 * A value that StringHelpers.concatObject adds to a text by its toString.
 */
public interface TextValue {
}
