// Stand-in for ru.tinkoff.decoro.watchers.FormatWatcher (decoro 1.x, not served): a TextWatcher
// that keeps a TextView's text shaped by a mask after every edit.
package ru.tinkoff.decoro.watchers;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.TextView;

public abstract class FormatWatcher implements TextWatcher {
    private TextView textView;
    private boolean formatting;

    /** The text as the mask shapes it. */
    protected abstract String format(CharSequence text);

    /** Shapes the view's text now and after each edit; a watcher watches one view at a time. */
    public void installOn(TextView textView) {
        removeFromTextView();
        this.textView = textView;
        if (textView != null) {
            textView.addTextChangedListener(this);
            CharSequence text = textView.getText();
            if (text instanceof Editable) {
                afterTextChanged((Editable) text);
            }
        }
    }

    public void removeFromTextView() {
        if (textView != null) {
            textView.removeTextChangedListener(this);
            textView = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String formatted = format(s);
        if (!formatted.contentEquals(s)) {
            formatting = true;
            try {
                s.replace(0, s.length(), formatted);
                Selection.setSelection(s, s.length());
            } finally {
                formatting = false;
            }
        }
    }
}
