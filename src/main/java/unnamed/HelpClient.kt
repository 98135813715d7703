package unnamed

/** The help topics (HelpProblemsClient). */
interface HelpClient {
    suspend fun fetchProblemsList(): List<HelpProblemModel>
}
