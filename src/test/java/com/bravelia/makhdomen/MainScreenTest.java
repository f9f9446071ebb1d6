/*
 * Checks the main screen's four tab fragments, tagged home, notify, orders and profile, and the
 * flows that start from them. tab finds a fragment by tag, select changes the bottom navigation
 * item, and list reaches a fragment's rv_recycle. Tests either sign in through the base class or
 * stay guests, start MainActivity and follow the intents it starts by class name. The
 * notifications test borrows DriverTest's order fixtures for its data.
 */
package com.bravelia.makhdomen;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bravelia.makhdomen.UI.Activities.ChatActivtiy;
import com.bravelia.makhdomen.UI.Activities.CreateDeliverOrderActivity;
import com.bravelia.makhdomen.UI.Activities.MainActivity;
import com.bravelia.makhdomen.UI.Activities.MainOrdersActivity;
import com.bravelia.makhdomen.UI.Activities.SearchActivity;
import com.bravelia.makhdomen.UI.Activities.SplashActivity;
import com.bravelia.makhdomen.models.UserModel;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppTestBase {

    private static Fragment tab(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void select(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // The condition is already true, so this call serves only for whatever waitFor runs before
        // it returns, after the item change.
        waitFor(() -> true);
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.rv_recycle);
    }

    @Test
    public void tabsSwitchAndBackReturnsHomeThenAsksToExit() {
        signIn(account("client"));
        MainActivity main = start(MainActivity.class, null);
        // At start only home is shown; the other three tabs exist but are hidden.
        assertFalse(tab(main, "home").isHidden());
        assertTrue(tab(main, "profile").isHidden() && tab(main, "orders").isHidden() && tab(main, "notify").isHidden());
        select(main, R.id.navigation_profile);
        assertTrue(tab(main, "home").isHidden());
        assertFalse(tab(main, "profile").isHidden());
        // The first back press from another tab returns to home without finishing; the next asks
        // to exit with a FancyAlertDialog instead of closing.
        main.onBackPressed();
        waitFor(() -> true);
        assertFalse(tab(main, "home").isHidden());
        assertTrue(tab(main, "profile").isHidden());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FancyAlertDialog);
        // A recreated MainActivity must hold exactly four fragments with the tab tags, so
        // recreation reuses them and does not add a second set.
        MainActivity turned = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(4, turned.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> java.util.Arrays.asList("home", "notify", "orders", "profile").contains(tab.getTag())).count());
    }

    @Test
    public void guestIsAskedToSignInForALockedTab() {
        MainActivity main = start(MainActivity.class, null);
        assertFalse(tab(main, "home").isHidden());
        // Without signing in, the requests tab answers with a sign-in prompt.
        select(main, R.id.navigation_requests);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof FancyAlertDialog);
        // Dismissing the prompt leaves the bottom navigation on home; a second try must build a
        // new dialog, and its OK button leads to SplashActivity.
        first.dismiss();
        assertEquals(R.id.navigation_home, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        select(main, R.id.navigation_requests);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotSame(first, prompt);
        press(prompt, main.getString(R.string.ok));
        next(main, SplashActivity.class);
    }

    @Test
    public void keyExtraOpensTheOrdersTab() {
        signIn(account("client"));
        MainActivity main = start(MainActivity.class, new Intent(context, MainActivity.class).putExtra("key", "order"));
        assertFalse(tab(main, "orders").isHidden());
        assertTrue(tab(main, "home").isHidden());
    }

    @Test
    public void homeShowsCategoriesAndNearestPlacesAndFiltersByCategory() {
        signIn(account("client"));
        // The location is stored before the screen starts, and the home lists must then reach 3
        // categories and 4 places.
        prefs.setMyLat("24.7136");
        prefs.setMyLng("46.6753");
        MainActivity main = start(MainActivity.class, null);
        Fragment home = tab(main, "home");
        RecyclerView categories = home.getView().findViewById(R.id.rv_categories);
        waitFor(() -> categories.getAdapter().getItemCount() == 3 && list(home).getAdapter().getItemCount() == 4);
        clickRow(list(home), 0, 0);
        assertEquals("Kabsa House", ((TextView) list(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shop_name)).getText());
        // Category 1 narrows the places to one, whose Order now button opens MainOrdersActivity
        // for place-coffee.
        clickRow(categories, 1, R.id.linn);
        waitFor(() -> list(home).getAdapter().getItemCount() == 1);
        clickRow(list(home), 0, R.id.btn_order_now);
        Intent place = started(main, MainOrdersActivity.class.getName());
        assertEquals("place-coffee", place.getStringExtra("place_id"));
        click(home.getView().findViewById(R.id.btn_deliver_order));
        started(main, CreateDeliverOrderActivity.class.getName());
    }

    @Test
    public void searchFromHomeListsThePlacesByName() {
        signIn(account("client"));
        MainActivity main = start(MainActivity.class, null);
        // The search field opens a dialog; the IME search action on its place name starts
        // SearchActivity with the text as placeName, and that same intent then starts the results
        // screen.
        click(tab(main, "home").getView().findViewById(R.id.et_search));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.et_place_name);
        text.setText("coffee");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = started(main, SearchActivity.class.getName());
        assertEquals("coffee", search.getStringExtra("placeName"));
        SearchActivity results = start(SearchActivity.class, search);
        RecyclerView list = results.findViewById(R.id.rv_recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The single result opens MainOrdersActivity with the place's name in the name extra.
        clickRow(list, 0, R.id.rell);
        assertEquals("Morning Coffee", started(results, MainOrdersActivity.class.getName()).getStringExtra("name"));
    }

    @Test
    public void notificationsListOpensAndDeletes() {
        UserModel driver = account("driver");
        // The driver takes an order from a new client, who is then signed in again from the
        // order's chat header, so both sides hold notifications about the same order.
        String order = DriverTest.acceptedOrder(driver, "place-kabsa");
        UserModel client = DriverTest.clientOf(order, driver);
        signIn(driver);
        MainActivity main = start(MainActivity.class, null);
        Fragment notifications = tab(main, "notify");
        // Only the accepted offer: the new order at the driver's place was not the driver's to open.
        waitFor(() -> list(notifications).getAdapter().getItemCount() == 1);
        clickRow(list(notifications), 0, 0);
        Intent chat = started(main, ChatActivtiy.class.getName());
        assertEquals("order", chat.getStringExtra("key"));
        assertEquals(order, chat.getStringExtra("order_id"));
        // Deleting the row empties the list and shows lay_no_item.
        clickRow(list(notifications), 0, R.id.ib_delelte);
        waitFor(() -> list(notifications).getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, notifications.getView().findViewById(R.id.lay_no_item).getVisibility());

        // The client's single notification opens the chat with key "offer" rather than "order".
        signIn(client);
        main = start(MainActivity.class, null);
        select(main, R.id.navigation_notifications);
        Fragment clientNotifications = tab(main, "notify");
        waitFor(() -> list(clientNotifications).getAdapter().getItemCount() == 1);
        clickRow(list(clientNotifications), 0, 0);
        chat = started(main, ChatActivtiy.class.getName());
        assertEquals("offer", chat.getStringExtra("key"));
    }
}
