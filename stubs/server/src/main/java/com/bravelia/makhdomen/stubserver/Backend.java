package com.bravelia.makhdomen.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The stand-in backend's state and endpoints, in memory, seeded from seed.json. Every answer has
 * the flag isSuccessfull and a message in the language of the lang header; the data fields are
 * named as the app's models read them.
 */
class Backend {

    static class User {
        int id;
        String full_name, email, mobile, password, gender, type = "client", active = "inactive", jwt, lang = "ar";
        String online = "true", imageurl = "", twitter = "", code, social;
        int city_id;
        double balance, lat, lng;
        Set<String> stores = new HashSet<>();
    }

    static class Order {
        int id, client, driver;
        String place_id, place_name, content, time_through, status = "wait", image = "", price = "0";
        double expected_price, lat, lng, place_lat, place_lng;
    }

    static class Offer {
        int id, order, driver;
        double price, lat, lng;
    }

    static class Rating {
        int from, to;
        float star;
        String comment;
        long time = System.currentTimeMillis();
    }

    static class Notification {
        int id, user, order_id, offer_id;
        String value, type;
        long time = System.currentTimeMillis();
    }

    private final JsonObject seed;
    private final String baseUrl;
    private final Random random = new Random();
    private final List<User> users = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Offer> offers = new ArrayList<>();
    private final List<Rating> ratings = new ArrayList<>();
    private final List<Notification> notifications = new ArrayList<>();
    private final Map<Integer, List<Map<String, Object>>> chats = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> complaints = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>();
    private final Set<String> usedCoupons = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Function<StubServer.Request, Object>> routes = new HashMap<>();
    private int nextId = 1;

