/*
 * Feeds an observed MutableLiveData of errors and counts the toasts that ErrorToastObserver shows.
 * An authentication error and a null show none, while a connection error and an unexpected error
 * each show one with their string resource. setup() resumes the activity, so each setValue reaches
 * the lifecycle-bound observer at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import telsanix.all.AppTestRunner;
import telsanix.global_sev.R;

/** A screen's errors: a lost connection and an unexpected error show a toast, other errors none. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class ErrorToastObserverTest {

    @Test
    public void connectionAndUnexpectedErrorsShowAToastOthersNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ResourcesManager.instance is set from this activity before any error is observed, so the
        // texts the observer uses come from the same resources the asserts read.
        ResourcesManager.instance = new ContextStrings(activity);
        MutableLiveData<IError> errors = new MutableLiveData<>();
        errors.observe(activity, new ErrorToastObserver<IError>(activity));

        errors.setValue(ErrorKind.AUTHENTICATION_ERROR);
        errors.setValue(null);
        assertNull(ShadowToast.getLatestToast());

        errors.setValue(ErrorKind.CONNECTION_ERROR);
        assertEquals(activity.getString(R.string.error_no_internet_connection), ShadowToast.getTextOfLatestToast());
        errors.setValue(ErrorKind.UNEXPECTED_ERROR);
        assertEquals(activity.getString(R.string.error_got_unexpected_error), ShadowToast.getTextOfLatestToast());
        // Exactly two toasts in all confirms that the first two values showed none.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
