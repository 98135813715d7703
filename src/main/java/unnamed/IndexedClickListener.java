package unnamed;

import android.view.View;

/**
 * The password screen's clicks by index (EnterPasswordFragment): 0 the toolbar's back, 1 one more
 * SMS, 2 one more call, 3 "haven't got the password"; ClickHandler2 does the work.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final ClickHandler2 handler;

    public IndexedClickListener(int index, Object target) {
        this.handler = new ClickHandler2(index, target);
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view);
    }
}
