/*
 * Shows one place's shop details and its waiting orders as two swipeable tabs. The place id and
 * name come from the intent built by startActivity(). The id goes to both fragments, and the name
 * becomes the toolbar title. The pager and tab bar are assigned by the view binding and must be
 * bound before initializeComponents() runs.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Adapters.MyFragmentPagerAdapter;
import com.bravelia.makhdomen.UI.Fragments.ShopInformationFragment;
import com.bravelia.makhdomen.UI.Fragments.WaitingOrdersFragment;
import com.bravelia.makhdomen.base.ParentActivity;

public class MainOrdersActivity extends ParentActivity {

    ViewPager viewPager;
    TabLayout tabLayout;
    private MyFragmentPagerAdapter adapter;

    String place_id;
    String name;


    /**
     * Both extras are stored under the keys initializeComponents() reads; an intent with no extras
     * at all makes getExtras() return null there.
     */
    static public void startActivity(AppCompatActivity activity,String place_id,String name) {
        Intent intent = new Intent(activity, MainOrdersActivity.class);
        intent.putExtra("place_id",place_id);
        intent.putExtra("name",name);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main_orders;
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
        return true;
    }

    @Override
    protected boolean isEnableBack() {
        return true;
    }

    @Override
    protected void initializeComponents() {

        place_id=getIntent().getExtras().getString("place_id");
        name=getIntent().getExtras().getString("name");

        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ShopInformationFragment.newInstance(place_id), getString(R.string.shop_info));
        adapter.addFragment(WaitingOrdersFragment.newInstance(place_id), getString(R.string.requests_inqueqe));
        viewPager.setAdapter(adapter);
        // setupWithViewPager takes tab titles from the adapter's page titles, in the order the
        // fragments were added: shop info first, then waiting orders.
        tabLayout.setupWithViewPager(viewPager);
        setToolbarTitle(name);
    }

    /**
     * Target of the share button's debounced click listener set up in the view binding.
     */
    void share(){

    }
}
