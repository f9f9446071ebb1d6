/*
 * Robolectric tests that drive the place screen, the place order form and the two-point delivery
 * form as a user would, then check the outcome on screen and through the server's JSON API. The
 * helpers page and map reach into a ViewPager page and wait for the asynchronous GoogleMap.
 * pickOnMap plays the map picker round trip that a form starts for a result, and pickTime taps a
 * row in the latest dialog. Some tests seed server data with call before the screen under test
 * starts, so the order of steps inside each test matters.
 */
package com.bravelia.makhdomen;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bravelia.makhdomen.App.Constant;
import com.bravelia.makhdomen.UI.Activities.CreateDeliverOrderActivity;
import com.bravelia.makhdomen.UI.Activities.CreateOrderActivity;
import com.bravelia.makhdomen.UI.Activities.MainActivity;
import com.bravelia.makhdomen.UI.Activities.MainOrdersActivity;
import com.bravelia.makhdomen.UI.Activities.MapDetectLocationActivity;
import com.bravelia.makhdomen.UI.Activities.NewOrderDetailsActivtiy;
import com.bravelia.makhdomen.models.UserModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PlaceOrderTest extends AppTestBase {

    /**
     * Returns the fragment for a pager position through the adapter's instantiateItem, cast to
     * Fragment. In these tests position 0 is the place info page and position 1 is the list of
     * waiting orders.
     */
    private static Fragment page(MainOrdersActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private static GoogleMap map(SupportMapFragment fragment) {
        // A one-element array gives the lambda somewhere to store the map, because a lambda can
        // only capture effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(ready -> map[0] = ready);
        // getMapAsync hands the map over in a later callback, so the helper polls until the slot
        // is filled before returning it.
        waitFor(() -> map[0] != null);
        return map[0];
    }

    /**
     * Starts the place screen with the two extras it reads: the place id and a display name.
     */
    private MainOrdersActivity placeScreen(String place) {
        return start(MainOrdersActivity.class, new Intent(context, MainOrdersActivity.class)
                .putExtra("place_id", place).putExtra("name", "A place"));
    }

    @Test
    public void placeScreenShowsTheInfoAndMapAndOrdersFromThePlace() {
        UserModel client = signIn(account("client"));
        MainOrdersActivity screen = placeScreen("place-kabsa");
        // The pager holds exactly two pages: info and waiting orders.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewpager)).getAdapter().getCount());
        Fragment info = page(screen, 0);
        // The shop name arrives from the server asynchronously, so the test polls for it instead
        // of reading it once.
        waitFor(() -> "Kabsa House".equals(((TextView) info.getView().findViewById(R.id.tv_shop_name)).getText().toString()));
        // A signed-in client must not see the button that registers a driver at the place.
        assertTrue(info.getView().findViewById(R.id.btn_delegate).getVisibility() != android.view.View.VISIBLE);
        // The map sits two fragment levels down: a child fragment of the info page, whose own
        // child manager holds the SupportMapFragment.
        Fragment mapPage = info.getChildFragmentManager().findFragmentById(R.id.fl_map_shop_info_client_info);
        GoogleMap map = map((SupportMapFragment) mapPage.getChildFragmentManager().findFragmentById(R.id.map));
        waitFor(() -> !map.getMarkers().isEmpty());
        // Reads the last marker added and expects the place's latitude 24.7136, within a tolerance
        // of 1e-6.
        assertEquals(24.7136, map.getMarkers().get(map.getMarkers().size() - 1).getPosition().latitude, 1e-6);
        click(info.getView().findViewById(R.id.btn_order_now));
        Intent order = started(screen, CreateOrderActivity.class.getName());
        assertEquals("place-kabsa", order.getStringExtra("place_id"));
        // The "num" extra passed to the order form must equal the place's delegates count from the
        // place info endpoint, compared as strings.
        assertEquals(call("place/info?google_place_id=place-kabsa", client.getJwt()).getAsJsonObject("data").get("delegates").getAsString(),
                order.getStringExtra("num"));
    }

    @Test
    public void driverRegistersAtThePlaceAndSeesItsWaitingOrders() {
        UserModel client = account("client");
        // The order is created through the API by a different client before the driver signs in,
        // so it is already waiting at the place.
        call("order/create_new?google_place_id=place-shawarma&content=rice&time_through=1&expected_price=20&latitude=24.7&longitude=46.6", client.getJwt());
        signIn(account("driver"));
        MainOrdersActivity screen = placeScreen("place-shawarma");
        Fragment info = page(screen, 0);
        // Before registering at the place, the driver sees none of its waiting orders.
        assertEquals(0, ((RecyclerView) page(screen, 1).getView().findViewById(R.id.rv_recycle)).getAdapter().getItemCount());
        click(info.getView().findViewById(R.id.btn_delegate));
        waitFor(() -> "أصبحت مندوبا لهذا المكان".equals(toast()));
        // A fresh screen is started so the waiting list loads again, now that the driver is
        // registered.
        screen = placeScreen("place-shawarma");
        Fragment waiting = page(screen, 1);
        RecyclerView list = waiting.getView().findViewById(R.id.rv_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0, 0);
        // Tapping the first row opens the order details with a positive order id.
        Intent details = started(screen, NewOrderDetailsActivtiy.class.getName());
        assertTrue(details.getIntExtra("id", 0) > 0);
    }

    /** Opens the map picker the screen asked for, lets the map settle at the point and confirms. */
    private static void pickOnMap(Activity screen, double lat, double lng) {
        // getNextStartedActivityForResult removes the request from the queue, so each call pairs
        // with one startActivityForResult made by the screen.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MapDetectLocationActivity.class.getName(), request.intent.getComponent().getClassName());
        // The request must carry GETLOCATION as its code. receiveResult below hands the result
        // back for that same request intent.
        assertEquals(Constant.RequestPermission.GETLOCATION, request.requestCode);
        MapDetectLocationActivity picker = start(MapDetectLocationActivity.class, request.intent);
        GoogleMap map = map((SupportMapFragment) picker.getSupportFragmentManager().findFragmentById(R.id.fl_map_delivery_loc));
        // Moving the camera makes the picker look up the address at the new centre. The wait
        // accepts a street or a road because each test point resolves to one or the other.
        map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new com.google.android.gms.maps.model.LatLng(lat, lng)));
        waitFor(() -> ((TextView) picker.findViewById(R.id.tv_loc_address)).getText().toString().contains("Street")
                || ((TextView) picker.findViewById(R.id.tv_loc_address)).getText().toString().contains("Road"));
        click(picker, R.id.btn_loc_confirm);
        // Confirming must finish the picker; only after that are its result code and intent set.
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver results on its own, so the picker's result is fed back to
        // the calling screen here.
        Shadows.shadowOf(screen).receiveResult(request.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }

    private static void pickTime(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Taps the title view of the given row in the most recently shown dialog. Position 1 gives
        // the two-hours choice in the order test.
        clickRow((RecyclerView) dialog.findViewById(R.id.rv_recycle), position, R.id.tv_row_title);
    }

    @Test
    public void orderFromAPlaceWithAPhotoAndTheMapPicker() {
        // The photo picker needs storage and camera permissions; granting them first keeps a
        // permission request from interrupting the flow.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserModel client = signIn(account("client"));
        CreateOrderActivity screen = start(CreateOrderActivity.class, new Intent(context, CreateOrderActivity.class)
                .putExtra("place_id", "place-kabsa").putExtra("name", "Kabsa House").putExtra("num", "2"));
        // Validation runs field by field. Each send with something missing sets an error on the
        // next empty field: delivery time first, then details, then location.
        click(screen, R.id.btn_send_order);
        assertEquals(screen.getString(R.string.fill_empty), ((EditText) screen.findViewById(R.id.et_deliver_time)).getError().toString());
        click(screen, R.id.et_deliver_time);
        pickTime(1);
        assertEquals(screen.getString(R.string.two_hours), ((TextView) screen.findViewById(R.id.et_deliver_time)).getText().toString());
        click(screen, R.id.btn_send_order);
        assertEquals(screen.getString(R.string.fill_empty), ((EditText) screen.findViewById(R.id.et_order_details)).getError().toString());
        type(screen, R.id.et_order_details, "Two plates of kabsa");
        click(screen, R.id.btn_send_order);
        assertEquals(screen.getString(R.string.fill_empty), ((EditText) screen.findViewById(R.id.et_set_location)).getError().toString());
        click(screen, R.id.et_set_location);
        pickOnMap(screen, 24.7137, 46.6754);
        // The picker's result fills the location field with the address it resolved for 24.7137,
        // 46.6754.
        assertEquals("King Fahd Road, Riyadh", ((TextView) screen.findViewById(R.id.et_set_location)).getText().toString());
        click(screen, R.id.ib_display_photos);
        pickPicture(screen);
        type(screen, R.id.et_expected_price, "35");
        click(screen, R.id.btn_send_order);
        // A successful send finishes the form and opens MainActivity with the extra key set to
        // "order".
        waitFor(screen::isFinishing);
        assertEquals("order", started(screen, MainActivity.class.getName()).getStringExtra("key"));
        // Element 0 of the client's active orders is taken to be the order just sent.
        JsonObject order = call("order/my_active_orders", client.getJwt()).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Kabsa House", order.get("place_name").getAsString());
        assertEquals(24.7137, order.get("latitude").getAsDouble(), 1e-6);
        String id = order.get("id").getAsString();
        JsonObject details = call("order/details?order_id=" + id + "&lat=0&lng=0", client.getJwt()).getAsJsonObject("data");
        // The attached photo must have been uploaded and served under the API's storage path.
        assertTrue(details.get("imageurlorg").getAsString().startsWith(api + "storage/"));
    }

    @Test
    public void deliveryOrderBetweenTwoPointsAndPickerBackReturnsNothing() {
        UserModel client = signIn(account("client"));
        // Built with a controller rather than start so the same activity can be recreated further
        // down.
        org.robolectric.android.controller.ActivityController<CreateDeliverOrderActivity> form = Robolectric.buildActivity(CreateDeliverOrderActivity.class).setup();
        CreateDeliverOrderActivity screen = form.get();
        click(screen, R.id.et_receive_location);
        // The receive field will not open the picker until a send location has been picked, and it
        // shows a toast instead.
        assertEquals("يحب اختيار مكان التسليم اولا", toast());
        click(screen, R.id.et_send_location);
        // peek leaves the request queued, so pickOnMap further down can still consume it after the
        // back-press check.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(screen).peekNextStartedActivityForResult();
        MapDetectLocationActivity picker = start(MapDetectLocationActivity.class, request.intent);
        picker.onBackPressed();
        // Backing out of the picker must leave RESULT_CANCELED and no result intent, so the form
        // has nothing to fill in.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(picker).getResultCode());
        assertNull(Shadows.shadowOf(picker).getResultIntent());
        pickOnMap(screen, 24.7001, 46.6601);
        click(screen, R.id.et_receive_location);
        pickOnMap(screen, 24.7301, 46.6901);
        assertEquals("Tahlia Street, Riyadh", ((TextView) screen.findViewById(R.id.et_send_location)).getText().toString());
        // Picking the send point again replaces only the send field; the receive field keeps the
        // address it already had.
        click(screen, R.id.et_send_location);
        pickOnMap(screen, 24.7137, 46.6754);
        assertEquals("King Fahd Road, Riyadh", ((TextView) screen.findViewById(R.id.et_send_location)).getText().toString());
        assertEquals("Olaya Street, Riyadh", ((TextView) screen.findViewById(R.id.et_receive_location)).getText().toString());
        // recreate simulates a configuration change. The saved order's latitude 24.7301 is the
        // receive point picked before recreation, so the picked points must survive it.
        screen = form.recreate().get();
        click(screen, R.id.et_deliver_time);
        // Row 3 of the delivery time dialog.
        pickTime(3);
        type(screen, R.id.et_order_details, "A parcel");
        type(screen, R.id.et_expected_price, "12");
        click(screen, R.id.btn_send_order);
        waitFor(screen::isFinishing);
        JsonObject order = call("order/my_active_orders", client.getJwt()).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(24.7301, order.get("latitude").getAsDouble(), 1e-6);
    }
}
