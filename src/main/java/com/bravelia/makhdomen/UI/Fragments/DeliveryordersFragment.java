package com.bravelia.makhdomen.UI.Fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Adapters.MyFragmentPagerAdapter;
import com.bravelia.makhdomen.base.BaseFragment;

/**
 * A driver's orders tab: the orders they deliver and the orders they placed as a client.
 */
public class DeliveryordersFragment extends BaseFragment {

    ViewPager mViewPager;
    TabLayout tabLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_delivery_orders;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected void initializeComponents(View view) {
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        adapter.addFragment(ClientOrdersFragment.newInstance("delivery"), getString(R.string.delivery_orders));
        adapter.addFragment(ClientOrdersFragment.newInstance("client1"), getString(R.string.my_orders));
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
    }
}
