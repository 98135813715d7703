package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import telsanix.all.ui.secondary_screens.help_new.HelpActivity
import telsanix.global_sev.R

/**
 * The ride history (the side menu's entry): the last rides of RideViewModel (the Room table, filled
 * from the server page by page) in LastRidesAdapter's rows. A row opens the ride's details
 * (AllOrderHistoryFragment); its buttons call the driver, repeat the ride from the main screen, ask
 * for help about it and rate it.
 */
class LastRidesFragment : Fragment(R.layout.fragment_last_rides) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        // Taps on empty space stay on this screen.
        view.setOnClickListener(NoOpClickListener)
        view.findViewById<Toolbar>(R.id.last_rides_toolbar).setNavigationOnClickListener { activity.onBackPressed() }
        val rides = ViewModelProvider(activity, factory()).get(RideViewModel::class.java)
        val adapter = LastRidesAdapter(rides)
        val list = view.findViewById<RecyclerView>(R.id.last_rides_list)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        rides.pagedRides.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        rides.navigationEvents.observe(viewLifecycleOwner, Observer { event ->
            when (event.kind) {
                0 -> if ((event.payload as String).isNotEmpty()) {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${event.payload}")))
                }
                1 -> ResourcesManager.openFragmentInContainer(AllOrderHistoryFragment(), activity.supportFragmentManager,
                    AllOrderHistoryFragment::class.java.simpleName)
                2 -> HelpActivity.Companion.start(activity, RideHelpClickListener.ORDER_HELP_KIND, event.payload as Int)
                // The ride's points are on the main screen already (RideViewModel.onRepeatRide).
                3 -> activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // The rating sheet, over this list.
                4 -> OrderRatingFragment.newInstance(event.payload as Order)
                    .showSheet(activity.supportFragmentManager, android.R.id.content, "RateMyRide")
            }
        })
    }

    companion object {
        /** The ride history's view model factory (the component's LastRidesProvider). */
        @JvmStatic
        fun factory(): ViewModelProvider.Factory =
            (ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).component()
                as AuthorizedComponentImpl.AuthorizedSubcomponentImpl).bonusesViewModelFactory.get()
    }
}
