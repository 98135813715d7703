/*
 * Shows a clear-text end icon on a TextInputLayout and animates it in and out as the field's text
 * and focus change. setUp must run first: it installs the icon, its click handler and the
 * listeners, and builds the show and hide animators that animateEndIcon later drives. Attaching an
 * EditText hooks up the focus listener and text watcher. Switching the layout away from clear-text
 * mode detaches them again.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import telsanix.global_sev.R;

public class ClearTextEndIconDelegate extends EndIconModeDelegate {

    /**
     * Built in setUp; null until then, so animateEndIcon must not run earlier.
     */
    public ValueAnimator hideAnimator;

    public AnimatorSet showAnimator;

    public final TextWatcher textWatcher =
            new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // When suffix text is present, text changes are handled through
                    // onEditTextChanged instead.
                    if (textInputLayout.getSuffixText() != null) {
                        return;
                    }
                    animateEndIcon(editable.length() > 0);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
            };

    public final View.OnFocusChangeListener focusChangeListener =
            new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The icon shows only while the field is focused and non-empty, so losing
                    // focus hides it even when text remains.
                    boolean hasText = !TextUtils.isEmpty(((EditText) v).getText());
                    animateEndIcon(hasText && hasFocus);
                }
            };

    public final TextInputLayout.OnEditTextAttachedListener editTextAttachedListener =
            new TextInputLayout.OnEditTextAttachedListener() {
                @Override
                public void onEditTextAttached(TextInputLayout textInputLayout) {
                    EditText editText = textInputLayout.getEditText();

                    // Ensure that the end icon is not visible when editText does not have focus.
                    textInputLayout.setEndIconVisible(
                            editText.hasFocus() && editText.getText().length() > 0);
                    // The icon clears text rather than toggling, so it is not checkable.
                    textInputLayout.setEndIconCheckable(false);

                    editText.setOnFocusChangeListener(focusChangeListener);
                    // Removing before adding keeps the watcher registered only once if the same
                    // EditText is attached again.
                    editText.removeTextChangedListener(textWatcher);
                    editText.addTextChangedListener(textWatcher);
                }
            };

    public final TextInputLayout.OnEndIconChangedListener endIconModeListener =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(
                        TextInputLayout textInputLayout, int previousIcon) {
                    EditText editText = textInputLayout.getEditText();
                    // Runs cleanup only when the mode being left was clear-text.
                    if (editText != null && previousIcon == TextInputLayout.END_ICON_CLEAR_TEXT) {
                        // Removal is deferred to a later pass of the view's message loop rather
                        // than done inside this callback.
                        editText.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        editText.removeTextChangedListener(textWatcher);
                                    }
                                });
                        // Clears the focus listener only if it is still this delegate's own, so a
                        // listener set elsewhere is kept.
                        if (editText.getOnFocusChangeListener() == focusChangeListener) {
                            editText.setOnFocusChangeListener(null);
                        }
                    }
                }
            };

    public ClearTextEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void setUp() {
        textInputLayout.setEndIconDrawable(DrawableLoader.getDrawable(context, R.drawable.mtrl_ic_cancel));
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(R.string.clear_text_end_icon_content_description));
        textInputLayout.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing the Editable in place fires afterTextChanged, which hides the
                        // icon when no suffix is set.
                        Editable text = textInputLayout.getEditText().getText();
                        if (text != null) {
                            text.clear();
                        }
                        textInputLayout.o();
                    }
                });
        textInputLayout.addOnEditTextAttachedListener(editTextAttachedListener);
        // Registers directly on the layout's listener list, so endIconModeListener hears later
        // mode changes.
        textInputLayout.l0.add(endIconModeListener);

        // Start with a small scale.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
        // Scale runs 0.8 to 1.0 over 150 ms, decelerating, while alpha runs 0 to 1 over 100 ms, so
        // the fade finishes before the growth does.
        scaleAnimator.setInterpolator(AnimationInterpolators.decelerateInterpolator);
        scaleAnimator.setDuration(150);
        scaleAnimator.addUpdateListener(
                new IconScaleUpdateListener(this));

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        alphaAnimator.setInterpolator(AnimationInterpolators.linearInterpolator);
        alphaAnimator.setDuration(100);
        alphaAnimator.addUpdateListener(
                new IconAlphaUpdateListener(this));

        showAnimator = new AnimatorSet();
        // Scale and alpha start together as a single show animation.
        showAnimator.playTogether(scaleAnimator, alphaAnimator);
        showAnimator.addListener(
                new ShowAnimatorListener(this));

        // Hiding only fades, 1 to 0 over 100 ms, with no scale change.
        ValueAnimator hideAlphaAnimator = ValueAnimator.ofFloat(1.0f, 0f);
        hideAlphaAnimator.setInterpolator(AnimationInterpolators.linearInterpolator);
        hideAlphaAnimator.setDuration(100);
        hideAlphaAnimator.addUpdateListener(
                new IconAlphaUpdateListener(this));

        hideAnimator = hideAlphaAnimator;
        hideAnimator.addListener(
                new HideAnimatorListener(this));
    }

    @Override
    public void onEditTextChanged(boolean hasText) {
        // Animates only when suffix text is set; without a suffix, the text watcher drives the
        // icon.
        if (textInputLayout.getSuffixText() == null) {
            return;
        }
        animateEndIcon(hasText);
    }

    /**
     * Cancels the opposite animator before starting one, so show and hide never run at the same
     * time.
     */
    public final void animateEndIcon(boolean show) {
        // When k() already equals the requested state, the animation is jumped straight to its
        // last frame instead of playing.
        boolean isEndIconVisible = textInputLayout.k() == show;
        // A show request while the show animation is running is ignored, so repeated typing does
        // not restart it.
        if (show && !showAnimator.isRunning()) {
            hideAnimator.cancel();
            showAnimator.start();
            if (isEndIconVisible) {
                showAnimator.end();
            }
        } else if (!show) {
            showAnimator.cancel();
            hideAnimator.start();
            if (isEndIconVisible) {
                hideAnimator.end();
            }
        }
    }
}
