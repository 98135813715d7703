package unnamed;

import android.content.SharedPreferences;

/**
 * The app's own settings as the order page reads them: the settings store's preferences (which
 * tutorials were shown), tutorials shown once each, and whether one more order may be created
 * while a ride runs (the firm allows more than one order at a time).
 */
public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();
    public static final SharedPreferences preferences = Persistence.prefs;

    /** Runs [tutorial] the first time only: the key is stored as shown. */
    public void showTutorial(String key, Runnable tutorial) {
        if (!preferences.getBoolean(key, false)) {
            preferences.edit().putBoolean(key, true).apply();
            tutorial.run();
        }
    }

    public boolean canCreateOrderWhileRunning() {
        return Persistence.instance.getMaxCountOrders() > 1;
    }
}
