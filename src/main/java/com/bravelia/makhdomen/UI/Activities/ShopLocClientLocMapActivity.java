/*
 * Map screen layout holding shop and client images and addresses, plus two map buttons.
 * startActivity opens it with no extras. The binding class fills the five view fields and routes
 * the two button clicks to displayShopLoc and displayClientLoc.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class ShopLocClientLocMapActivity extends ParentActivity {

    /**
     * These fields are filled from the layout by ShopLocClientLocMapActivity_ViewBinding; no code
     * here writes to them after binding.
     */
    @BindView(R.id.fl_map_shop_info_client_info)
    FrameLayout flMapShopInfoClientInfo;
    @BindView(R.id.iv_shop_image)
    ImageView ivShopImage;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.iv_client_image)
    ImageView ivClientImage;
    @BindView(R.id.tv_client_address)
    TextView tvClientAddress;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity__shop_loc_client_loc_map;
    }

    @Override
    protected boolean isFullScreen() {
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
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected void initializeComponents() {

    }

    /**
     * Takes no shop or client data, so nothing about a particular order is passed to this screen.
     */
    public static void startActivity(AppCompatActivity mContext) {
        Intent intent = new Intent(mContext, ShopLocClientLocMapActivity.class);
        mContext.startActivity(intent);

    }

    @OnClick(R.id.ib_map_shop_loc)
    void displayShopLoc() {

    }

    @OnClick(R.id.ib_map_client_loc)
    void displayClientLoc() {

    }
}
