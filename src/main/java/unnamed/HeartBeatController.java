/*
 * Decides per key whether a timestamp falls on a different calendar day from the one last stored
 * in the FirebaseAppHeartBeat preferences. The method is synchronized so the check and the write
 * happen together for each instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeartBeatController {
    public static HeartBeatController instance;
    public final SharedPreferences prefs;
    /**
     * Compares days by formatting both times as day/month/year plus time zone in the default zone,
     * so two times are on the same day when the strings match.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy z");

    public HeartBeatController(Context context) {
        this.prefs = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
    }

    public synchronized boolean recordIfNewDay(String key, long timestamp) {
        if (!this.prefs.contains(key)) {
            this.prefs.edit().putLong(key, timestamp).apply();
            return true;
        } else if (!dateFormat.format(new Date(this.prefs.getLong(key, -1L))).equals(dateFormat.format(new Date(timestamp)))) {
            this.prefs.edit().putLong(key, timestamp).apply();
            return true;
        } else {
            return false;
        }
    }
}
