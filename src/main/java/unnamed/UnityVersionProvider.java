/*
 * Looks up a string resource once and caches it, returning null when the resource is missing.
 */
package unnamed;

import android.content.Context;

public class UnityVersionProvider {

    public String unityVersion;
    public final Context context;
    public boolean unityVersionChecked = false;

    public UnityVersionProvider(Context context) {
        this.context = context;
    }

    public String getUnityVersion() {
        // The checked flag, not a null test, guards the lookup, so a missing resource is searched
        // for only once; no lock is taken.
        if (!this.unityVersionChecked) {
            int resourceId = ResourceUtils.getResourceId(this.context, "com.google.firebase.crashlytics.unity_version", "string");
            if (resourceId != 0) {
                this.unityVersion = this.context.getResources().getString(resourceId);
                AppLogger.instance.isLoggable(3);
            } else {
                this.unityVersion = null;
            }
            this.unityVersionChecked = true;
        }
        return this.unityVersion;
    }
}
