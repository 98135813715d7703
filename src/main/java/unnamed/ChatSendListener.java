/*
 * Click handler for the single send-or-voice button. The fragment swaps this button's action code
 * whenever the input switches between empty and non-empty: 0 opens voice input and 1 sends the
 * typed text. Sending goes through the view model's chat interactor with the orderId the fragment
 * stored from its arguments, and then the input is emptied.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class ChatSendListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        // Action 0 shows the voice input screen in general_view_fragment_container and hands it a
        // VoiceResultCallback holding the fragment. A detached fragment does nothing.
        if (action == 0) {
            final ChatWithDriverFragment fragment = (ChatWithDriverFragment) this.target;
            int companion = ChatWithDriverFragment.COMPANION;
            final FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity?.supportFragmentManager ?: return");
                    YandexVoiceInputFragment.Companion.newInstance("svi", new VoiceResultCallback(fragment)).showVoiceInput(fragmentManager, R.id.general_view_fragment_container);
                }
            }
            return;
        }
        if (action != 1) {
            throw null;
        }
        final ChatWithDriverFragment fragment = (ChatWithDriverFragment) this.target;
        final ChatViewModel chatViewModel = fragment.chatViewModel;
        // chatViewModel is assigned in onViewCreated. A click arriving before that throws here.
        if (chatViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
        }
        final EditText input = (EditText) fragment.findCachedView(R.id.chat_message_input);
        Intrinsics.checkNotNullExpressionValue(input, "chat_message_input");
        // There is no emptiness check here. The fragment installs action 1 only when the input
        // turns non-empty, and the clear below empties the input again, which triggers the
        // fragment's text watcher to switch the button back to voice.
        final String text = input.getText().toString();
        Intrinsics.checkNotNullParameter(text, "text");
        chatViewModel.chatInteractor.sendMessage(chatViewModel.orderId, text);
        final EditText input2 = (EditText) ((ChatWithDriverFragment) this.target).findCachedView(R.id.chat_message_input);
        Intrinsics.checkNotNullExpressionValue(input2, "chat_message_input");
        input2.getText().clear();
    }

    public ChatSendListener(final int action, final Object target) {
        this.action = action;
        this.target = target;
    }
}
