/*
 * Tests for shared helpers and base behaviour used across screens: how the orders adapter refills
 * its list, reloading on resume, hiding the progress dialog, resolving a picked file's path,
 * runtime permission checks and the preferences store. Each test stands alone; two of them sign in
 * through the base class first.
 */
package com.bravelia.makhdomen;

import android.Manifest;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.bravelia.makhdomen.UI.Activities.MainActivity;
import com.bravelia.makhdomen.UI.Activities.SettingsActivity;
import com.bravelia.makhdomen.UI.Adapters.OrdersAdapter;
import com.bravelia.makhdomen.models.OrderModel.OrderModel;
import com.bravelia.makhdomen.models.UserModel;
import com.bravelia.makhdomen.utils.FileUtils;
import com.bravelia.makhdomen.utils.PermissionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SharedRulesTest extends AppTestBase {

    @Test
    public void updateAllRefillsTheListTheCallerHolds() {
        ArrayList<OrderModel> mine = new ArrayList<>();
        OrdersAdapter adapter = new OrdersAdapter(context, mine, R.layout.item_orders);
        OrderModel order = new OrderModel();
        // updateAll writes into the very list passed to the constructor, so the caller's list sees
        // both items and the same object at index 0.
        adapter.updateAll(Arrays.asList(order, new OrderModel()));
        assertEquals(2, mine.size());
        assertSame(order, mine.get(0));
        // Passing an empty list clears the adapter down to 0 items.
        adapter.updateAll(new ArrayList<OrderModel>());
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void screensReloadOnEveryResumeButTheFirst() {
        UserModel user = signIn(account("client"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment profile = controller.get().getSupportFragmentManager().findFragmentByTag("profile");
        TextView name = profile.getView().findViewById(R.id.tv_client_name);
        // The first load after setup shows the name given at sign-in.
        waitFor(() -> name.getText().toString().equals(user.getFull_name()));
        // The name is changed on the server behind the screen's back. Only the pause and resume
        // below make the fragment load it again.
        call("user/profile/update?full_name=Later", user.getJwt());
        controller.pause().resume();
        waitFor(() -> name.getText().toString().equals("Later"));
        controller.pause().stop().destroy();
    }

    @Test
    public void progressDialogHidesSafelyWhenNoneShows() {
        signIn(account("client"));
        SettingsActivity screen = start(SettingsActivity.class, null);
        // Hiding before any show, and twice after a single show, must neither throw nor finish the
        // screen.
        screen.hideProgressDialog();
        screen.showProgressDialog("wait");
        screen.hideProgressDialog();
        screen.hideProgressDialog();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void pickedPicturePathIsNeverNull() throws Exception {
        File file = File.createTempFile("pic", ".jpg");
        // A file URI resolves to the file's own path. A content URI that cannot be resolved gives
        // an empty string rather than null.
        assertEquals(file.getPath(), FileUtils.getPath(context, Uri.fromFile(file)));
        assertEquals("", FileUtils.getPath(context, Uri.parse("content://nowhere/1")));
    }

    @Test
    public void imagePermissionsAreCheckedAtRunTime() {
        assertTrue(PermissionUtils.canMakeSmores(22));
        // Before the grant the image permissions are reported missing. After it, CAMERA and
        // READ_EXTERNAL_STORAGE both pass.
        assertFalse(PermissionUtils.hasPermissions(context, PermissionUtils.IMAGE_PERMISSIONS));
        grant(PermissionUtils.IMAGE_PERMISSIONS);
        assertTrue(PermissionUtils.hasPermissions(context, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    @Test
    public void preferencesStartEmptyAndLogoutClearsTheUser() {
        assertNull(prefs.getUserData());
        // With nothing stored, the saved latitude is still a string that parses to 0.
        assertEquals(0, Double.parseDouble(prefs.getMyLat()), 0);
        signIn(account("client"));
        prefs.setLoginStatus(false);
        // Logout removes the stored user. The login status stays false as set just before.
        prefs.Logout();
        assertNull(prefs.getUserData());
        assertFalse(prefs.getLoginStatus());
    }
}
