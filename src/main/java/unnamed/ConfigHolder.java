/*
 * Wraps a single ConfigSettings value in a final field set once at construction.
 */
package unnamed;

public final class ConfigHolder {
    public final ConfigSettings config;

    public ConfigHolder(ConfigSettings config) {
        this.config = config;
    }
}
