package unnamed

/**
 * One step of the service chooser: the step, the country and town chosen so far, and the list the
 * step shows (countries, towns or firms). The interactor calls it ServiceChooseState, the view
 * model's data collector ServiceChooseUpdate.
 */
data class ServiceChooseData(
    val step: PhoneMasksInteractor2.Step,
    val selectedTown: String,
    val selectedService: String,
    val firms: List<FirmApiModel>
) {
    val status: ServiceChooseInteractor.Choice
        get() = when (step) {
            PhoneMasksInteractor2.Step.COUNTRY -> ServiceChooseInteractor.Choice.CHOOSE_COUNTRY
            PhoneMasksInteractor2.Step.TOWN -> ServiceChooseInteractor.Choice.CHOOSE_TOWN
            PhoneMasksInteractor2.Step.SERVICE -> ServiceChooseInteractor.Choice.CHOOSE_FIRM
        }

    val items: List<FirmApiModel>
        get() = firms

    /** The country chosen, shown on the way back from the town step. */
    val townSubtitle: String
        get() = selectedTown

    /** The town chosen, shown on the way back from the firm step. */
    val firmSubtitle: String
        get() = selectedService
}

typealias ServiceChooseState = ServiceChooseData

typealias ServiceChooseUpdate = ServiceChooseData

typealias ServiceChooseStatus = ServiceChooseInteractor.Choice

/** The error a screen shows (FACTS: the error type is IError). */
typealias AppError = IError
