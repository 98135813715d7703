package unnamed

import androidx.lifecycle.Observer

/*
 * What the profile field screen (AddProfileInfoFragment) shows while a changed name or email goes
 * to the server, and when the server took it or refused it.
 */

/** While the change is sent: the progress over the form, and the submit button off. */
class ProgressObserver(private val fragment: AddProfileInfoFragment) : Observer<Boolean?> {
    override fun onChanged(loading: Boolean?) {
        val binding = fragment.getBinding()
        val busy = loading == true
        ResourcesManager.setVisibleOrGone(binding.progress, busy)
        ResourcesManager.setVisibleOrGone(binding.progressBackground, busy)
        binding.submit.isEnabled = !busy
    }
}

/** A refused or failed change: its text under the field. */
class ProfileErrorObserver(private val fragment: AddProfileInfoFragment) : Observer<IError?> {
    override fun onChanged(error: IError?) {
        error ?: return
        fragment.getBinding().inputLayout.error = ResourcesManager.getErrorText(error)
    }
}

/** The server took the change: back to the profile. */
class SuccessObserver(private val fragment: AddProfileInfoFragment) : Observer<UserProfileState?> {
    override fun onChanged(state: UserProfileState?) {
        state ?: return
        fragment.activity?.onBackPressed()
    }
}

/** The screen's size in pixels: its long and its short side. */
class ScreenInfo(@JvmField val longSide: Int, @JvmField val shortSide: Int) {
    /** Screen classes by resolution, smallest first; rank is the order. */
    enum class Level(@JvmField val rank: Int) {
        Level360p(0),
        Level480p(1),
        Level720p(2),
        Level1080p(3),
        Level1440p(4),
        Level4k(5)
    }
}
