/*
 * Stand-in for ViewBindingPropertyDelegate (by.kirich1409.viewbindingdelegate, JitPack only, not
 * served): the fragment delegate factory.
 */
@file:JvmName("FragmentViewBindings")

package by.kirich1409.viewbindingdelegate

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

@Suppress("UNUSED_PARAMETER")
fun <F : Fragment, T : ViewBinding> Fragment.viewBinding(viewBinder: (F) -> T): ViewBindingProperty<F, T> =
    FragmentViewBindingProperty(viewBinder)
