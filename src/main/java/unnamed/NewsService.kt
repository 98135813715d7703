package unnamed

/** The firm's news (NewsClient). */
interface NewsService {
    suspend fun fetchNews(): List<NewsItem>

    suspend fun fetchNewsItem(newsId: Int): List<NewsBody>
}
