/*
 * Message type holding a label, a level, a nested SettingsMessage and three boolean flags, built
 * on sf0 with a shared default instance registered once in the static initializer. Presence is
 * tracked in bitField0: setLabel sets bit 2, hasLevel reads bit 1 and hasNested reads bit 32. p
 * answers numbered requests mapped through fc0.a with a new instance, a builder, a schema object,
 * the default instance or the lazily built parser.
 */
package unnamed;

public final class SettingsMessage2 extends sf0<SettingsMessage2, SettingsMessage2.Builder> implements ch0 {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private static volatile ih0<SettingsMessage2> PARSER;
    private int bitField0;
    private boolean enabled;
    private int level;
    private SettingsMessage nested;
    private boolean visible;
    private String label = "";
    private boolean muted;

    /**
     * Both constructors start from the default instance; the fc0 argument is ignored.
     */
    public static final class Builder extends sf0.b<SettingsMessage2, Builder> implements ch0 {
        public Builder() {
            super(SettingsMessage2.getDefaultInstance());
        }

        public Builder(fc0 ignored) {
            super(SettingsMessage2.getDefaultInstance());
        }
    }

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        // Registers the default instance with sf0 under this class.
        sf0.r(SettingsMessage2.class, settingsMessage2);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.s();
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLabel(SettingsMessage2 settingsMessage2, String str) {
        settingsMessage2.getClass();
        // getClass() on both arguments throws NullPointerException for a null message or label.
        str.getClass();
        settingsMessage2.bitField0 |= 2;
        settingsMessage2.label = str;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final boolean hasNested() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean getMuted() {
        return this.muted;
    }

    @Override
    public final Object p(int i, Object obj, Object obj2) {
        // The request number is 1-based and looked up in fc0.a; any result outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (fc0.a[i - 1]) {
            case 1:
                return new SettingsMessage2();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objArr = {"", "", "", "", "", "", ""};
                SettingsMessage2 settingsMessage2 = DEFAULT_INSTANCE;
                return new nh0(settingsMessage2, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile read lets later calls skip the lock, and
                // the second read inside it stops two threads from each creating a parser.
                ih0<SettingsMessage2> parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new sf0.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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

    public final boolean hasLevel() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getLabel() {
        return this.label;
    }

    public final SettingsMessage getNested() {
        // A message with no nested value reports the shared default instead of null.
        SettingsMessage settingsMessage = this.nested;
        return settingsMessage == null ? SettingsMessage.getDefaultInstance() : settingsMessage;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
