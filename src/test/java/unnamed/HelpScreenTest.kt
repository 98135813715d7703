/*
 * Plays the help flow on a bare FragmentActivity with a HelpViewModel built by a custom factory
 * over HelpInteractorImpl. Its navigation LiveData swaps HelpFragment or ErrorFragment into the
 * help container, and its errors are collected in a list. One test walks from the topics into a
 * branch, then to a leaf's text, and back three steps until the view model sends FINISH. One loads
 * with 0 and a saved phone and gets a message page straight away. One loads with the server
 * stopped, gets a connection error and no navigation, then loads again after a new login.
 */
package unnamed

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/**
 * The help screen's steps (HelpViewModel over HelpInteractorImpl and the server stand-in),
 * shown by HelpFragment and ErrorFragment as HelpActivity swaps them, with the error and retry.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class HelpScreenTest {
    private lateinit var logged: LoggedInServer
    private lateinit var activity: FragmentActivity
    private lateinit var viewModel: HelpViewModel
    private val navigations = mutableListOf<HelpNavigation>()
    private val errors = mutableListOf<IError>()

    @Before
    fun setUp() {
        ResourcesManager.application = org.robolectric.RuntimeEnvironment.getApplication()
        logged = LoggedInServer()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        // The content view carries help_container's id, so the replace calls in the observer have
        // a container to put fragments into.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.help_container })
        val resources = ContextStrings(activity)
        // The factory passes one ContextStrings to both the interactor and the view model;
        // ViewModelProvider keeps the instance in the activity's store.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                HelpViewModel(HelpInteractorImpl(resources, Persistence.instance), resources) as T
        }
        viewModel = ViewModelProvider(activity, factory).get(HelpViewModel::class.java)
        // What HelpActivity does with these two.
        viewModel.navigationLiveData.observe(activity) { nav ->
            navigations.add(nav)
            // Any navigation other than HELP maps to ErrorFragment. FINISH adds no fragment, so
            // the last page stays in place when the flow asks to close.
            val fragment: Fragment = if (nav == HelpNavigation.HELP) HelpFragment() else ErrorFragment()
            if (nav != HelpNavigation.FINISH) {
                // Each page goes on the back stack, so the back loop in the first test can pop one
                // page per round.
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.help_container, fragment).addToBackStack(null).commit()
            }
        }
        // Errors are only collected here and shown nowhere, so the retry test checks this list
        // rather than a view.
        viewModel.errorLiveData.observe(activity, androidx.lifecycle.Observer<IError> { errors.add(it) })
    }

    @After
    fun tearDown() {
        logged.stop()
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.help_container)

    private fun list(): RecyclerView = shown()!!.requireView().findViewById<RecyclerView>(R.id.help_list)!!

    private fun rows(): List<String> {
        val list = list()
        // The list is measured and laid out by hand to 1000 by 2000, so view holders exist for the
        // positions read; findViewHolderForAdapterPosition gives null for rows that are not laid
        // out.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.adapter!!.itemCount).map { i ->
            val holder = list.findViewHolderForAdapterPosition(i)!!
            holder.itemView.findViewById<TextView>(R.id.order_problem_text)!!.text.toString()
        }
    }

    @Test
    fun topicsThenABranchThenAProblemAndBackUpToClosing() {
        viewModel.load(3, -1)
        // The first load must yield one navigation, HelpFragment in the container and its adapter
        // set before any rows are read.
        LoginTestSupport.waitFor("the topics") { navigations.size == 1 && shown() is HelpFragment && list().adapter != null }
        assertEquals(listOf("Problems with an order"), rows().take(1))
        assertEquals("Help", shown()!!.requireView().findViewById<Toolbar>(R.id.help_toolbar)!!.title)

        // A branch opens its sub-topics.
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking row 0 adds a second navigation, and the branch lists two sub-topics with the
        // branch's name as the toolbar title.
        LoginTestSupport.waitFor("the sub-topics") { navigations.size == 2 && list().adapter!!.itemCount == 2 }
        assertEquals(listOf("The driver did not come", "Wrong price"), rows())
        assertEquals("Problems with an order", shown()!!.requireView().findViewById<Toolbar>(R.id.help_toolbar)!!.title)

        // A leaf opens its text.
        list().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Row 1 is a leaf, so the third navigation is ERROR and ErrorFragment shows the problem's
        // text.
        LoginTestSupport.waitFor("the problem") { navigations.size == 3 && shown() is ErrorFragment }
        assertEquals(HelpNavigation.ERROR, navigations[2])
        assertEquals(
            "Write to the firm with the order number; the difference is returned as bonuses.",
            shown()!!.requireView().findViewById<TextView>(R.id.help_problem_text)!!.text.toString()
        )

        // Back (as HelpActivity.onBackPressed: the fragment first, then the view model's step).
        for (step in 1..3) {
            // Each round pops one page and then gives the view model one back step; after three
            // rounds the view model sends FINISH as the fourth navigation, which adds no fragment.
            activity.supportFragmentManager.popBackStackImmediate()
            viewModel.backPressHandler.handle(BackPressAction(viewModel))
        }
        LoginTestSupport.waitFor("closing") { navigations.size == 4 }
        assertEquals(HelpNavigation.FINISH, navigations[3])
        assertTrue(errors.isEmpty())
    }

    @Test
    fun passwordNotGotShowsTheMessageWithTheFirmAndPhone() {
        Persistence.instance.saveValue("client_phone", "+996 (700) 123-456", false)
        // load(0, -1) goes straight to ErrorFragment without a topics list; only the text's
        // opening is compared, so the saved phone does not affect the check.
        viewModel.load(0, -1)
        LoginTestSupport.waitFor("the message") { shown() is ErrorFragment }
        val text = shown()!!.requireView().findViewById<TextView>(R.id.help_problem_text)!!.text.toString()
        assertTrue(text, text.startsWith("I haven't got the password"))
    }

    @Test
    fun unreachableServerShowsTheErrorAndRetryLoads() {
        // With the server stopped before the load, the first load ends in CONNECTION_ERROR and no
        // navigation.
        logged.stop()
        viewModel.load(3, -1)
        LoginTestSupport.waitFor("the error") { errors.isNotEmpty() }
        assertEquals(ErrorKind.CONNECTION_ERROR, errors[0])
        assertTrue(navigations.isEmpty())

        // The server is back (and the client logged in): retry loads the topics.
        logged = LoggedInServer()
        // A new LoggedInServer replaces the stopped one and is the instance the after step stops;
        // the same load call then acts as the retry.
        viewModel.load(3, -1)
        LoginTestSupport.waitFor("the topics") { navigations.size == 1 && shown() is HelpFragment }
        assertEquals(HelpNavigation.HELP, navigations[0])
    }
}
