/*
 * Pairs an Android context with a name as an lp.a value, without behaviour.
 */
package unnamed;

import android.content.Context;

public class ContextKeyPair implements lp.a {
    public final Context context;
    public final String name;

    public ContextKeyPair(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
