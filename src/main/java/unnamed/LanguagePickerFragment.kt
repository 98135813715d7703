/*
 * A screen that lists languages and applies the one the user taps. onStart tints the container
 * and, 50 ms later, styles the status bar. onViewCreated injects dependencies, starts connectivity
 * monitoring once per process, tracks whether the internet is available, and fills the list. A tap
 * while offline only shows a toast. Otherwise it sets and stores the language code, resets caches
 * and repositories, reposts search results and reloads settings, then recreates the activity.
 */
package unnamed

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import androidx.appcompat.widget.Toolbar
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.client.core.CoreInitializer
import telsanix.global_sev.R

class LanguagePickerFragment : Fragment(R.layout.fragment_language_picker) {

    private var languageViewModel: CurrentOrderViewModel? = null
    private var sharedViewModel: LocationViewModel? = null

    private var internetAvailable = true

    override fun onStart() {
        super.onStart()

        // Throws ClassCastException if the host activity is not an AuthorizedActivity.
        val activity = this.activity as AuthorizedActivity
        activity
            .findViewById<FrameLayout>(R.id.general_view_fragment_container)
            .setBackgroundColor(ResourcesManager.getColorCompat(activity, R.color.colorLightBackground))

        // By the time this delayed block runs the fragment may be detached, which is why it
        // re-reads the activity null-safely.
        UiThread.postDelayed(50L) {
            this.activity
                ?.window
                ?.also { window ->
                    ResourcesManager.prepareStatusBar(window)
                    StatusBarStyler.INSTANCE.setTheme(
                        ChatBackground.Background.LightBackground(
                            R.color.colorLightBackground,
                            R.color.colorDarkBackground
                        )
                    )
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val application = ResourcesManager.getSharedApplication()
        val appComponent = ResourcesManager.getDaggerDelegate(application).appComponent()
        // Must run before the adapter's click handler, which reads the injected fields; lateinit
        // ones throw if read before this.
        appComponent.inject(this)

        // Start listening for connectivity changes once per process.
        val context = CoreInitializer.getAppContext()
        if (!ConnectionStateMonitor.isStarted) {
            // The flag is set before registering, so later instances of this fragment skip the
            // setup and share the one receiver.
            ConnectionStateMonitor.isStarted = true
            val receiver = ConnectivityReceiver()
            // The same receiver instance is handed to InitialConnectivityCheck on the monitor's
            // executor and registered for broadcasts.
            ConnectionStateMonitor.executor.execute(InitialConnectivityCheck(receiver))
            context.registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
        // Repeated equal values are dropped, so the observer sees only changes.
        val connectionState: LiveData<Boolean> =
            Transformations.distinctUntilChanged(ConnectionStateMonitor.connectionStateLiveDataInternal)
        // Until the first value arrives internetAvailable stays true, so taps are not blocked.
        connectionState.observe(viewLifecycleOwner, Observer { available ->
            internetAvailable = available
        })

        view.setOnClickListener(NoOpClickListener.instance)

        // Both view models are scoped to the activity, so they are shared with its other
        // fragments; if the fragment is detached they stay null and later steps that use them are
        // skipped.
        activity?.also { act ->
            val vm =
                ViewModelProvider(act)
                    .get(CurrentOrderViewModel::class.java)
            languageViewModel = vm

            val locVm =
                ViewModelProvider(act)
                    .get(LocationViewModel::class.java)
            sharedViewModel = locVm
        }

        // The !! throws if the layout lacks this toolbar.
        view.findViewById<Toolbar>(R.id.language_picker_toolbar)!!
            .setNavigationOnClickListener { activity?.onBackPressed() }

        val recycler = view.findViewById<RecyclerView>(R.id.language_picker_list)!!
        recycler.layoutManager = LinearLayoutManager(view.context)

        // Only the examplecab build offers the reduced language set.
        val languages =
            if ("global" == "examplecab")
                arrayOf(Language.PRIMARY, Language.SECONDARY, Language.TERTIARY).asList()
            else
                Language.available()

        // index is the tapped position in languages.
        recycler.adapter = LanguageAdapter(languages) { index ->
            if (!internetAvailable) {
                val message = getString(R.string.error_no_internet_connection)
                context?.let { ctx ->
                    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
                }
                return@LanguageAdapter
            }

            // Rebuilt with the same condition as languages, so index points at the same entry the
            // user tapped.
            val languageCode =
                if ("global" == "examplecab")
                    arrayOf(Language.PRIMARY, Language.SECONDARY, Language.TERTIARY).asList()[index].code
                else
                    Language.available()[index].code

            val app = ResourcesManager.getSharedApplication()
            ResourcesManager.setLanguage(app, languageCode)

            // The same code is saved under both keys.
            prefManager.saveValue("apilge", languageCode)
            prefManager.saveValue("uslge", languageCode)

            ToServerSuspendParams.locale = languageCode

            // These injected fields are nullable, so any that were not provided are skipped.
            cacheManager?.reset()
            localizedContentRepository?.reset()
            tariffRepository?.reset()
            locationTracker?.reset()

            // The language change task is posted, so it runs after this handler finishes.
            languageViewModel?.let { vm ->
                UiThread.postDelayed(ResourcesManager.delayOf(0, 50), LanguageChangeTask(vm))
            }

            // Post the current search results again so they are shown anew.
            sharedViewModel?.let { vm ->
                vm.searchResults
                    .value
                    ?.let { data -> vm.displayedSearchResults.value = data }
            }

            ordersCache?.reset()

            settingsInteractor.reloadSettings(
                prefManager.getFirmId(),
                prefManager.provideServiceIdPref()
            )

            // Runs last so the new activity instance starts after the language, preferences and
            // caches are updated.
            activity?.recreate()
        }

        recycler.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
    }

    @Inject
    lateinit var prefManager: PrefManager

    @JvmField
    @Inject
    var localizedContentRepository: LocalizedContentRepository? = null

    @JvmField
    @Inject
    var cacheManager: CarClassesInteractor? = null

    @JvmField
    @Inject
    var tariffRepository: TariffRepository? = null

    @JvmField
    @Inject
    var ordersCache: PaymentViewModel? = null

    @JvmField
    @Inject
    var locationTracker: SearchAddressService? = null

    @Inject
    lateinit var settingsInteractor: SettingsService

    // Consumes clicks so they don't reach the views underneath.
    private class NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {}

        companion object {
            /**
             * One shared listener serves every view it is set on.
             */
            val instance: NoOpClickListener = NoOpClickListener()
        }
    }
}
