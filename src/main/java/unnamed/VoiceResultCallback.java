package unnamed;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import telsanix.global_sev.R;

/**
 * The chat's voice input result: the recognized text goes into the message input (the screen's
 * text watcher then switches the button to sending). Nothing happens once the view is gone.
 */
public final class VoiceResultCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final ChatWithDriverFragment fragment;

    public VoiceResultCallback(ChatWithDriverFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String text) {
        EditText input = (EditText) fragment.findCachedView(R.id.chat_message_input);
        if (input != null) {
            input.setText(text);
            input.setSelection(input.getText().length());
        }
        return Unit.INSTANCE;
    }
}
