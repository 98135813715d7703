/*
 * Function that builds a FragmentYandexLikeVoiceInputBinding from a fragment's root view by
 * finding the voice button, permission button, title and card by id. The root is cast to
 * FrameLayout and passed twice, as root and as container. i tracks the id being looked up, so the
 * NullPointerException for the first missing view names that view's resource.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import telsanix.global_sev.R;

public final class VoiceInputBindingFactory extends Lambda implements Function1 {
    public VoiceInputBindingFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object fragment) {
        Fragment fragment2 = (Fragment) fragment;
        Intrinsics.checkNotNullParameter(fragment2, "fragment");
        // requireView throws unless the fragment's view exists, so invoke only works while that
        // view is alive.
        View rootView = fragment2.requireView();
        int i = R.id.voice_input_button;
        ImageView imageView = (ImageView) rootView.findViewById(R.id.voice_input_button);
        if (imageView != null) {
            i = R.id.voice_input_request_permission;
            MaterialButton materialButton = (MaterialButton) rootView.findViewById(R.id.voice_input_request_permission);
            if (materialButton != null) {
                i = R.id.voice_input_title;
                TextView textView = (TextView) rootView.findViewById(R.id.voice_input_title);
                if (textView != null) {
                    // This cast comes after three lookups. A root that is not a FrameLayout fails
                    // here with ClassCastException, not with the missing-view message.
                    FrameLayout frameLayout = (FrameLayout) rootView;
                    i = R.id.yandex_voice_card_view;
                    CardView cardView = (CardView) rootView.findViewById(R.id.yandex_voice_card_view);
                    if (cardView != null) {
                        return new FragmentYandexLikeVoiceInputBinding(frameLayout, imageView, materialButton, textView, frameLayout, cardView);
                    }
                }
            }
        }
        // For example, a missing title leaves i at voice_input_title, and that resource name ends
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
