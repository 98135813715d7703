package unnamed

/** The side menu screens a screen asks the host to open (SecondaryFeaturesViewModel.screen). */
sealed class Screen {
    /** A piece of news in full (NewsBodyFragment). */
    object News : Screen()
}
