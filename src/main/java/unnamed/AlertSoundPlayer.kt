/*
 * Plays one of two bundled sound clips when a car event arrives and can also vibrate with a fixed
 * pattern. The SoundPool and both clip ids are set up when the object is constructed, so loading
 * starts before any event comes in. onCarEvent picks the clip from the event, then vibrates only
 * when its flag is true. From Android O on it uses the prebuilt VibrationEffect; below O it passes
 * the same pattern to the deprecated call.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import telsanix.global_sev.R

/**
 * Проигрывает сигнал при событиях на маршруте
 */
internal class AlertSoundPlayer(
    private val context: Context
) : CarEventListener {
    /**
     * Two streams let both clips sound at once; below Lollipop the legacy constructor plays them
     * on the music stream.
     */
    private val soundPool: SoundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        SoundPool.Builder().setMaxStreams(2).build()
    } else {
        SoundPool(2, AudioManager.STREAM_MUSIC, 0)
    }
    /**
     * The pattern alternates off and on times in ms: buzzes of 150, 500 and 100 with pauses of
     * 100, 150 and 500 between and after them; -1 plays it once. It stays null below O, where only
     * the other branch runs.
     */
    private val vibrationEffect =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect.createWaveform(
                arrayOf(0L, 150L, 100L, 500L, 150L, 100L, 500L).toLongArray(), -1
            )
        } else null
    private val carFoundSoundId: Int = soundPool.load(
        context,
        R.raw.car_is_found,
        10
    )
    private val carArrivedSoundId: Int = soundPool.load(
        context,
        R.raw.car_is_arrived,
        10
    )

    override fun onCarEvent(carEvent: CarEventListener.CarEvent, vibrate: Boolean) {
        when (carEvent) {
            // Full left and right volume, priority 1, loop 0 so the clip plays once, and rate 1
            // for normal speed.
            CarEventListener.CarEvent.CarIsFound -> soundPool.play(carFoundSoundId, 1F, 1F, 1, 0, 1F)
            CarEventListener.CarEvent.CarIsArrived -> soundPool.play(carArrivedSoundId, 1F, 1F, 1, 0, 1F)
        }

        if (vibrate) {
            @SuppressLint("ServiceCast")
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(vibrationEffect)
            } else {
                @Suppress("DEPRECATION") vibrator.vibrate(
                    arrayOf(0L, 150L, 100L, 500L, 150L, 100L, 500L).toLongArray(), -1
                )
            }
        }
    }
}
