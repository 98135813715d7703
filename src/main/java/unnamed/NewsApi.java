package unnamed;

import java.util.List;

public interface NewsApi {

    @Endpoint("news/list")
    Object getNewsList(Continuation<? super ApiResponse<List<NewsItem>>> continuation);

    /**
     * The item id is sent as the form field news_id, not in the path.
     */
    @Endpoint("news/item")
    @FormEncoded
    Object getNewsItem(
        @FormField("news_id") int itemId,
        Continuation<? super ApiResponse<List<NewsBody>>> continuation
    );
}
