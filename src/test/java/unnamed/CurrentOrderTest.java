package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static unnamed.LoginTestSupport.waitFor;

import android.app.Application;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.TaxiServer;
import telsanix.all.AppTestRunner;
import telsanix.client.api.main.exceptions.RequestException;

/**
 * The current order against the server stand-in: its states and chat messages pushed over the
 * socket, the chat, and the rating once the ride is over.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class CurrentOrderTest {
    private static final String PHONE = "+996700123456";

    private TaxiServer server;
    private SocketConnection socket;
    /**
     * Filled from the socket's message callback and read by the tests through waitFor polls, so
     * its size counts the pushes received so far.
     */
    private final List<Pair<String, String>> pushed = new ArrayList<>();
    private int orderId;

    @Before
    public void start() throws Exception {
        server = new TaxiServer();
        // The returned port is the one the clients use through defaultPort and the one post builds
        // its URL from.
        int port = server.start(0);
        ApiConfig.ip = "";
        ApiConfig.port = -15;
        ApiConfig.defaultIp = "127.0.0.1";
        ApiConfig.defaultPort = port;
        ApiConfig.token = "";
        LoggedInServer.login(server, PHONE, 3, 4);
        // The order is created only after the login, because post sends whatever ApiConfig.token
        // holds as the bearer.
        JsonObject created = post("order/create", "json=" + enc("{\"points\":[{\"lat\":42.87,\"lon\":74.59},{\"lat\":42.84,\"lon\":74.6}]}"));
        orderId = created.getAsJsonObject("data").get("id").getAsInt();

        // What the app does on ConnectSuccess (ConnectionStateHandler): "auth" with the token and
        // the client info.
        socket = new SocketConnection();
        // The flag is a one-element array so the ack lambda can set it while the local variable
        // stays effectively final.
        boolean[] joined = new boolean[1];
        socket.getEvents().subscribe(event -> {
            if (event == ConnectionListener.ConnectionEvent.ConnectSuccess) {
                // The ack callback has to return a value to Java, hence the null.
                socket.send("auth", Arrays.asList(ApiConfig.token, "{\"os\":\"android\"}"), true, ack -> {
                    joined[0] = true;
                    return null;
                });
            }
        });
        // The subscription comes before connect, so no push sent once the socket is up can be
        // missed.
        socket.getMessages().subscribe(pushed::add);
        socket.connect("http://127.0.0.1:" + server.getSocketPort(), 0);
        // The tests start only once the server has acknowledged auth.
        waitFor("the socket's login", () -> joined[0]);
    }

    @After
    public void stop() {
        socket.disconnect();
        server.stop();
    }

    @Test
    public void orderStatesArriveOverTheSocket() {
        // One state change gives exactly one push: an EVENT_ORDER whose payload is the order's
        // JSON, which already holds a driver object at car_found.
        server.setOrderState(orderId, "car_found");
        waitFor("the pushed code", () -> pushed.size() == 1);
        assertEquals(SocketConnection.EVENT_ORDER, pushed.get(0).getFirst());
        JsonObject order = JsonParser.parseString(pushed.get(0).getSecond()).getAsJsonObject();
        assertEquals(orderId, order.get("id").getAsInt());
        assertEquals("car_found", order.get("status").getAsString());
        assertTrue(order.get("driver").isJsonObject());

        // Code pushes arrive as EVENT_CODE with the code text unchanged as the payload.
        server.pushCode(PHONE, "showAlert(\"Your car is here\")");
        waitFor("the second push", () -> pushed.size() == 2);
        assertEquals(new Pair<>(SocketConnection.EVENT_CODE, "showAlert(\"Your car is here\")"), pushed.get(1));
    }

    @Test
    public void createdOrdersReadTheSocketOrders() {
        List<Order> orders = new ArrayList<>();
        // Subscribing before the four state changes means each push becomes one Order, in order:
        // car_found, car_arrived, in_progress and completed map to ON_THE_WAY, ON_THE_SPOT,
        // RUNNING and END.
        new SocketOrderSource(socket).observeOrders().subscribe(orders::add);
        server.setOrderState(orderId, "car_found");
        server.setOrderState(orderId, "car_arrived");
        server.setOrderState(orderId, "in_progress");
        server.setOrderState(orderId, "completed");
        waitFor("the four order states", () -> orders.size() == 4);
        Order found = orders.get(0);
        assertEquals(orderId, found.getId());
        assertEquals(OrderStatus.ON_THE_WAY, found.status);
        assertTrue(found.getDriverName() != null && found.getCarNumber() != null);
        assertEquals(2, found.points.size());
        assertEquals(OrderStatus.ON_THE_SPOT, orders.get(1).status);
        assertEquals(OrderStatus.RUNNING, orders.get(2).status);
        assertEquals(OrderStatus.END, orders.get(3).status);
    }

    @Test
    public void chatSendAndReceive() throws Exception {
        Gson gson = new Gson();
        // The chat stream is built from the socket: messages are filtered to EVENT_CHAT and each
        // payload is parsed from JSON into a ChatMessageResponse.
        Lifecycle socketChat = () -> socket.getMessages()
                .filter(message -> message.getFirst().equals(SocketConnection.EVENT_CHAT))
                .map(message -> gson.fromJson(message.getSecond(), ChatMessageResponse.class));
        DriverChatInteractor chat = new DriverChatInteractor(new ChatServiceImpl(socketChat), "I am coming out");
        chat.loadMessages(orderId);
        // A load ends with sending back at FALSE; a new order has no messages yet.
        waitFor("the sent message", () -> Boolean.FALSE.equals(chat.getSending().getValue()));
        assertEquals(0, messages(chat).size());

        // The WAITING copy is replaced by the server's, which comes back over the socket.
        chat.sendMessage(orderId, "Where are you?");
        // Waiting for SENT and for sending to be FALSE together keeps the WAITING copy from being
        // read as the result; a positive id shows the copy came from the server.
        waitFor("the message marked sent", () -> !messages(chat).isEmpty() && messages(chat).get(0).status == ChatMessage.MessageStatus.SENT
                && Boolean.FALSE.equals(chat.getSending().getValue()));
        assertEquals(1, messages(chat).size());
        ChatMessage sent = messages(chat).get(0);
        assertEquals("Where are you?", sent.text);
        assertEquals(ChatMessage.MessageSender.CLIENT, sent.type);
        assertTrue(sent.id > 0);

        // The driver's message comes through the same EVENT_CHAT stream, so it lands second in the
        // list for this order.
        server.driverSays(orderId, "Two minutes");
        waitFor("the driver's answer", () -> messages(chat).size() == 2);
        assertEquals(ChatMessage.MessageSender.DRIVER, messages(chat).get(1).type);
        assertEquals("Two minutes", messages(chat).get(1).text);

        // Opening the chat again marks the driver's messages read on the server.
        chat.loadMessages(orderId);
        // Each poll asks the server directly for the messages, expecting status 1 on the client's
        // message and 2 on the driver's once the reload has run.
        waitFor("the messages read on the server", () -> {
            try {
                List<ChatMessageResponse> onServer = call((s, c) -> new ChatClientImpl().getChatMessages(orderId, c));
                return onServer.get(1).getStatus() == 2 && onServer.get(0).getStatus() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rateTheFinishedRide() throws Exception {
        server.setOrderState(orderId, "completed");
        waitFor("the pushed code", () -> pushed.size() == 1);
        assertEquals("completed", JsonParser.parseString(pushed.get(0).getSecond()).getAsJsonObject().get("status").getAsString());

        Map<Integer, List<String>> reasons = (Map<Integer, List<String>>) call((s, c) -> new RatingInitDelay().invokeSuspend(c));
        assertEquals(Arrays.asList("Rude driver", "Dirty car"), reasons.get(1));
        assertEquals(5, reasons.size());

        // The rating is checked through the ride history, which lists this ride first with its
        // stars and comment.
        assertEquals("ok", call((s, c) -> new OrderRatingClientImpl().rateOrder(orderId, 4, "Small remarks", c)));
        JsonObject ride = post("history/get_last_rides", "").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(4, ride.get("stars").getAsInt());
        assertEquals("Small remarks", ride.get("rating_comment").getAsString());
    }

    @Test
    public void priceNewDriverAndCancel() throws Exception {
        CreatedOrdersClientImpl orders = new CreatedOrdersClientImpl();
        List<OrderApiModel> current = call((s, c) -> orders.getCurrentOrders(c));
        assertEquals(1, current.size());
        double price = current.get(0).getPrice();

        // Raising the price by 50 is read back from the current orders, so the 50 must survive a
        // round trip.
        assertTrue(call((s, c) -> orders.changeCurrentPrice(orderId, price + 50, c)));
        current = call((s, c) -> orders.getCurrentOrders(c));
        assertEquals(price + 50, current.get(0).getPrice(), 0.001);

        server.setOrderState(orderId, "car_found");
        // Asking for a new driver on a found car puts the order back to search with no driver.
        assertEquals(1, (int) call((s, c) -> orders.startSearchNewDriver(orderId, c)));
        current = call((s, c) -> orders.getCurrentOrders(c));
        assertEquals("search", current.get(0).getStatus());
        assertNull(current.get(0).getDriver());

        try {
            // A bonus far above the client's balance must fail with a RequestException carrying
            // HTTP 400, not a false result.
            call((s, c) -> orders.changeCurrentBonus(orderId, 1_000_000.0, c));
            fail("more bonus than the client has was taken");
        } catch (RequestException e) {
            assertEquals(400, e.code);
        }

        assertTrue(call((s, c) -> orders.cancelOrder(orderId, "Changed my mind", c)));
        assertEquals(0, ((List<?>) call((s, c) -> orders.getCurrentOrders(c))).size());
        // The raised price, the car found, the new search, the cancel.
        waitFor("the pushes", () -> pushed.size() == 4);
        assertEquals(price + 50, JsonParser.parseString(pushed.get(0).getSecond()).getAsJsonObject().get("price").getAsDouble(), 0.001);
        assertEquals("canceled", JsonParser.parseString(pushed.get(3).getSecond()).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void shareMyLocation() throws Exception {
        SendMyLocationClient location = new SendMyLocationClient();
        assertTrue(call((s, c) -> location.sendLocation(orderId, 42.86, 74.6, c)));
        assertTrue(call((s, c) -> location.stopSharingLocation(orderId, c)));
        // Nothing is shared any more.
        assertFalse(call((s, c) -> location.stopSharingLocation(orderId, c)));
    }

    private List<ChatMessage> messages(DriverChatInteractor chat) {
        SparseArray<List<ChatMessage>> all = chat.getMessagesState().getValue();
        // The state is keyed by order id; before any load it is null and the list is empty.
        return all == null ? new ArrayList<>() : all.get(orderId);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T call(Function2<Object, Continuation, Object> block) throws Exception {
        // The Java lambda takes the scope and the continuation and passes the continuation on to
        // the suspend method, e.g. getCurrentOrders(c); the raw Function2 cast lets it serve as
        // the runBlocking block, and the result is cast to whatever type the caller expects.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    /**
     * Form values are URL-encoded in UTF-8, so JSON quotes and braces survive the
     * x-www-form-urlencoded body.
     */
    private static String enc(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    /** A form POST to the server stand-in with the token, as the app's clients send it. */
    private static JsonObject post(String path, String form) throws Exception {
        // The URL is built from defaultPort and TaxiServer.BASE, the same base the app's clients
        // are pointed at.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + ApiConfig.defaultPort
                + TaxiServer.BASE + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Bearer " + ApiConfig.token);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The reply body is read whole and parsed as one JSON object; an error status throws from
        // getInputStream.
        byte[] body = http.getInputStream().readAllBytes();
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