    Backend(String baseUrl) {
        this.baseUrl = baseUrl;
        seed = new Gson().fromJson(new InputStreamReader(Backend.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        // The pictures of the places, the categories and a new user.
        for (String picture : new String[]{"place.png", "category.png", "user.png"}) {
            try (java.io.InputStream in = Backend.class.getResourceAsStream("/" + picture)) {
                files.put(picture, StubServer.readAll(in));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        accounts();
        places();
        ordering();
        chat();
        profile();
    }

    synchronized Object call(String path, StubServer.Request request) {
        Function<StubServer.Request, Object> route = routes.get(path);
        return route == null ? null : route.apply(request);
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    synchronized void updateLocation(int userId, String lat, String lng) {
        for (User user : users) {
            if (user.id == userId) {
                user.lat = Double.parseDouble(lat);
                user.lng = Double.parseDouble(lng);
            }
        }
    }

    // ---------------------------------------------------------------- answers and helpers

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("isSuccessfull", true);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> message(StubServer.Request request, boolean success, String en, String ar) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String text = "en".equals(request.header("lang")) ? en : ar;
        answer.put("isSuccessfull", success);
        answer.put("message", text);
        answer.put(success ? "msg" : "error", text);
        return answer;
    }

    private static Map<String, Object> denied(StubServer.Request request) {
        return message(request, false, "Please sign in again", "يرجى تسجيل الدخول مرة أخرى");
    }

    private String text(StubServer.Request request, JsonObject entry) {
        return entry.get("en".equals(request.header("lang")) || "en".equals(request.param("language")) ? "en" : "ar").getAsString();
    }

    /** The user whose token the request carries, in Authorization or (auth/resend_code) auth. */
    private User caller(StubServer.Request request) {
        String header = request.header("Authorization") != null ? request.header("Authorization") : request.header("auth");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        for (User user : users) {
            if (header.substring(7).equals(user.jwt)) {
                return user;
            }
        }
        return null;
    }

    private void route(String path, Function<StubServer.Request, Object> handler) {
        routes.put(path, handler);
    }

    /** Routes that need a signed-in user. */
    private void route(String path, java.util.function.BiFunction<StubServer.Request, User, Object> handler) {
        routes.put(path, request -> {
            User user = caller(request);
            return user == null ? denied(request) : handler.apply(request, user);
        });
    }

    private User user(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    private JsonObject place(String id) {
        for (JsonElement place : seed.getAsJsonArray("places")) {
            if (place.getAsJsonObject().get("google_place_id").getAsString().equals(id)) {
                return place.getAsJsonObject();
            }
        }
        return null;
    }

    private String store(StubServer.Request request, String part) {
        byte[] content = request.files.get(part);
        if (content == null) {
            return "";
        }
        String name = UUID.randomUUID() + "_" + request.fileNames.get(part);
        files.put(name, content);
        return name;
    }

    private String url(String file) {
        return file.isEmpty() ? "" : baseUrl + "storage/app/chat/org/" + file;
    }

    private static double number(String value) {
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String ago(StubServer.Request request, long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        boolean en = "en".equals(request.header("lang"));
        if (minutes < 60) {
            return minutes + (en ? " min ago" : " دقيقة");
        }
        return minutes < 1440 ? minutes / 60 + (en ? " h ago" : " ساعة") : minutes / 1440 + (en ? " d ago" : " يوم");
    }

    private float rate(User user) {
        return (float) ratings.stream().filter(r -> r.to == user.id).mapToDouble(r -> r.star).average().orElse(0);
    }

    private Map<String, Object> person(User user) {
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("full_name", user.full_name);
        person.put("imageurl", user.imageurl);
        person.put("mobile", user.mobile);
        person.put("sum_rate", rate(user));
        return person;
    }

    private Map<String, Object> userData(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String field : new String[]{"id", "full_name", "email", "mobile", "imageurl", "jwt", "type", "lang", "active", "online", "gender", "city_id"}) {
            try {
                data.put(field, User.class.getDeclaredField(field).get(user));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }

    private void notify(int userId, Order order, Offer offer, String en, String ar) {
        if (userId == 0) {
            return;
        }
        Notification notification = new Notification();
        notification.id = nextId++;
        notification.user = userId;
        notification.order_id = order.id;
        notification.offer_id = offer == null ? 0 : offer.id;
        notification.type = offer == null ? "order" : "offer";
        User user = user(userId);
        notification.value = "en".equals(user.lang) ? en : ar;
        notifications.add(notification);
    }

    private void sms(String mobile, String what, String code) {
        System.out.println("SMS to " + mobile + ": your " + what + " code is " + code);
    }

    private String newCode() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    // ---------------------------------------------------------------- accounts

    private void accounts() {
        route("signup", request -> register(request, null));
        route("social_auth", request -> register(request, request.param("social_type") + ":" + request.param("social_token")));
        route("signin", request -> {
            for (User user : users) {
                if (user.mobile.equals(request.param("mobile")) && user.password.equals(request.param("password"))) {
                    user.lat = number(request.param("latitude"));
                    user.lng = number(request.param("longitude"));
                    return signedIn(user);
                }
            }
            return message(request, false, "Wrong mobile number or password", "رقم الجوال أو كلمة المرور غير صحيحة");
        });
        route("social_auth_checker", request -> {
            String social = request.param("social_type") + ":" + request.param("social_token");
            for (User user : users) {
                if (social.equals(user.social)) {
                    return signedIn(user);
                }
            }
            return message(request, false, "No account yet", "لا يوجد حساب بعد");
        });
        route("auth/activate", (request, user) -> {
            if (!request.param("code").equals(user.code)) {
                return message(request, false, "Wrong code", "الرمز غير صحيح");
            }
            user.active = "active";
            return signedIn(user);
        });
        route("auth/resend_code", (request, user) -> {
            user.code = newCode();
            sms(user.mobile, "activation", user.code);
            return message(request, true, "The code was sent", "تم إرسال الرمز");
        });
        route("auth/ask_reset", this::sendReset);
        route("auth/resend_reset_forgot_pass_code", this::sendReset);
        route("auth/validate_activation_sms", request -> {
            for (User user : users) {
                if (user.mobile.equals(request.param("mobile")) && request.param("reset_code").equals(user.code)) {
                    String token = UUID.randomUUID().toString();
                    resetTokens.put(token, user.mobile);
                    Map<String, Object> answer = message(request, true, "Code accepted", "الرمز صحيح");
                    answer.put("data", java.util.Collections.singletonMap("reset_token", token));
                    return answer;
                }
            }
            return message(request, false, "Wrong code", "الرمز غير صحيح");
        });
        route("auth/do_reset", request -> {
            String mobile = resetTokens.remove(request.param("reset_code"));
            for (User user : users) {
                if (user.mobile.equals(mobile)) {
                    user.password = request.param("password");
                    user.active = "active";
                    return signedIn(user);
                }
            }
            return message(request, false, "The reset has expired", "انتهت صلاحية الطلب");
        });
        route("auth/signout", (request, user) -> {
            user.jwt = UUID.randomUUID().toString();
            return message(request, true, "Signed out", "تم تسجيل الخروج");
        });
        route("cities", request -> ok(list(request, "cities")));
        route("nationalities", request -> ok(list(request, "nationalities")));
    }

    private Object register(StubServer.Request request, String social) {
        for (User user : users) {
            if (user.mobile.equals(request.param("mobile")) || user.email.equals(request.param("email"))) {
                return message(request, false, "This mobile number or email is registered already", "هذا الرقم أو البريد مسجل بالفعل");
            }
        }
        User user = new User();
        user.id = nextId++;
        user.full_name = request.param("full_name");
        user.email = request.param("email");
        user.mobile = request.param("mobile");
        user.password = request.param("password");
        user.city_id = (int) number(request.param("city_id"));
        user.gender = request.param("gender");
        user.lang = request.header("lang") == null ? "ar" : request.header("lang");
        user.lat = number(request.param("latitude"));
        user.lng = number(request.param("longitude"));
        user.social = social;
        user.jwt = UUID.randomUUID().toString();
        user.imageurl = url("user.png");
        user.code = newCode();
        users.add(user);
        sms(user.mobile, "activation", user.code);
        Map<String, Object> answer = ok(userData(user));
        answer.put("message", "");
        return answer;
    }

    private Object signedIn(User user) {
        Map<String, Object> answer = ok(userData(user));
        if (!"active".equals(user.active)) {
            user.code = newCode();
            sms(user.mobile, "activation", user.code);
        }
        return answer;
    }

    private Object sendReset(StubServer.Request request) {
        for (User user : users) {
            if (user.mobile.equals(request.param("mobile"))) {
                user.code = newCode();
                sms(user.mobile, "reset", user.code);
                return message(request, true, "The code was sent", "تم إرسال الرمز");
            }
        }
        return message(request, false, "This mobile number is not registered", "هذا الرقم غير مسجل");
    }

    private List<Map<String, Object>> list(StubServer.Request request, String name) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement entry : seed.getAsJsonArray(name)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", entry.getAsJsonObject().get("id").getAsInt());
            item.put("name", text(request, entry.getAsJsonObject()));
            list.add(item);
        }
        return list;
    }

    // ---------------------------------------------------------------- places

    private void places() {
        route("category", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement entry : seed.getAsJsonArray("categories")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("key", entry.getAsJsonObject().get("key").getAsString());
                item.put("name", text(request, entry.getAsJsonObject()));
                item.put("imageurl", url("category.png"));
                list.add(item);
            }
            return ok(list);
        });
        route("places/nearset", request -> placesWhere(request, place -> true));
        route("places/search", request -> placesWhere(request, place -> place.get("name").getAsString().toLowerCase()
                .contains(request.param("name").toLowerCase())));
        route("places/category_filter", request -> placesWhere(request, place -> place.get("key").getAsString().equals(request.param("key"))));
        route("place/info", (request, user) -> {
            JsonObject place = place(request.param("google_place_id"));
            if (place == null) {
                return message(request, false, "Unknown place", "مكان غير معروف");
            }
            Map<String, Object> data = placeData(place, 0, 0);
            data.put("delegates", users.stream().filter(u -> u.stores.contains(request.param("google_place_id"))).count());
            return ok(data);
        });
        route("user/switch_delegate", (request, user) -> {
            if (!"driver".equals(user.type)) {
                return message(request, false, "Only drivers deliver from places", "التوصيل للمندوبين فقط");
            }
            String id = request.param("google_place_id");
            if (user.stores.remove(id)) {
                return message(request, true, "You no longer deliver from this place", "لم تعد مندوبا لهذا المكان");
            }
            user.stores.add(id);
            return message(request, true, "You now deliver from this place", "أصبحت مندوبا لهذا المكان");
        });
        route("place/my_stores", (request, user) -> ok(user.stores.stream().map(id -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("google_place_id", id);
            item.put("place_name", place(id).get("name").getAsString());
            item.put("icon", url("place.png"));
            return item;
        }).collect(Collectors.toList())));
        route("geocode/json", request -> {
            String[] point = request.param("latlng").split(",");
            List<Map<String, Object>> results = new ArrayList<>();
            for (JsonElement entry : seed.getAsJsonArray("places")) {
                JsonObject place = entry.getAsJsonObject();
                // Answers only with seeded places less than 1 km from latlng, and gives
                // ZERO_RESULTS elsewhere; Google's Geocoding API reverse-geocodes any point to its
                // address.
                if (km(Double.parseDouble(point[0]), Double.parseDouble(point[1]), place.get("lat").getAsDouble(), place.get("lng").getAsDouble()) < 1) {
                    results.add(java.util.Collections.singletonMap("formatted_address", place.get("address").getAsString()));
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("results", results);
            answer.put("status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
            return answer;
        });
    }

    private Map<String, Object> placeData(JsonObject place, double lat, double lng) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("google_place_id", place.get("google_place_id").getAsString());
        data.put("name", place.get("name").getAsString());
        data.put("icon", url("place.png"));
        data.put("formatted_address", place.get("address").getAsString());
        data.put("latitude", place.get("lat").getAsDouble());
        data.put("longitude", place.get("lng").getAsDouble());
        data.put("distance", km(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble()));
        return data;
    }

    private Object placesWhere(StubServer.Request request, java.util.function.Predicate<JsonObject> filter) {
        double lat = number(request.param("latitude")), lng = number(request.param("longitude"));
        List<Map<String, Object>> places = new ArrayList<>();
        for (JsonElement entry : seed.getAsJsonArray("places")) {
            if (filter.test(entry.getAsJsonObject())) {
                places.add(placeData(entry.getAsJsonObject(), lat, lng));
            }
        }
        places.sort(Comparator.comparingDouble(p -> (double) p.get("distance")));
        Map<String, Object> answer = ok(null);
        answer.put("places", places);
        return answer;
    }

    // ---------------------------------------------------------------- orders and offers

    private void ordering() {
        route("order/create_new", (request, user) -> {
            JsonObject place = place(request.param("google_place_id"));
            if (place == null) {
                return message(request, false, "Unknown place", "مكان غير معروف");
            }
            Order order = newOrder(request, user);
            order.place_id = request.param("google_place_id");
            order.place_name = place.get("name").getAsString();
            order.place_lat = place.get("lat").getAsDouble();
            order.place_lng = place.get("lng").getAsDouble();
            return message(request, true, "Your order was sent", "تم إرسال طلبك");
        });
        route("order/static_create", (request, user) -> {
            Order order = newOrder(request, user);
            // Between two points: the pick-up point is sent as latitude/longitude, the drop-off
            // point as deliver_place_lat/lng.
            order.place_name = "";
            order.place_lat = order.lat;
            order.place_lng = order.lng;
            order.lat = number(request.param("deliver_place_lat"));
            order.lng = number(request.param("deliver_place_lng"));
            return message(request, true, "Your order was sent", "تم إرسال طلبك");
        });
        route("place/waiting_orders", (request, user) -> ok(orders.stream()
                .filter(o -> o.status.equals("wait") && request.param("google_place_id").equals(o.place_id) && user.stores.contains(o.place_id))
                .map(this::waitingOrder).collect(Collectors.toList())));
        route("order/details", (request, user) -> {
            Order order = order(request);
            if (order == null) {
                return message(request, false, "Unknown order", "طلب غير معروف");
            }
            user.lat = number(request.param("lat"));
            user.lng = number(request.param("lng"));
            return ok(waitingOrder(order));
        });
        route("order/send_offer", (request, user) -> {
            Order order = order(request);
            if (order == null || !order.status.equals("wait") || !"driver".equals(user.type) || order.client == user.id) {
                return message(request, false, "This order takes no offers", "هذا الطلب لا يقبل العروض");
            }
            Offer offer = new Offer();
            offer.id = nextId++;
            offer.order = order.id;
            offer.driver = user.id;
            offer.price = number(request.param("price"));
            offer.lat = number(request.param("latitude"));
            offer.lng = number(request.param("longitude"));
            offers.add(offer);
            notify(order.client, order, offer, "A driver sent an offer on your order", "أرسل مندوب عرضا على طلبك");
            return message(request, true, "Your offer was sent", "تم إرسال عرضك");
        });
        route("order/read_offer", (request, user) -> {
            Offer offer = offer(request, user);
            if (offer == null) {
                return message(request, false, "Unknown offer", "عرض غير معروف");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", offer.id);
            data.put("order_id", offer.order);
            data.put("price", String.valueOf(offer.price));
            data.put("latitude", offer.lat);
            data.put("longitude", offer.lng);
            data.put("user", person(user(offer.driver)));
            return ok(data);
        });
        route("order/accept_offer", (request, user) -> {
            Offer offer = offer(request, user);
            Order order = offer == null ? null : orderById(offer.order);
            if (order == null || !order.status.equals("wait")) {
                return message(request, false, "This offer can no longer be accepted", "لم يعد بالإمكان قبول هذا العرض");
            }
            order.driver = offer.driver;
            order.price = String.valueOf((int) offer.price);
            order.status = "delivery_accept";
            user(offer.driver).lat = offer.lat;
            user(offer.driver).lng = offer.lng;
            notify(offer.driver, order, null, "Your offer was accepted", "تم قبول عرضك");
            return message(request, true, "The offer was accepted", "تم قبول العرض");
        });
        route("order/refuse_offer", (request, user) -> {
            Offer offer = offer(request, user);
            if (offer == null) {
                return message(request, false, "Unknown offer", "عرض غير معروف");
            }
            offers.remove(offer);
            return message(request, true, "The offer was refused", "تم رفض العرض");
        });
        route("order/my_active_orders", (request, user) -> orderList(request, o -> o.client == user.id && active(o)));
        route("order/my_finished_orders", (request, user) -> orderList(request, o -> o.client == user.id && !active(o)));
        route("order/delivery_active_orders", (request, user) -> orderList(request, o -> o.driver == user.id && active(o)));
        route("order/delivery_finished_orders", (request, user) -> orderList(request, o -> o.driver == user.id && !active(o)));
        route("order/delete", (request, user) -> {
            Order order = order(request);
            if (order == null || order.client != user.id || !order.status.equals("wait")) {
                return message(request, false, "This order cannot be deleted", "لا يمكن حذف هذا الطلب");
            }
            orders.remove(order);
            return message(request, true, "The order was deleted", "تم حذف الطلب");
        });
        route("order/client_cancle_order", (request, user) -> move(request, user, true, Arrays.asList("wait", "delivery_accept"),
                "client_request_cancle", "The client asks to cancel the order", "العميل يريد إلغاء الطلب"));
        route("order/driver_approve_client_cancle_order", (request, user) -> move(request, user, false, Arrays.asList("client_request_cancle"),
                "client_cancled", "The driver accepted the cancellation", "وافق المندوب على إلغاء الطلب"));
        route("order/finish", (request, user) -> move(request, user, false, Arrays.asList("delivery_accept", "client_request_cancle"),
                "delivered", "The driver finished the order", "قام المندوب بإنهاء الطلب"));
        route("order/driver_withdrawal", (request, user) -> move(request, user, false, Arrays.asList("delivery_accept", "client_request_cancle"),
                "delivery_cancled", "The driver withdrew from the order", "انسحب المندوب من الطلب"));
        route("order/client_rate", (request, user) -> rate(request, user, true));
        route("order/driver_rate_client", (request, user) -> rate(request, user, false));
    }

    private Order newOrder(StubServer.Request request, User user) {
        Order order = new Order();
        order.id = nextId++;
        order.client = user.id;
        order.content = request.param("content");
        order.time_through = request.param("time_through");
        order.expected_price = number(request.param("expected_price"));
        order.lat = number(request.param("latitude"));
        order.lng = number(request.param("longitude"));
        order.image = store(request, "image");
        orders.add(order);
        return order;
    }

    private static boolean active(Order order) {
        return Arrays.asList("wait", "delivery_accept", "client_request_cancle").contains(order.status);
    }

    private Order orderById(int id) {
        return orders.stream().filter(o -> o.id == id).findFirst().orElse(null);
    }

    private Order order(StubServer.Request request) {
        return orderById((int) number(request.param("order_id")));
    }

    /** An offer on one of the caller's orders. */
    private Offer offer(StubServer.Request request, User client) {
        int id = (int) number(request.param("offer_id"));
        return offers.stream().filter(o -> o.id == id && orderById(o.order) != null && orderById(o.order).client == client.id)
                .findFirst().orElse(null);
    }

    private Map<String, Object> waitingOrder(Order order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", order.id);
        data.put("content", order.content);
        data.put("expected_price", String.valueOf(order.expected_price));
        data.put("time_through", order.time_through);
        data.put("place_name", order.place_name);
        data.put("place_location", "{\"lat\":" + order.place_lat + ",\"lng\":" + order.place_lng + "}");
        data.put("client_location", "{\"lat\":" + order.lat + ",\"lng\":" + order.lng + "}");
        data.put("imageurlorg", url(order.image));
        data.put("user", person(user(order.client)));
        return data;
    }

    private Object orderList(StubServer.Request request, java.util.function.Predicate<Order> filter) {
        return ok(orders.stream().filter(filter).map(order -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", order.id);
            data.put("place_name", order.place_name);
            data.put("time_through", order.time_through);
            data.put("price", order.driver == 0 ? String.valueOf(order.expected_price) : order.price);
            data.put("status", order.status);
            data.put("latitude", order.lat);
            data.put("longitude", order.lng);
            data.put("user", person(user(order.client)));
            return data;
        }).collect(Collectors.toList()));
    }

    /** Moves an order of which the caller is the client (or the driver) on from one of the given states. */
    private Object move(StubServer.Request request, User user, boolean byClient, List<String> from, String to, String en, String ar) {
        Order order = order(request);
        if (order == null || (byClient ? order.client : order.driver) != user.id || !from.contains(order.status)) {
            return message(request, false, "This order cannot change now", "لا يمكن تغيير حالة هذا الطلب الآن");
        }
        // A client may cancel an order that no driver has taken yet at once.
        order.status = byClient && order.status.equals("wait") ? "client_cancled" : to;
        notify(byClient ? order.driver : order.client, order, null, en, ar);
        return message(request, true, en, ar);
    }

    private Object rate(StubServer.Request request, User user, boolean byClient) {
        Order order = order(request);
        if (order == null || (byClient ? order.client : order.driver) != user.id || order.driver == 0) {
            return message(request, false, "This order cannot be rated", "لا يمكن تقييم هذا الطلب");
        }
        Rating rating = new Rating();
        rating.from = user.id;
        rating.to = byClient ? order.driver : order.client;
        rating.star = (float) number(request.param("star"));
        rating.comment = request.param("comment");
        ratings.add(rating);
        return message(request, true, "Thank you for your rating", "شكرا لتقييمك");
    }

    // ---------------------------------------------------------------- chat

    private void chat() {
        route("chat/history", (request, user) -> {
            Order order = order(request);
            if (order == null || (order.client != user.id && order.driver != user.id)) {
                return message(request, false, "Unknown order", "طلب غير معروف");
            }
            boolean client = order.client == user.id;
            User driver = user(order.driver);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_id", order.id);
            data.put("user_type", client ? "client" : "driver");
            data.put("status", order.status);
            data.put("price", order.price);
            data.put("driver_lat", String.valueOf(driver == null ? order.place_lat : driver.lat));
            data.put("driver_lng", String.valueOf(driver == null ? order.place_lng : driver.lng));
            User other = client ? driver : user(order.client);
            data.put("header", other == null ? person(user) : person(other));
            List<Map<String, Object>> messages = new ArrayList<>();
            for (Map<String, Object> stored : chats.getOrDefault(order.id, new ArrayList<>())) {
                Map<String, Object> message = new LinkedHashMap<>(stored);
                message.put("side_key", (int) stored.get("sender_id") == user.id ? "current" : "other");
                messages.add(message);
            }
            data.put("chat", messages);
            return ok(data);
        });
        route("chat/send", (request, user) -> {
            Order order = order(request);
            if (order == null || (order.client != user.id && order.driver != user.id)) {
                return message(request, false, "Unknown order", "طلب غير معروف");
            }
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("sender_id", user.id);
            message.put("type", request.param("type"));
            String image = store(request, "value");
            message.put("value", image.isEmpty() ? request.param("value") : url(image));
            chats.computeIfAbsent(order.id, id -> new ArrayList<>()).add(message);
            notify(order.client == user.id ? order.driver : order.client, order, null, "New message on order " + order.id, "رسالة جديدة على الطلب " + order.id);
            Map<String, Object> answer = ok(java.util.Collections.singletonMap("imageurlorg", message.get("value")));
            answer.put("message", "");
            return answer;
        });
        route("chat/upload_bill", (request, user) -> ok(java.util.Collections.singletonMap("imageurlorg", url(store(request, "image")))));
    }

    // ---------------------------------------------------------------- profile, complaints, texts, bank

    private void profile() {
        route("user/profile", (request, user) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("full_name", user.full_name);
            data.put("imageurlorg", user.imageurl);
            data.put("sum_rate", rate(user));
            JsonObject city = seed.getAsJsonArray("cities").size() >= user.city_id && user.city_id > 0
                    ? seed.getAsJsonArray("cities").get(user.city_id - 1).getAsJsonObject() : null;
            data.put("address", city == null ? "" : text(request, city));
            data.put("mobile", user.mobile);
            data.put("account_balance", String.valueOf(user.balance));
            List<Order> delivered = orders.stream().filter(o -> o.status.equals("delivered")).collect(Collectors.toList());
            data.put("total_bills_paid", String.valueOf(delivered.stream().filter(o -> o.client == user.id).mapToDouble(o -> number(o.price)).sum()));
            data.put("twitter", user.twitter);
            data.put("carriage_total_fee", String.valueOf(delivered.stream().filter(o -> o.driver == user.id).mapToDouble(o -> number(o.price)).sum()));
            data.put("requests_number", orders.stream().filter(o -> o.driver == user.id).count());
            data.put("comments_number", ratings.stream().filter(r -> r.to == user.id).count());
            return ok(data);
        });
        route("user/profile/update", (request, user) -> {
            if (request.param("full_name") != null) {
                user.full_name = request.param("full_name");
            }
            if (request.param("city_id") != null) {
                user.city_id = (int) number(request.param("city_id"));
            }
            if (request.param("online") != null) {
                user.online = request.param("online");
            }
            String image = store(request, "image");
            if (!image.isEmpty()) {
                user.imageurl = url(image);
            }
            Map<String, Object> answer = ok(userData(user));
            answer.put("message", "en".equals(request.header("lang")) ? "Saved" : "تم الحفظ");
            return answer;
        });
        route("user/profile/change_password", (request, user) -> {
            if (!user.password.equals(request.param("old_password"))) {
                return message(request, false, "The old password is wrong", "كلمة المرور القديمة غير صحيحة");
            }
            user.password = request.param("new_password");
            return message(request, true, "The password was changed", "تم تغيير كلمة المرور");
        });
        route("user/change_lang", (request, user) -> {
            user.lang = request.param("lang");
            return ok(userData(user));
        });
        route("user/my_comments", (request, user) -> ok(ratings.stream().filter(r -> r.to == user.id).map(r -> {
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("full_name", user(r.from).full_name);
            comment.put("comment", r.comment);
            comment.put("star", r.star);
            comment.put("ago", ago(request, r.time));
            return comment;
        }).collect(Collectors.toList())));
        route("user/convert_membership", (request, user) -> {
            for (String part : new String[]{"card_id_image", "driving_license_image", "car_head_image", "car_behind_image", "car_form"}) {
                if (store(request, part).isEmpty()) {
                    return message(request, false, "All five photos are needed", "يلزم إرفاق الصور الخمس");
                }
            }
            user.full_name = request.param("full_name");
            user.email = request.param("email");
            user.type = "driver";
            return message(request, true, "You are now a driver", "أصبحت مندوبا");
        });
        route("coupon", (request, user) -> {
            for (JsonElement coupon : seed.getAsJsonArray("coupons")) {
                String code = coupon.getAsJsonObject().get("code").getAsString();
                if (code.equalsIgnoreCase(request.param("code")) && usedCoupons.add(user.id + ":" + code)) {
                    user.balance += coupon.getAsJsonObject().get("value").getAsDouble();
                    return message(request, true, "The coupon was added to your balance", "تمت إضافة الكوبون إلى رصيدك");
                }
            }
            return message(request, false, "Wrong coupon", "الكوبون غير صحيح");
        });
        route("my_notifications", (request, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = notifications.size() - 1; i >= 0; i--) {
                Notification n = notifications.get(i);
                if (n.user == user.id) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", n.id);
                    item.put("value", n.value);
                    item.put("ago", ago(request, n.time));
                    item.put("type", n.type);
                    item.put("order_id", n.order_id);
                    item.put("offer_id", n.offer_id);
                    list.add(item);
                }
            }
            return ok(list);
        });
        route("notification/delete", (request, user) -> {
            boolean removed = notifications.removeIf(n -> n.user == user.id && n.id == (int) number(request.param("notification_id")));
            return message(request, removed, removed ? "Deleted" : "Unknown notification", removed ? "تم الحذف" : "إشعار غير معروف");
        });
        route("complaint/create", (request, user) -> {
            Map<String, Object> complaint = new LinkedHashMap<>();
            complaint.put("title", request.param("title"));
            complaint.put("reason", request.param("reason"));
            complaint.put("content", request.param("content"));
            complaint.put("order_id", request.param("order_id"));
            complaint.put("imageurlorg", url(store(request, "image")));
            // The support team's first answer.
            complaint.put("reply", Arrays.asList(java.util.Collections.singletonMap("title",
                    "en".equals(request.header("lang")) ? "We received your complaint and will answer soon" : "استلمنا شكواك وسنرد عليك قريبا")));
            complaints.computeIfAbsent(user.id, id -> new ArrayList<>()).add(complaint);
            return message(request, true, "Your complaint was sent", "تم إرسال شكواك");
        });
        route("complaint/all", (request, user) -> ok(complaints.getOrDefault(user.id, new ArrayList<>())));
        for (String page : new String[]{"terms", "privacy_policy", "about", "terms_conditions"}) {
            route(page, request -> {
                JsonArray texts = seed.getAsJsonObject("pages").getAsJsonObject(page).getAsJsonArray("en".equals(request.header("lang")) ? "en" : "ar");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("page_name", texts.get(0).getAsString());
                data.put("content", texts.get(1).getAsString());
                return ok(data);
            });
        }
        route("bank/accounts", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement bank : seed.getAsJsonArray("banks")) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String field : new String[]{"benif_name", "account_number", "ipan_number"}) {
                    item.put(field, bank.getAsJsonObject().get(field).getAsString());
                }
                item.put("imageurlorg", "");
                list.add(item);
            }
            return ok(list);
        });
        route("bank/pay", (request, user) -> {
            if (store(request, "image").isEmpty()) {
                return message(request, false, "Attach the receipt", "أرفق صورة الإيصال");
            }
            System.out.println("Transfer of " + request.param("price") + " from " + request.param("user_name") + " at " + request.param("bank_name"));
            return message(request, true, "Your transfer was sent for review", "تم إرسال التحويل للمراجعة");
        });
    }
}
