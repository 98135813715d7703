/*
 * Acts on the command string in the intent's CMD extra and always returns -1. RST and RST_FULL
 * call m() on the shared FirebaseInstanceId. SYNC removes the stored entries under this id's |T|
 * prefix and then calls o(). Any other command, or a missing extra, changes nothing.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.Callable;

public final class InstanceIdCommandTask implements Callable {
    public final Intent intent;

    @Override
    public final Object call() {
        Intent intent = this.intent;
        String command = intent.getStringExtra("CMD");
        if (command != null) {
            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                String extras = String.valueOf(intent.getExtras());
                command.length();
                extras.length();
            }
            if (!"RST".equals(command) && !"RST_FULL".equals(command)) {
                if ("SYNC".equals(command)) {
                    FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
                    InstanceIdStore store = FirebaseInstanceId.j;
                    // If q() returns null, String.valueOf turns it into the text null, so id abc
                    // gives the prefix abc|T| while a null id gives null|T|.
                    String id = instanceId.q();
                    synchronized (store) {
                        // Removes every stored entry whose key starts with the id followed by "|T|"
                        String prefix = String.valueOf(id).concat("|T|");
                        SharedPreferences.Editor editor = store.preferences.edit();
                        for (String key : store.preferences.getAll().keySet()) {
                            if (key.startsWith(prefix)) {
                                editor.remove(key);
                            }
                        }
                        // commit writes synchronously, so the removals are persisted before o()
                        // runs; holding the store's lock keeps other code synchronized on the same
                        // store from interleaving.
                        editor.commit();
                    }
                    instanceId.o();
                }
            } else {
                FirebaseInstanceId.getInstance().m();
            }
        }

        return -1;
    }

    public InstanceIdCommandTask(Intent intent) {
        this.intent = intent;
    }
}
