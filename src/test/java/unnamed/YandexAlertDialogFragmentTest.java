/*
 * Shows the alert dialog fragment in a container of a plain fragment activity and drives its
 * buttons. Fields set on the fragment before it is shown choose the title, the text field, the
 * empty-text rule, the button texts and the visibility of the buttons. Answers come back through a
 * Kotlin lambda or a Listener. After Yes, the main looper is run and the fragment's absence is
 * checked by its tag. Both tests use the activity and the container id that openActivity prepares.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import telsanix.all.AppTestRunner;
import telsanix.global_sev.R;

@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class YandexAlertDialogFragmentTest {
    private FragmentActivity activity;
    private int containerId;

    /**
     * The theme is set between get() and setup(), so views inflated while the activity is created
     * already use it. The container gets a generated id because the fragment is added by container
     * id.
     */
    @Before
    public void openActivity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        FrameLayout container = new FrameLayout(activity);
        containerId = android.view.View.generateViewId();
        container.setId(containerId);
        activity.setContentView(container);
        // The app's strings (what ResourceStrings gives in the app).
        ResourcesManager.instance = new ContextStrings(activity);
    }

    @Test
    public void yesNeedsTheTextThenHandsItOnAndCloses() {
        List<YandexAlertDialogFragment.AlertData> answers = new ArrayList<>();
        YandexAlertDialogFragment alert = new YandexAlertDialogFragment();
        // The string resource given as titleResId is what the message view shows.
        alert.titleResId = R.string.cancel;
        alert.textFieldVisible = true;
        // Because empty text is not allowed, Yes with an empty field only sets an error, and
        // onYesClick is not called.
        alert.allowEmptyText = false;
        alert.dismissOnClick = true;
        // From Java, a Kotlin function type that returns Unit must return Unit.INSTANCE.
        alert.onYesClick = data -> {
            answers.add(data);
            return Unit.INSTANCE;
        };
        alert.showAlert(activity.getSupportFragmentManager(), containerId);
        // Running the main looper commits the fragment transaction, so the binding's views exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.cancel), alert.getBinding().yandexAlertMessage.getText().toString());

        alert.getBinding().yandexAlertYes.performClick();
        assertEquals(activity.getString(R.string.error_empty_text), alert.getBinding().yandexAlertTextfieldLayoutBeforeCheckbox.getError().toString());
        assertTrue(answers.isEmpty());

        alert.getBinding().yandexAlertTextfieldBeforeCheckboxText.setText("Changed my plans");
        // Typing text clears the error that was set on the field.
        assertNull(alert.getBinding().yandexAlertTextfieldLayoutBeforeCheckbox.getError());
        // Tapping the "don't ask anymore" text turns on the flag that arrives as true in the
        // answer.
        alert.getBinding().yandexAlertDontAskAnymoreText.performClick();
        alert.getBinding().yandexAlertYes.performClick();
        assertEquals(List.of(new YandexAlertDialogFragment.AlertData("Changed my plans", true)), answers);
        // The fragment is removed on the main looper, so the looper runs again before the tag
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TelsaNixAlertDialog"));
    }

    /** The payment sheet's form: its texts on the buttons, a button it hides, and the answer to its listener. */
    @Test
    public void listenerFormAnswersYesAndCloses() {
        List<String> answers = new ArrayList<>();
        YandexAlertDialogFragment alert = new YandexAlertDialogFragment();
        alert.title = "Cards are charged in advance";
        alert.setOkButtonText("Go on");
        alert.setCancelButtonText("Back");
        // The cancel button is hidden, so only the Yes button is shown.
        alert.cancelButtonVisible = false;
        alert.setListener(new YandexAlertDialogFragment.Listener() {
            @Override public void onNo() { answers.add("no"); }
            @Override public void onYes() { answers.add("yes"); }
            @Override public void onTextFilled(String text) { answers.add("text " + text); }
        });
        alert.showInContainer(activity.getSupportFragmentManager(), containerId);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Go on", alert.getBinding().yandexAlertYes.getText().toString());
        assertEquals(android.view.View.GONE, alert.getBinding().yandexAlertNo.getVisibility());

        alert.getBinding().yandexAlertYes.performClick();
        // Yes adds only "yes": neither onNo nor onTextFilled is called.
        assertEquals(List.of("yes"), answers);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TelsaNixAlertDialog"));
    }
}
