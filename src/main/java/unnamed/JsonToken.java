package unnamed;

/**
 * Token kinds a JSON reader reports; END_DOCUMENT follows the last value.
 */
public enum JsonToken {
    BEGIN_ARRAY,

    END_ARRAY,

    BEGIN_OBJECT,

    END_OBJECT,

    NAME,

    STRING,

    NUMBER,

    BOOLEAN,

    NULL,

    END_DOCUMENT,
}
