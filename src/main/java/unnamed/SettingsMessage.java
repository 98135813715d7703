/*
 * Message with details, limits, flag and text fields, whose presence is tracked in a bitmask.
 * Getters return the default instances of the nested types when a field is null. p serves the
 * framework's per-operation requests: new instance, builder, schema, default instance, shared
 * parser and a fixed byte. The static block creates the default instance and registers it with
 * sf0.r.
 */
package unnamed;

public final class SettingsMessage extends sf0<SettingsMessage, SettingsMessage.Builder> implements ch0 {
    private cc0 limits_;
    private boolean flag_;
    private ec0 details_;
    private String text_ = "";
    /**
     * Bit 1 marks details, 2 limits, 4 flag and 8 text; for example, 5 means details and flag are
     * present.
     */
    private int presenceBits;
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile ih0<SettingsMessage> PARSER;

    public boolean hasDetails() {
        return (this.presenceBits & 1) != 0;
    }

    public ec0 getDetails() {
        ec0 ec0Var = this.details_;
        return ec0Var == null ? ec0.C() : ec0Var;
    }

    public boolean hasLimits() {
        return (this.presenceBits & 2) != 0;
    }

    public cc0 getLimits() {
        cc0 cc0Var = this.limits_;
        return cc0Var == null ? cc0.E() : cc0Var;
    }

    public boolean hasFlag() {
        return (this.presenceBits & 4) != 0;
    }

    public boolean getFlag() {
        return this.flag_;
    }

    public String getText() {
        return this.text_;
    }

    @Override
    public final Object p(int i, Object obj, Object obj2) {
        // i is first mapped through fc0.a, so case numbers are entries of that table and not i
        // itself.
        switch (fc0.a[i - 1]) {
            case 1:
                return new SettingsMessage();
            case 2:
                return new Builder(null);
            case 3:
                return new nh0(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked lazy creation: the parser is built once under the class lock and
                // shared through the volatile field.
                ih0<SettingsMessage> ih0Var = PARSER;
                if (ih0Var == null) {
                    synchronized (SettingsMessage.class) {
                        ih0Var = PARSER;
                        if (ih0Var == null) {
                            ih0Var = new sf0.a<>(DEFAULT_INSTANCE);
                            PARSER = ih0Var;
                        }
                    }
                }
                return ih0Var;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The getClass calls throw NullPointerException on a null message or string before any field
     * changes.
     */
    public static void setText(SettingsMessage settingsMessage, String str) {
        settingsMessage.getClass();
        str.getClass();
        settingsMessage.presenceBits |= 8;
        settingsMessage.text_ = str;
    }

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        sf0.r(SettingsMessage.class, settingsMessage);
    }

    public static final class Builder extends sf0.b<SettingsMessage, Builder> implements ch0 {
        public Builder() {
            super(SettingsMessage.getDefaultInstanceForBuilder());
        }

        public Builder(fc0 fc) {
            super(SettingsMessage.getDefaultInstanceForBuilder());
        }
    }

    public static SettingsMessage getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }
}
