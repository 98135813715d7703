package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * A link tapped in a news body: opened by the app that handles it (browser, dialer, mail); a
 * link no app handles is left alone. The news body's observer hands itself in.
 */
public final class WebCallback {
    public final Object observer;

    public WebCallback(Object observer) {
        this.observer = observer;
    }

    /** Whether the link was taken away from the page. */
    public boolean invoke(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
