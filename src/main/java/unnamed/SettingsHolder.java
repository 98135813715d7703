/*
 * Mutable holder of a rule set, a scale mode, a name and two bounds, with an empty constructor and
 * a copy constructor.
 */
package unnamed;

public class SettingsHolder {

    public StyleParser.RuleSet config = null;
    public ScaleMode primary = null;

    public Document.Bounds secondary = null;
    public String name = null;

    public Document.Bounds tertiary = null;

    public SettingsHolder() {}

    /**
     * True only when config and its rule list both exist and the list is non-empty.
     */
    public boolean hasEntries () {
        return config != null && config.rules != null && config.rules.size() > 0;
    }

    /**
     * Shallow copy: the new holder refers to the same objects as the source.
     */
    public SettingsHolder(SettingsHolder holder) {
        config = holder.config;
        primary = holder.primary;
        secondary = holder.secondary;
        name = holder.name;
        tertiary = holder.tertiary;
    }
}
