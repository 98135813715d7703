/*
 * Keeps a queue of topic operations as one string in a private SharedPreferences file, with each
 * entry preceded by a comma. removeQueuedTopic pops the head entry when it matches the given
 * topic.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class TopicOperationQueue {
    public final SharedPreferences prefs;

    public TopicOperationQueue(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
    }

    public final synchronized String getQueue() {
        // Returns an empty string when nothing has been stored yet.
        return this.prefs.getString("topic_operation_queue", "");
    }

    public final boolean removeQueuedTopic(String topic) {
        synchronized(this) {
            String previousQueue = this.getQueue();
            String oldValue;
            // A topic a is matched as ,a, so removing a from the queue ,a,b leaves ,b; an empty
            // topic strips a single leading comma.
            if (topic.length() != 0) {
                oldValue = ",".concat(topic);
            } else {
                oldValue = new String(",");
            }

            if (previousQueue.startsWith(oldValue)) {
                String newValue = previousQueue.substring(oldValue.length());
                synchronized(this) {
                    this.prefs.edit().putString("topic_operation_queue", newValue).apply();
                }
                return true;
            } else {
                if (DebugLog.isEnabled()) {
                    previousQueue.length();
                }

                return false;
            }
        }
    }
}
