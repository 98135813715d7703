package unnamed;

import android.view.View;

/**
 * The chat's error retry button: loads the order's messages again (the error shows while the last
 * load or send failed).
 */
public final class ChatRetryListener implements View.OnClickListener {
    public final ChatWithDriverFragment fragment;

    public ChatRetryListener(ChatWithDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ChatViewModel chatViewModel = fragment.chatViewModel;
        if (chatViewModel != null) {
            chatViewModel.chatInteractor.loadMessages(chatViewModel.orderId);
        }
    }
}
