// Stand-in for the R class of the com.lany picker library (com.lany.picker, not served): in an app
// build a library's R holds the app's merged resource ids, so its fields are the app's own ids.
package com.lany.picker;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = telsanix.global_sev.R.string.app_name;
        public static final int cancel = telsanix.global_sev.R.string.cancel;

        private string() {
        }
    }
}
