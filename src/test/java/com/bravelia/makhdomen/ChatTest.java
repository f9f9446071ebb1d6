/*
 * Drives the order chat screen and the client's order list end to end under Robolectric against
 * the local server that AppTestBase starts, with both parties of a job acting through it. Each
 * test builds accounts and orders by calling the server directly through call and the DriverTest
 * helpers, signs one party into the app with signIn, and opens a screen. It then taps menus and
 * dialogs and checks the result in the server's chat/history answer. The helpers below wrap the
 * recurring steps: opening a chat with its extras, waiting for an accepted order's header,
 * choosing an action-menu item, and delivering a Firebase push to the app's messaging service.
 * Tests that switch parties sign the second account in over the first in the same preferences, so
 * the screen opened afterwards reads the new user.
 */
package com.bravelia.makhdomen;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bravelia.makhdomen.UI.Activities.ChatActivtiy;
import com.bravelia.makhdomen.UI.Activities.ComplaintsSuggestionsActivity;
import com.bravelia.makhdomen.UI.Activities.MainActivity;
import com.bravelia.makhdomen.UI.Activities.MapDetectLocationActivity;
import com.bravelia.makhdomen.UI.Activities.MapTrackActivity;
import com.bravelia.makhdomen.UI.Activities.NewOrderDetailsActivtiy;
import com.bravelia.makhdomen.UI.views.ResponseOfferDialog;
import com.bravelia.makhdomen.fcm.MyFirebaseMessagingService;
import com.bravelia.makhdomen.models.UserModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Extends AppTestBase, so all tests share its one server. Each call to account uses a new mobile
 * number, so one test's users and orders do not show up in another's lists.
 */
public class ChatTest extends AppTestBase {

    /**
     * Opens ChatActivtiy through start, so the controller is paused after the test. The key extra
     * picks the mode used here: "order" for an order's chat, or "offer" for an offer awaiting the
     * client's answer, in which case order_id carries the offer id. The a7a extra is passed empty.
     */
    private ChatActivtiy chat(String id, String key) {
        return start(ChatActivtiy.class, new Intent(context, ChatActivtiy.class).putExtra("order_id", id).putExtra("key", key).putExtra("a7a", ""));
    }

    /** Opens an accepted order's chat and waits until its header shows the other party. */
    private ChatActivtiy acceptedChat(String order) {
        ChatActivtiy chat = chat(order, "order");
        // The header is filled only once the screen's request for the order has been answered.
        // Waiting on a non-empty name covers either party without fixing whose name appears.
        waitFor(() -> ((TextView) chat.findViewById(R.id.tv_mandoob_name)).getText().length() > 0);
        return chat;
    }

    private static JsonObject history(String order, UserModel user) {
        // Reads the order as the given user sees it. Tests use its status and its chat array to
        // confirm what the screen sent.
        return call("chat/history?order_id=" + order, user.getJwt()).getAsJsonObject("data");
    }

    private static RecyclerView messages(ChatActivtiy chat) {
        return chat.findViewById(R.id.rv_messages);
    }

    /** Picks the entry of the chat's action menu. */
    private static void menu(ChatActivtiy chat, int item) {
        // The add_img button opens an AlertDialog list, and item is its zero-based position. One
        // index means different actions for the two parties: 0 is finish for the driver but
        // complaints for the client, and 6 is withdraw for the driver but order details for the
        // client.
        click(chat, R.id.add_img);
        Shadows.shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(item);
        // A single looper pass, because the condition is true at once, so work the chosen action
        // posted runs before the caller looks for a dialog.
        waitFor(() -> true);
    }

    private static Dialog fancy() {
        // Fails the test unless the latest dialog is the FancyAlertDialog confirmation that menu
        // actions and the wait screen show.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FancyAlertDialog);
        return dialog;
    }

