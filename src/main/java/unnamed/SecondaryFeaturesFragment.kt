package unnamed

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.all.ui.secondary_screens.help_new.HelpActivity
import telsanix.global_sev.R

/**
 * The side menu in the main screen's drawer: the menu's screens, another taxi service, a call to the
 * dispatcher. Its taps go out as SecondaryFeatureEvent to SecondaryFeaturesObserver; a menu entry
 * goes through the view model (emitPosition), whose Position event opens the entry's screen.
 */
class SecondaryFeaturesFragment : BaseTranslucentFragment(R.layout.fragment_secondary_features) {
    lateinit var secondaryFeaturesViewModel: SecondaryFeaturesViewModel

    /** The menu's taps (SecondaryFeaturesObserver handles them). */
    val events = SingleEvent<SecondaryFeatureEvent>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        secondaryFeaturesViewModel = ViewModelProvider(requireActivity())[SecondaryFeaturesViewModel::class.java]
        events.observe(viewLifecycleOwner, SecondaryFeaturesObserver<SecondaryFeatureEvent>(this))
        secondaryFeaturesViewModel.events.observe(viewLifecycleOwner, Observer { event ->
            if (event is SecondaryFeaturesEvent.Position && event.position == MENU_POSITION) {
                openScreen(event.offset)
            } else openEventScreen(event)
        })
        val menu = view.findViewById<LinearLayout>(R.id.secondary_features_menu)
        val padding = (16 * resources.displayMetrics.density).toInt()
        MENU_TITLES.forEachIndexed { index, title ->
            val row = TextView(view.context)
            row.setText(title)
            row.setPadding(padding, padding, padding, padding)
            row.setOnClickListener { events.value = SecondaryFeatureEvent(KIND_MENU, index) }
            menu.addView(row)
        }
        view.findViewById<View>(R.id.secondary_features_change_firm).setOnClickListener {
            events.value = SecondaryFeatureEvent(KIND_CHOOSE_FIRM, null)
        }
        view.findViewById<View>(R.id.secondary_features_call_dispatcher).setOnClickListener {
            events.value = SecondaryFeatureEvent(KIND_CALL, Persistence.instance.getDispatcherPhone() ?: "")
        }
    }

    /** No views are cached here. */
    override fun loadData() {}

    /** Opens the menu entry's screen over the main screen; the drawer closes. */
    fun openScreen(index: Int) {
        val act = activity ?: return
        val screen: Fragment? = when (index) {
            0 -> ProfileFragment()
            1 -> PromocodeFragment()
            2 -> NewsFragment()
            3 -> PreferencesFragment()
            4 -> FavoriteAddressesFragment()
            5 -> LastRidesFragment()
            6 -> BonusesMenuFragment()
            7 -> DriverManagementMenuFragment()
            // The help topics (of both the firm and the developers) have an activity of their own.
            8 -> { HelpActivity.Companion.start(act, HelpItem.Category.BOTH.ordinal + 1, -1); null }
            9 -> AboutAppFragment()
            else -> return
        }
        (act as? AuthorizedActivity)?.binding?.drawerLayout?.closeDrawers()
        when (screen) {
            null -> {}
            // The about screen's pages (terms, partner) open over it, in the same container.
            is AboutAppFragment -> ResourcesManager.showFragment(screen, act.supportFragmentManager, screen.javaClass.simpleName)
            else -> ResourcesManager.openFragmentInContainer(screen, act.supportFragmentManager, screen.javaClass.simpleName)
        }
    }

    companion object {
        const val KIND_CALL = 0
        const val KIND_CHOOSE_FIRM = 1
        const val KIND_MENU = 2
        const val KIND_BACK = 3
        const val KIND_RATE_RIDE = 4

        /** The position emitPosition gets for a menu entry (SecondaryFeaturesObserver). */
        const val MENU_POSITION = 1

        val MENU_TITLES = intArrayOf(
            R.string.secondary_features_profile,
            R.string.secondary_features_promo,
            R.string.secondary_features_news,
            R.string.secondary_features_preferences,
            R.string.secondary_features_favorites,
            R.string.secondary_features_history,
            R.string.secondary_features_bonuses,
            R.string.secondary_features_drivers,
            R.string.secondary_features_help,
            R.string.secondary_features_about,
        )
    }
}

/** A tap in the side menu: kind (see SecondaryFeaturesFragment's KIND_*) and what it carries. */
class SecondaryFeatureEvent(@JvmField val kind: Int, @JvmField val payload: Any?)
