/*
 * Stands in for the taxi firm's server that the app talks to over HTTP (its Retrofit API under
 * /api/client_mobile/, see unnamed.ApiClientFactory and the *Api / *Service interfaces). It does
 * the work in memory: firms near a point, settings, phone masks, one-time passwords by SMS or call
 * (printed, and readable through passwordFor), login with the phone and the password's SHA-512,
 * tokens, orders and their states, chat, profile, bonuses and the lists the side menu shows. Its
 * data (countries, towns, firms, tariffs, ...) is read from stubs/server/taxi-data.json.
 * Only the JDK's HTTP server and Gson; the orders (once made, priced anew or moved to another
 * state), chat messages and codes are pushed to the app's socket by TaxiSocketServer (socket.io,
 * on the firms' ws_port).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class TaxiServer {

    /** The path the app's Retrofit clients are built on. */
    public static final String BASE = "/api/client_mobile/";

    /** Order states, in the order a ride goes through them. */
    public static final List<String> ORDER_STATES =
            List.of("search", "car_found", "car_arrived", "in_progress", "completed");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private int port;
    private TaxiSocketServer socket;
    private int socketPort;

    // In-memory state. Keys: phone "|" firm id (passwords), phone "|" firm id "|" type (sent counts).
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Integer> sentCounts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Profile> profiles = new HashMap<>();
    private final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Integer, List<JsonObject>> chats = new HashMap<>();
    private int nextId = 1;

    public TaxiServer() {
        this(readData("taxi-data.json"));
    }

    public TaxiServer(JsonObject data) {
        this.data = data;
        registerRoutes();
    }

    /** Reads a data file from stubs/server beside this class on the class path. */
    public static JsonObject readData(String name) {
        try (InputStream in = TaxiServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("no data file " + name);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts on the given port of this machine's loopback, or on a free one for 0; returns the port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        this.port = http.getAddress().getPort();
        socket = new TaxiSocketServer(this::phoneOfToken);
        socketPort = socket.start();
        return this.port;
    }

    public void stop() {
        TaxiSocketServer closing;
        synchronized (this) {
            if (http != null) {
                http.stop(0);
                http = null;
            }
            closing = socket;
            socket = null;
        }
        // Outside the lock: the socket server's threads wait for it (phoneOfToken) while it stops.
        if (closing != null) {
            closing.stop();
        }
    }

    /** The port of the socket.io server (the firms' ws_port). */
    public int getSocketPort() {
        return socketPort;
    }

    private synchronized String phoneOfToken(String token) {
        Session session = sessions.get(token);
        return session == null ? null : session.phone;
    }

    /** Sends a code for the app to run (showAlert("..."), showBanner({...})) to the phone's sockets. */
    public synchronized void pushCode(String phone, String code) {
        socket.push(phone, TaxiSocketServer.CODE, code);
    }

    private void pushOrder(JsonObject order) {
        if (socket != null) {
            socket.push(order.get("phone").getAsString(), TaxiSocketServer.ORDER, gson.toJson(order));
        }
    }

    public int getPort() {
        return port;
    }

    /** The one-time password last made for the phone and firm (what the SMS or call would tell). */
    public synchronized String passwordFor(String phone, int firmId) {
        return passwords.get(phone + "|" + firmId);
    }

    /** Moves an order to the given state (one of ORDER_STATES, or "canceled"). */
    public synchronized void setOrderState(int orderId, String state) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        order.addProperty("status", state);
        if ("completed".equals(state) && order.has("provider") && !order.has("payment_sms_code")) {
            // A ride paid from the phone balance: the client confirms the payment with the code
            // sent by SMS (printed here, readable through order(id)).
            String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
            order.addProperty("payment_sms_code", code);
            System.out.println("SMS to " + order.get("phone").getAsString() + ": payment code " + code);
        }
        if (!"search".equals(state) && !"canceled".equals(state) && order.get("driver").isJsonNull()) {
            order.add("driver", nearestDriver(order));
        }
        pushOrder(order);
    }

    /** A copy of the order as the server holds it, or null. */
    public synchronized JsonObject order(int orderId) {
        JsonObject order = orders.get(orderId);
        return order == null ? null : order.deepCopy();
    }

    /** The ids of the orders made so far, oldest first. */
    public synchronized java.util.List<Integer> orderIds() {
        return new java.util.ArrayList<>(orders.keySet());
    }

    /** Moves an order one state on: search, car found, car arrived, in progress, completed. */
    public synchronized String advanceOrder(int orderId) {
        String state = orders.get(orderId).get("status").getAsString();
        int i = ORDER_STATES.indexOf(state);
        String next = ORDER_STATES.get(Math.min(i + 1, ORDER_STATES.size() - 1));
        setOrderState(orderId, next);
        return next;
    }

    /** A message from the order's driver to the client's chat. */
    public synchronized void driverSays(int orderId, String text) {
        addChatMessage(orderId, text, "received");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        TaxiServer server = new TaxiServer();
        int bound = server.start(port);
        System.out.println("Taxi server stand-in on http://127.0.0.1:" + bound + BASE);
    }

    // ---- HTTP plumbing

    /** A call: its form fields, headers and, for Authorized routes, the session of the token. */
    static final class Call {
        final HttpExchange exchange;
        final Map<String, String> form;
        Session session;

        Call(HttpExchange exchange, Map<String, String> form) {
            this.exchange = exchange;
            this.form = form;
        }

        String text(String name) {
            String value = form.get(name);
            if (value == null) {
                throw new ApiError(400, -3, "missing field " + name);
            }
            return value;
        }

        String text(String name, String otherwise) {
            String value = form.get(name);
            return value == null ? otherwise : value;
        }

        int number(String name) {
            try {
                return Integer.parseInt(text(name).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, -3, "bad number in " + name);
            }
        }

        double decimal(String name) {
            try {
                return Double.parseDouble(text(name).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, -3, "bad number in " + name);
            }
        }

        boolean flag(String name) {
            return Boolean.parseBoolean(text(name, "false").trim());
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The host the client reached this server on (the firms' ip). */
        String host() {
            String hostHeader = header("Host");
            if (hostHeader == null || hostHeader.isEmpty()) {
                return "127.0.0.1";
            }
            int colon = hostHeader.lastIndexOf(':');
            return colon > 0 ? hostHeader.substring(0, colon) : hostHeader;
        }
    }

    /** A refused call: the HTTP code, and the subcode and message of the body. */
    static final class ApiError extends RuntimeException {
        final int code;
        final int subcode;

        ApiError(int code, int subcode, String message) {
            super(message);
            this.code = code;
            this.subcode = subcode;
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final boolean authorized;
        final boolean raw;
        final Handler handler;

        Route(boolean authorized, boolean raw, Handler handler) {
            this.authorized = authorized;
            this.raw = raw;
            this.handler = handler;
        }
    }

    private static final class Session {
        final String phone;
        final int firmId;
        final int serviceId;

        Session(String phone, int firmId, int serviceId) {
            this.phone = phone;
            this.firmId = firmId;
            this.serviceId = serviceId;
        }
    }

    private static final class Profile {
        String name = "";
        String email = "";
        boolean callPreference = true;
        double bonuses;
        final List<JsonObject> bonusHistory = new ArrayList<>();
        final List<JsonObject> favoriteAddresses = new ArrayList<>();
        final List<JsonObject> blackList = new ArrayList<>();
        final List<JsonObject> favoriteDrivers = new ArrayList<>();
        final List<JsonObject> addressHistory = new ArrayList<>();
        String promoCode;
        String invitedBy;
        String deviceInfo;
        String pushToken;
    }

    /** A route answered as {"status": 1, "message": null, "data": ...}. */
    private void post(String path, boolean authorized, Handler handler) {
        routes.put(BASE + path, new Route(authorized, false, handler));
    }

    /** A route whose answer is the bare JSON (the app reads it without the wrapper). */
    private void postRaw(String path, boolean authorized, Handler handler) {
        routes.put(BASE + path, new Route(authorized, true, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (route == null) {
                send(exchange, 404, envelope(-404, "no such call", null));
                return;
            }
            Call call = new Call(exchange, readForm(exchange));
            Object result;
            synchronized (this) {
                if (route.authorized) {
                    call.session = sessionOf(call);
                }
                result = route.handler.handle(call);
            }
            send(exchange, 200, route.raw ? gson.toJsonTree(result) : envelope(1, null, result));
        } catch (ApiError e) {
            send(exchange, e.code, envelope(e.subcode, e.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, envelope(-500, String.valueOf(e), null));
        } finally {
            exchange.close();
        }
    }

    private JsonObject envelope(int status, String message, Object payload) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        body.add("data", gson.toJsonTree(payload));
        return body;
    }

    private void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : List.of(query == null ? "" : query, body)) {
            for (String pair : part.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                form.put(key, value);
            }
        }
        return form;
    }

    private Session sessionOf(Call call) {
        String header = call.header("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
        Session session = sessions.get(token);
        if (session == null) {
            throw new ApiError(401, -1, "not authorized");
        }
        return session;
    }

    // ---- the calls

    private void registerRoutes() {
        // Firms (ServiceChooseApi), no token: the region is not used, every firm of the app is listed.
        post("service/get_telsa_nix_in_region", false, c -> firmsNear(c, null, null));
        post("service/get_nearest_telsa_nix_in_region", false,
                c -> firmsNear(c, c.decimal("lat"), c.decimal("lon")));
        post("service/get_company_metadata", false, c -> {
            JsonObject firm = firm(c.number("company_id"), c.number("tariff_id"));
            return firm == null ? List.of() : List.of(firmJson(c, firm));
        });
        post("service/get_service_choose_response", false, c -> {
            JsonObject firm = firm(c.number("firm_id"), c.number("service_id"));
            if (firm == null) {
                return List.of();
            }
            JsonObject server = new JsonObject();
            server.addProperty("ip", c.host());
            server.addProperty("port", String.valueOf(port));
            server.addProperty("ws_port", String.valueOf(socketPort));
            return List.of(server);
        });
        post("settings/load_settings", false, c -> settings(c.number("firm_id")));
        postRaw("phone/fetch_phone_masks", false, c -> data.getAsJsonArray("countries"));
        post("terms/get_terms_of_service", false, c -> data.get("terms").getAsString());
        post("help/get_problems_list", true, c -> data.getAsJsonArray("help"));

        // One-time password (PasswordApi) and login (AuthorizationRetrofitService).
        post("password/request_sms_password", false, c -> requestPassword(c, "sms"));
        post("password/request_call_password", false, c -> requestPassword(c, "call"));
        post("auth/authorize_with_pass", false, this::authorizeWithPass);
        post("auth/login_via_other_firm", true, c -> {
            int firmId = c.number("firm_id");
            int serviceId = c.number("tenant_id");
            if (firm(firmId, serviceId) == null) {
                throw new ApiError(400, -2, "unknown firm");
            }
            return newToken(c.session.phone, firmId, serviceId);
        });
        post("client/check_api_token", true, c -> true);

        // The logged-in client (AuthorizedApi, UserProfileApi, PreferencesApi).
        post("client/set_device_info", true, c -> {
            profile(c).deviceInfo = c.text("device_info");
            return true;
        });
        post("client/activate_firebase_pushes", true, c -> {
            profile(c).pushToken = c.text("firm_id");
            return true;
        });
        post("client/set_banner_read", true, c -> true);
        post("client/debug", true, c -> c.form);
        post("client/set_friend_promocode", true, this::setFriendPromocode);
        post("client/set_invited_driver_bort_id", true, c -> {
            String bort = c.text("bort_number");
            for (JsonElement driver : data.getAsJsonArray("drivers")) {
                if (bort.equals(driver.getAsJsonObject().get("bort").getAsString())) {
                    profile(c).invitedBy = "driver " + bort;
                    return null;
                }
            }
            throw new ApiError(400, -6, "no driver with this number");
        });
        post("profile/fetch_user_profile_info", true, c -> {
            Profile profile = profile(c);
            JsonObject json = new JsonObject();
            json.addProperty("phone", c.session.phone);
            json.addProperty("name", profile.name);
            json.addProperty("email", profile.email);
            return json;
        });
        post("profile/update_user_name", true, c -> {
            profile(c).name = c.text("username");
            return true;
        });
        post("profile/update_user_email", true, c -> {
            profile(c).email = c.text("email");
            return true;
        });
        post("preferences/get_call_preference", true, c -> profile(c).callPreference);
        post("preferences/set_call_preference", true, c -> {
            profile(c).callPreference = c.flag("is_preferred");
            return profile(c).callPreference;
        });

        // Tariffs, options, prices and orders (CarClassesApi, OptionsApi, OrderApi).
        post("tariff/get_car_classes", true, c -> data.getAsJsonArray("car_classes"));
        post("order/load_options", true, c -> data.getAsJsonArray("order_options"));
        post("order/create", true, this::createOrder);
        post("price/fetch_price", true, this::fetchPrice);
        post("order/get/current", true, c -> {
            List<JsonObject> current = new ArrayList<>();
            for (JsonObject order : orders.values()) {
                String state = order.get("status").getAsString();
                if (order.get("phone").getAsString().equals(c.session.phone)
                        && !"completed".equals(state) && !"canceled".equals(state)) {
                    current.add(order);
                }
            }
            return current;
        });
        post("order/cancel", true, c -> {
            JsonObject order = ownOrder(c);
            order.addProperty("status", "canceled");
            order.addProperty("cancel_reason", c.text("reason", ""));
            pushOrder(order);
            return true;
        });
        post("order/get/new_driver", true, c -> {
            JsonObject order = ownOrder(c);
            order.addProperty("status", "search");
            order.add("driver", null);
            pushOrder(order);
            return 1;
        });
        post("order/set/add_price", true, c -> {
            JsonObject order = ownOrder(c);
            // The app sends the order's new price (its price sheet holds it) as add_price.
            double price = c.decimal("add_price");
            order.addProperty("add_price", price - order.get("base_price").getAsDouble());
            order.addProperty("price", price);
            pushOrder(order);
            return true;
        });
        post("order/get/taximeter", true, c -> {
            ownOrder(c).addProperty("taximeter", true);
            return true;
        });
        post("order/set/bonus", true, c -> {
            double bonus = c.decimal("bonus");
            if (bonus > profile(c).bonuses) {
                throw new ApiError(400, -7, "not enough bonuses");
            }
            ownOrder(c).addProperty("bonus", bonus);
            return true;
        });
        // The client's position while it shares it with the driver (SendMyLocationApi).
        post("order/send_location", true, c -> {
            JsonObject location = new JsonObject();
            location.addProperty("lat", c.decimal("lat"));
            location.addProperty("lon", c.decimal("lon"));
            ownOrder(c).add("client_location", location);
            return true;
        });
        post("order/stop_sharing_location", true, c -> ownOrder(c).remove("client_location") != null);
        post("order/get/rating_reason", true, c -> data.getAsJsonObject("rating_reasons"));
        post("history/rating", true, c -> {
            JsonObject order = ownOrder(c);
            order.addProperty("stars", c.number("stars"));
            order.addProperty("rating_comment", c.text("comment", ""));
            return "ok";
        });
        post("history/get_last_rides", true, c -> {
            List<JsonObject> rides = new ArrayList<>();
            for (JsonObject order : orders.values()) {
                String state = order.get("status").getAsString();
                if (order.get("phone").getAsString().equals(c.session.phone)
                        && ("completed".equals(state) || "canceled".equals(state))) {
                    rides.add(order);
                }
            }
            // Ten rides a page, newest first, when a page is asked for.
            java.util.Collections.reverse(rides);
            if (c.form.containsKey("page")) {
                int from = Math.min(rides.size(), c.number("page") * 10);
                return rides.subList(from, Math.min(rides.size(), from + 10));
            }
            return rides;
        });
        post("history/delete_last_ride", true, c -> {
            JsonObject order = orders.get(c.number("ride_id"));
            if (order == null || !order.get("phone").getAsString().equals(c.session.phone)) {
                throw new ApiError(404, -4, "no such ride");
            }
            orders.remove(c.number("ride_id"));
            return true;
        });

        // Chat with the driver (ChatApi: bare answers).
        postRaw("chat/get_chat_messages", true, c -> {
            ownOrder(c);
            return chats.getOrDefault(c.number("order_id"), List.of());
        });
        postRaw("chat/send_chat_message", true, c -> {
            ownOrder(c);
            addChatMessage(c.number("order_id"), c.text("text"), "sent");
            return true;
        });
        postRaw("chat/set_chat_message_is_read", true, c -> {
            ownOrder(c);
            String ids = c.text("ids");
            for (JsonObject message : chats.getOrDefault(c.number("order_id"), List.of())) {
                if (ids.matches(".*\\b" + message.get("id").getAsInt() + "\\b.*")) {
                    message.addProperty("status", 2);
                }
            }
            return true;
        });

        // Bonuses (BonusApi).
        post("order/get/bonuses", true, c -> {
            JsonObject json = new JsonObject();
            double held = 0;
            for (JsonObject order : orders.values()) {
                if (order.get("phone").getAsString().equals(c.session.phone) && order.has("bonus")
                        && !"completed".equals(order.get("status").getAsString())) {
                    held += order.get("bonus").getAsDouble();
                }
            }
            json.addProperty("balance", String.valueOf(profile(c).bonuses));
            json.addProperty("hold", String.valueOf(held));
            json.addProperty("available", String.valueOf(profile(c).bonuses - held));
            return json;
        });
        post("order/get/bonus_history", true, c -> {
            JsonObject json = new JsonObject();
            json.addProperty("total", String.valueOf(profile(c).bonuses));
            json.add("items", gson.toJsonTree(profile(c).bonusHistory));
            return json;
        });
        post("order/send/bonus", true, c -> {
            double amount = c.decimal("bonus");
            Profile from = profile(c);
            if (amount <= 0 || amount > from.bonuses) {
                throw new ApiError(400, -7, "not enough bonuses");
            }
            String to = "+" + c.text("phone_number").replaceAll("\\D", "");
            Profile other = profiles.computeIfAbsent(to, p -> newProfile());
            from.bonuses -= amount;
            other.bonuses += amount;
            from.bonusHistory.add(bonusItem("transfer to " + to, -amount, from.bonuses));
            other.bonusHistory.add(bonusItem("transfer from " + c.session.phone, amount, other.bonuses));
            return true;
        });

        // Drivers on the map (those within DRIVERS_RADIUS_KM of the asked point) and the user's
        // driver lists (DriversForShowService, DriverManagementService).
        post("drivers/get_drivers_for_show", true, c -> {
            double lat = c.decimal("lat");
            double lon = c.decimal("lon");
            List<JsonObject> shown = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray("drivers")) {
                JsonObject driver = element.getAsJsonObject();
                if (distanceKm(lat, lon, driver.get("lat").getAsDouble(), driver.get("lon").getAsDouble()) > DRIVERS_RADIUS_KM) {
                    continue;
                }
                JsonObject json = new JsonObject();
                json.addProperty("id", driver.get("id").getAsInt());
                json.addProperty("x", driver.get("lat").getAsString());
                json.addProperty("y", driver.get("lon").getAsString());
                json.addProperty("deg", "0");
                json.addProperty("busy", busy(driver.get("id").getAsInt()));
                json.addProperty("duration", 5);
                shown.add(json);
            }
            return shown;
        });
        post("drivers/fetch_black_list", true, c -> profile(c).blackList);
        post("drivers/fetch_favorite_list", true, c -> profile(c).favoriteDrivers);
        post("drivers/add_to_black_list", true,
                c -> addDriver(profile(c).blackList, c.text("driver_phone"), c.text("driver_name", "")));
        post("drivers/add_to_favorite_list", true,
                c -> addDriver(profile(c).favoriteDrivers, c.text("driver_phone"), c.text("driver_name", "")));
        post("drivers/add_to_black_list_by_order_id", true, c -> addOrderDriver(c, profile(c).blackList));
        post("drivers/add_to_favorite_list_by_order_id", true, c -> addOrderDriver(c, profile(c).favoriteDrivers));
        post("drivers/remove_from_black_list", true,
                c -> profile(c).blackList.removeIf(d -> d.get("id").getAsInt() == c.number("driver_id")));
        post("drivers/remove_from_favorite_list", true,
                c -> profile(c).favoriteDrivers.removeIf(d -> d.get("id").getAsInt() == c.number("driver_id")));
        post("drivers/remove_from_black_list_by_order_id", true, c -> removeOrderDriver(c, profile(c).blackList));
        post("drivers/remove_from_favorite_list_by_order_id", true, c -> removeOrderDriver(c, profile(c).favoriteDrivers));
        post("drivers/clear_black_list", true, c -> {
            profile(c).blackList.clear();
            return true;
        });
        post("drivers/clear_favorite_list", true, c -> {
            profile(c).favoriteDrivers.clear();
            return true;
        });

        // Addresses: history, search, entrances, routes, favourites.
        post("address/get_address_history", true, c -> profile(c).addressHistory);
        post("address/get_entrances", true, c -> data.getAsJsonArray("entrances"));
        post("search/search_multi_one_row", true, c -> searchAddresses(c.text("city", ""), c.text("text")));
        post("search/fetch_street_houses", true, c -> searchAddresses(c.text("street"), c.text("query", "")));
        post("search/search_by_coords", true, c -> nearestAddresses(c.decimal("lat"), c.decimal("lon")));
        // Reverse geocoding in the shape of an OSM answer, and a text search in a Yandex-like one (bare).
        postRaw("osm/search", true, c -> {
            JsonObject nearest = nearestAddresses(c.decimal("lat"), c.decimal("lon")).get(0);
            JsonObject address = new JsonObject();
            address.add("city", nearest.get("city"));
            address.add("road", nearest.get("street"));
            address.add("house_number", nearest.get("house"));
            JsonObject answer = new JsonObject();
            answer.add("lat", nearest.getAsJsonArray("p").get(0));
            answer.add("lon", nearest.getAsJsonArray("p").get(1));
            answer.add("display_name", nearest.get("address"));
            answer.add("address", address);
            return answer;
        });
        postRaw("yandex/search_address", false, c -> {
            JsonObject answer = new JsonObject();
            answer.add("results", gson.toJsonTree(searchAddresses("", c.text("text"))));
            return answer;
        });
        post("route/get_route_by_points", true, c -> {
            JsonObject route = new JsonObject();
            route.add("points", routePoints(c.text("lat"), c.text("lon")));
            return route;
        });
        post("route/get_route", true, c -> {
            JsonElement order = orders.get(c.number("route_id"));
            return order == null ? new JsonArray() : order.getAsJsonObject().get("route");
        });
        post("favorite/fetch_favorite_addresses", true, c -> profile(c).favoriteAddresses);
        post("favorite/insert_favorite_address", true, c -> {
            JsonObject address = gson.toJsonTree(c.form).getAsJsonObject();
            int id = nextId++;
            address.addProperty("address_id", id);
            profile(c).favoriteAddresses.add(address);
            return id;
        });
        post("favorite/update_favorite_address", true, c -> {
            int id = c.number("address_id");
            List<JsonObject> list = profile(c).favoriteAddresses;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("address_id").getAsInt() == id) {
                    JsonObject address = gson.toJsonTree(c.form).getAsJsonObject();
                    address.addProperty("address_id", id);
                    list.set(i, address);
                    return true;
                }
            }
            return false;
        });
        post("favorite/delete_favorite_address", true,
                c -> profile(c).favoriteAddresses.removeIf(a -> a.get("address_id").getAsInt() == c.number("id")));

        // News, promo codes, payments.
        post("news/list", true, c -> data.getAsJsonArray("news"));
        post("news/item", true, c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement news : data.getAsJsonArray("news")) {
                if (news.getAsJsonObject().get("id").getAsInt() == c.number("news_id")) {
                    items.add(news.getAsJsonObject());
                }
            }
            return items;
        });
        post("promo/fetch_promo_actions", true, c -> data.getAsJsonArray("promo_actions"));
        post("promo/fetch_promo_code", true, c -> {
            JsonObject json = new JsonObject();
            json.addProperty("promo_code", promoCode(c));
            return json;
        });
        post("promo/update_promo_code", true, c -> {
            String code = c.text("promo_code");
            for (Profile other : profiles.values()) {
                if (code.equals(other.promoCode) && other != profile(c)) {
                    throw new ApiError(400, -8, "this promo code is taken");
                }
            }
            profile(c).promoCode = code;
            return true;
        });
        post("promo/fetch_invited_friends_list", true, c -> {
            List<JsonObject> friends = new ArrayList<>();
            for (Map.Entry<String, Profile> entry : profiles.entrySet()) {
                if (("friend " + c.session.phone).equals(entry.getValue().invitedBy)) {
                    JsonObject friend = new JsonObject();
                    friend.addProperty("phone", entry.getKey());
                    friends.add(friend);
                }
            }
            return friends;
        });
        post("payment/fetch_payment_methods", true, c -> data.getAsJsonObject("payment_methods"));
        post("payment/check_payment_pin_code", true,
                c -> data.getAsJsonArray("payment_pin_codes").contains(new JsonPrimitive(c.text("code"))));
        post("payment/fetch_new_credit_card_add_link", true, c -> {
            throw new ApiError(400, -9, "cards are not taken by this firm");
        });
        post("payment/remove_credit_card", true, c -> {
            JsonArray cards = data.getAsJsonObject("payment_methods").getAsJsonObject("data").getAsJsonArray("items");
            for (JsonElement card : cards) {
                if (c.text("card_id").equals(card.getAsJsonObject().get("token").getAsString())) {
                    return cards.remove(card);
                }
            }
            return false;
        });
        // The SMS code of a ride paid from the phone balance (sent as phone_number, the order as code).
        post("payment/send_beeline_pass", true, c -> {
            JsonObject order = orders.get(c.number("code"));
            boolean paid = order != null && order.has("payment_sms_code")
                    && order.get("payment_sms_code").getAsString().equals(c.text("phone_number"));
            if (paid) {
                order.addProperty("paid", true);
            }
            return paid;
        });
    }

    // ---- firms and settings

    private JsonObject firm(int firmId, int serviceId) {
        for (JsonElement element : data.getAsJsonArray("firms")) {
            JsonObject firm = element.getAsJsonObject();
            if (firm.get("firm_id").getAsInt() == firmId && firm.get("service_id").getAsInt() == serviceId) {
                return firm;
            }
        }
        return null;
    }

    private JsonObject firmOfId(int firmId) {
        for (JsonElement element : data.getAsJsonArray("firms")) {
            if (element.getAsJsonObject().get("firm_id").getAsInt() == firmId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject town(String name) {
        for (JsonElement element : data.getAsJsonArray("towns")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("firm in an unknown town " + name);
    }

    /** A firm as the app's FirmApiModel reads it, with this server's address. */
    private JsonObject firmJson(Call call, JsonObject firm) {
        JsonObject json = new JsonObject();
        json.addProperty("firm_id", firm.get("firm_id").getAsInt());
        json.addProperty("ws_port", String.valueOf(socketPort));
        json.addProperty("service_id", firm.get("service_id").getAsInt());
        json.addProperty("order_count", firm.get("order_count").getAsInt());
        json.addProperty("country", town(firm.get("town").getAsString()).get("country").getAsString());
        json.addProperty("city", firm.get("town").getAsString());
        json.addProperty("service", firm.get("service").getAsString());
        json.addProperty("ip", call.host());
        json.addProperty("port", String.valueOf(port));
        json.addProperty("tariff", firm.get("tariff").getAsString());
        json.addProperty("map_mobile", firm.get("map_mobile").getAsString());
        return json;
    }

    /** Every firm; with a point, sorted by distance to it, nearest first. */
    private List<JsonObject> firmsNear(Call call, Double lat, Double lon) {
        List<JsonObject> firms = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("firms")) {
            firms.add(element.getAsJsonObject());
        }
        if (lat != null) {
            firms.sort(Comparator.comparingDouble(
                    f -> distanceKm(lat, lon, f.get("lat").getAsDouble(), f.get("lon").getAsDouble())));
        }
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject firm : firms) {
            answer.add(firmJson(call, firm));
        }
        return answer;
    }

    /** How far from the asked point the map's drivers are. */
    static final double DRIVERS_RADIUS_KM = 10.0;

    /** Great-circle distance in kilometres. */
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject settings(int firmId) {
        JsonObject settings = data.getAsJsonObject("settings").deepCopy();
        JsonObject own = data.getAsJsonObject("firm_settings").getAsJsonObject(String.valueOf(firmId));
        if (own != null) {
            for (Map.Entry<String, JsonElement> entry : own.entrySet()) {
                settings.add(entry.getKey(), entry.getValue());
            }
        }
        // The ways the firm sends the password: "1" offers the SMS or the call, "0" hides it.
        JsonObject firm = firmOfId(firmId);
        if (firm != null) {
            settings.addProperty("hide_sms_button", firm.getAsJsonArray("password_by").contains(new JsonPrimitive("sms")) ? "1" : "0");
            settings.addProperty("prevent_listen_password", firm.getAsJsonArray("password_by").contains(new JsonPrimitive("call")) ? "1" : "0");
        }
        return settings;
    }

    // ---- password and login

    private JsonObject requestPassword(Call call, String type) {
        String phone = call.text("uid");
        int firmId = call.number("cid");
        JsonObject firm = firmOfId(firmId);
        if (firm == null) {
            throw new ApiError(400, -2, "unknown firm");
        }
        JsonObject messages = data.getAsJsonObject("password_limit_messages");
        JsonObject answer = new JsonObject();
        boolean allowed = false;
        for (JsonElement by : firm.getAsJsonArray("password_by")) {
            allowed |= by.getAsString().equals(type);
        }
        if (!allowed) {
            answer.addProperty("type", "not_allowed_for_firm");
            answer.addProperty("message", messages.get("not_allowed").getAsString());
            return answer;
        }
        String countKey = phone + "|" + firmId + "|" + type;
        int sent = sentCounts.getOrDefault(countKey, 0);
        if (sent >= data.getAsJsonObject("password_limits").get(type).getAsInt()) {
            answer.addProperty("type", "sms".equals(type) ? "send_sms_exceed" : "call_exceed");
            answer.addProperty("message", messages.get(type).getAsString());
            return answer;
        }
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        passwords.put(phone + "|" + firmId, code);
        sentCounts.put(countKey, sent + 1);
        System.out.println("[taxi server] " + type + " to " + phone + " (firm " + firmId + "): " + code);
        answer.addProperty("type", type);
        answer.addProperty("message", "");
        return answer;
    }

    /** Authorization: Basic base64(phone:sha512-hex(password)); the password is the last one made. */
    private String authorizeWithPass(Call call) {
        String header = call.header("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            throw new ApiError(400, -1, "no credentials");
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, -1, "bad credentials");
        }
        int colon = decoded.lastIndexOf(':');
        if (colon < 0) {
            throw new ApiError(400, -1, "bad credentials");
        }
        String phone = decoded.substring(0, colon);
        String hash = decoded.substring(colon + 1);
        int firmId = call.number("firm_id");
        int serviceId = call.number("tenant_id");
        if (firm(firmId, serviceId) == null) {
            throw new ApiError(400, -2, "unknown firm");
        }
        String password = passwords.get(phone + "|" + firmId);
        if (password == null || !sha512Hex(password).equalsIgnoreCase(hash)) {
            throw new ApiError(400, -1, "wrong phone or password");
        }
        return newToken(phone, firmId, serviceId);
    }

    private String newToken(String phone, int firmId, int serviceId) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(phone, firmId, serviceId));
        profiles.computeIfAbsent(phone, p -> newProfile());
        return token;
    }

    public static String sha512Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Profile newProfile() {
        Profile profile = new Profile();
        profile.bonuses = data.getAsJsonObject("bonuses").get("start_balance").getAsDouble();
        profile.bonusHistory.add(bonusItem("welcome bonus", profile.bonuses, profile.bonuses));
        return profile;
    }

    private Profile profile(Call call) {
        return profiles.computeIfAbsent(call.session.phone, p -> newProfile());
    }

    private JsonObject bonusItem(String what, double movement, double balance) {
        JsonObject item = new JsonObject();
        item.addProperty("dt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        item.addProperty("com", what);
        item.addProperty("dvig", String.valueOf(movement));
        item.addProperty("balance", String.valueOf(balance));
        return item;
    }

    private String promoCode(Call call) {
        Profile profile = profile(call);
        if (profile.promoCode == null) {
            profile.promoCode = call.session.phone.replaceAll("\\D", "");
        }
        return profile.promoCode;
    }

    private JsonObject setFriendPromocode(Call call) {
        String code = call.text("promocode");
        for (Map.Entry<String, Profile> entry : profiles.entrySet()) {
            if (code.equals(entry.getValue().promoCode) && !entry.getKey().equals(call.session.phone)) {
                profile(call).invitedBy = "friend " + entry.getKey();
                return null;
            }
        }
        throw new ApiError(400, -6, "no such promo code");
    }

    // ---- orders

    private JsonObject createOrder(Call call) {
        JsonObject request = JsonParser.parseString(call.text("json")).getAsJsonObject();
        JsonArray points = request.has("points") ? request.getAsJsonArray("points") : new JsonArray();
        int id = nextId++;
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("phone", call.session.phone);
        order.addProperty("firm_id", call.session.firmId);
        order.addProperty("service_id", call.session.serviceId);
        order.addProperty("status", "search");
        order.addProperty("date", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("d.M.yy HH:mm")));
        order.add("points", points);
        order.add("comment", request.get("comment"));
        order.add("date_pre", request.get("date_pre"));
        // The wishes and the payment as the client chose them.
        for (String key : new String[] {"phone2", "options", "selected_payment_card_token",
                "selected_payment_method_type", "cashless", "pin_code", "bonus"}) {
            order.add(key, request.get(key));
        }
        JsonElement payType = request.get("selected_payment_method_type");
        if (payType != null && payType.isJsonPrimitive() && "beeline.kg".equals(payType.getAsString())) {
            order.addProperty("provider", "beeline.kg");
        }
        double price = price(points);
        double add = request.has("add_price") && !request.get("add_price").isJsonNull()
                ? request.get("add_price").getAsDouble() : 0;
        order.addProperty("base_price", price);
        order.addProperty("add_price", add);
        order.addProperty("price", price + add);
        order.add("route", routeOf(points));
        order.add("driver", null);
        orders.put(id, order);
        for (JsonElement point : points) {
            JsonObject address = point.getAsJsonObject().deepCopy();
            profile(call).addressHistory.add(0, address);
        }
        pushOrder(order);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("price", price + add);
        return answer;
    }

    private JsonObject ownOrder(Call call) {
        JsonObject order = orders.get(call.number("order_id"));
        if (order == null || !order.get("phone").getAsString().equals(call.session.phone)) {
            throw new ApiError(404, -4, "no such order");
        }
        return order;
    }

    /** The base price plus the price per kilometre along the points. */
    private double price(JsonArray points) {
        JsonObject tariffs = data.getAsJsonObject("tariffs");
        return Math.round(tariffs.get("base").getAsDouble() + routeKm(points) * tariffs.get("per_km").getAsDouble());
    }

    /** Kilometres from point to point. */
    private static double routeKm(JsonArray points) {
        double km = 0;
        for (int i = 1; i < points.size(); i++) {
            double[] a = coords(points.get(i - 1).getAsJsonObject());
            double[] b = coords(points.get(i).getAsJsonObject());
            if (a != null && b != null) {
                km += distanceKm(a[0], a[1], b[0], b[1]);
            }
        }
        return km;
    }

    /** The price of an order not made yet (PriceApi): its price without the added price, route and length. */
    private JsonObject fetchPrice(Call call) {
        JsonObject request = JsonParser.parseString(call.text("json")).getAsJsonObject();
        JsonArray points = request.has("points") ? request.getAsJsonArray("points") : new JsonArray();
        JsonObject answer = new JsonObject();
        answer.addProperty("price", price(points));
        answer.addProperty("isFixedPrice", false);
        answer.addProperty("demand", 1.0);
        answer.addProperty("routeLength", Math.round(routeKm(points) * 10) / 10.0);
        answer.addProperty("routeType", "Kilometer");
        JsonArray route = new JsonArray();
        for (JsonElement point : points) {
            double[] c = coords(point.getAsJsonObject());
            if (c != null) {
                JsonObject routePoint = new JsonObject();
                routePoint.addProperty("x", c[0]);
                routePoint.addProperty("y", c[1]);
                route.add(routePoint);
            }
        }
        answer.add("route", route);
        return answer;
    }

    /** A point's lat and lon: fields lat/lon, x/y, or the list p. */
    private static double[] coords(JsonObject point) {
        if (point.has("lat") && point.has("lon")) {
            return new double[] {point.get("lat").getAsDouble(), point.get("lon").getAsDouble()};
        }
        if (point.has("x") && point.has("y") && !point.get("x").isJsonNull() && !point.get("y").isJsonNull()) {
            return new double[] {point.get("x").getAsDouble(), point.get("y").getAsDouble()};
        }
        if (point.has("p") && point.get("p").isJsonArray() && point.getAsJsonArray("p").size() == 2) {
            return new double[] {point.getAsJsonArray("p").get(0).getAsDouble(), point.getAsJsonArray("p").get(1).getAsDouble()};
        }
        return null;
    }

    private static JsonArray routeOf(JsonArray points) {
        JsonArray route = new JsonArray();
        for (JsonElement point : points) {
            double[] c = coords(point.getAsJsonObject());
            if (c != null) {
                JsonArray pair = new JsonArray();
                pair.add((float) c[0]);
                pair.add((float) c[1]);
                route.add(pair);
            }
        }
        return route;
    }

    private JsonArray routePoints(String lats, String lons) {
        JsonArray route = new JsonArray();
        String[] a = lats.replaceAll("[\\[\\] ]", "").split(",");
        String[] b = lons.replaceAll("[\\[\\] ]", "").split(",");
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            if (a[i].isEmpty() || "null".equals(a[i]) || "null".equals(b[i])) {
                continue;
            }
            JsonArray pair = new JsonArray();
            pair.add(Float.parseFloat(a[i]));
            pair.add(Float.parseFloat(b[i]));
            route.add(pair);
        }
        return route;
    }

    private JsonObject nearestDriver(JsonObject order) {
        JsonArray points = order.getAsJsonArray("points");
        double[] from = points.size() > 0 ? coords(points.get(0).getAsJsonObject()) : null;
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement element : data.getAsJsonArray("drivers")) {
            JsonObject driver = element.getAsJsonObject();
            double km = from == null ? 0
                    : distanceKm(from[0], from[1], driver.get("lat").getAsDouble(), driver.get("lon").getAsDouble());
            if (best == null || km < bestKm) {
                best = driver;
                bestKm = km;
            }
        }
        return best == null ? null : best.deepCopy();
    }

    private boolean busy(int driverId) {
        for (JsonObject order : orders.values()) {
            JsonElement driver = order.get("driver");
            String state = order.get("status").getAsString();
            if (!driver.isJsonNull() && driver.getAsJsonObject().get("id").getAsInt() == driverId
                    && !"completed".equals(state) && !"canceled".equals(state)) {
                return true;
            }
        }
        return false;
    }

    private boolean addDriver(List<JsonObject> list, String phone, String name) {
        for (JsonElement element : data.getAsJsonArray("drivers")) {
            JsonObject driver = element.getAsJsonObject();
            if (driver.get("phone").getAsString().equals(phone) || driver.get("bort").getAsString().equals(phone)) {
                list.removeIf(d -> d.get("id").getAsInt() == driver.get("id").getAsInt());
                list.add(driver.deepCopy());
                return true;
            }
        }
        return false;
    }

    private boolean addOrderDriver(Call call, List<JsonObject> list) {
        JsonElement driver = ownOrder(call).get("driver");
        if (driver.isJsonNull()) {
            return false;
        }
        return addDriver(list, driver.getAsJsonObject().get("phone").getAsString(), "");
    }

    private boolean removeOrderDriver(Call call, List<JsonObject> list) {
        JsonElement driver = ownOrder(call).get("driver");
        int id = driver.isJsonNull() ? -1 : driver.getAsJsonObject().get("id").getAsInt();
        return list.removeIf(d -> d.get("id").getAsInt() == id);
    }

    private void addChatMessage(int orderId, String text, String type) {
        JsonObject message = new JsonObject();
        message.addProperty("id", nextId++);
        message.addProperty("order_id", orderId);
        message.addProperty("text", text);
        message.addProperty("type", type);
        message.addProperty("status", 1);
        message.addProperty("time", java.time.LocalTime.now().withNano(0).toString());
        chats.computeIfAbsent(orderId, k -> new ArrayList<>()).add(message);
        if (socket != null) {
            socket.push(orders.get(orderId).get("phone").getAsString(), TaxiSocketServer.CHAT, gson.toJson(message));
        }
    }

    // ---- addresses

    /** An address as the app's AddressDto reads it. */
    private static JsonObject addressJson(JsonObject address, int id) {
        JsonObject json = new JsonObject();
        json.addProperty("address_id", id);
        json.addProperty("city", address.get("city").getAsString());
        json.addProperty("street", address.get("street").getAsString());
        json.addProperty("house", address.get("house").getAsString());
        json.addProperty("address", address.get("street").getAsString() + ", " + address.get("house").getAsString());
        JsonArray p = new JsonArray();
        p.add(address.get("lat").getAsDouble());
        p.add(address.get("lon").getAsDouble());
        json.add("p", p);
        return json;
    }

    private List<JsonObject> searchAddresses(String where, String text) {
        String needle = text.toLowerCase(Locale.ROOT);
        String place = where.toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        JsonArray addresses = data.getAsJsonArray("addresses");
        for (int i = 0; i < addresses.size(); i++) {
            JsonObject address = addresses.get(i).getAsJsonObject();
            String line = (address.get("street").getAsString() + " " + address.get("house").getAsString()).toLowerCase(Locale.ROOT);
            boolean inPlace = place.isEmpty() || address.get("city").getAsString().toLowerCase(Locale.ROOT).equals(place)
                    || address.get("street").getAsString().toLowerCase(Locale.ROOT).equals(place);
            if (inPlace && line.contains(needle)) {
                found.add(addressJson(address, i + 1));
            }
        }
        return found;
    }

    /** Addresses by distance to the point; the first is exact when it is within 100 m. */
    private List<JsonObject> nearestAddresses(double lat, double lon) {
        JsonArray addresses = data.getAsJsonArray("addresses");
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < addresses.size(); i++) {
            order.add(i);
        }
        order.sort(Comparator.comparingDouble(i -> distanceKm(lat, lon,
                addresses.get(i).getAsJsonObject().get("lat").getAsDouble(),
                addresses.get(i).getAsJsonObject().get("lon").getAsDouble())));
        List<JsonObject> found = new ArrayList<>();
        for (int i : order.subList(0, Math.min(3, order.size()))) {
            JsonObject address = addresses.get(i).getAsJsonObject();
            JsonObject json = addressJson(address, i + 1);
            json.addProperty("is_exact", distanceKm(lat, lon, address.get("lat").getAsDouble(), address.get("lon").getAsDouble()) < 0.1);
            found.add(json);
        }
        return found;
    }
}
