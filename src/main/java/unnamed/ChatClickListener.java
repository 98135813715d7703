/*
 * One click handler that serves two chat-sheet buttons, chosen by the action code given at
 * construction: 0 closes the sheet and hides the keyboard, and 1 scrolls the message list to its
 * end. Both actions cast target to ChatWithDriverFragment, so it must be one.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ChatClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        if (action == 0) {
            ((ChatWithDriverFragment) this.target).dismissBottomSheet(true);
            final FragmentActivity activity = ((ChatWithDriverFragment) this.target).getActivity();
            if (activity != null) {
                // getActivity returns null once the fragment is detached, and then the keyboard
                // step is skipped.
                ResourcesManager.hideKeyboard(activity);
            }
            return;
        }
        if (action != 1) {
            throw null;
        }
        final RecyclerView recyclerView = (RecyclerView) ((ChatWithDriverFragment) this.target).findCachedView(R.id.chat_messages_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "chat_messages_list");
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The fragment sets the adapter only when its first message list arrives. Until then there
        // is nothing to scroll, and the click does nothing.
        if (adapter != null) {
            ((RecyclerView) ((ChatWithDriverFragment) this.target).findCachedView(R.id.chat_messages_list)).smoothScrollToPosition(adapter.getItemCount());
        }
    }

    public ChatClickListener(final int action, final Object target) {
        this.action = action;
        this.target = target;
    }
}
