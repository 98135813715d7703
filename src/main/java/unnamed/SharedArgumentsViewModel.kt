package unnamed

import androidx.lifecycle.ViewModel

/**
 * Values a screen hands to a screen it opens (callbacks, models), kept by key in the activity's
 * view model store so that they outlive the fragments' own arguments. Set with
 * ResourcesManager.setArgumentForFragment, read with getParentArgument / requireParentArgument.
 */
class SharedArgumentsViewModel : ViewModel() {
    @JvmField
    val arguments: HashMap<String, Any?> = HashMap()
}
