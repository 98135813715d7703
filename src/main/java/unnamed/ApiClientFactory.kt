package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's Retrofit factory (the code also named it ApiFactory, ApiProvider, ApiClient and
 * AndroidHttpClientFactory). [create] builds a Retrofit client for the server in [ApiConfig]
 * (`http://ip:port/api/client_mobile/`, Gson bodies); a NotAuthorized client sends no token,
 * an Authorized one sends the saved token as `Authorization: Bearer <token>`. The address and
 * token are read on every call, so a new firm or login takes effect at once.
 */
object ApiClientFactory {

    enum class AuthType {
        NotAuthorized,
        Authorized
    }

    /** The OkHttp client every Retrofit client shares (one connection pool). */
    private val httpClient: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun baseUrl(): String = "http://" + ApiConfig.serverAddress() + "/api/client_mobile/"

    @JvmStatic
    fun <T> create(service: Class<T>, authType: AuthType): T {
        val client = httpClient.newBuilder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                if (ApiConfig.apiLanguage.isNotEmpty()) {
                    request.header("Accept-Language", ApiConfig.apiLanguage)
                }
                if (authType == AuthType.Authorized) {
                    request.header("Authorization", "Bearer " + ApiConfig.token)
                }
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }
}
