// Stand-in for the resource class of the com.lany picker library (not served): the two strings the
// app takes from it, answered with the app's own strings of the same name.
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
