/*
 * Hosts the bottom-tab screen, where home, notifications, orders and profile fragments share one
 * container and are switched by hiding and showing, not by replacing. initializeBottomNav() adds
 * home for everyone and the other three only when user data is stored, choosing driver or client
 * fragments by the user's type. The show methods then hide and show those same instances. Tab
 * selections pass through onNavigationItemSelected, which sends guests to a sign-in prompt and
 * forces the bar back to home. Each switch can push the previous tab on tabsStack, which
 * onBackPressed pops to return to home before offering to close the app.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.location.Location;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.common.api.GoogleApiClient;
import com.karan.churi.PermissionManager.PermissionManager;
import com.bravelia.makhdomen.GPS.LocationTracker;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Fragments.ClientOrdersFragment;
import com.bravelia.makhdomen.UI.Fragments.ClientProfileFragment;
import com.bravelia.makhdomen.UI.Fragments.DeliveryordersFragment;
import com.bravelia.makhdomen.UI.Fragments.HomeFragment;
import com.bravelia.makhdomen.UI.Fragments.MandoobProfileFragment;
import com.bravelia.makhdomen.UI.Fragments.NotificationsFragment;
import com.bravelia.makhdomen.UI.views.BottomNavigationViewHelper;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.utils.DialogUtil;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

import io.socket.client.Socket;

import java.util.Stack;

public class MainActivity extends ParentActivity implements BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {

    private BottomNavigationView navigation;
    Socket socket;
    FrameLayout frameLayout;
    /**
     * Menu id of the tab now shown; 0 means no show method has run yet, and the show methods skip
     * pushing that value.
     */
    int selectedTab = 0;
    /**
     * Menu ids of earlier tabs, pushed by a show method when its flag is true and popped by
     * onBackPressed.
     */
    private Stack<Integer> tabsStack = new Stack<>();
    private FragmentManager fragmentManager;
    /**
     * Shared by every show method: each begins a new transaction here and commits it before
     * returning, so none is left open between switches.
     */
    private FragmentTransaction transaction;
    NotificationsFragment notificationsFragment;
    HomeFragment homeFragment;
    ClientOrdersFragment clientOrdersFragment;
    DeliveryordersFragment deliveryordersFragment;
    /**
     * initializeBottomNav adds only the orders/profile pair matching the user's type; the other
     * pair is created but stays out of the container.
     */
    MandoobProfileFragment driverProfileFragment;
    ClientProfileFragment clientProfileFragment;

    private GoogleApiClient googleApiClient;
    protected static final String TAG = "LocationOnOff";
    static final int REQUEST_LOCATION = 199;
    private PermissionManager permission;

    public static void startActivity(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean isEnableToolbar() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected void initializeComponents() {

        // Location tracking is started each time this screen initializes, before the tabs are
        // built.
        new LocationTracker(mContext).startLocationTracking();
        navigation = findViewById(R.id.bottom_navigation);
        BottomNavigationViewHelper.hideOnKeyboard(navigation, this);

        initializeBottomNav();

        // An "ar" app language lays the bar out left to right and any other language right to
        // left, which reverses the order the tabs appear in.
        if (mLanguagePrefManager.getAppLanguage().equals("ar")) {
            navigation.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            navigation.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        // Stored coordinates are parsed as doubles; a missing or non-numeric value throws, and the
        // empty catch lets startup continue.
        try {
            double lat = Double.parseDouble(mSharedPrefManager.getMyLat());
            double lng = Double.parseDouble(mSharedPrefManager.getMyLng());
            Location mLocation = new Location("ss");
            mLocation.setLatitude(lat);
            mLocation.setLongitude(lng);

        } catch (Exception e) {
        }


    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every case except home checks login status first; a guest gets the sign-in dialog,
        // selectedTab is reset to home and the bar is moved back to the home item.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                showHome(true);
                break;
            case R.id.navigation_notifications:
                if (mSharedPrefManager.getLoginStatus()) {
                    showNotifications(true);
                }else {
                    openDialog();
                    selectedTab = R.id.navigation_home;
                    navigation.setSelectedItemId(R.id.navigation_home);
                }
                break;
            case R.id.navigation_requests:
                if (mSharedPrefManager.getLoginStatus()) {
                    showOrders(true);
                } else {
                    openDialog();
                    selectedTab = R.id.navigation_home;
                    navigation.setSelectedItemId(R.id.navigation_home);
                }
                break;
            case R.id.navigation_profile:
                if (mSharedPrefManager.getLoginStatus()) {
                    showProfile(true);
                } else {
                    openDialog();
                    selectedTab = R.id.navigation_home;
                    navigation.setSelectedItemId(R.id.navigation_home);
                }
                break;
        }
        // The tapped item is highlighted only when its tab is shown: a guest's locked tab stays unchecked.
        return selectedTab == item.getItemId();
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {

    }

    /**
     * Fresh fragment instances are built on every call, so the show methods always act on the
     * instances this method adds.
     */
    private void initializeBottomNav() {

         notificationsFragment = new NotificationsFragment();
        clientOrdersFragment = ClientOrdersFragment.newInstance("client");
        homeFragment = new HomeFragment();
        driverProfileFragment = new MandoobProfileFragment();
        clientProfileFragment = new ClientProfileFragment();
        deliveryordersFragment = new DeliveryordersFragment();

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // A recreated screen gets its tabs back from the fragment manager; the fresh ones replace them.
        for (String tag : new String[]{"home", "notify", "orders", "profile"}) {
            android.support.v4.app.Fragment restored = fragmentManager.findFragmentByTag(tag);
            if (restored != null) {
                transaction.remove(restored);
            }
        }

        transaction.add(R.id.frame_content, homeFragment, "home");
        // Only home is added without user data; the show methods for the other tabs rely on user
        // data being present, since they read its type.
        if (mSharedPrefManager.getUserData() != null) {
            transaction.add(R.id.frame_content, notificationsFragment, "notify");


            // Driver and client users get different fragments under the same "orders" and
            // "profile" tags, so the tag lookup above works for either type.
            if (mSharedPrefManager.getUserData().getType().equals("driver")) {
                transaction.add(R.id.frame_content, deliveryordersFragment, "orders");
                transaction.add(R.id.frame_content, driverProfileFragment, "profile");
            } else {
                transaction.add(R.id.frame_content, clientProfileFragment, "profile");
                transaction.add(R.id.frame_content, clientOrdersFragment, "orders");
            }
        }
        transaction.commit();

        // Listeners are attached before the home item is selected, so that selection goes through
        // this activity's handlers.
        navigation.setOnNavigationItemSelectedListener(this);
        navigation.setOnNavigationItemReselectedListener(this);
        navigation.setSelectedItemId(R.id.navigation_home);

        // The "key" extra opens the screen on the orders tab; showOrders reads the user type, so
        // this path needs stored user data.
        if (getIntent().hasExtra("key")) {
            showOrders(true);
            navigation.setSelectedItemId(R.id.navigation_requests);
        }
    }

    private void showHome(boolean addCurrentTabToStack) {
        /***handle back stacks of bottom tabs**/
        Log.e("home", "Home");

        // Passing false, as onBackPressed does, switches without recording the current tab, so
        // going back never refills the stack.
        if (addCurrentTabToStack) {
            if (selectedTab != 0)
                tabsStack.push(selectedTab);
        }

        transaction = fragmentManager.beginTransaction();
        // The other tabs are hidden only for a logged-in user, and the user type decides which
        // orders/profile pair is hidden.
        if (mSharedPrefManager.getLoginStatus()) {
            if (mSharedPrefManager.getUserData().getType().equals("driver")) {

                transaction.hide(deliveryordersFragment);
                transaction.hide(driverProfileFragment);

            } else {
                transaction.hide(clientOrdersFragment);
                transaction.hide(clientProfileFragment);
            }
            transaction.hide(notificationsFragment);
            transaction.hide(clientOrdersFragment);

        }
        // Hiding the others and showing home happen in one transaction, so the change appears as a
        // single step.
        transaction.show(homeFragment);


        transaction.commit();
        // Set after the commit, so the push at the start of the next switch records home as the
        // tab being left.
        selectedTab = R.id.navigation_home;

    }

    private void showNotifications(boolean addCurrentTabToStack) {
        /***handle back stacks of bottom tabs**/
        Log.e("noti", "Noti");
        if (addCurrentTabToStack) {
            if (selectedTab != 0)
                tabsStack.push(selectedTab);
        }

        transaction = fragmentManager.beginTransaction();
        // The user type is read without a null check, so this relies on stored user data;
        // onNavigationItemSelected calls it only after the login check passes.
        if (mSharedPrefManager.getUserData().getType().equals("driver")) {

            transaction.hide(deliveryordersFragment);
            transaction.hide(driverProfileFragment);

        } else {
            transaction.hide(clientOrdersFragment);
            transaction.hide(clientProfileFragment);
        }
        transaction.hide(homeFragment);
        transaction.hide(clientOrdersFragment);
        transaction.show(notificationsFragment);

        transaction.commit();
        selectedTab = R.id.navigation_notifications;

    }

    private void showOrders(boolean addCurrentTabToStack) {
        /***handle back stacks of bottom tabs**/
        Log.e("orders", "showOrders");
        if (addCurrentTabToStack) {
            if (selectedTab != 0)
                tabsStack.push(selectedTab);
        }
        transaction = fragmentManager.beginTransaction();
        // The type is checked twice: first to hide the profile fragment of the user's own kind,
        // then to show the matching orders fragment.
        if (mSharedPrefManager.getUserData().getType().equals("driver")) {

            transaction.hide(driverProfileFragment);

        } else {
            transaction.hide(clientProfileFragment);
        }
        transaction.hide(notificationsFragment);
        transaction.hide(homeFragment);
        if (mSharedPrefManager.getUserData().getType().equals("driver")) {


            transaction.show(deliveryordersFragment);

        } else {

            transaction.show(clientOrdersFragment);
        }

        transaction.commit();
        selectedTab = R.id.navigation_requests;
    }

    private void showProfile(boolean addCurrentTabToStack) {
        /***handle back stacks of bottom tabs**/
        Log.e("show", "Profile");

        if (addCurrentTabToStack) {
            if (selectedTab != 0)
                tabsStack.push(selectedTab);
        }
        transaction = fragmentManager.beginTransaction();
        // Home and notifications are hidden for every user, then the orders fragment of the user's
        // kind, before the matching profile fragment is shown.
        transaction.hide(homeFragment);
        transaction.hide(notificationsFragment);
        if (mSharedPrefManager.getUserData().getType().equals("driver")) {

            transaction.hide(deliveryordersFragment);

        } else {
            transaction.hide(clientOrdersFragment);

        }
        if (mSharedPrefManager.getUserData().getType().equals("driver")) {

            transaction.show(driverProfileFragment);

        } else {
            transaction.show(clientProfileFragment);
        }
        transaction.commit();
        selectedTab = R.id.navigation_profile;
    }

    @Override
    public void onBackPressed() {

        // The stack is used only away from the home tab. For example, on home with selectedTab set
        // to home, tapping profile pushes home. Back pops it and shows home without pushing, and a
        // second back reaches the close prompt.
        if (tabsStack.size() > 0 && selectedTab != R.id.navigation_home) {
            //Dont't call CallBack
            //first of all un-subscribe call back for bottom tabs callbacks
            navigation.setOnNavigationItemSelectedListener(null);
            //start to pick from stack
            int tab = tabsStack.pop();
            // known tabs all go back to home; any other id is selected as it is
            int selectedItem = R.id.navigation_home;
            switch (tab) {
                case R.id.navigation_home:
                    showHome(false);
                    break;
                case R.id.navigation_notifications:
                    showHome(false);
                    break;
                case R.id.navigation_requests:
                    showHome(false);
                    break;
                case R.id.navigation_profile:
                    showHome(false);
                    break;
                default:
                    selectedItem = tab;
                    break;
            }
            //change bottom tab Selected
            navigation.setSelectedItemId(selectedItem);
            //and subscribe later ( after processing )
            navigation.setOnNavigationItemSelectedListener(this);
            navigation.setOnNavigationItemReselectedListener(this);

        } else {
            DialogUtil.showFancyDialog(mContext, mActivity, getResources().getString(R.string.alert), "#f7941d", getResources().getString(R.string.need_to_close_the_app),
                    getResources().getString(R.string.no), "#FFA9A7A8", getResources().getString(R.string.ok), "#f7941d", true, R.drawable.ic_information, new FancyAlertDialogListener() {
                        @Override
                        public void OnClick() {
                            // Confirming runs the default back handling, brings up the launcher
                            // home screen and then kills the process, so no part of the app stays
                            // running.
                            MainActivity.super.onBackPressed();
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            startActivity(intent);
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }

                    }, new FancyAlertDialogListener() {
                        @Override
                        public void OnClick() {
                            Log.e(">>>>>>>>>", ">>>>>>>>>>");

                        }
                    });
        }
    }
    /**
     * Sign-in prompt for guests: confirming clears the guest flag, restarts from SplashActivity
     * and finishes this screen; declining only logs, leaving the user on home.
     */
    private void openDialog() {
        DialogUtil.showFancyDialog(mContext, mActivity, getResources().getString(R.string.alert), "#f7941d", getResources().getString(R.string.you_must_be_user),
                getResources().getString(R.string.no), "#FFA9A7A8", getResources().getString(R.string.ok), "#f7941d", true, R.drawable.ic_information, new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        mSharedPrefManager.setGuest(false);
                        SplashActivity.startActivity((AppCompatActivity) mContext);
                        finish();
                    }

                }, new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        Log.e(">>>>>>>>>", ">>>>>>>>>>");

                    }
                });
    }
}
