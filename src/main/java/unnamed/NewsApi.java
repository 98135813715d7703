/*
 * Retrofit interface of suspend-style calls: one POSTs to news/list with no body, the other
 * form-encodes the item id as news_id and POSTs it to news/item.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface NewsApi {

    @POST("news/list")
    Object getNews(Continuation<? super ApiResponse<List<NewsItem>>> continuation);

    @POST("news/item")
    @FormUrlEncoded
    Object getNewsItem(
        @Field("news_id") int itemId,
        Continuation<? super ApiResponse<List<NewsBody>>> continuation
    );
}
