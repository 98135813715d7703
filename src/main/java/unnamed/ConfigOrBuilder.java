/*
 * Declares a configuration source that parses itself from zzen input and exposes settings,
 * version, header and footer.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzen;

public interface ConfigOrBuilder extends ConfigBase {
    void parseFrom(zzen input) throws zzen.zza;

    ConfigSettings getSettings();

    int getVersion();

    ConfigSection getHeader();

    ConfigSection getFooter();
}
