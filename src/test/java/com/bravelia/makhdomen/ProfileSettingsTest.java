/*
 * Robolectric tests for the profile, settings and side screens. Each test seeds what it needs
 * through the server API or the base class's account helpers, drives screens with clicks and
 * typing, and then checks view text, started intents, stored preferences and server data. A
 * finished, rated order made with DriverTest's helpers gives the client profile its figures. Other
 * tests cover profile editing, password change, complaints, the language switch, settings links
 * and the online switch, the server-filled text pages, and screens reached only by their own
 * intents. The language test sets Arabic again at its end, because other tests here assert Arabic
 * text.
 */
package com.bravelia.makhdomen;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.bravelia.makhdomen.UI.Activities.AppHintActivity;
import com.bravelia.makhdomen.UI.Activities.BankAccountsActivity;
import com.bravelia.makhdomen.UI.Activities.ChangeLanguageActivity;
import com.bravelia.makhdomen.UI.Activities.CommentsActivity;
import com.bravelia.makhdomen.UI.Activities.ComplainDetailsActivity;
import com.bravelia.makhdomen.UI.Activities.ComplaintsSuggestionsActivity;
import com.bravelia.makhdomen.UI.Activities.ConfirmNewPasswordActivity;
import com.bravelia.makhdomen.UI.Activities.DeliveringLocationMapActivity;
import com.bravelia.makhdomen.UI.Activities.EditProfileActivity;
import com.bravelia.makhdomen.UI.Activities.MainActivity;
import com.bravelia.makhdomen.UI.Activities.MainPageResignActivity;
import com.bravelia.makhdomen.UI.Activities.OrderSentMainActivity;
import com.bravelia.makhdomen.UI.Activities.OrderSpinnerDeliveryLocreceivingLocActivity;
import com.bravelia.makhdomen.UI.Activities.OrderTtraceMapActivity;
import com.bravelia.makhdomen.UI.Activities.PrivacyPolicyActivity;
import com.bravelia.makhdomen.UI.Activities.SettingsActivity;
import com.bravelia.makhdomen.UI.Activities.SettingsNotificationsActivity;
import com.bravelia.makhdomen.UI.Activities.ShopLocClientLocMapActivity;
import com.bravelia.makhdomen.UI.Activities.ShowBillActivity;
import com.bravelia.makhdomen.UI.Activities.SplashActivity;
import com.bravelia.makhdomen.UI.Activities.SuggestionsComplaintsActivity;
import com.bravelia.makhdomen.UI.Activities.TermsActivity;
import com.bravelia.makhdomen.UI.Activities.WorkAsMandoobActivity;
import com.bravelia.makhdomen.UI.views.BillShowDialog;
import com.bravelia.makhdomen.models.BillModel;
import com.bravelia.makhdomen.models.UserModel;
import com.bravelia.makhdomen.preferences.LanguagePrefManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileSettingsTest extends AppTestBase {

    /**
     * Reads a view's text as a String. The cast means the id must belong to a TextView; an
     * EditText also qualifies.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void clientProfileShowsTheFiguresAndItsLinks() {
        UserModel driver = account("driver");
        // The driver finishes the order and rates its client 4 stars with the comment "Polite".
        // The client's profile below must show both the rating and the comment.
        String order = DriverTest.acceptedOrder(driver, "place-coffee");
        call("order/finish?order_id=" + order, driver.getJwt());
        call("order/driver_rate_client?order_id=" + order + "&star=4&comment=Polite", driver.getJwt());
        // Signs in as the client who placed that order, so the profile belongs to the rated
        // account.
        signIn(DriverTest.clientOf(order, driver));
        MainActivity main = start(MainActivity.class, null);
        // The profile fragment is looked up by its tag "profile".
        Fragment profile = main.getSupportFragmentManager().findFragmentByTag("profile");
        // Profile data loads asynchronously. A non-empty name is the sign that it has arrived, so
        // the figures are read only after that.
        waitFor(() -> ((TextView) profile.getView().findViewById(R.id.tv_client_name)).getText().length() > 0);
        // The rating bar shows exactly the 4 stars given, with zero tolerance.
        assertEquals(4, ((RatingBar) profile.getView().findViewById(R.id.rb_client_rating)).getRating(), 0);
        assertEquals("15.0", ((TextView) profile.getView().findViewById(R.id.tv_total_bills_paid)).getText().toString());
        assertEquals("الرياض", ((TextView) profile.getView().findViewById(R.id.et_city)).getText().toString());
        click(profile.getView().findViewById(R.id.et_comments));
        CommentsActivity comments = next(main, CommentsActivity.class);
        RecyclerView list = comments.findViewById(R.id.rv_recycle);
        // The comments list holds the single comment left by the driver.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0, 0);
        assertEquals("Polite", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment)).getText().toString());
        click(profile.getView().findViewById(R.id.ib_settings));
        started(main, SettingsActivity.class.getName());
        click(profile.getView().findViewById(R.id.ib_notifications));
        started(main, SettingsNotificationsActivity.class.getName());
        click(profile.getView().findViewById(R.id.et_share));
        // Sharing starts a plain ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, Shadows.shadowOf(main).getNextStartedActivity().getAction());
        click(profile.getView().findViewById(R.id.tv_call_telegram));
        assertTrue(Shadows.shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://twitter.com/"));
        click(profile.getView().findViewById(R.id.ib_logout));
        // Logout finishes the main screen and restarts the app at the splash screen.
        waitFor(main::isFinishing);
        started(main, SplashActivity.class.getName());
    }

    @Test
    public void editProfileSavesTheCityAloneAndTheName() {
        UserModel user = signIn(account("client"));
        EditProfileActivity edit = start(EditProfileActivity.class, null);
        // Saving with nothing changed only shows a toast and leaves the screen open.
        click(edit, R.id.btn_save);
        assertEquals(edit.getString(R.string.you_havent_changed_anything), toast());
        click(edit, R.id.et_city);
        // The city dialog and its list appear asynchronously, so the test waits for both before
        // tapping.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycle) != null);
        // Picks row 2. The address saved on the server is the city at that position.
        clickRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycle), 2, R.id.tv_row_title);
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        assertEquals("الدمام", call("user/profile", user.getJwt()).getAsJsonObject("data").get("address").getAsString());

        // Second pass: the city dialog is dismissed without a choice, so the city must stay as it
        // was and only the name change is saved.
        EditProfileActivity again = start(EditProfileActivity.class, null);
        click(again, R.id.et_city);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss(); // no city is picked
        type(again, R.id.et_user_name, "Renamed");
        click(again, R.id.btn_save);
        waitFor(again::isFinishing);
        // The new name must reach both the local stored user and the server profile.
        assertEquals("Renamed", prefs.getUserData().getFull_name());
        assertEquals("Renamed", call("user/profile", user.getJwt()).getAsJsonObject("data").get("full_name").getAsString());
    }

    @Test
    public void passwordChangeChecksItsFields() {
        UserModel user = signIn(account("client"));
        ConfirmNewPasswordActivity screen = start(ConfirmNewPasswordActivity.class, null);
        // Sending an empty form puts the error on the old password first.
        click(screen, R.id.btn_save_changes);
        assertEquals(screen.getString(R.string.please_fill_password), ((EditText) screen.findViewById(R.id.et_old_password)).getError().toString());
        type(screen, R.id.et_old_password, "wrong");
        type(screen, R.id.et_new_password, "fresh");
        type(screen, R.id.et_confirm_new_password, "other");
        // New and confirm passwords that differ put the error on the confirm field before anything
        // is sent.
        click(screen, R.id.btn_save_changes);
        assertEquals(screen.getString(R.string.password_not_matches), ((EditText) screen.findViewById(R.id.et_confirm_new_password)).getError().toString());
        type(screen, R.id.et_confirm_new_password, "fresh");
        click(screen, R.id.btn_save_changes);
        // A wrong old password passes the local checks, so the server refuses it and the screen
        // shows its toast.
        waitFor(() -> "كلمة المرور القديمة غير صحيحة".equals(toast()));
        // "secret" is the password of the test accounts; the settings test signs in with it too.
        type(screen, R.id.et_old_password, "secret");
        click(screen, R.id.btn_save_changes);
        // Proof of the change is a sign-in with the new password succeeding. The test polls
        // because the change request runs asynchronously.
        waitFor(() -> call("signin?mobile=" + user.getMobile() + "&password=fresh", null).get("isSuccessfull").getAsBoolean());
    }

    @Test
    public void complaintsAreFiledListedAndOpened() throws ReflectiveOperationException {
        // Attaching a photo needs these permissions granted up front.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserModel user = signIn(account("client"));
        SuggestionsComplaintsActivity list = start(SuggestionsComplaintsActivity.class, null);
        // A new account has no complaints, so the empty-state layout shows.
        waitFor(() -> list.findViewById(R.id.lay_no_item).getVisibility() == View.VISIBLE);
        click(list, R.id.btn_file_complaint);
        ComplaintsSuggestionsActivity file = next(list, ComplaintsSuggestionsActivity.class);
        // An empty send flags the reason field first.
        click(file, R.id.btn_send_complaint);
        assertEquals(file.getString(R.string.fill_empty), ((EditText) file.findViewById(R.id.et_reason_cancel)).getError().toString());
        click(file, R.id.ib_cancel_reason);
        // Checking a radio button in the reasons dialog fills the reason field with that reason's
        // text.
        Dialog reasons = ShadowAlertDialog.getLatestDialog();
        ((RadioButton) reasons.findViewById(R.id.rb_late)).setChecked(true);
        assertEquals(file.getString(R.string.reason_late), text(file, R.id.et_reason_cancel));
        type(file, R.id.et_message_subject, "Late order");
        type(file, R.id.et_message, "It came cold");
        click(file, R.id.ib_attach_photo);
        pickPicture(file);
        click(file, R.id.btn_send_complaint);
        waitFor(file::isFinishing);
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads its
        // private mListener field and calls onRefresh as a pull-to-refresh would. This depends on
        // the support library's internal field name.
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(list.findViewById(R.id.swipe_refresh))).onRefresh();
        // After the refresh the list has content, so the empty-state layout is gone.
        waitFor(() -> list.findViewById(R.id.lay_no_item).getVisibility() == View.GONE);

        SuggestionsComplaintsActivity again = start(SuggestionsComplaintsActivity.class, null);
        RecyclerView rows = again.findViewById(R.id.rv_recycle);
        // A freshly started list screen shows exactly the one complaint filed.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, 0, 0);
        ComplainDetailsActivity details = next(again, ComplainDetailsActivity.class);
        // Checked with endsWith because the shown content may carry more text before the message.
        assertTrue(text(details, R.id.tv_complain_content).endsWith("It came cold"));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_recycle)).getAdapter().getItemCount());
        JsonObject stored = call("complaint/all", user.getJwt()).getAsJsonArray("data").get(0).getAsJsonObject();
        // The stored complaint's image URL points at the API host, so the photo was uploaded.
        assertTrue(stored.get("imageurlorg").getAsString().startsWith(api));

        String order = DriverTest.acceptedOrder(account("driver"), "place-kabsa");
        // The "order" extra ties a complaint to an order. The second stored complaint, at index 1,
        // must carry that order id.
        ComplaintsSuggestionsActivity aboutOrder = start(ComplaintsSuggestionsActivity.class,
                new Intent(context, ComplaintsSuggestionsActivity.class).putExtra("order", order));
        type(aboutOrder, R.id.et_reason_cancel, "Other");
        type(aboutOrder, R.id.et_message_subject, "About the order");
        type(aboutOrder, R.id.et_message, "Details");
        click(aboutOrder, R.id.btn_send_complaint);
        waitFor(aboutOrder::isFinishing);
        assertEquals(order, call("complaint/all", user.getJwt()).getAsJsonArray("data").get(1).getAsJsonObject().get("order_id").getAsString());
    }

    @Test
    public void changingTheLanguageRestartsInIt() {
        signIn(account("client"));
        SettingsActivity arabic = start(SettingsActivity.class, null);
        // The default language is Arabic, which gives a right-to-left layout and Arabic labels.
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        assertEquals("تعديل الملف الشخصي", text(arabic, R.id.tv_modify_profile));
        ChangeLanguageActivity change = start(ChangeLanguageActivity.class, null);
        ((Spinner) change.findViewById(R.id.spn_choose_lang)).setSelection(2);
        waitFor(change::isFinishing);
        started(change, SplashActivity.class.getName());
        // The language is stored in two places: the language preference and the stored user's lang
        // field.
        assertEquals("en", new LanguagePrefManager(context).getAppLanguage());
        assertEquals("en", prefs.getUserData().getLang());
        SettingsActivity english = start(SettingsActivity.class, null);
        assertEquals("Edit profile", text(english, R.id.tv_modify_profile));
        assertEquals(View.LAYOUT_DIRECTION_LTR, english.getWindow().getDecorView().getLayoutDirection());
        // Restores Arabic so later tests see the default language.
        new LanguagePrefManager(context).setAppLanguage("ar");
    }

    @Test
    public void settingsRowsOpenTheirScreensAndTheOnlineSwitchIsSaved() {
        UserModel driver = signIn(account("driver"));
        SettingsActivity settings = start(SettingsActivity.class, null);
        // rows and screens are parallel arrays: tapping row i must start screens[i]. Keep them
        // aligned and of equal length.
        int[] rows = {R.id.tv_bank_accounts, R.id.tv_modify_profile, R.id.tv_complaint, R.id.tv_lang_settings, R.id.tv_privacy_policy,
                R.id.tv_using_conditions, R.id.tv_app_hint, R.id.tv_as_mandoob};
        Class<?>[] screens = {BankAccountsActivity.class, EditProfileActivity.class, SuggestionsComplaintsActivity.class, ChangeLanguageActivity.class,
                PrivacyPolicyActivity.class, TermsActivity.class, AppHintActivity.class, WorkAsMandoobActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(settings, rows[i]);
            started(settings, screens[i].getName());
        }
        click(settings, R.id.tv_share_app);
        assertEquals(Intent.ACTION_SEND, Shadows.shadowOf(settings).getNextStartedActivity().getAction());
        SettingsNotificationsActivity notifications = start(SettingsNotificationsActivity.class, null);
        Switch online = notifications.findViewById(R.id.swh_new_requests);
        // For a signed-in driver the online switch starts on. Turning it off is saved locally as
        // the string "false" and on the server.
        assertTrue(online.isChecked());
        online.setChecked(false);
        waitFor(() -> "false".equals(prefs.getUserData().getOnline()));
        assertEquals("false", call("signin?mobile=" + driver.getMobile() + "&password=secret", null).getAsJsonObject("data").get("online").getAsString());
        // Signing out through the API ends the session, so turning the switch back on fails on the
        // server and the screen reverts it to off.
        call("auth/signout", driver.getJwt()); // the session ends on another device
        online.setChecked(true);
        waitFor(() -> !online.isChecked());
        click(settings, R.id.tv_log_out);
        // Logout from settings starts the splash screen with FLAG_ACTIVITY_CLEAR_TASK and clears
        // the stored user.
        assertTrue((started(settings, SplashActivity.class.getName()).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(prefs.getUserData() == null);
    }

    @Test
    public void textPagesShowTheServersText() {
        TermsActivity terms = start(TermsActivity.class, null);
        // Each text page is filled from the server into a view with the same id, so the test polls
        // until the expected opening appears.
        waitFor(() -> text(terms, R.id.tv_privacy_policy).startsWith("باستخدامك"));
        assertEquals("الشروط والأحكام", terms.getTitle().toString());
        PrivacyPolicyActivity privacy = start(PrivacyPolicyActivity.class, null);
        waitFor(() -> text(privacy, R.id.tv_privacy_policy).startsWith("نحفظ"));
        AppHintActivity about = start(AppHintActivity.class, null);
        waitFor(() -> text(about, R.id.tv_privacy_policy).startsWith("تطبيق"));
    }

    @Test
    public void screensThatNothingOpensStillOpen() {
        signIn(account("client"));
        // These screens are started directly, since normal navigation does not open them; each
        // must start without failing.
        OrderSentMainActivity sent = start(OrderSentMainActivity.class, null);
        click(sent, R.id.btn_main_page);
        started(sent, MainActivity.class.getName());
        start(MainPageResignActivity.class, null);
        start(OrderSpinnerDeliveryLocreceivingLocActivity.class, null);
        start(OrderTtraceMapActivity.class, null);
        start(ShopLocClientLocMapActivity.class, null);
        start(DeliveringLocationMapActivity.class, null);
        // A bill with products 30 and delivery 10. The bill screen shows the order cost label
        // followed by ":30".
        BillModel bill = new BillModel();
        bill.setImage("bill.jpg");
        bill.setProducts("30");
        bill.setDelivery("10");
        ShowBillActivity show = start(ShowBillActivity.class, new Intent(context, ShowBillActivity.class).putExtra("model", bill));
        assertEquals(show.getString(R.string.order_cost) + ":30", text(show, R.id.tv_order));
        // The dialog built from the same bill shows the delivery cost label followed by ":10".
        BillShowDialog dialog = new BillShowDialog(show, bill, show);
        dialog.show();
        assertEquals(show.getString(R.string.delivery_cost) + ":10", ((TextView) dialog.findViewById(R.id.tv_deliver)).getText().toString());
    }
}
