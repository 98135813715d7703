package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

/**
 * Opens a news in full (NewsBodyFragment) over the main screen: the one a tap in the news list
 * chose (SecondaryFeaturesViewModel.screen), and the one a showNews link queued (MainRouter's
 * NewsOpen, key -2), taken once.
 */
object NewsScreenOpener {
    @JvmStatic
    fun observe(activity: FragmentActivity, viewModel: SecondaryFeaturesViewModel) {
        viewModel.screen.observe(activity, Observer { screen ->
            if (screen == Screen.News) {
                // Taken once: a new observer (the activity made again) doesn't open it twice.
                viewModel.screen.value = null
                ResourcesManager.openFragmentInContainer(NewsBodyFragment(), activity.supportFragmentManager,
                    NewsBodyFragment::class.java.simpleName)
            }
        })
        val router: MainRouter = DeepLinkHandler.INSTANCE
        val link = router.find<MainRouter.Route.NewsOpen>(-2) ?: return
        router.navigate(link)
        viewModel.selectedNewsId.set(link.id)
        viewModel.screen.value = Screen.News
    }
}