    @Test
    public void clientOrdersSwitchBetweenActiveAndFinished() {
        UserModel driver = account("driver");
        String finished = DriverTest.acceptedOrder(driver, "place-kabsa");
        call("order/finish?order_id=" + finished, driver.getJwt());
        UserModel client = signIn(DriverTest.clientOf(finished, driver));
        // The client's own open order is the only row of the active list, shown with the awaiting
        // status. The driver's finished order belongs to the finished list.
        call("order/create_new?google_place_id=place-kabsa&content=tea&time_through=1&expected_price=5&latitude=24.7&longitude=46.6", client.getJwt());
        // Built with Robolectric directly rather than start, so the test keeps the controller in
        // order to pause and resume it.
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("key", "order")).setup();
        MainActivity main = screen.get();
        Fragment orders = main.getSupportFragmentManager().findFragmentByTag("orders");
        RecyclerView list = orders.getView().findViewById(R.id.rv_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0, 0);
        assertEquals(main.getString(R.string.order_is_await), ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_status)).getText());
        click(orders.getView().findViewById(R.id.ib_drop_down));
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.finished_orders, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && finished.equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_order_number)).getText().toString()));
        clickRow(list, 0, 0);
        assertEquals(main.getString(R.string.finished), ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_status)).getText());
        Intent opened = started(main, ChatActivtiy.class.getName());
        assertEquals("order", opened.getStringExtra("key"));
        // Pausing and resuming makes the list reload. Waiting until the progress layout is gone,
        // then reading the first row, shows the finished filter survived the reload.
        screen.pause().resume(); // back from the chat
        View loading = orders.getView().findViewById(R.id.lay_progress);
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(finished, ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_number)).getText().toString());

        // Deletes the client's one active order on the server, so switching back to the active
        // filter must load an empty list.
        call("order/delete?order_id=" + call("order/my_active_orders", client.getJwt()).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString(), client.getJwt());
        click(orders.getView().findViewById(R.id.ib_drop_down));
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.active_orders, 0);
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private String offerOn(UserModel client, UserModel driver, String place) {
        // Puts the driver at the place before the client orders from it. The driver then offers a
        // price of 15, and the offer id is taken from the first of the client's notifications.
        call("user/switch_delegate?google_place_id=" + place, driver.getJwt());
        call("order/create_new?google_place_id=" + place + "&content=bread&time_through=1&expected_price=8&latitude=24.7&longitude=46.6", client.getJwt());
        String order = call("order/my_active_orders", client.getJwt()).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        call("order/send_offer?order_id=" + order + "&price=15&latitude=24.71&longitude=46.61", driver.getJwt());
        return call("my_notifications", client.getJwt()).getAsJsonArray("data").get(0).getAsJsonObject().get("offer_id").getAsString();
    }

    @Test
    public void offerIsReadThenAcceptedOrRefused() {
        UserModel client = signIn(account("client")), driver = account("driver");
        String first = offerOn(client, driver, "place-coffee");
        // Offer mode: the chat screen is opened with the offer id and shows the offer dialog.
        ChatActivtiy host = chat(first, "offer");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The push arrives before the dialog's data has loaded. The waits that follow check the
        // dialog still fills in afterwards.
        push("new_message", first, "Are you near?"); // before any history has loaded
        assertTrue(dialog instanceof ResponseOfferDialog);
        // The cost shown starts with the 15 that offerOn offered.
        waitFor(() -> ((TextView) dialog.findViewById(R.id.tv_deliver_cost)).getText().toString().startsWith("15"));
        assertEquals(driver.getFull_name(), ((TextView) dialog.findViewById(R.id.tv_client_name)).getText().toString());
        click(dialog.findViewById(R.id.tv_accept));
        waitFor(host::isFinishing);
        // Accepting closes the offer screen and opens the chat of the resulting order. That
        // order's id comes from the new intent and is checked on the server as delivery_accept.
        String order = started(host, ChatActivtiy.class.getName()).getStringExtra("order_id");
        assertEquals("delivery_accept", history(order, client).get("status").getAsString());

        String offer = offerOn(client, driver, "place-pharmacy");
        ChatActivtiy second = chat(offer, "offer");
        Dialog refuse = ShadowDialog.getLatestDialog();
        waitFor(() -> ((TextView) refuse.findViewById(R.id.tv_deliver_cost)).getText().length() > 0);
        click(refuse.findViewById(R.id.tv_refuse));
        waitFor(() -> !refuse.isShowing());
        started(second, MainActivity.class.getName());
        // Once refused, the offer can no longer be read: read_offer answers isSuccessfull false.
        assertFalse(call("order/read_offer?offer_id=" + offer, client.getJwt()).get("isSuccessfull").getAsBoolean());
    }

    @Test
    public void chatSendsTextPhotoAndLocation() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picked picture's URI is served by DeviceMediaStore, registered here under the media
        // authority, with storage permissions granted above.
        Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        UserModel driver = account("driver");
        String order = DriverTest.acceptedOrder(driver, "place-kabsa");
        signIn(DriverTest.clientOf(order, driver));
        // The client's position is stored in preferences before the chat opens.
        prefs.setMyLat("24.7136");
        prefs.setMyLng("46.6753");
        ChatActivtiy chat = chat(order, "order");
        waitFor(() -> driver.getFull_name().equals(((TextView) chat.findViewById(R.id.tv_mandoob_name)).getText().toString()));
        // The ib_problem button stays hidden on the client's side of the chat.
        assertEquals(View.GONE, chat.findViewById(R.id.ib_problem).getVisibility());
        click(chat, R.id.ib_send);
        // An empty message is refused with an error on the field, and nothing reaches the server,
        // since the history below holds exactly one entry after the next send.
        assertEquals(chat.getString(R.string.fill_empty), ((EditText) chat.findViewById(R.id.et_send_message)).getError().toString());
        type(chat, R.id.et_send_message, "Where are you?");
        click(chat, R.id.ib_send);
        waitFor(() -> history(order, driver).getAsJsonArray("chat").size() == 1);
        JsonObject text = history(order, driver).getAsJsonArray("chat").get(0).getAsJsonObject();
        // Read as the driver, the client's message is marked with side_key other.
        assertEquals("other", text.get("side_key").getAsString());
        assertEquals("Where are you?", text.get("value").getAsString());

        menu(chat, 2);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(chat).getNextStartedActivityForResult();
        Shadows.shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(DeviceMediaStore.picture(chat.getCacheDir())));
        waitFor(() -> history(order, driver).getAsJsonArray("chat").size() == 2);
        // Menu item 2 asks the gallery. The upload ends up as a URL under the server's storage
        // path.
        assertTrue(history(order, driver).getAsJsonArray("chat").get(1).getAsJsonObject().get("value").getAsString().startsWith(api + "storage/"));
        menu(chat, 3);
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera's result carries no data intent, yet a third message still reaches the
        // server.
        Shadows.shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> history(order, driver).getAsJsonArray("chat").size() == 3);

        menu(chat, 4);
        ShadowActivity.IntentForResult place = Shadows.shadowOf(chat).getNextStartedActivityForResult();
        // Item 4's request is opened as a real MapDetectLocationActivity. It waits for the address
        // lookup before confirming, and its result code and intent are then handed back to the
        // chat.
        MapDetectLocationActivity picker = start(MapDetectLocationActivity.class, place.intent);
        waitFor(() -> ((TextView) picker.findViewById(R.id.tv_loc_address)).getText().toString().contains("Road"));
        click(picker, R.id.btn_loc_confirm);
        Shadows.shadowOf(chat).receiveResult(place.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        waitFor(() -> history(order, driver).getAsJsonArray("chat").size() == 4);
        JsonObject location = history(order, driver).getAsJsonArray("chat").get(3).getAsJsonObject();
        assertEquals("location", location.get("type").getAsString());
        assertTrue(location.get("value").getAsString().contains("King Fahd Road, Riyadh"));
        // The chat's own list shows all four messages it sent.
        assertEquals(4, messages(chat).getAdapter().getItemCount());
    }

    @Test
    public void unconfirmedOrderIsDeletedFromTheWaitDialog() {
        UserModel client = signIn(account("client"));
        call("order/create_new?google_place_id=place-coffee&content=cake&time_through=1&expected_price=9&latitude=24.7&longitude=46.6", client.getJwt());
        String order = call("order/my_active_orders", client.getJwt()).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        ChatActivtiy chat = chat(order, "order");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FancyAlertDialog);
        press(fancy(), chat.getString(R.string.cancel_order));
        waitFor(chat::isFinishing);
        assertEquals(0, call("order/my_active_orders", client.getJwt()).getAsJsonArray("data").size());
    }

    @Test
    public void clientAsksToCancelAndTheDriverAccepts() {
        UserModel driver = account("driver");
        String order = DriverTest.acceptedOrder(driver, "place-shawarma");
        signIn(DriverTest.clientOf(order, driver));
        ChatActivtiy chat = acceptedChat(order);
        menu(chat, 1);
        press(fancy(), chat.getString(R.string.yes));
        waitFor(() -> history(order, driver).get("status").getAsString().equals("client_request_cancle"));

        signIn(driver);
        // The client's last dialog is kept so the wait below matches only a new dialog shown by
        // the driver's screen.
        Dialog asked = ShadowDialog.getLatestDialog();
        ChatActivtiy driverChat = chat(order, "order");
        waitFor(() -> ShadowDialog.getLatestDialog() != asked && ShadowDialog.getLatestDialog() instanceof FancyAlertDialog);
        press(fancy(), driverChat.getString(R.string.ok));
        waitFor(() -> driverChat.findViewById(R.id.rel_finished).getVisibility() == View.VISIBLE);
        assertEquals("client_cancled", history(order, driver).get("status").getAsString());
    }

    @Test
    public void driverFinishesAndRatesOrWithdraws() {
        UserModel driver = signIn(account("driver"));
        String order = DriverTest.acceptedOrder(driver, "place-coffee");
        ChatActivtiy chat = acceptedChat(order);
        menu(chat, 0);
        press(fancy(), chat.getString(R.string.yes));
        waitFor(() -> chat.findViewById(R.id.rel_finished).getVisibility() == View.VISIBLE);
        assertEquals("delivered", history(order, driver).get("status").getAsString());
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rb_other)).setRating(4);
        ((EditText) rate.findViewById(R.id.et_comment)).setText("Kind client");
        click(rate.findViewById(R.id.tv_rate));
        waitFor(chat::isFinishing);
        JsonArray comments = call("user/my_comments", DriverTest.clientOf(order, driver).getJwt()).getAsJsonArray("data");
        assertEquals("Kind client", comments.get(0).getAsJsonObject().get("comment").getAsString());
        assertEquals(4, comments.get(0).getAsJsonObject().get("star").getAsFloat(), 0);

        String second = DriverTest.acceptedOrder(driver, "place-coffee");
        ChatActivtiy other = acceptedChat(second);
        menu(other, 6);
        press(fancy(), other.getString(R.string.yes));
        waitFor(() -> other.findViewById(R.id.rel_withdraw).getVisibility() == View.VISIBLE);
        assertEquals("delivery_cancled", history(second, driver).get("status").getAsString());
    }

    @Test
    public void clientMenuOpensComplaintDetailsAndCall() {
        UserModel driver = account("driver");
        String order = DriverTest.acceptedOrder(driver, "place-kabsa");
        signIn(DriverTest.clientOf(order, driver));
        ChatActivtiy chat = acceptedChat(order);
        menu(chat, 0);
        assertEquals(order, started(chat, ComplaintsSuggestionsActivity.class.getName()).getStringExtra("order"));
        menu(chat, 6);
        assertEquals("yes", started(chat, NewOrderDetailsActivtiy.class.getName()).getStringExtra("key"));
        click(chat, R.id.ib_call);
        Intent dial = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals("tel:+" + driver.getMobile(), dial.getDataString());
    }

    @Test
    public void clientTracesTheDriverOnTheMap() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        UserModel driver = signIn(account("driver"));
        String order = DriverTest.acceptedOrder(driver, "place-shawarma");
        ChatActivtiy driverChat = acceptedChat(order);

        signIn(DriverTest.clientOf(order, driver));
        ChatActivtiy chat = acceptedChat(order);
        menu(chat, 5);
        MapTrackActivity track = next(chat, MapTrackActivity.class);
        Fragment fragment = track.getSupportFragmentManager().findFragmentById(R.id.frame);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(ready -> map[0] = ready);
        waitFor(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        assertEquals(24.7, map[0].getMarkers().get(0).getPosition().latitude, 1e-6);
        // The driver's phone reports a fix every ten seconds until the client's map has it.
        long end = System.currentTimeMillis() + 10000;
        while (map[0].getMarkers().get(0).getPosition().latitude != 24.8 && System.currentTimeMillis() < end) {
            // Advancing the main looper by 11 seconds lets one ten-second period elapse in each
            // pass.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(24.8);
            fix.setLongitude(46.8);
            fix.setTime(System.currentTimeMillis());
            fix.setAccuracy(5);
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            // The fix goes to the LocationManager of the driver's chat screen, the side that
            // reports positions.
            Shadows.shadowOf((LocationManager) driverChat.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
            waitFor(() -> true);
            try {
                // A short real sleep gives the server time to pass the position on before the
                // marker is checked again. The loop gives up after ten seconds of wall time, and
                // the assertion below then fails.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertEquals(24.8, map[0].getMarkers().get(0).getPosition().latitude, 1e-6);
    }

    /**
     * Builds the data map a Firebase push carries and hands it to a freshly created
     * MyFirebaseMessagingService, then runs one looper pass so the screen's reaction lands before
     * the caller checks.
     */
    private static void push(String type, String order, String msg) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("order_id", order);
        data.put("msg", msg);
        data.put("msg_type", "text");
        data.put("body", "event");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        waitFor(() -> true);
    }

    @Test
    public void pushesReachTheOpenChatOrPostANotification() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(), context.getPackageManager().resolveService(event, 0).serviceInfo.name);
        UserModel driver = account("driver");
        String order = DriverTest.acceptedOrder(driver, "place-kabsa");
        signIn(DriverTest.clientOf(order, driver));
        ChatActivtiy chat = chat(order, "order");
        waitFor(() -> messages(chat).getAdapter() != null);
        push("new_message", order, "On my way");
        assertEquals(1, messages(chat).getAdapter().getItemCount());
        call("order/finish?order_id=" + order, driver.getJwt());
        push("finished", order, null);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rel_finished).getVisibility());
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rb_other)).setRating(5);
        click(rate.findViewById(R.id.tv_rate));
        waitFor(chat::isFinishing);
        // A single rating of 5 makes the driver's sum_rate exactly 5.
        assertEquals(5, call("user/profile", driver.getJwt()).getAsJsonObject("data").get("sum_rate").getAsFloat(), 0);

        push("client_request_cancle", "99999", null);
        NotificationManager manager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The notification's content intent opens the pushed order, with the order_id and a7a
        // extras set.
        Intent open = Shadows.shadowOf(Shadows.shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("99999", open.getStringExtra("order_id"));
        assertEquals("a7a", open.getStringExtra("a7a"));
    }
}
