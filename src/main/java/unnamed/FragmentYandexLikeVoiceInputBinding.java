/*
 * Holds the six views of the voice input layout as final fields that the constructor assigns once;
 * the class keeps references only and does no work of its own.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** The views of fragment_yandex_like_voice_input (VoiceInputBindingFactory looks them up). */
public final class FragmentYandexLikeVoiceInputBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView voiceInputButton;
    public final MaterialButton voiceInputRequestPermission;
    public final TextView voiceInputTitle;
    public final FrameLayout voiceInputContainer;
    public final CardView yandexVoiceCardView;

    /**
     * rootView and voiceInputContainer are both FrameLayout, so their order matters here even
     * though a swap would compile.
     */
    public FragmentYandexLikeVoiceInputBinding(FrameLayout rootView, ImageView voiceInputButton, MaterialButton voiceInputRequestPermission,
                                               TextView voiceInputTitle, FrameLayout voiceInputContainer, CardView yandexVoiceCardView) {
        this.rootView = rootView;
        this.voiceInputButton = voiceInputButton;
        this.voiceInputRequestPermission = voiceInputRequestPermission;
        this.voiceInputTitle = voiceInputTitle;
        this.voiceInputContainer = voiceInputContainer;
        this.yandexVoiceCardView = yandexVoiceCardView;
    }

    @Override
    public View getRoot() {
        // Declared as View although rootView is a FrameLayout; use the field when FrameLayout
        // methods are needed.
        return rootView;
    }
}
