/*
 * Message with an optional int field and an optional long field, each tracked by its own presence
 * bit in bitField0. The static setters write a value and set its bit, and the has methods test
 * that bit. p switches on a method number mapped through EnumOrdinalMappings.ordinalMapping. It
 * returns new instances, builders, the shared default instance or a lazily built parser. The
 * default instance is created once in the static initializer.
 */
package unnamed;

public final class SettingsMessage3 extends
        sf0<SettingsMessage3, SettingsMessage3.Builder> implements ch0 {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private static volatile ih0<SettingsMessage3> PARSER;
    private int bitField0;
    private int intField;
    private long longField;

    public static void setIntField(SettingsMessage3 message, int intField) {
        // Bit 1 marks intField as present, so hasIntField is true even when the value set is 0.
        message.bitField0 |= 1;
        message.intField = intField;
    }

    public static void setLongField(SettingsMessage3 message, long longField) {
        // Bit 2 marks longField; the bits are independent, so setting both fields gives bitField0
        // the value 3.
        message.bitField0 |= 2;
        message.longField = longField;
    }

    @Override
    public final Object p(final int method, final Object arg0, final Object arg1) {
        // The method number is a 1-based index into the mapping table, and mapped values other
        // than 1 to 7 throw UnsupportedOperationException.
        switch (EnumOrdinalMappings.ordinalMapping[method - 1]) {
            case 1:
                return new SettingsMessage3();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                return new nh0(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ih0<SettingsMessage3> parser;
                // Double-checked locking: the volatile PARSER is read into a local, and the lock
                // is taken only while no parser exists, so a single parser is shared.
                if ((parser = PARSER) == null) {
                    synchronized (SettingsMessage3.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new sf0.a<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean hasIntField() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getIntField() {
        return this.intField;
    }

    public final boolean hasLongField() {
        return (this.bitField0 & 2) != 0;
    }

    public final long getLongField() {
        return this.longField;
    }

    public static final class Builder extends
            sf0.b<SettingsMessage3, Builder> implements ch0 {
        public Builder() {
            super(SettingsMessage3.getDefaultInstance());
        }

        /**
         * The argument is ignored; both constructors start from the default instance.
         */
        public Builder(EnumOrdinalMappings mappings) {
            super(SettingsMessage3.getDefaultInstance());
        }

    }

    public static SettingsMessage3.Builder newBuilder() {
        return (SettingsMessage3.Builder) DEFAULT_INSTANCE.s();
    }

    public static SettingsMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        final SettingsMessage3 defaultInstance = new SettingsMessage3();
        // DEFAULT_INSTANCE is assigned inside the argument, so it is already set when sf0.r
        // receives it.
        sf0.r(SettingsMessage3.class, DEFAULT_INSTANCE = defaultInstance);
    }
}
