package unnamed

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.suke.widget.SwitchButton
import telsanix.global_sev.R

/*
 * The preferences screen's (PreferencesFragment) helpers under the names it uses.
 */

/** The settings store. */
typealias AppConfig = Persistence

/** Whether the server calls about orders are off; null while it is not known. */
val PreferencesState.disableCall: Boolean?
    get() = callMode

val PreferencesState.isLoading: Boolean
    get() = loading

val PreferencesState.hasError: Boolean
    get() = error

/** The language's name, as the preferences screen's language button shows it. */
val Language.title: String
    get() = displayName

/**
 * Runs once the calls switch has moved to the value the server sent: the switch sends the user's
 * toggles to the view model again.
 */
class AnimationEndRunnable(private val fragment: PreferencesFragment) : () -> Unit {
    override fun invoke() {
        fragment.view?.findViewById<SwitchButton>(R.id.disable_call_notifications)
            ?.setOnCheckedChangeListener(PreferencesFragment.SwitchChangeListener(0, fragment))
    }
}

/** "Repeat" after a failed load: the preferences are loaded again. */
class ConnectionRepeatClickListener(private val fragment: PreferencesFragment, private val hasError: Boolean) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (!hasError) return
        ViewModelProvider(fragment.requireActivity()).get(SecondaryFeaturesViewModel::class.java).load()
    }
}
