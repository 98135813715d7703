// Stand-in for ru.tinkoff.decoro.watchers.MaskFormatWatcher (decoro 1.x, not served): a
// FormatWatcher with one fixed mask.
package ru.tinkoff.decoro.watchers;

import ru.tinkoff.decoro.MaskImpl;

public class MaskFormatWatcher extends FormatWatcher {
    private final MaskImpl mask;

    public MaskFormatWatcher(MaskImpl mask) {
        this.mask = mask;
    }

    public MaskImpl getMask() {
        return mask;
    }

    @Override
    protected String format(CharSequence text) {
        return mask.format(text);
    }
}
