/*
 * Shows the voice input fragment in a container of a plain fragment activity, created through
 * newInstance with a callback. The test then plays the recognizer events on the shared
 * SpeechRecognizerManager in the order a recognizer sends them: ready for speech, then results. It
 * checks that the title asks for an address, that the first recognized text reaches the callback,
 * and that the fragment is then gone under its tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import telsanix.all.AppTestRunner;
import telsanix.global_sev.R;

/** Voice input: the dialog asks for an address, hands the recognized text on and closes. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class YandexVoiceInputFragmentTest {

    @Test
    public void theRecognizedAddressIsHandedOnAndTheDialogCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        FrameLayout container = new FrameLayout(activity);
        int containerId = android.view.View.generateViewId();
        container.setId(containerId);
        activity.setContentView(container);
        // Strings are taken from the activity's application.
        ResourcesManager.setApplication(activity.getApplication());

        List<String> heard = new ArrayList<>();
        // The callback returns Unit.INSTANCE, because Java sees the Kotlin function type as
        // returning Unit.
        YandexVoiceInputFragment fragment = YandexVoiceInputFragment.Companion.newInstance("avi", text -> {
            heard.add(text);
            return Unit.INSTANCE;
        });
        fragment.addToContainer(activity.getSupportFragmentManager(), containerId);
        // The fragment must be added and bound before the recognizer events reach it.
        shadowOf(Looper.getMainLooper()).idle();

        // The recognizer is listening: the dialog asks for an address.
        SpeechRecognizerManager.INSTANCE.onReadyForSpeech(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.voice_input_enter_address), fragment.getBinding().voiceInputTitle.getText().toString());

        Bundle results = new Bundle();
        // The results bundle is built the way the platform recognizer delivers it: a string list
        // under RESULTS_RECOGNITION.
        ArrayList<String> texts = new ArrayList<>();
        texts.add("Abay Avenue 10");
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, texts);
        SpeechRecognizerManager.INSTANCE.onResults(results);
        // Running the main looper delivers the text and the removal of the fragment before the
        // asserts check them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Abay Avenue 10"), heard);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("vintptdial"));
    }
}
