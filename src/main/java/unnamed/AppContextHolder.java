package unnamed;

import android.content.Context;

/**
 * Keeps the Context it is given, so an Activity passed here stays referenced.
 */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        Intrinsics.e(context, "context");
        this.context = context;
    }
}
