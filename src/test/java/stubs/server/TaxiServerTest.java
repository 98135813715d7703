/*
 * Before each test, starts a new TaxiServer and points ApiConfig's default address at the port it
 * returns. The tests drive it through the app's Retrofit interfaces by blocking on each suspend
 * call, and through raw form POSTs where no interface is used. They cover password login, refusal
 * of a wrong password or a missing token, the SMS request limit, an order from creation to cancel,
 * and the nearest-firm lookup.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.HttpException;
import telsanix.client.api.main.exceptions.RequestException;
import unnamed.ApiClientFactory;
import unnamed.ApiConfig;
import unnamed.ApiResponse;
import unnamed.AuthorizationRetrofitService;
import unnamed.FirmApiModel;
import unnamed.PasswordApi;
import unnamed.PreferencesApi;
import unnamed.RequestExceptions;
import unnamed.ServiceChooseApi;

/** The server stand-in, called through the app's own ApiClientFactory and Retrofit interfaces. */
public class TaxiServerTest {
    static {
        // Outside Robolectric: kotlinx.coroutines' stack-trace recovery would look for android.os.Build
        // (on the test class path) and leave it broken for the Robolectric tests in this JVM.
        System.setProperty("kotlinx.coroutines.debug", "off");
        System.setProperty("kotlinx.coroutines.stacktrace.recovery", "false");
    }

    /**
     * Every test uses this one phone number, and passwordFor reads back the password the server
     * issued for it.
     */
    private static final String PHONE = "+77011234567";

    private TaxiServer server;
    private int port;

    @Before
    public void start() throws Exception {
        server = new TaxiServer();
        // The port comes back from start, and both ApiConfig and post() must use that value.
        port = server.start(0);
        // No firm chosen yet: the app goes to the default server.
        ApiConfig.ip = "";
        ApiConfig.port = -1;
        ApiConfig.defaultIp = "127.0.0.1";
        ApiConfig.defaultPort = port;
        // With an empty token the Authorized client has nothing to send until loginFlow stores
        // one; wrongPasswordIsRefused relies on this to get its 401.
        ApiConfig.token = "";
    }

    @After
    public void stop() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(Function2<Object, Object, Object> block) throws Exception {
        // Runs the suspend lambda to completion on the test thread. The lambda gets the scope and
        // the Continuation, and must pass the Continuation as the last argument of the Retrofit
        // suspend method. An HttpException thrown inside comes out of here, where the refusal
        // tests catch it.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    private static <T> T api(Class<T> service, ApiClientFactory.AuthType authType) {
        // Builds the app's own client for one interface, against the address set in ApiConfig.
        return ApiClientFactory.create(service, authType);
    }

