/*
 * Loads the news list or a single news item through an authorized NewsApi created anew by
 * ApiClientFactory on each call, returning the response's data field. Retrofit HttpException is
 * rethrown as the result of toRequestException, while any other exception propagates unchanged.
 */
package unnamed

import retrofit2.HttpException

class NewsClient : NewsService {
    override suspend fun fetchNews(): List<NewsItem> {
        return try {
            ApiClientFactory
                .create(NewsApi::class.java, ApiClientFactory.AuthType.Authorized)
                .let {
                    it.getNews().data
                }
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }

    override suspend fun fetchNewsItem(newsId: Int): List<NewsBody> {
        return try {
            ApiClientFactory
                .create(NewsApi::class.java, ApiClientFactory.AuthType.Authorized)
                .let {
                    it.getNewsItem(newsId).data
                }
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }
}
