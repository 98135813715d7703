package unnamed;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The news body's page: the HTML stays in place, a link tapped in it goes to the callback
 * (WebCallback opens it outside the app).
 */
public final class NewsWebViewClient extends WebViewClient {
    public final Context context;
    public final WebCallback callback;

    public NewsWebViewClient(Context context, WebCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return callback.invoke(context, url);
    }
}
