/*
 * One listener class serves two buttons of YandexVoiceInputFragment, chosen by kind. Kind 0
 * dismisses with the card animation, kind 1 restarts recognition, and any other kind throws
 * NullPointerException via throw null on click.
 */
package unnamed;

import android.view.View;

public final class VoiceInputClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VoiceInputClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((YandexVoiceInputFragment) this.target).recognizer.startRecognition();
            return;
        }
        ((YandexVoiceInputFragment) this.target).animateCardAndDismiss();
    }
}
