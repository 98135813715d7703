/*
 * Builds a sound player over a plain application and reads its private sound pool by reflection.
 * It then checks, through Robolectric's shadow of that pool, that the car-found event plays its
 * own raw resource and not the arrived one. It also checks that the arrived event, sent with true,
 * plays its sound and leaves the vibrator running.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.SoundPool;
import android.os.Vibrator;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import telsanix.all.AppTestRunner;
import telsanix.global_sev.R;

/** The sounds of the current order: car found and car arrived each play their own (res/raw). */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class AlertSoundPlayerTest {
    @Test
    public void eachEventPlaysItsSound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlertSoundPlayer player = new AlertSoundPlayer(app);
        // The field is private, so a renamed field fails here with NoSuchFieldException before any
        // event is sent.
        Field pool = AlertSoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        SoundPool soundPool = (SoundPool) pool.get(player);

        player.onCarEvent(CarEventListener.CarEvent.CarIsFound, false);
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.car_is_found));
        // Checked before the arrived event, so a found event that also played the arrived sound
        // fails here.
        assertFalse(shadowOf(soundPool).wasResourcePlayed(R.raw.car_is_arrived));

        player.onCarEvent(CarEventListener.CarEvent.CarIsArrived, true);
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.car_is_arrived));
        // The vibrator is checked only after the call that passed true.
        assertTrue(shadowOf((Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE)).isVibrating());
    }
}
