/*
 * Contract for a measurement backend: logging events, reading, setting and deleting user
 * properties and conditional user properties, resetting data, registering an event listener, and
 * reporting the current screen, time, app identifiers and property limits.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementService {
    List<Bundle> getConditionalUserProperties(String str, String str2);

    String getCurrentScreenClass();

    String getCurrentScreenName();

    long getCurrentTimeMillis();

    String getGmpAppId();

    int getMaxUserProperties(String str);

    Map<String, Object> getUserProperties(String str, String str2, boolean z);

    void logEvent(String str, String str2, Bundle bundle);

    void logEventInternal(String str, String str2, Bundle bundle);

    void resetData(String str);

    void setConditionalUserProperty(Bundle bundle);

    void setEventListener(EventListener eventListener);

    void setUserProperty(String str, String str2, Object obj);

    String getAppInstanceId();

    void deleteUserProperty(String str);
}
