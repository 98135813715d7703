/*
 * Shows a preferences screen with a call-notification switch backed by SecondaryFeaturesViewModel,
 * a confirm-order switch stored in AppConfig, a language button and font-size controls driven by
 * the TextSizeChanger singleton. onViewCreated starts the view model loading and observes its
 * PreferencesState, which drives the switches, a progress card and an error panel; it then wires
 * the listeners. Switch changes go through one listener class that dispatches on a numeric id to
 * either the view model or TextSizeChanger. The fragment registers itself as a TextSizeListener,
 * so size changes reach onWeightsChanged.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.suke.widget.SwitchButton
import telsanix.all.ui.extra_views.CardViewProgress
import telsanix.global_sev.BuildConfig
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.component
import unnamed.ResourcesManager.Companion.orZero
import unnamed.ResourcesManager.Companion.setVisible
import unnamed.ResourcesManager.Companion.setVisibleOrGone

class PreferencesFragment : Fragment(R.layout.fragment_preferences), TextSizeListener {
    private lateinit var secondaryFeaturesViewModel: SecondaryFeaturesViewModel

    /**
     * Reapplies the range, value, label and listener from TextSizeChanger on each call; it runs at
     * view creation and again whenever the system-font switch changes.
     */
    private fun setupFontSizeSlider() {
        val slider = requireView().findViewById<Slider>(R.id.user_preferences_use_custom_font_size_slider)
        with(slider) {
            stepSize = 1f
            valueFrom = 0f
            // Slider positions map one-to-one to FontSize ordinals: with n values the range is
            // 0..n-1 in steps of 1.
            valueTo = FontSize.values().lastIndex.toFloat()
            // Throws IllegalStateException if TextSizeChanger.Holder.instance was never set; a
            // null fontSize puts the thumb at 0.
            value = (TextSizeChanger.Holder.instance ?: throw IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method")).fontSize?.ordinal?.toFloat() ?: 0f
            setLabelFormatter(user_preferences_font_size_label_formatter)
            labelBehavior = LabelFormatter.LABEL_FLOATING
            addOnChangeListener(user_preferences_font_size_slider_listener)
        }
    }

    object user_preferences_font_size_label_formatter : LabelFormatter{
        override fun getFormattedValue(value: Float): String {
            // The slider only yields whole steps, so toInt() picks the matching FontSize and the
            // label is its enum name.
            return FontSize.values()[value.toInt()].name
        }
    }

    object user_preferences_font_size_slider_listener : Slider.OnChangeListener {
        override fun onValueChange(slider: Slider, value: Float, isFromUser: Boolean) {
            // Only user drags change the font size, so setting value in code inside
            // setupFontSizeSlider does not write anything back.
            if (isFromUser) (TextSizeChanger.Holder.instance ?: throw IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method")).setFontSize(FontSize.values()[value.toInt()])
        }
    }


    /**
     * Called by TextSizeChanger after onViewCreated registers the fragment; every listed text
     * takes the size given for FontSize.M. The nullable view makes a call that arrives after the
     * view is gone do nothing.
     */
    override fun onWeightsChanged(sizes: Map<FontSize, Float>) {
        val m = FontSize.M
        view?.findViewById<TextView>(R.id.preferences_enable_call_text)?.textSize = sizes[m].orZero()
        view?.findViewById<TextView>(R.id.preferences_change_language_text)?.textSize = sizes[m].orZero()
        view?.findViewById<MaterialButton>(R.id.preferences_change_language_button)?.textSize = sizes[m].orZero()
        view?.findViewById<TextView>(R.id.confirm_order_create_text)?.textSize = sizes[m].orZero()
        view?.findViewById<TextView>(R.id.user_preferences_use_system_font_size_text)?.textSize = sizes[m].orZero()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // The empty listener makes the root clickable, so it consumes taps instead of letting them
        // reach views drawn beneath this fragment.
        view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(unused: View) {}
        })


        // Returns without wiring anything if the fragment has no activity.
        val context = activity ?: return
        val component = ResourcesManager.getAppContext().component
        val mainHandler = component.mainHandler
        val appConfig = AppConfig.instance

        // Scoped to the activity, so the view model and its loaded state outlive this fragment's
        // view when that view is recreated.
        secondaryFeaturesViewModel = ViewModelProvider(context).get(SecondaryFeaturesViewModel::class.java)

        secondaryFeaturesViewModel.load()
        secondaryFeaturesViewModel.data.observe(viewLifecycleOwner, object : Observer<PreferencesState> {
            override fun onChanged(state: PreferencesState) {
                // The listener is cleared before isChecked is set, so this update from the
                // observed state does not reach SwitchChangeListener(0) and call refresh again.
                requireView().findViewById<SwitchButton>(R.id.disable_call_notifications).setOnCheckedChangeListener(null as SwitchButton.OnCheckedChangeListener?)
                // The isLoading assignment further down sets isEnabled again for this switch.
                requireView().findViewById<SwitchButton>(R.id.disable_call_notifications).isEnabled = state.disableCall != null
                state.disableCall?.let {
                    requireView().findViewById<SwitchButton>(R.id.disable_call_notifications).isChecked = it
                    Animations.postDelayed(400L, AnimationEndRunnable(this@PreferencesFragment))
                }

                val isProgress = state.isLoading
                // While loading, the content dims to 70% opacity, the progress card shows, and
                // both switches stay disabled until loading ends.
                requireView().findViewById<LinearLayout>(R.id.preferences_container).alpha = if (isProgress) 0.7f else 1.0f
                requireView().findViewById<CardViewProgress>(R.id.preferences_progress).setVisibleOrGone(isProgress)
                val isEnabledUi = !isProgress
                with(requireView()) {
                    findViewById<SwitchButton>(R.id.confirm_order_create_switch).isEnabled = isEnabledUi
                    findViewById<SwitchButton>(R.id.disable_call_notifications).isEnabled = isEnabledUi
                }

                val hasError = state.hasError
                // When hasError is set, the error panel replaces the content; the retry button
                // gets a new listener carrying the current hasError on each state change.
                if (activity != null) {
                    requireView().findViewById<LinearLayout>(R.id.preferences_container).setVisibleOrGone(!hasError)
                    requireView().findViewById<LinearLayout>(R.id.preferences_connection_error_container).setVisibleOrGone(hasError)
                    requireView().findViewById<MaterialButton>(R.id.preferences_connection_repeat).setOnClickListener(ConnectionRepeatClickListener(this@PreferencesFragment, hasError))
                }
            }
        })



        // Id 0 routes changes to secondaryFeaturesViewModel.refresh, and id 1, used below, routes
        // them to the font-size handling.
        requireView().findViewById<SwitchButton>(R.id.disable_call_notifications).setOnCheckedChangeListener(SwitchChangeListener(0, this))
        requireView().findViewById<Toolbar>(R.id.preferences_toolbar).setNavigationOnClickListener(BackClickListener(context))
        val selectedLocale = ResourcesManager.getSelectedLocale(context)
        // The button shows the title of the language whose code matches the selected locale's
        // language. A fixed three-language list is searched for one build flavor and
        // availableLanguages() for the others, and when nothing matches the text is null.
        requireView().findViewById<MaterialButton>(R.id.preferences_change_language_button).text = (if (BuildConfig.FLAVOR == "ataxi") listOf(Language.PRIMARY, Language.SECONDARY, Language.TERTIARY) else Language.availableLanguages()).firstOrNull { it.code == selectedLocale.language }?.title
        requireView().findViewById<MaterialButton>(R.id.preferences_change_language_button).setOnClickListener(
            object : View.OnClickListener {
                // Retitles the action bar, if there is one, before opening LanguagePickerFragment
                // under the tag "lpicker".
                override fun onClick(unused: View) {
                    (context as AppCompatActivity).supportActionBar?.title = getString(R.string.preferences_change_language)
                    val lpFr = LanguagePickerFragment()
                    lpFr.arguments = Bundle().also { it.putInt("usingType", -2) }
                    ResourcesManager.openFragmentInContainer(lpFr, context.supportFragmentManager, "lpicker")
                }
            }
        )

        // This switch reads and writes the local AppConfig key directly, with no view-model round
        // trip.
        requireView().findViewById<SwitchButton>(R.id.confirm_order_create_switch).isChecked = appConfig.getBooleanPref("confirm_order_create_local")
        requireView().findViewById<SwitchButton>(R.id.confirm_order_create_switch).setOnCheckedChangeListener(ConfirmOrderSwitchListener)


        // The system-size switch is on exactly when TextSizeChanger has no fontSize, and the
        // custom-size row holding the slider shows only in the opposite case.
        requireView().findViewById<SwitchButton>(R.id.user_preferences_use_system_font_size_switch).isChecked = (TextSizeChanger.Holder.instance ?: throw IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method")).fontSize == null
        requireView().findViewById<LinearLayout>(R.id.user_preferences_use_custom_font_size).setVisible((TextSizeChanger.Holder.instance ?: throw IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method")).fontSize != null)

        requireView().findViewById<SwitchButton>(R.id.user_preferences_use_system_font_size_switch).setOnCheckedChangeListener(SwitchChangeListener(1, this))
        setupFontSizeSlider()

        (TextSizeChanger.Holder.instance ?: throw IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method")).addListener(this)
    }

    /**
     * switchId selects the behavior: 0 is the call-notification switch and 1 the system-font-size
     * switch.
     */
    class SwitchChangeListener(private val switchId: Int, private val fragment: PreferencesFragment) : SwitchButton.OnCheckedChangeListener {
        override fun onCheckedChanged(unused: SwitchButton, isChecked: Boolean) {
            when (switchId) {
                0 -> fragment.secondaryFeaturesViewModel.refresh(isChecked)
                // Turning system size on hides the custom row and turning it off shows it; in both
                // cases the slider is set again from TextSizeChanger's new fontSize.
                1 -> {
                    (TextSizeChanger.Holder.instance ?: throw IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method")).setUseSystemFontSize(isChecked)
                    fragment.requireView().findViewById<LinearLayout>(R.id.user_preferences_use_custom_font_size).setVisible(!isChecked)
                    fragment.setupFontSizeSlider()
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * The toolbar's navigation icon acts like the system back button.
     */
    class BackClickListener(private val activity: FragmentActivity) : View.OnClickListener {
        override fun onClick(unused: View) {
            activity.onBackPressed()
        }
    }

    /**
     * A stateless singleton that saves each toggle under the same key onViewCreated reads to set
     * the switch.
     */
    object ConfirmOrderSwitchListener : SwitchButton.OnCheckedChangeListener {
        override fun onCheckedChanged(unused: SwitchButton, isChecked: Boolean) {
            AppConfig.instance.saveValue("confirm_order_create_local", isChecked, true)
        }
    }
}
