/*
 * Shows nearby places as rows with an icon, a shortened name and address, and the distance from
 * the user's saved position, and lets only logged-in users act on a row. onBindViewHolder reads
 * the user's coordinates from mSharedPrefManager and the place's coordinates from the
 * PlacessModel, then measures the distance with android.location.Location. It also attaches click
 * listeners. These either forward the bind-time position to the shared itemClickListener or, for a
 * user who is not logged in, open a dialog through openDialog. The adapter's Context must be an
 * AppCompatActivity, because the dialog path casts it.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravelia.makhdomen.GPS.LocationTracker;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Activities.SplashActivity;
import com.bravelia.makhdomen.base.ParentRecyclerAdapter;
import com.bravelia.makhdomen.base.ParentRecyclerViewHolder;
import com.bravelia.makhdomen.models.PlacessModel;
import com.bravelia.makhdomen.utils.DialogUtil;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GooglePlacesAdapter extends ParentRecyclerAdapter<PlacessModel> {
    public GooglePlacesAdapter(Context context, List<PlacessModel> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Each new holder gets the adapter-wide listener, so every row reports to the same
        // callback.
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder viewHolder, final int position) {

        // A new LocationTracker is created and started on every bind, once for each row shown or
        // rebound.
        new LocationTracker(mcontext).startLocationTracking();
        final ViewHolder holder = (ViewHolder) viewHolder;
        final PlacessModel googlePlacesDataModel = data.get(position);


        // The saved coordinates are stored as strings. Double.parseDouble throws if they are null
        // or not numeric, so a position must be saved before the list is bound.
        double latNative = Double.parseDouble(mSharedPrefManager.getMyLat());
        double lonNative = Double.parseDouble(mSharedPrefManager.getMyLng());
        double lat = googlePlacesDataModel.getLatitude();
        double lon = googlePlacesDataModel.getLongitude();

        Location locationA = new Location("");
        locationA.setLatitude(latNative);
        locationA.setLongitude(lonNative);

        Location locationB = new Location("");
        locationB.setLatitude(lat);
        locationB.setLongitude(lon);

        // distanceTo returns metres; dividing by 1000 gives kilometres.
        float distanceInMeters = locationB.distanceTo(locationA);

        float kilometer = distanceInMeters / 1000;


        Glide.with(mcontext)
                .load(googlePlacesDataModel.getIcon())
                .asBitmap()
                .into(holder.civImage);

        // Addresses longer than 40 characters are cut to their first 39 characters plus "...". A
        // 45-character address shows as 42 characters, while one of exactly 40 appears in full.
        if (googlePlacesDataModel.getFormatted_address().length() > 40) {
            String address = googlePlacesDataModel.getFormatted_address().substring(0, 39) + "...";
            holder.tvShopAddress.setText(address);
        } else {
            holder.tvShopAddress.setText(googlePlacesDataModel.getFormatted_address());

        }

        // Names follow the same rule with a limit of 27: a 30-character name becomes its first 26
        // characters plus "...".
        if (googlePlacesDataModel.getName().length() > 27) {
            String name = googlePlacesDataModel.getName().substring(0, 26) + "...";
            holder.tvShopName.setText(name);
        } else {
            holder.tvShopName.setText(googlePlacesDataModel.getName());

        }
        // Both branches write the same text: the prefix string, the kilometres rounded to two
        // decimals, then a fixed unit suffix. For 12345 m, kilometer is 12.345; times 100 that is
        // 1234.5, Math.round gives 1235, and dividing by 100.0 shows 12.35.
        if (googlePlacesDataModel.getDistance() != 0) {
            holder.tvDistance.setText(mcontext.getResources().getString(R.string.loc_away_from_you) + (Math.round(kilometer * 100.0) / 100.0 + "كم"));
        } else {
            holder.tvDistance.setText(mcontext.getResources().getString(R.string.loc_away_from_you) + Math.round(kilometer * 100.0) / 100.0 + "كم");
        }

        // The order button and the row container follow one rule. Logged-in users reach
        // itemClickListener with the position captured at bind time; everyone else gets the
        // sign-in dialog instead.
        holder.btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mSharedPrefManager.getLoginStatus()){
                    itemClickListener.onItemClick(view, position);
                } else {
                    openDialog();
                }
            }
        });

        holder.rell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSharedPrefManager.getLoginStatus()){
                    itemClickListener.onItemClick(v, position);
                } else {
                    openDialog();
                }
            }
        });

    }


    /**
     * Row holder whose view fields are filled by the matching _ViewBinding class, not in this
     * constructor.
     */
    public class ViewHolder extends ParentRecyclerViewHolder {
        CircleImageView civImage;
        TextView tvShopName;
        TextView tvShopAddress;
        TextView tvDistance;
        Button btnOrder;
        RelativeLayout rell;

        public ViewHolder(View itemView) {
            super(itemView);
            setClickableRootView(itemView);
        }
    }

    /**
     * Shows a two-button alert. The first listener sets the guest flag to false, starts
     * SplashActivity and finishes the current activity; the second listener only logs. The casts
     * require mcontext to be an Activity, and for starting the splash screen an AppCompatActivity.
     */
    private void openDialog() {
        DialogUtil.showFancyDialog(mcontext,
                (Activity) mcontext,
                mcontext.getResources().getString(R.string.alert),
                "#3BB7EA",
                mcontext.getResources().getString(R.string.you_must_be_user),
                mcontext.getResources().getString(R.string.no),
                "#FFA9A7A8",
                mcontext.getResources().getString(R.string.ok),
                "#3BB7EA",
                true,
                R.drawable.ic_information,
                new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        mSharedPrefManager.setGuest(false);
                        SplashActivity.startActivity((AppCompatActivity) mcontext);
                        ((Activity) mcontext).finish();

                    }
                }, new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        Log.e(">>>>>>>>>", ">>>>>>>>>>");
                    }
                }
        );

    }




}