    private static String basic(String phone, String password) {
        // Builds the Basic credential: the phone and the password's hash from sha512Hex, joined by
        // a colon, encoded as UTF-8 and then Base64.
        String hash = TaxiServer.sha512Hex(password);
        return "Basic " + Base64.getEncoder().encodeToString((phone + ":" + hash).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void loginFlow() throws Exception {
        PasswordApi passwords = api(PasswordApi.class, ApiClientFactory.AuthType.NotAuthorized);
        ApiResponse<unnamed.PasswordRequestResponse> sent =
                call((s, c) -> passwords.requestSmsPassword(PHONE, "1", "wid", true, (kotlin.coroutines.Continuation) c));
        assertEquals("sms", sent.getData().getType());
        // Reads the issued password straight from the server, because the test has no other way to
        // get it.
        String password = server.passwordFor(PHONE, 1);
        assertNotNull(password);

        AuthorizationRetrofitService auth = api(AuthorizationRetrofitService.class, ApiClientFactory.AuthType.NotAuthorized);
        ApiResponse<String> token =
                call((s, c) -> auth.authorizeWithPass(basic(PHONE, password), "1", "1", "key", (kotlin.coroutines.Continuation) c));
        // The token is the response's data, and later calls send it as a Bearer value.
        assertNotNull(token.getData());

        // The Authorized client sends the saved token.
        ApiConfig.token = token.getData();
        PreferencesApi preferences = api(PreferencesApi.class, ApiClientFactory.AuthType.Authorized);
        ApiResponse<Boolean> preference = call((s, c) -> preferences.getCallPreference((kotlin.coroutines.Continuation) c));
        // A true answer shows that the server accepted the stored token.
        assertTrue(preference.getData());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        PasswordApi passwords = api(PasswordApi.class, ApiClientFactory.AuthType.NotAuthorized);
        call((s, c) -> passwords.requestCallPassword(PHONE, "1", "wid", true, (kotlin.coroutines.Continuation) c));
        // Picks a password that cannot equal the issued one: 1234, or 4321 when the server issued
        // 1234.
        String wrong = "1234".equals(server.passwordFor(PHONE, 1)) ? "4321" : "1234";
        AuthorizationRetrofitService auth = api(AuthorizationRetrofitService.class, ApiClientFactory.AuthType.NotAuthorized);
        try {
            call((s, c) -> auth.authorizeWithPass(basic(PHONE, wrong), "1", "1", "key", (kotlin.coroutines.Continuation) c));
            fail("a wrong password was taken");
        } catch (HttpException e) {
            RequestException refused = RequestExceptions.toRequestException(e);
            // The app's mapping of the refused login must give code 400 and subcode -1.
            assertEquals(400, refused.code);
            assertEquals(-1, refused.subcode);
        }
        // Without a token the Authorized calls are refused too.
        PreferencesApi preferences = api(PreferencesApi.class, ApiClientFactory.AuthType.Authorized);
        try {
            call((s, c) -> preferences.getCallPreference((kotlin.coroutines.Continuation) c));
            fail("a call without a token was taken");
        } catch (HttpException e) {
            // This is the raw HttpException code, not the mapped one.
            assertEquals(401, e.code());
        }
    }

    @Test
    public void smsLimitIsShown() throws Exception {
        PasswordApi passwords = api(PasswordApi.class, ApiClientFactory.AuthType.NotAuthorized);
        List<String> types = new ArrayList<>();
        // Sends four requests in a row for the same phone. The first three come back as sms. The
        // fourth is answered normally, not with an error, but with the type send_sms_exceed.
        for (int i = 0; i < 4; i++) {
            ApiResponse<unnamed.PasswordRequestResponse> sent =
                    call((s, c) -> passwords.requestSmsPassword(PHONE, "1", "wid", true, (kotlin.coroutines.Continuation) c));
            types.add(sent.getData().getType());
        }
        assertEquals(List.of("sms", "sms", "sms", "send_sms_exceed"), types);
    }

    /** A form POST straight to the server; returns the answer's JSON. */
    private com.google.gson.JsonObject post(String path, String token, String form) throws Exception {
        // Bypasses ApiClientFactory: the URL is built from the bound port and TaxiServer.BASE, and
        // the token goes in a Bearer header.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection)
                new java.net.URL("http://127.0.0.1:" + port + TaxiServer.BASE + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.setRequestProperty("Authorization", "Bearer " + token);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Statuses of 400 and up carry their JSON on the error stream, and getInputStream would
        // throw IOException for them.
        java.io.InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
        return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void orderGoesThroughItsStates() throws Exception {
        PasswordApi passwords = api(PasswordApi.class, ApiClientFactory.AuthType.NotAuthorized);
        call((s, c) -> passwords.requestSmsPassword(PHONE, "1", "wid", true, (kotlin.coroutines.Continuation) c));
        AuthorizationRetrofitService auth = api(AuthorizationRetrofitService.class, ApiClientFactory.AuthType.NotAuthorized);
        ApiResponse<String> token = call((s, c) -> auth.authorizeWithPass(
                basic(PHONE, server.passwordFor(PHONE, 1)), "1", "1", "key", (kotlin.coroutines.Continuation) c));

        // Two points, each with street, house and coordinates, plus a comment; the whole order is
        // sent as the URL-encoded form field json.
        String order = "{\"points\":[{\"street\":\"Abay Avenue\",\"house\":\"10\",\"x\":43.2406,\"y\":76.9455},"
                + "{\"street\":\"Dostyk Avenue\",\"house\":\"5\",\"x\":43.2590,\"y\":76.9560}],\"comment\":\"gate 2\"}";
        com.google.gson.JsonObject created = post("order/create", token.getData(),
                "json=" + java.net.URLEncoder.encode(order, StandardCharsets.UTF_8));
        int id = created.getAsJsonObject("data").get("id").getAsInt();
        assertTrue(created.getAsJsonObject("data").get("price").getAsDouble() > 400);

        // Moves the order on from the server side; the status returned must equal the one the
        // client then reads.
        assertEquals("car_found", server.advanceOrder(id));
        com.google.gson.JsonObject current = post("order/get/current", token.getData(), "").getAsJsonArray("data")
                .get(0).getAsJsonObject();
        assertEquals("car_found", current.get("status").getAsString());
        // The driver nearest the pick-up point.
        assertEquals("Dana", current.getAsJsonObject("driver").get("name").getAsString());

        // Cancel answers with data true, and afterwards the user's current order list is empty.
        assertTrue(post("order/cancel", token.getData(), "order_id=" + id + "&reason=late")
                .get("data").getAsBoolean());
        assertEquals(0, post("order/get/current", token.getData(), "").getAsJsonArray("data").size());
        // Another token's calls do not reach this user's orders.
        assertEquals(-1, post("order/cancel", "other", "order_id=" + id).get("status").getAsInt());
    }

    @Test
    public void firmsNearAPointSortedByDistance() throws Exception {
        // The firm lookup sends no token, so the NotAuthorized client is enough.
        ServiceChooseApi firms = api(ServiceChooseApi.class, ApiClientFactory.AuthType.NotAuthorized);
        // A point in Bishkek: then Almaty (about 200 km), Osh (about 300 km), Astana (about 950 km).
        ApiResponse<List<FirmApiModel>> near =
                call((s, c) -> firms.getNearestTelsaNixInRegion("", 42.87, 74.57, (kotlin.coroutines.Continuation) c));
        List<String> cities = new ArrayList<>();
        for (FirmApiModel firm : near.getData()) {
            cities.add(firm.getCity());
            assertEquals("127.0.0.1", firm.getIp());
            assertEquals(String.valueOf(port), firm.getPort());
        }
        // The list comes back nearest first, and two of the firms share Almaty as their city.
        assertEquals(List.of("Bishkek", "Almaty", "Almaty", "Osh", "Astana"), cities);
        // The first firm's country confirms that the nearest entry is the one in Bishkek.
        assertEquals("Kyrgyzstan", near.getData().get(0).getCountry());
    }
}
