/*
 * Clickable text span that passes a click to a callback with its text, range and data, and draws
 * the text without the default link styling.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class CallbackSpan extends ClickableSpan {
    public CharSequence text = null;
    public Object data = null;
    public Range listenerInfo = null;
    public CharSequenceCallback callback = null;
    public CharSequenceCallback linkStyle = null;

    public CallbackSpan(CharSequence text, Object data, Range listenerInfo, CharSequenceCallback callback) {
        this.text = text;
        this.data = data;
        this.listenerInfo = listenerInfo;
        this.callback = callback;
    }

    @Override
    public void onClick(View widget) {
        // With no callback set, a click is ignored.
        if (callback != null) {

            // keep the widget disabled while the callback runs
            widget.setEnabled(false);

            callback.deliver(text, listenerInfo, data);
            widget.setEnabled(true);
        }
    }

    /**
     * Left empty so ClickableSpan's default link color and underline are not applied to the text.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
    }

}
