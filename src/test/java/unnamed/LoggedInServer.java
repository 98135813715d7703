package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.TaxiServer;

/**
 * The server stand-in on a free port with a phone logged in to firm 3 (service 4): the app's
 * ApiConfig points at it and holds the token.
 */
public final class LoggedInServer {
    public final String phone;
    private final TaxiServer server = LoginTestSupport.startServer();

    public LoggedInServer() throws IOException, InterruptedException {
        this("+996700123456");
    }

    public LoggedInServer(String phone) throws IOException, InterruptedException {
        this.phone = phone;
        login(phone);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T call(Function2<Object, Continuation, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    /** Logs phone in (firm 3, service 4); ApiConfig takes its token, which is returned. */
    public String login(String phone) throws InterruptedException {
        return login(server, phone, 3, 4);
    }

    /** Logs phone in to the firm's service on the server ApiConfig points at; ApiConfig takes its token, which is returned. */
    public static String login(TaxiServer server, String phone, int firm, int service) throws InterruptedException {
        call((s, c) -> PasswordRequestClient.Companion.invoke().requestSmsPass(phone, String.valueOf(firm), "wid", c));
        String hash = TaxiServer.sha512Hex(server.passwordFor(phone, firm));
        String token = call((s, c) -> new AuthorizationClientImpl().authorizeWithPass(phone, hash, firm, service, "key", c));
        ApiConfig.token = token;
        return token;
    }

    /** Saves the firm (3, service 4) as the chooser does before the login: its server and socket addresses. */
    public LoggedInServer applyFirm() throws InterruptedException {
        ServiceChooseClientImpl firms = new ServiceChooseClientImpl();
        Persistence.instance.applyFirm(call((s, c) -> firms.getFirmByIds(3, 4, c)));
        return this;
    }

    /** An order of the logged-in phone from one street to the next (order/create, as the order screen sends it). */
    public int createOrder(String... streets) throws IOException {
        JsonArray points = new JsonArray();
        for (int i = 0; i < streets.length; i++) {
            JsonObject point = new JsonObject();
            point.addProperty("street", streets[i]);
            point.addProperty("house", "1");
            point.addProperty("x", 43.24 + i / 100.0);
            point.addProperty("y", 76.94);
            points.add(point);
        }
        JsonObject json = new JsonObject();
        json.add("points", points);
        Request request = new Request.Builder()
                .url(ApiClientFactory.baseUrl() + "order/create")
                .header("Authorization", "Bearer " + ApiConfig.token)
                .post(new FormBody.Builder().add("json", json.toString()).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("id").getAsInt();
        }
    }

    /** The driver finishes the ride. */
    public void complete(int orderId) {
        server.setOrderState(orderId, "completed");
    }

    public TaxiServer server() {
        return server;
    }

    public void stop() {
        server.stop();
    }
}
