package unnamed

/** The news client (news/list, news/item) under the name the news body's opener uses. */
typealias NewsBodyRepository = NewsClient

/** Opens one piece of news in full on the server (news/item): the server sees it read. */
suspend fun NewsClient.openNewsBody(newsId: Int): List<NewsBody> = fetchNewsItem(newsId)
