package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The session's settings: token, server, country, map centre, and the callbacks run when the
 * firm changes.
 */
public interface UserSettings {
    String getToken();

    String getServerAddress();

    String getCountryCode();

    Pair<Double, Double> getCenterOfMap();

    void addListener(Function0<Unit> listener);
}
