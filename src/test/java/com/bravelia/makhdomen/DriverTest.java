/*
 * Drives the driver side of the app through Robolectric screens and the JSON that call returns:
 * becoming a driver by submitting document photos, the driver's order and profile tabs, registered
 * shops, sending an offer, making a bill and sending a bank transfer. acceptedOrder and clientOf
 * build shared fixtures through call and a user's JWT, and other test classes reuse them. choose
 * and photo work the picture-source dialog: choose taps a slot and returns the request that tap
 * started, and photo answers that request either from DeviceMediaStore or as the camera. The two
 * tests that use them grant the storage and camera permissions and register DeviceMediaStore under
 * "media" before starting the screen.
 */
package com.bravelia.makhdomen;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravelia.makhdomen.UI.Activities.BankAccountsActivity;
import com.bravelia.makhdomen.UI.Activities.BillMakingMandoobActivity;
import com.bravelia.makhdomen.UI.Activities.MainActivity;
import com.bravelia.makhdomen.UI.Activities.MainOrdersActivity;
import com.bravelia.makhdomen.UI.Activities.MandobTermsActivity;
import com.bravelia.makhdomen.UI.Activities.NewOrderDetailsActivtiy;
import com.bravelia.makhdomen.UI.Activities.RegisteredShopsActivity;
import com.bravelia.makhdomen.UI.Activities.SendOfferActivity;
import com.bravelia.makhdomen.UI.Activities.SettingsActivity;
import com.bravelia.makhdomen.UI.Activities.SplashActivity;
import com.bravelia.makhdomen.UI.Activities.WorkAsMandoobActivity;
import com.bravelia.makhdomen.models.BillModel;
import com.bravelia.makhdomen.models.UserModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DriverTest extends AppTestBase {

    /** An order of a new client at the place, taken by the driver through an accepted offer. */
    public static String acceptedOrder(UserModel driver, String place) {
        // The order id is read from index 0 of the client's active orders, and the offer id from
        // index 0 of its notifications, so this client must have no other active order or earlier
        // notification.
        UserModel client = account("client");
        call("user/switch_delegate?google_place_id=" + place, driver.getJwt());
        call("order/create_new?google_place_id=" + place + "&content=rice&time_through=1&expected_price=20&latitude=24.7&longitude=46.6", client.getJwt());
        String order = call("order/my_active_orders", client.getJwt()).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // The offer (15) is below the client's expected price (20); the send_offer response is
        // discarded, and the client side gets the offer id only through my_notifications.
        call("order/send_offer?order_id=" + order + "&price=15&latitude=24.7&longitude=46.6", driver.getJwt());
        String offer = call("my_notifications", client.getJwt()).getAsJsonArray("data").get(0).getAsJsonObject().get("offer_id").getAsString();
        call("order/accept_offer?offer_id=" + offer, client.getJwt());
        return order;
    }

    /** The client of the order, signed in again. */
    public static UserModel clientOf(String order, UserModel driver) {
        // Reads the client's mobile from the header of the order's chat history using the driver's
        // token, signs in with that mobile and the password "secret", and maps the response's data
        // object onto a UserModel with Gson.
        return new com.google.gson.Gson().fromJson(call("signin?mobile=" + call("chat/history?order_id=" + order, driver.getJwt()).getAsJsonObject("data").getAsJsonObject("header")
                .get("mobile").getAsString() + "&password=secret", null).get("data"), UserModel.class);
    }

    /** Taps the slot and picks the gallery (0) or the camera (1) in its dialog; the request it starts. */
    private static ShadowActivity.IntentForResult choose(Activity screen, int id, int source) {
        click(screen, id);
        // clickOnItem takes the row index in the latest AlertDialog, which must be this slot's
        // dialog; getNextStartedActivityForResult consumes the request, so each choose sees only
        // the request its own tap started.
        Shadows.shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(source);
        return Shadows.shadowOf(screen).getNextStartedActivityForResult();
    }

    /** Answers the screen's picture dialog with the gallery (0) or the camera (1). */
    private static void photo(Activity screen, int id, int source) {
        ShadowActivity.IntentForResult request = choose(screen, id, source);
        // Gallery: a new JPEG is added to DeviceMediaStore, and its content URI, whose id is the
        // picture's index in the list, comes back as the result data, so the screen reads it
        // through the provider registered under "media".
        if (source == 0) {
            Shadows.shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(DeviceMediaStore.picture(screen.getCacheDir())));
        } else {
            // Camera: the request must be an ACTION_IMAGE_CAPTURE intent, and the result carries a
            // null Intent, so the screen cannot take the photo from the result data.
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
            Shadows.shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        }
    }

    @Test
    public void clientBecomesADriver() {
        // Both must be in place before the screen starts; without the provider, the gallery URIs
        // that photo returns would not resolve to a file.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        UserModel user = signIn(account("client"));
        WorkAsMandoobActivity screen = start(WorkAsMandoobActivity.class, null);
        click(screen, R.id.tv_terms);
        MandobTermsActivity terms = next(screen, MandobTermsActivity.class);
        // The terms text shows up only after a delay, so the test polls until it starts with the
        // expected Arabic opening.
        waitFor(() -> ((TextView) terms.findViewById(R.id.tv_privacy_policy)).getText().toString().startsWith("يلتزم المندوب"));
        // Checks run in this order: the terms box first (toast), then the name (field error), then
        // the missing photos (fill_empty toast).
        click(screen, R.id.btn_add);
        assertEquals(screen.getString(R.string.you_shoud_agree_to_the_terms_and_condition), toast());
        ((CheckBox) screen.findViewById(R.id.cb_agree_terms)).setChecked(true);
        click(screen, R.id.btn_add);
        assertEquals(screen.getString(R.string.please_fill_name), ((EditText) screen.findViewById(R.id.et_name)).getError().toString());
        type(screen, R.id.et_name, "Omar");
        type(screen, R.id.et_email, "omar@mail.test");
        type(screen, R.id.et_id, "1098765432");
        click(screen, R.id.et_nationality);
        // The nationality list opens in a dialog once loaded; row 1's title is clicked and must
        // appear in et_nationality as the expected Arabic text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycle) != null);
        clickRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycle), 1, R.id.tv_row_title);
        assertEquals("مصري", ((TextView) screen.findViewById(R.id.et_nationality)).getText().toString());
        // Every text field is set but no photo is, so the form is still refused.
        click(screen, R.id.btn_add);
        assertEquals(screen.getString(R.string.fill_empty), toast());
        photo(screen, R.id.ib_indentity_mandoob, 0);
        // the camera is closed without a photo
        Shadows.shadowOf(screen).receiveResult(choose(screen, R.id.ib_drive_license, 1).intent, Activity.RESULT_CANCELED, null);
        photo(screen, R.id.ib_car_front, 0);
        photo(screen, R.id.ib_car_back, 0);
        photo(screen, R.id.ib_car_form, 0);
        // The cancelled camera left the license slot empty, so the other four photos are not
        // enough and submitting fails again.
        click(screen, R.id.btn_add);
        assertEquals(screen.getString(R.string.fill_empty), toast());
        // The camera answer fills the license slot, completing all five photos.
        photo(screen, R.id.ib_drive_license, 1);
        click(screen, R.id.btn_add);
        waitFor(screen::isFinishing);
        // After the screen finishes, the public Pictures directory must be absent (list returns
        // null) or empty, so no document photo was written there.
        String[] shared = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list();
        assertTrue("copies of the documents stay in the app", shared == null || shared.length == 0);
        assertEquals("أصبحت مندوبا", toast());
        // Signing in again returns the account type, which must now be "driver".
        assertEquals("driver", call("signin?mobile=" + user.getMobile() + "&password=secret", null).getAsJsonObject("data").get("type").getAsString());
    }

    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedLandsInItsSlot() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        signIn(account("client"));
        // An ActivityController is used so the same test can recreate the screen between choosing
        // the source and getting the result.
        org.robolectric.android.controller.ActivityController<WorkAsMandoobActivity> screen = Robolectric.buildActivity(WorkAsMandoobActivity.class).setup();
        // The camera is chosen for the license slot on the first instance only.
        choose(screen.get(), R.id.ib_drive_license, 1);
        screen.recreate();
        // The result (request code 9, RESULT_OK, no data) goes straight to the recreated instance;
        // its license slot must then show a BitmapDrawable, which holds only if the chosen slot
        // survives recreation.
        screen.get().onActivityResult(9, Activity.RESULT_OK, null);
        assertTrue(((ImageView) screen.get().findViewById(R.id.ib_drive_license)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void driverTabsShowDeliveriesAndTheDriverProfile() {
        UserModel driver = signIn(account("driver"));
        // The single order accepted here is the one delivery the first orders page must list.
        acceptedOrder(driver, "place-kabsa");
        // The "order" key extra opens the orders tab directly.
        MainActivity main = start(MainActivity.class, new Intent(context, MainActivity.class).putExtra("key", "order"));
        Fragment orders = main.getSupportFragmentManager().findFragmentByTag("orders");
        ViewPager pager = orders.getView().findViewById(R.id.container);
        assertEquals(2, pager.getAdapter().getCount());
        // Page 0 is instantiated through the pager's adapter to reach its fragment, whose rell
        // view must be hidden.
        Fragment delivering = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals(android.view.View.GONE, delivering.getView().findViewById(R.id.rell).getVisibility());
        RecyclerView list = delivering.getView().findViewById(R.id.rv_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Clicking the row opens the chat screen, matched by class name, with key "order".
        clickRow(list, 0, 0);
        assertEquals("order", started(main, "com.bravelia.makhdomen.UI.Activities.ChatActivtiy").getStringExtra("key"));

        Fragment profile = main.getSupportFragmentManager().findFragmentByTag("profile");
        // The profile fills in later; the request count is then expected to read "1" after the
        // single accepted order.
        waitFor(() -> ((TextView) profile.getView().findViewById(R.id.tv_client_name)).getText().toString().startsWith("Driver"));
        assertEquals("1", ((TextView) profile.getView().findViewById(R.id.tv_requests_number)).getText().toString());
        click(profile.getView().findViewById(R.id.tv_add_coupon));
        AlertDialog coupon = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // An empty coupon is refused with the enter_coupon toast; a second dialog holding
        // WELCOME10 must bring the balance text to "10.0".
        coupon.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.getString(R.string.enter_coupon).equals(toast()));
        click(profile.getView().findViewById(R.id.tv_add_coupon));
        AlertDialog second = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) Shadows.shadowOf(second).getView()).setText("WELCOME10");
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "10.0".equals(((TextView) profile.getView().findViewById(R.id.tv_balance)).getText().toString()));
        // Drains every activity started so far, so the next two reads see only what the Telegram
        // link starts: exactly one ACTION_VIEW intent.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
        }
        click(profile.getView().findViewById(R.id.tv_call_telegram));
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(main).getNextStartedActivity().getAction());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        // Logout must finish the main screen, start SplashActivity and clear the stored login
        // status.
        click(profile.getView().findViewById(R.id.ib_logout));
        waitFor(main::isFinishing);
        started(main, SplashActivity.class.getName());
        assertTrue(!prefs.getLoginStatus());
    }

    @Test
    public void registeredShopsOpenTheirPlace() {
        UserModel driver = signIn(account("driver"));
        // The driver is linked to place-coffee first, so the registered shops list holds that one
        // place, and tapping it passes its id as place_id.
        call("user/switch_delegate?google_place_id=place-coffee", driver.getJwt());
        SettingsActivity settings = start(SettingsActivity.class, null);
        click(settings, R.id.tv_registered_shops);
        RegisteredShopsActivity shops = next(settings, RegisteredShopsActivity.class);
        RecyclerView list = shops.findViewById(R.id.rv_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0, 0);
        assertEquals("place-coffee", started(shops, MainOrdersActivity.class.getName()).getStringExtra("place_id"));
    }

    @Test
    public void driverSendsAnOfferFromTheOrderDetails() {
        UserModel client = account("client"), driver = signIn(account("driver"));
        // The order is created with expected_price=0; the details screen must then show an
        // expected-price text ending in not_exist.
        call("order/create_new?google_place_id=place-pharmacy&content=medicine&time_through=1&expected_price=0&latitude=21.5&longitude=39.1", client.getJwt());
        String order = call("order/my_active_orders", client.getJwt()).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // An order id that does not exist (999999): once the loading dialog is gone, the deliver
        // button must leave the screen open.
        NewOrderDetailsActivtiy unknown = start(NewOrderDetailsActivtiy.class, new Intent(context, NewOrderDetailsActivtiy.class).putExtra("id", 999999));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(unknown, R.id.btn_deliver_this_order);
        assertTrue(!unknown.isFinishing());
        // The id comes from call as a string and is parsed, so the extra is an int just like
        // 999999 above.
        NewOrderDetailsActivtiy details = start(NewOrderDetailsActivtiy.class,
                new Intent(context, NewOrderDetailsActivtiy.class).putExtra("id", Integer.parseInt(order)));
        waitFor(() -> "medicine".equals(((TextView) details.findViewById(R.id.tv_client_order)).getText().toString()));
        assertTrue(((TextView) details.findViewById(R.id.tv_expected_price)).getText().toString().endsWith(details.getString(R.string.not_exist)));
        click(details, R.id.btn_deliver_this_order);
        SendOfferActivity offer = next(details, SendOfferActivity.class);
        // An empty price gives an error on et_expected_price; "18" is accepted and the screen
        // finishes.
        click(offer, R.id.btn_send_order);
        assertEquals(offer.getString(R.string.fill_empty), ((EditText) offer.findViewById(R.id.et_expected_price)).getError().toString());
        type(offer, R.id.et_expected_price, "18");
        click(offer, R.id.btn_send_order);
        waitFor(offer::isFinishing);
        // The client's first notification must be the offer, and reading it back gives the price
        // as "18.0", the decimal form of the typed 18.
        JsonObject notice = call("my_notifications", client.getJwt()).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("offer", notice.get("type").getAsString());
        assertEquals("18.0", call("order/read_offer?offer_id=" + notice.get("offer_id").getAsString(), client.getJwt())
                .getAsJsonObject("data").get("price").getAsString());
    }

    @Test
    public void driverMakesABillWithItsPhoto() {
        signIn(account("driver"));
        Intent intent = new Intent(context, BillMakingMandoobActivity.class).putExtra("price", "15");
        BillMakingMandoobActivity bill = start(BillMakingMandoobActivity.class, intent);
        RecyclerView items = bill.findViewById(R.id.rv_items);
        // Each row is added, scrolled into view and laid out by idling the main looper before its
        // price i + 1 is typed; after scrolling back, row 0 must still read "1", so a price must
        // stay with its row and not with a recycled view.
        for (int i = 0; i < 14; i++) {
            // More rows than the screen holds: rows are recycled as the list scrolls.
            click(bill, R.id.btn_add_item);
            items.scrollToPosition(i);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            ((EditText) items.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.et_product_price)).setText("" + (i + 1));
        }
        items.scrollToPosition(0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", ((EditText) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_product_price)).getText().toString());
        // The bill photo is answered through the base class's pickPicture before submitting.
        click(bill, R.id.iv_bill);
        pickPicture(bill);
        click(bill, R.id.btn_make_bill);
        waitFor(bill::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(bill).getResultCode());
        BillModel model = (BillModel) Shadows.shadowOf(bill).getResultIntent().getSerializableExtra("model");
        // Products is the sum of the typed prices, 1 + 2 + ... + 14 = 14 × 15 / 2 = 105; delivery
        // echoes the "15" price extra, and the image path must exist as a file.
        assertEquals("105", model.getProducts());
        assertEquals("15", model.getDelivery());
        assertTrue(new java.io.File(model.getImage()).exists());
    }

    @Test
    public void bankAccountsAndTheTransferReceipt() {
        signIn(account("driver"));
        BankAccountsActivity bank = start(BankAccountsActivity.class, null);
        RecyclerView list = bank.findViewById(R.id.rv_recycle);
        // The bank list must hold two accounts before the form is tried.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Checks run in this order: an empty form errors on et_bank_name, a filled form without a
        // receipt photo gives choose_pic, and with the photo the screen finishes and shows the
        // expected Arabic toast.
        click(bank, R.id.btn_send);
        assertEquals(bank.getString(R.string.fill_empty), ((EditText) bank.findViewById(R.id.et_bank_name)).getError().toString());
        type(bank, R.id.et_bank_name, "Al Rajhi");
        type(bank, R.id.et_account_name, "Omar");
        type(bank, R.id.et_account_number, "555");
        type(bank, R.id.et_amount, "100");
        click(bank, R.id.btn_send);
        assertEquals(bank.getString(R.string.choose_pic), toast());
        click(bank, R.id.iv_attachments_photo);
        pickPicture(bank);
        click(bank, R.id.btn_send);
        waitFor(bank::isFinishing);
        assertEquals("تم إرسال التحويل للمراجعة", toast());
    }
}
