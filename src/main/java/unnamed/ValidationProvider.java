/*
 * Supplies, on each getValue call, the result of validate on the RuleSet that
 * RuleRegistry.provider currently returns.
 */
package unnamed;

public final class ValidationProvider implements ConfigSource {
    public static final ConfigSource INSTANCE = new ValidationProvider();

    @Override
    public final Object getValue() {
        SettingsStore store = ConfigDefaults.store;
        return ((RuleSet) RuleRegistry.provider.get()).validate();
    }
}
