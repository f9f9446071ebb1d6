/*
 * Shows the chat for one order and drives the order's end states from inside it.
 * initializeComponents opens a Socket.IO connection, starts a GPS tracker and registers a local
 * broadcast receiver; for key "order" it also calls getChatHistory, whose successful result lands
 * in onSetData. onSetData builds the ChatAdapter and uses the conversation's status and user type
 * to choose panels and dialogs, and whether to emit the device location. Outgoing text, location
 * and bill messages are added to the adapter first and then posted; images are downscaled,
 * compressed and uploaded, and their bubble appears only after the server answers. The fields
 * conversation, adapter, order and the static order_id are shared by the menus, the receiver and
 * the request callbacks, so any action that reads conversation or adds a bubble expects the
 * history to have loaded.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bravelia.makhdomen.App.Constant;
import com.bravelia.makhdomen.GPS.GPSTrackerAuto;
import com.bravelia.makhdomen.GPS.GPSTrakerListner;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Adapters.ChatAdapter;
import com.bravelia.makhdomen.UI.views.ResponseOfferDialog;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.models.BillModel;
import com.bravelia.makhdomen.models.ChatMessageResponse;
import com.bravelia.makhdomen.models.MessagesRespons.ChatDetailsModel;
import com.bravelia.makhdomen.models.MessagesRespons.MessageModel;
import com.bravelia.makhdomen.models.MessagesRespons.MessagesResponse;
import com.bravelia.makhdomen.models.Model;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.DialogUtil;
import com.bravelia.makhdomen.utils.FileUtil;
import com.bravelia.makhdomen.utils.ProgressRequestBody;
import com.bravelia.makhdomen.utils.ValidationUtils;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the ProgressRequestBody.UploadCallbacks for image uploads built in setPic, and as the
 * GPSTrakerListner that gpsTrackerAuto reports its fixes to.
 */
public class ChatActivtiy extends ParentActivity implements ProgressRequestBody.UploadCallbacks
        , GPSTrakerListner {
    /**
     * Message list; onSetData gives it a fresh LinearLayoutManager and ChatAdapter on every
     * history load.
     */
    @BindView(R.id.rv_messages)
    RecyclerView rvChat;
    @BindView(R.id.et_send_message)
    EditText etMessage;
    @BindView(R.id.ib_send)
    ImageButton ibSend;
    /**
     * onSetData hides this together with view when the conversation's user type is "client"; other
     * user types keep it.
     */
    @BindView(R.id.ib_problem)
    ImageButton ib_problem;

    /**
     * Complaint entry point; the broadcasts, terminal statuses and request callbacks that close
     * the chat all make it visible.
     */
    @BindView(R.id.add_complain)
    ImageView ivAddComplain;
    /**
     * Input panel. The end-state code hides it and shows one of relFinished, relCanceled or
     * relWithdraw in its place.
     */
    @BindView(R.id.rel_chat)
    RelativeLayout relChat;
    @BindView(R.id.rel_finished)
    RelativeLayout relFinished;
    @BindView(R.id.rel_canceled)
    RelativeLayout relCanceled;
    @BindView(R.id.rel_withdraw)
    RelativeLayout relWithdraw;

    /**
     * Set only by a successful getChatHistory response and null before that. The menus, route,
     * callOtherParty and showRateDialog read it without a null check, so they depend on the
     * history having loaded.
     */
    ChatDetailsModel conversation;
    /**
     * Created in onSetData. The receiver checks it for null, while sendMessage, the upload
     * callback in setPic, the location and bill results and acceptCancel call it directly.
     */
    ChatAdapter adapter;
    ImageButton ibMenu;

    CircleImageView civHeaderImage;
    TextView tvHeaderName;
    RatingBar rbHeaderRate;

    @BindView(R.id.view)
    View view;

    /**
     * Created once in initializeComponents; registered there and again in onRealResume, and
     * unregistered in onPause.
     */
    BroadcastReceiver msgReceiver;
    /**
     * Order id as a string, taken from the "order_id" extra. The history and send requests parse
     * it with Integer.parseInt, so its initial "" would throw NumberFormatException if the extra
     * were missing.
     */
    String order = "";
    /**
     * Request code sent by requestPermission and matched in onRequestPermissionsResult.
     */
    public final int REQUEST_WRITE_EXTERNAL_STORAGE = 101;

    /**
     * Static, so it reflects the most recent instance: true after initializeComponents or
     * onRealResume, and false after onPause.
     */
    public static boolean active = false;

    /**
     * The hook overrides from here through isEnableBack hand ParentActivity the layout and
     * constant flags; ParentActivity decides what each flag changes.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_chat;
    }

    @Override
    protected boolean isEnableToolbar() {
        return true;
    }

    @Override
    protected boolean isRecycle() {
        return true;
    }

    @Override
    protected boolean hideInputType() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return true;
    }

    /**
     * Builds the socket, tracker and receiver, then picks the starting mode from the "key" extra.
     * The extras bundle must exist and hold "key": if getExtras() returns null, or equals runs on
     * a missing "key", the call throws. Key "order" with an order id loads the history; key
     * "offer" shows ResponseOfferDialog and loads nothing here.
     */
    @Override
    protected void initializeComponents() {
        active = true;

        // These five actions must match the filter built in onRealResume. An action missing from
        // either list is not delivered to msgReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("new_message");
        filter.addAction("canceled");
        filter.addAction("finished");
        filter.addAction("driver_withdrawal");
        filter.addAction("client_request_cancle");

        // If IO.socket throws, the empty catch leaves socket null. onDestroy checks for that, and
        // the emit in onSetData sits in its own try block.
        try {
            IO.Options opts = new IO.Options();
            socket = IO.socket(Constant.SOCKET_URL, opts);
            // connect() returns before the connection is open. The Socket.IO client buffers emits
            // made in the meantime and sends them once it connects.
            socket.connect();
        } catch (Exception e) {

        }
        // With this as listener, each fix reaches onTrackerSuccess; onDestroy later removes the
        // tracker from LocationManager updates.
        gpsTrackerAuto = new GPSTrackerAuto(mContext, this);
        // order and the static order_id receive the same extra. order feeds getChatHistory and the
        // send calls; order_id feeds the cancel, finish, withdraw, rate and complaint actions.
        if (getIntent().getExtras().getString("order_id") != null) {
            order = getIntent().getExtras().getString("order_id");
            order_id = getIntent().getExtras().getString("order_id");
        }
        active = true;
        // Local broadcasts are delivered on the main thread, so each branch may touch views
        // directly. Each handled action plays the sound; all except "client_request_cancle" append
        // a received-side bubble, and the three end-state actions also swap relChat for an end
        // panel and reveal the complaint icon.
        msgReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The "msg" and "type" extras become the bubble's value and type; side "other"
                // makes the adapter draw it as received.
                if (intent.getAction().equals("new_message")) {
                    Log.d("ff", "other");
                    String msg = intent.getStringExtra("msg");
                    MessageModel messages = new MessageModel();
                    messages.setValue(msg);
                    messages.setType(intent.getStringExtra("type"));
                    messages.setSide_key("other");

                    // adapter is created only in onSetData. Before the history has loaded the
                    // bubble is skipped; the history, which the server keeps, brings it.
                    if (adapter != null) adapter.onAddMessage(messages);
                    playSound();
                }

                // The bubble text is a fixed Arabic notice built here, not a server message, so it
                // lives only in the adapter until onSetData rebuilds the list from the server.
                if (intent.getAction().equals("canceled")) {
                    Log.d("ff", "cancel");

                    MessageModel messages = new MessageModel();
                    messages.setValue("قام العميل بالغاء الطلب");
                    messages.setType("text");
                    messages.setSide_key("other");
                    if (adapter != null) adapter.onAddMessage(messages);
                    relChat.setVisibility(View.GONE);
                    relCanceled.setVisibility(View.VISIBLE);
                    ibMenu.setVisibility(View.GONE);
                    ivAddComplain.setVisibility(View.VISIBLE);
                    playSound();
                }
                // Like "canceled", but shows relFinished and then the rating dialog, which reads
                // conversation.getHeader() and so needs the history loaded.
                if (intent.getAction().equalsIgnoreCase("finished")) {
                    Log.d("ff", "finish");

                    MessageModel messages = new MessageModel();
                    messages.setValue("قام المندوب بانهاء الطلب");
                    messages.setType("text");
                    messages.setSide_key("other");
                    if (adapter != null) adapter.onAddMessage(messages);
                    relChat.setVisibility(View.GONE);
                    relFinished.setVisibility(View.VISIBLE);
                    ibMenu.setVisibility(View.GONE);
                    ivAddComplain.setVisibility(View.VISIBLE);
                    playSound();
                    showRateDialog();
                }
                // The other party's withdrawal ends in relWithdraw; relChat and the menu are
                // hidden, as in the other end states.
                if (intent.getAction().equalsIgnoreCase("driver_withdrawal")) {
                    Log.d("ff", "withdraw");

                    MessageModel messages = new MessageModel();
                    messages.setValue("قام المندوب  بالانسحاب من الطلب");
                    messages.setType("text");
                    messages.setSide_key("other");
                    if (adapter != null) adapter.onAddMessage(messages);
                    relChat.setVisibility(View.GONE);
                    ibMenu.setVisibility(View.GONE);
                    ivAddComplain.setVisibility(View.VISIBLE);
                    relWithdraw.setVisibility(View.VISIBLE);
                    playSound();
                }
                // Changes no panel: the user is asked, and only the first listener acts, calling
                // acceptCancel with order_id. The second listener does nothing, so the order stays
                // as it was.
                if (intent.getAction().equalsIgnoreCase("client_request_cancle")) {
                    Log.d("ff", "client_request_cancle");
                    DialogUtil.showFancyDialog(mContext, mActivity, getResources().getString(R.string.alert), "#f7941d",
                            getResources().getString(R.string.client_want_cancel_order),
                            getResources().getString(R.string.no), "#FFA9A7A8",
                            getResources().getString(R.string.ok), "#f7941d",
                            true, R.drawable.ic_information,

                            new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    acceptCancel("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                                            mLanguagePrefManager.getAppLanguage(), Integer.parseInt(order_id)
                                    );


                                }
                            }, new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {

                                }
                            });

                    playSound();
                }
            }
        };
        // Only broadcasts sent through LocalBroadcastManager in this process reach the receiver;
        // system-wide broadcasts with the same action names do not.
        LocalBroadcastManager.getInstance(this).registerReceiver(msgReceiver, filter);


        // getString("key") is evaluated only when an order id exists, and equals on a null "key"
        // throws NullPointerException. With order id "57" and key "order", both id fields become
        // "57" and the history is requested.
        if (getIntent().getExtras().getString("order_id") != null && getIntent().getExtras().getString("key").equals("order")) {
            order = getIntent().getExtras().getString("order_id");
            order_id = getIntent().getExtras().getString("order_id");

            getChatHistory();
        } else {
            // Reached when the order id is missing or the key is not "order". Only "offer" acts
            // here; in every other case conversation and adapter stay null.
            if (getIntent().getExtras().getString("key").equals("offer")) {
                order = getIntent().getExtras().getString("order_id");
                order_id = getIntent().getExtras().getString("order_id");
                // The dialog receives the raw JWT without the "Bearer " prefix that the requests
                // in this class add. setCancelable(false) blocks dismissal by the back key or an
                // outside touch.
                ResponseOfferDialog dialog = new ResponseOfferDialog(mContext, Integer.parseInt(order_id), mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage());
                dialog.setCancelable(false);
                dialog.show();
            }
        }


    }

    /**
     * Requests the conversation for order and passes it to onSetData. Only a 2xx response whose
     * body reports success updates the screen. Other responses are dropped without feedback, and
     * transport failures go to CommonUtil.handleException. Each success rebuilds the adapter from
     * scratch.
     */
    public void getChatHistory() {

        ServiceApi apiService = RetroWeb.getClient().create(ServiceApi.class);
        // 47 and "android" are passed unchanged as the first two arguments, as in every ServiceApi
        // call in this class.
        Call<MessagesResponse> call = apiService.getChatHistory(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(),
                mLanguagePrefManager.getAppLanguage(),
                Integer.parseInt(order));

        call.enqueue(new Callback<MessagesResponse>() {
            @Override
            public void onResponse(Call<MessagesResponse> call, Response<MessagesResponse> response) {


                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        conversation = response.body().getData();
                        onSetData();
                    }
                }
            }

            @Override
            public void onFailure(Call<MessagesResponse> call, Throwable t) {

                CommonUtil.handleException(mContext, t);
                Log.e("aaaaa", "" + t.getMessage());
            }
        });
    }


    /**
     * Registers the receiver that onPause removed and reloads the history, so messages the
     * receiver missed while paused come back from the server.
     */
    @Override
    public void onRealResume() {
        super.onRealResume();

        active = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction("new_message");
        filter.addAction("canceled");
        filter.addAction("finished");
        filter.addAction("driver_withdrawal");
        filter.addAction("client_request_cancle");

        LocalBroadcastManager.getInstance(this).registerReceiver(msgReceiver, filter);
        getChatHistory();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // From here until the next registration, broadcasts for this chat are not received; the
        // history reload in onRealResume brings their content back.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(msgReceiver);
        active = false;
    }

    /**
     * Releases the socket and the tracker's LocationManager registration, both created in
     * initializeComponents.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (socket != null) {
            socket.disconnect();
        }
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(gpsTrackerAuto);
    }

    /**
     * The asset "new_message.mp3" must exist in assets. A new player is created on every call and
     * released when the sound ends.
     */
    public void playSound() {
        MediaPlayer player = new MediaPlayer();
        player.setOnCompletionListener(MediaPlayer::release);

        try {
            // openFd works only on assets stored uncompressed in the APK. The offset and length
            // passed next are needed because the descriptor refers to the whole package file, not
            // just this asset.
            AssetFileDescriptor afd = getAssets().openFd("new_message.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // MediaPlayer allows the caller to close the descriptor as soon as setDataSource
            // returns.
            afd.close();
            player.prepare();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        player.start();

    }

    /**
     * Rebuilds the adapter from conversation on every history load, so messages added locally are
     * replaced by the server list. The status dialogs below are shown again each time this runs.
     */
    public void onSetData() {
        // A new layout manager is created on each run, because onSetData runs on every history
        // load and the RecyclerView takes a single manager.
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatAdapter(getApplicationContext(), conversation, rvChat, mActivity);
        rvChat.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // A client gets neither the problem button nor the view beside it; other user types keep
        // both.
        if (conversation.getUser_type().equals("client")) {
            ib_problem.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        if (conversation.getChat() != null) {
            // Jumps to the newest message: with 12 messages it scrolls to position 11. The null
            // check skips this when the server sent no chat list.
            rvChat.scrollToPosition(conversation.getChat().size() - 1);
        }
        runLayoutAnimation(rvChat);

        // Only the presence of the "rated" extra counts; its value is ignored.
        if (getIntent().hasExtra("rated")) {
            showRateDialog();
        }
        try {
            // "a7a" is the extra written by startActivity; when it holds "a7a", the cancel-request
            // prompt opens. A missing extra makes equals throw NullPointerException, which the
            // catch absorbs, so a missing extra just skips the prompt.
            if (getIntent().getExtras().getString("a7a").equals("a7a")) {
                Log.d("ff", "client_request_cancle");
                DialogUtil.showFancyDialog(mContext, mActivity, getResources().getString(R.string.alert), "#f7941d",
                        getResources().getString(R.string.client_want_cancel_order),
                        getResources().getString(R.string.no), "#FFA9A7A8",
                        getResources().getString(R.string.ok), "#f7941d",
                        true, R.drawable.ic_information,

                        new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                acceptCancel("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                                        mLanguagePrefManager.getAppLanguage(), Integer.parseInt(order_id)
                                );


                            }
                        }, new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        });
            }
        } catch (Exception e) {

        }

        // Status picks the screen. "wait" offers to keep or delete the unconfirmed order, and
        // "client_request_cancle" asks whether to accept the cancel. "delivered", "client_cancled"
        // and "delivery_cancled" close the input and hide send. "delivery_accept" fills the header
        // and adds a location emit when the user type is not "client". Any other status changes
        // nothing here.
        if (conversation.getStatus().equals("wait")) {
            DialogUtil.showFancyDialog(mContext, mActivity, getResources().getString(R.string.alert), "#f7941d",
                    getResources().getString(R.string.this_order_hasnt_been_confirmed),
                    getResources().getString(R.string.cancel_order), "#FFA9A7A8",
                    getResources().getString(R.string.ok), "#f7941d",
                    true, R.drawable.ic_information,

                    new FancyAlertDialogListener() {
                        @Override
                        public void OnClick() {
                            // The first listener closes the screen and leaves the order as it is;
                            // the second deletes it through deleteOrder, which also closes the
                            // screen when the delete succeeds.
                            finish();
                        }
                    }, new FancyAlertDialogListener() {
                        @Override
                        public void OnClick() {
                            // deleteOrder takes order_id as a string; the other order actions
                            // parse it to int first.
                            deleteOrder("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                                    mLanguagePrefManager.getAppLanguage(), order_id
                            );
                        }
                    });

        } else {

            if (conversation.getStatus().equals("client_request_cancle")) {

                Log.d("ff", "client_request_cancle");
                DialogUtil.showFancyDialog(mContext, mActivity, getResources().getString(R.string.alert), "#f7941d",
                        getResources().getString(R.string.client_want_cancel_order),
                        getResources().getString(R.string.no), "#FFA9A7A8",
                        getResources().getString(R.string.ok), "#f7941d",
                        true, R.drawable.ic_information,

                        new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                acceptCancel("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                                        mLanguagePrefManager.getAppLanguage(), Integer.parseInt(order_id)
                                );


                            }
                        }, new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        });

            } else {
                if (conversation.getStatus().equals("delivered")) {
                    relChat.setVisibility(View.GONE);
                    ibMenu.setVisibility(View.GONE);
                    ivAddComplain.setVisibility(View.VISIBLE);
                    relFinished.setVisibility(View.VISIBLE);
                    ibSend.setVisibility(View.GONE);
                } else {
                    if (conversation.getStatus().equals("client_cancled")) {
                        relChat.setVisibility(View.GONE);
                        ibMenu.setVisibility(View.GONE);
                        ivAddComplain.setVisibility(View.VISIBLE);
                        ibSend.setVisibility(View.GONE);
                        relCanceled.setVisibility(View.VISIBLE);
                    } else {
                        if (conversation.getStatus().equals("delivery_cancled")) {
                            relChat.setVisibility(View.GONE);
                            ibMenu.setVisibility(View.GONE);
                            ivAddComplain.setVisibility(View.VISIBLE);
                            ibSend.setVisibility(View.GONE);
                            relCanceled.setVisibility(View.VISIBLE);
                        } else {
                            if (conversation.getStatus().equals("client_cancled")) {
                                relChat.setVisibility(View.GONE);
                                ibMenu.setVisibility(View.GONE);
                                ivAddComplain.setVisibility(View.VISIBLE);
                                ibSend.setVisibility(View.GONE);
                                relCanceled.setVisibility(View.VISIBLE);
                            } else if (conversation.getStatus().equals("delivery_accept") && !conversation.getUser_type().equals("client")) {
                                setToolbarTitle(getString(R.string.order_number) + order);
                                Glide
                                        .with(mContext)
                                        .load(conversation.getHeader().getImageurl())
                                        .asBitmap()
                                        .into(civHeaderImage);

                                tvHeaderName.setText(conversation.getHeader().getFull_name());
                                rbHeaderRate.setRating(conversation.getHeader().getSum_rate());


                                double latitudeGPS = gpsTrackerAuto.getLocation().getLatitude();
                                double longitudeGPS = gpsTrackerAuto.getLocation().getLongitude();
                                Location location = new Location("ss");
                                location.setLatitude(latitudeGPS);
                                location.setLongitude(longitudeGPS);
                                gpsTrackerAuto.onLocationChanged(location);

                                // Payload example: order "57" at lat 10.5, lng 20.25 gives a Model
                                // with order_id 57 and event_name "event_57". Gson serializes it,
                                // and it is emitted as "emit_location".
                                Model model = new Model();
                                model.setLat(latitudeGPS);
                                model.setLng(longitudeGPS);

                                // The id is parsed from the intent extra rather than from order;
                                // both come from the same "order_id" extra.
                                model.setOrder_id(Integer.parseInt(getIntent().getExtras().getString("order_id")));
                                model.setEvent_name("event_" + model.getOrder_id());
                                try {
                                    // A disconnected socket is reconnected before the emit.
                                    // isConnected is set true here, and it gates the emits in
                                    // onTrackerSuccess.
                                    if (!socket.connected()) {
                                        isConnected = true;
                                        socket.connect();

                                    }
                                    Log.e("AAAAAAAAAA", "AAAAAAAAA");

                                    // Any exception here, including one from a null socket, is
                                    // swallowed, so a failed emit leaves no trace.
                                    socket.emit("emit_location", new Gson().toJson(model));
                                } catch (Exception ex) {
                                }
                            } else if (conversation.getStatus().equals("delivery_accept")) {
                                setToolbarTitle(getString(R.string.order_number) + order);
                                Glide
                                        .with(mContext)
                                        .load(conversation.getHeader().getImageurl())
                                        .asBitmap()
                                        .into(civHeaderImage);

                                tvHeaderName.setText(conversation.getHeader().getFull_name());
                                rbHeaderRate.setRating(conversation.getHeader().getSum_rate());
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * Opens the complaint screen for the static order_id.
     */
    void goComplain() {
        ComplaintsSuggestionsActivity.startActivitywithOrder((AppCompatActivity) mContext, order_id);
    }


    /**
     * Picks the menu by the conversation's user type: "client" gets the client menu, and any other
     * type gets the delivery-side one.
     */
    void addImage() {
        if (conversation.getUser_type().equals("client")) {

            showPictureClientDialog();
        } else {
            showPictureMandoobDialog();
        }
    }

    /**
     * Hands the whole loaded conversation to SendOfferActivity.
     */
    void route() {
        SendOfferActivity.startActivityFromChat((AppCompatActivity) mContext,
                conversation);
    }

    /**
     * Skips dialing when the other party's mobile is an empty string; call adds the "+" prefix.
     */
    void callOtherParty() {
        if (!conversation.getHeader().getMobile().equals("")) {
            call(conversation.getHeader().getMobile());
        }
    }

    /**
     * Sends optimistically: the bubble is added and the field cleared before the request is made.
     * The bubble stays whether the server accepts the message, rejects it or cannot be reached.
     */
    @OnClick(R.id.ib_send)
    void sendMessage() {
        // Only an exactly empty field is rejected; a field holding only spaces passes and is sent.
        if (etMessage.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etMessage, getString(R.string.fill_empty));
        } else {
            MessageModel messages = new MessageModel();
            messages.setValue(etMessage.getText().toString());
            messages.setSide_key("current");
            messages.setType("text");
            messages.setSender_id(mSharedPrefManager.getUserData().getId());
            etMessage.setText("");
            // The adapter comes from onSetData, so this path expects the history to have loaded.
            adapter.onAddMessage(messages);
            // Blocks repeat taps while the request is in flight; both callbacks make the button
            // clickable again.
            ibSend.setClickable(false);

            ServiceApi apiService = RetroWeb.getClient().create(ServiceApi.class);
            Call<BaseResponse> call = apiService.sendTextMessage(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(),
                    mLanguagePrefManager.getAppLanguage(),
                    Integer.parseInt(order), "text", messages.getValue());
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    ibSend.setClickable(true);


                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {

                    CommonUtil.handleException(mContext, t);
                    ibSend.setClickable(true);
                }
            });
        }
    }

    /**
     * The switch cases are positions in the item array, so inserting or reordering an item means
     * renumbering the cases. The client menu has seven items, and showPictureMandoobDialog orders
     * the shared entries differently.
     */
    public void showPictureClientDialog() {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{getResources().getString(R.string.add_complain),
                        getResources().getString(R.string.cancel_order),
                        getResources().getString(R.string.text_gallary),
                        getResources().getString(R.string.text_camera),
                        getResources().getString(R.string.text_send_locaton),
                        getResources().getString(R.string.trace_order),
                        getResources().getString(R.string.show_order_details)},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {

                            case 0:
                                ComplaintsSuggestionsActivity.startActivitywithOrder((AppCompatActivity) mContext
                                        , order_id);
                                break;
                            case 1:

                                // Cancelling asks first: the first listener calls cancelOrder with
                                // order_id, and the second only logs.
                                DialogUtil.showFancyDialog(mContext, mActivity, getResources().getString(R.string.alert), "#f7941d",
                                        getResources().getString(R.string.are_you_sure_you_want_to_cancel),
                                        getResources().getString(R.string.no), "#FFA9A7A8",
                                        getResources().getString(R.string.yes), "#f7941d",
                                        true, R.drawable.ic_information,

                                        new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {
                                                cancelOrder("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                                                        mLanguagePrefManager.getAppLanguage(), Integer.parseInt(order_id)
                                                );

                                            }
                                        }, new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {
                                                Log.e(">>>>>>>>>", ">>>>>>>>>>");
                                            }
                                        });
                                break;
                            case 2:
                                // The gallery needs READ_EXTERNAL_STORAGE. The request uses code
                                // 1, which onRequestPermissionsResult does not handle, so after
                                // granting, the user picks the item again.
                                if (ActivityCompat.checkSelfPermission(ChatActivtiy.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {

                                    ActivityCompat.requestPermissions(ChatActivtiy.this,
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                } else {

                                    choosePhotoFromGallaryIntent();
                                }

                                break;
                            case 3:
                                // The camera item checks WRITE_EXTERNAL_STORAGE through
                                // requestPermission. A grant launches nothing, so the item must be
                                // chosen again.
                                if (ActivityCompat.checkSelfPermission(ChatActivtiy.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    requestPermission(ChatActivtiy.this);

                                } else {
                                    takePhotoFromCameraIntent();

                                }
                                break;
                            case 4:
                                pickLocation();
                                break;
                            // Tracking parses the driver coordinates from strings;
                            // Double.parseDouble throws on a null or non-numeric value.
                            case 5:
                                MapTrackActivity.startActivity((AppCompatActivity) mContext,
                                        order,
                                        Double.parseDouble(conversation.getDriver_lat()),
                                        Double.parseDouble(conversation.getDriver_lng()),
                                        conversation
                                );
                                break;
                            case 6:

                                // The "yes" flag is passed to NewOrderDetailsActivtiy unchanged.
                                NewOrderDetailsActivtiy.startActivityFromChat((AppCompatActivity) mContext,
                                        Integer.parseInt(order_id), "yes"
                                );

                                break;
                            default:
                                break;
                        }
                    }
                });
        // create and show the alert dialog
        builder.show();
    }

    /**
     * Delivery-side menu with eight items. Shared entries sit at other positions than in the
     * client menu (gallery is case 3 here and case 2 there), so a case cannot be copied between
     * the two switches.
     */
    public void showPictureMandoobDialog() {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{getResources().getString(R.string.order_is_finished),
                        getResources().getString(R.string.add_complain),
                        getResources().getString(R.string.make_bill),
                        getResources().getString(R.string.text_gallary),
                        getResources().getString(R.string.text_camera),
                        getResources().getString(R.string.text_send_locaton),
                        getResources().getString(R.string.go_away),
                        getResources().getString(R.string.show_order_details)},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Finishing asks first; only the first listener calls finishOrder
                                // with order_id.
                                DialogUtil.showFancyDialog(mContext, mActivity, getResources().getString(R.string.alert), "#f7941d",
                                        getResources().getString(R.string.are_you_sure_you_want_to_finish),
                                        getResources().getString(R.string.no), "#FFA9A7A8",
                                        getResources().getString(R.string.yes), "#f7941d",
                                        true, R.drawable.ic_information,

                                        new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {
                                                finishOrder("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                                                        mLanguagePrefManager.getAppLanguage(), Integer.parseInt(order_id)
                                                );

                                            }
                                        }, new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {
                                                Log.e(">>>>>>>>>", ">>>>>>>>>>");
                                            }
                                        });
                                break;
                            case 1:
                                ComplaintsSuggestionsActivity.startActivitywithOrder((AppCompatActivity) mContext
                                        , order_id);
                                break;
                            case 2:
                                // Opens the bill screen for a result, passing the order price; the
                                // returned bill is turned into a message in onActivityResult.
                                BillMakingMandoobActivity.startActivityForResult((AppCompatActivity) mContext,
                                        conversation.getPrice());
                                break;
                            case 3:
                                if (ActivityCompat.checkSelfPermission(ChatActivtiy.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {

                                    ActivityCompat.requestPermissions(ChatActivtiy.this,
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                } else {

                                    choosePhotoFromGallaryIntent();
                                }

                                break;
                            case 4:
                                if (ActivityCompat.checkSelfPermission(ChatActivtiy.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    requestPermission(ChatActivtiy.this);

                                } else {
                                    takePhotoFromCameraIntent();

                                }

                                break;
                            case 5:
                                pickLocation();
                                break;
                            // Withdrawal asks first; the first listener calls withdrawOrder, which
                            // shows relWithdraw on success.
                            case 6:
                                //goAway
                                DialogUtil.showFancyDialog(mContext, mActivity, getResources().getString(R.string.alert), "#f7941d",
                                        getResources().getString(R.string.are_you_sure_you_want_to_with_draw),
                                        getResources().getString(R.string.no), "#FFA9A7A8",
                                        getResources().getString(R.string.yes), "#f7941d",
                                        true, R.drawable.ic_information,

                                        new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {
                                                withdrawOrder("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                                                        mLanguagePrefManager.getAppLanguage(), Integer.parseInt(order_id)
                                                );

                                            }
                                        }, new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {
                                                Log.e(">>>>>>>>>", ">>>>>>>>>>");
                                            }
                                        });
                                break;
                            case 7:
                                // showOrderDetails
                                NewOrderDetailsActivtiy.startActivityFromChat((AppCompatActivity) mContext,
                                        Integer.parseInt(order_id), "yes"
                                );
                                break;
                            default:
                                break;
                        }
                    }
                });
        // create and show the alert dialog
        builder.show();
    }


    /**
     * Requests WRITE_EXTERNAL_STORAGE under REQUEST_WRITE_EXTERNAL_STORAGE. When Android reports
     * that a rationale should be shown, an explanation dialog comes first and only its accept
     * button makes the request; otherwise the request goes out directly.
     */
    private void requestPermission(final Context context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(context)
                    .setMessage(context.getResources().getString(R.string.permission_storage))
                    .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_WRITE_EXTERNAL_STORAGE);
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Deletes an unconfirmed order, with a progress dialog shown until either callback hides it.
     * This ServiceApi method takes language before token, unlike the other order calls here, so
     * the arguments follow each method's own declaration.
     */
    public void deleteOrder(String token, String language, String id) {
        showProgressDialog(getString(R.string.please_wait));
        ServiceApi apiService =
                RetroWeb.getClient().create(ServiceApi.class);


        Call<BaseResponse> call =
                apiService.deleteOrder(47, "android", language, token, id);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();

                // Success here means exactly 200, not any 2xx: a 201 would take the error-body
                // branch.
                if (response.code() == 200) {

                    // On a 200 the server's message is shown either way; the screen closes only
                    // when the body reports success.
                    if (response.body().isSuccessfull()) {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                        finish();
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                    }
                } else {
                    // The error body is read as a BaseResponse for its message. A read
                    // IOException, malformed JSON, or an empty body (Gson returns null, so
                    // getMessage throws) is only printed.
                    try {
                        CommonUtil.makeToast(mContext,
                                new Gson().fromJson(response.errorBody().string(), BaseResponse.class).getMessage());
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgressDialog();

                CommonUtil.handleException(mContext, t);
            }
        });
    }

    /**
     * Address and coordinates arrive as strings from the map picker's result; the coordinates are
     * parsed to doubles when the location message is built.
     */
    String mAddress;
    String mLat;
    String mLng;

    /**
     * Opens the map picker; onActivityResult reads its result in the
     * Constant.RequestPermission.GETLOCATION branch.
     */
    void pickLocation() {
        MapDetectLocationActivity.startActivityForResult((AppCompatActivity) mContext);
    }

    /**
     * These codes must stay distinct from each other, from Constant.RequestPermission.GETLOCATION
     * and from 1005, because onActivityResult tells results apart by request code alone.
     */
    private static final int PICK_IMAGE = 3;
    private static final int REQUEST_IMAGE_CAPTURE = 9;
    /**
     * ACTION_PICK returns a single image.
     */
    public void choosePhotoFromGallaryIntent() {
        Intent i = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // Start the Intent
        startActivityForResult(i, PICK_IMAGE);
    }

    private Bitmap thumbnail;


    private ContentValues values;
    private Uri imageUri;

    /**
     * An empty MediaStore row is inserted first and its Uri passed as EXTRA_OUTPUT, so the camera
     * writes the full-size photo there. Without EXTRA_OUTPUT a camera app returns only a small
     * thumbnail in the intent. The Uri is kept in imageUri because handleTakePhotoFromCamera reads
     * the photo from it, not from the result intent.
     */
    public void takePhotoFromCameraIntent() {
        values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        imageUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Filesystem path of the gallery pick; cleared after a successful upload.
     */
    String mPath;

    /**
     * A null intent, as a cancelled pick usually delivers, ends here with nothing done.
     */
    public void handleChoosePhotoFromGallery(Intent intent) {
        if (intent != null) {
            Uri selectedImageUri = intent.getData();
            mPath = getRealPathFromURI(selectedImageUri);
            this.setPic(mPath, "gallery", selectedImageUri);
        }
    }

    /**
     * Saves the bitmap as a new MediaStore image through insertImage and returns the Uri parsed
     * from the string that insertImage gives back.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Maps a content Uri to a file path through the MediaStore DATA column; managedQuery ties the
     * cursor to this activity's lifecycle. An empty result makes moveToFirst return false and
     * getString throw, and a provider without a DATA column makes getColumnIndexOrThrow throw.
     */
    public String getRealPathFromURI(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();

        return cursor.getString(column_index);
    }

    /**
     * actualImage holds the file copied from the picked or captured Uri. compressedImage holds
     * compress()'s output, the file that is uploaded and decoded for the bubble.
     */
    private File actualImage;
    private File compressedImage;
    /**
     * Turns one image into an image message. path is decoded into a downscaled bitmap, while uri
     * is copied to actualImage, compressed and uploaded as part "value". The bubble is added only
     * after a 2xx response, with the server's image URL as its value, so a failed upload leaves no
     * bubble.
     */
    private void setPic(String path, String from, Uri uri) {

        // Get the dimensions of the View
        int targetW = 200;
        int targetH = 300;

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        // inPurgeable is ignored from API 21 on.
        bmOptions.inPurgeable = true;

        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path, bmOptions);
            Bitmap loBitmap = CommonUtil.onGetBitmap(path, bitmap);

            if (from.equals("gallery")) {
                loBitmap = CommonUtil.rotateImage(loBitmap, 0);
            } else {
                loBitmap = CommonUtil.rotateImage(loBitmap, 0);
            }
            // The file is copied from uri, not read from path, so the uploaded bytes are the Uri's
            // content.
            actualImage = FileUtil.from(mContext, uri);

            // Compress the file
            compress();
            MessageModel messages = new MessageModel();
            messages.setSide_key("current");
            messages.setType("image");
            // The bubble bitmap is decoded from the compressed file, so the preview matches the
            // uploaded bytes.
            messages.setBitmap(BitmapFactory.decodeFile(compressedImage.getAbsolutePath()));
            messages.setSender_id(mSharedPrefManager.getUserData().getId());
            //Create request body
            RequestBody requestFile =
                    new ProgressRequestBody(compressedImage, this);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part value =
                    MultipartBody.Part.createFormData("value", compressedImage.getName(), requestFile);

            showProgressDialog(getString(R.string.please_wait));
            ServiceApi apiService = RetroWeb.getClient().create(ServiceApi.class);
            Call<ChatMessageResponse> call = apiService.sendImageMessage(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(),
                    mLanguagePrefManager.getAppLanguage(),
                    Integer.parseInt(order), "image", value);

            call.enqueue(new Callback<ChatMessageResponse>() {
                @Override
                public void onResponse(Call<ChatMessageResponse> call, Response<ChatMessageResponse> response) {
                    hideProgressDialog();
                    // Only a 2xx response has a body carrying the stored image's address.
                    if (response.isSuccessful()) {
                        messages.setValue(response.body().getData().getImageurlorg());
                        adapter.onAddMessage(messages);
                        // mPath is cleared only on success; a failed upload leaves the last path
                        // in place.
                        mPath=null;
                    }
                }

                @Override
                public void onFailure(Call<ChatMessageResponse> call, Throwable t) {
                    hideProgressDialog();
                    CommonUtil.handleException(mContext, t);

                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * The result intent is ignored; the photo is read through imageUri, which
     * takePhotoFromCameraIntent set. thumbnail receives a full-size decode, and the file path from
     * getRealPathFromURI goes to setPic with the tag "camera". If the camera wrote nothing,
     * reading imageUri can fail with an IOException, which onActivityResult logs.
     */
    private void handleTakePhotoFromCamera(Intent intent) throws IOException {

        thumbnail = MediaStore.Images.Media.getBitmap(
                getContentResolver(), imageUri);

        File mediaFile = new File(getRealPathFromURI(imageUri));
        this.setPic(mediaFile.getAbsolutePath(), "camera", imageUri);
    }

    /**
     * Dispatches by request code alone and never consults resultCode, so a cancelled screen
     * reaches the same handler. The gallery, location and bill branches stop on null data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_IMAGE) {
            handleChoosePhotoFromGallery(data);
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            try {
                handleTakePhotoFromCamera(data);
            } catch (IOException e) {
                Log.e("CAMERA", e.getMessage());
                e.printStackTrace();
            }
        } else if (requestCode == Constant.RequestPermission.GETLOCATION) {
            if (data != null) {
                mAddress = data.getStringExtra(Constant.LocationConstant.LOCATION);
                mLng = data.getStringExtra(Constant.LocationConstant.LNG);
                mLat = data.getStringExtra(Constant.LocationConstant.LAT);

                MessageModel messages = new MessageModel();
                com.bravelia.makhdomen.models.LocationResponse.Location location = new com.bravelia.makhdomen.models.LocationResponse.Location();
                // A missing LAT or LNG extra makes Double.parseDouble throw.
                location.setLng(Double.parseDouble(mLng));
                location.setLat(Double.parseDouble(mLat));
                location.setAddresse(mAddress);
                messages.setValue(new Gson().toJson(location));
                messages.setSide_key("current");
                messages.setType("location");
                messages.setSender_id(mSharedPrefManager.getUserData().getId());

                adapter.onAddMessage(messages);

                ServiceApi apiService = RetroWeb.getClient().create(ServiceApi.class);
                Call<BaseResponse> call = apiService.sendTextMessage(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(),
                        mLanguagePrefManager.getAppLanguage(),
                        Integer.parseInt(order), "location", messages.getValue());
                // The response is not inspected; the bubble added above stays whatever the server
                // answers.
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {


                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {

                        CommonUtil.handleException(mContext, t);
                    }
                });
            }

        } else if (requestCode == 1005) {
            // result of the bill screen
            if (data != null) {
                Log.e("Imafe", "" + data.getSerializableExtra("model"));

                // The serializable "model" extra becomes a BillModel by a Gson round trip, out to
                // JSON and back, so any object whose fields match BillModel's works. The JSON is
                // parsed again at each use below.
                String mJson = new Gson().toJson(data.getSerializableExtra("model"));
                // The bill's image is uploaded like a camera photo: getImage gives the file path
                // to decode, and getUri the Uri to copy and compress.
                setPic(new Gson().fromJson(mJson, BillModel.class).getImage(), "camera", Uri.parse(new Gson().fromJson(mJson, BillModel.class).getUri()));

                // Fixed Arabic labels surround the amounts. Products and delivery appear as given,
                // and the total is their integer sum: "50" and "15" give 65. A non-integer amount
                // such as "12.5" makes Integer.parseInt throw NumberFormatException.
                String text = "تم اصدار فاتورة الطلب\n" +
                        "قيمة الطلب الخاص بك : " + new Gson().fromJson(mJson, BillModel.class).getProducts() +
                        "\n" +
                        "قيمة التوصيل : " + new Gson().fromJson(mJson, BillModel.class).getDelivery() +
                        "\n" +
                        " الاجمالي : " + (Integer.parseInt(new Gson().fromJson(mJson, BillModel.class).getProducts()) + Integer.parseInt(new Gson().fromJson(mJson, BillModel.class).getDelivery()));

                MessageModel messages = new MessageModel();

                messages.setValue(text);
                messages.setSide_key("current");
                messages.setType("text");
                messages.setSender_id(mSharedPrefManager.getUserData().getId());
                etMessage.setText("");
                adapter.onAddMessage(messages);

                ServiceApi apiService = RetroWeb.getClient().create(ServiceApi.class);
                // Posted with type "bill", while the local bubble has type "text".
                Call<BaseResponse> call = apiService.sendTextMessage(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(),
                        mLanguagePrefManager.getAppLanguage(),
                        Integer.parseInt(order), "bill", messages.getValue());
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {


                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {

                        CommonUtil.handleException(mContext, t);
                    }
                });
            }

        }

    }

    /**
     * Only REQUEST_WRITE_EXTERNAL_STORAGE is handled. A single granted result shows the accept
     * text. A denial, or the empty result array of an interrupted request, shows the "no" text and
     * passes the result on to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WRITE_EXTERNAL_STORAGE: {

                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Write Permission Granted
                    Toast.makeText(this, getResources().getString(R.string.accept), Toast.LENGTH_SHORT).show();
                } else {
                    // Write Permission Denied
                    Toast.makeText(this, getResources().getString(R.string.no), Toast.LENGTH_SHORT).show();
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }

            }
        }
    }


    /**
     * Marks the order finished from the delivery side. On success relFinished replaces the input,
     * the rating dialog opens and the socket is disconnected. A body reporting failure shows its
     * own message, and a non-2xx response shows a generic unknown-error toast without reading the
     * error body.
     */
    public void finishOrder(String token, String language, int id) {

        ServiceApi apiService =
                RetroWeb.getClient().create(ServiceApi.class);


        Call<BaseResponse> call =
                apiService.finishOrderfromDelivery(47, "android", token, language, id);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {


                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        CommonUtil.makeToast(mContext, getString(R.string.sucess));
                        relChat.setVisibility(View.GONE);
                        ibMenu.setVisibility(View.GONE);
                        ivAddComplain.setVisibility(View.VISIBLE);
                        relFinished.setVisibility(View.VISIBLE);
                        showRateDialog();
                        socket.disconnect();
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                    }
                } else {
                    CommonUtil.makeToast(mContext, getResources().getString(R.string.unknown_error));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                CommonUtil.handleException(mContext, t);
            }
        });

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so it needs no call permission.
     * A "+" is prepended, so "12345" becomes "tel:+12345"; stored numbers are therefore expected
     * without a leading plus.
     */
    public void call(String number) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:+" + number));
        startActivity(callIntent);
    }

    GPSTrackerAuto gpsTrackerAuto;
    /**
     * Shared by onSetData, onTrackerSuccess and the finish, cancel and withdraw callbacks; null if
     * IO.socket threw in initializeComponents.
     */
    Socket socket;
    Model model;

    /**
     * The tracker's start and error callbacks do nothing; only successful fixes lead to an emit.
     */
    @Override
    public void onStartTracker() {

    }

    /**
     * Checked before each emit in onTrackerSuccess; onSetData sets it true when it reconnects the
     * socket.
     */
    public boolean isConnected = true;

    /**
     * Each fix becomes the same payload that onSetData emits: lat, lng, the order id parsed from
     * the "order_id" extra, and "event_" followed by that id as the event name.
     */
    @Override
    public void onTrackerSuccess(Double lat, Double lng) {
        Model model = new Model();
        model.setLat(lat);
        model.setLng(lng);
        model.setOrder_id(Integer.parseInt(getIntent().getExtras().getString("order_id")));
        model.setEvent_name("event_" + model.getOrder_id());

        if (isConnected) {
            socket.emit("emit_location", new Gson().toJson(model));

        }
    }

    @Override
    public void onError() {

    }

    /**
     * Cancels the order from the client side. Success shows a toast and disconnects the socket but
     * switches no panel. A body reporting failure shows its message, and a non-2xx response shows
     * the message parsed from the error body, as in deleteOrder.
     */
    public void cancelOrder(String token, String language, int id) {

        ServiceApi apiService =
                RetroWeb.getClient().create(ServiceApi.class);


        Call<BaseResponse> call =
                apiService.cancelOrder(47, "android", token, language, id);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {


                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        CommonUtil.makeToast(mContext, getString(R.string.sucess));
                        socket.disconnect();
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                    }
                } else {
                    try {
                        CommonUtil.makeToast(mContext,
                                new Gson().fromJson(response.errorBody().string(), BaseResponse.class).getMessage());
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                CommonUtil.handleException(mContext, t);
            }
        });
    }


    /**
     * Withdraws the delivery side from the order. On success relWithdraw replaces the input and
     * the socket is disconnected; errors are reported as in cancelOrder.
     */
    public void withdrawOrder(String token, String language, int id) {

        ServiceApi apiService =
                RetroWeb.getClient().create(ServiceApi.class);


        Call<BaseResponse> call =
                apiService.withdrawOrder(47, "android", token, language, id);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {


                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        CommonUtil.makeToast(mContext, getString(R.string.sucess));

                        relChat.setVisibility(View.GONE);
                        ibMenu.setVisibility(View.GONE);
                        ivAddComplain.setVisibility(View.VISIBLE);
                        relWithdraw.setVisibility(View.VISIBLE);
                        socket.disconnect();
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                    }
                } else {
                    try {
                        CommonUtil.makeToast(mContext,
                                new Gson().fromJson(response.errorBody().string(), BaseResponse.class).getMessage());
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                CommonUtil.handleException(mContext, t);
            }
        });


    }

    /**
     * Non-cancelable dialog for rating the other party, filled from the conversation's header.
     * With an empty comment the rating is sent with "" and the dialog stays open; with a comment
     * the dialog is dismissed first. Clients rate through clientRate and other user types through
     * driverRate; either call finishes the activity on success.
     */
    private void showRateDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.custom_dialog_manddob_rating);
        dialog.setCancelable(false);
        // Makes the dialog window full width and only as tall as its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CircleImageView civOtherImage = dialog.findViewById(R.id.civ_other_image);
        TextView tvOtherName = dialog.findViewById(R.id.tv_other_name);
        TextView tvRateAvg = dialog.findViewById(R.id.tv_rate_avg);
        RatingBar rbOtherRate = dialog.findViewById(R.id.rb_other);
        TextView tvRate = dialog.findViewById(R.id.tv_rate);
        EditText etComment = dialog.findViewById(R.id.et_comment);

        dialog.show();
        Glide
                .with(mContext)
                .load(conversation.getHeader().getImageurl())
                .asBitmap()
                .into(civOtherImage);

        tvOtherName.setText(conversation.getHeader().getFull_name());
        // The average is shown in the float's string form, so 4.5 becomes "4.5".
        tvRateAvg.setText("" + conversation.getHeader().getSum_rate());

        tvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etComment.getText().toString().equals("")) {
                    if (conversation.getUser_type().equals("client")) {
                        clientRate("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                                mLanguagePrefManager.getAppLanguage(),
                                Integer.parseInt(
                                        order_id),
                                rbOtherRate.getRating(),
                                ""
                        );
                    } else {
                        driverRate("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                                mLanguagePrefManager.getAppLanguage(),
                                Integer.parseInt(
                                        order_id),
                                rbOtherRate.getRating(),
                                ""
                        );
                    }
                } else {
                    dialog.dismiss();
                    if (conversation.getUser_type().equals("client")) {
                        clientRate("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                                mLanguagePrefManager.getAppLanguage(),
                                Integer.parseInt(
                                        order_id),
                                rbOtherRate.getRating(),
                                etComment.getText().toString()
                        );
                    } else {
                        driverRate("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                                mLanguagePrefManager.getAppLanguage(),
                                Integer.parseInt(
                                        order_id),
                                rbOtherRate.getRating(),
                                etComment.getText().toString()
                        );
                    }
                }
            }
        });
    }


    /**
     * Sends the client's rating and comment for the order. Success closes the screen, while a body
     * reporting failure or a non-2xx response is dropped silently.
     */
    public void clientRate(String token, String language, int id, float rate, String comment) {

        ServiceApi apiService =
                RetroWeb.getClient().create(ServiceApi.class);

        Call<BaseResponse> call =
                apiService.clientRateDriver(47, "android", token, language, id, rate, comment);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {


                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        CommonUtil.makeToast(mContext, getResources().getString(R.string.sucess));

                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                CommonUtil.handleException(mContext, t);
            }
        });
    }

    /**
     * Delivery-side counterpart of clientRate, with the same handling of results.
     */
    public void driverRate(String token, String language, int id, float rate, String comment) {

        ServiceApi apiService =
                RetroWeb.getClient().create(ServiceApi.class);

        Call<BaseResponse> call =
                apiService.driverRateClient(47, "android", token, language, id, rate, comment);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {


                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        CommonUtil.makeToast(mContext, getResources().getString(R.string.sucess));

                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                CommonUtil.handleException(mContext, t);
            }
        });
    }

    /**
     * Accepts the other side's cancel request. On success it appends a fixed Arabic notice as a
     * received bubble and replaces the input with relFinished, which needs the adapter from
     * onSetData. A rejected request changes nothing, and transport failures go to
     * CommonUtil.handleException.
     */
    public void acceptCancel(String token, String language, int id) {

        ServiceApi apiService =
                RetroWeb.getClient().create(ServiceApi.class);


        Call<BaseResponse> call =
                apiService.acceptCancel(47, "android", token, language, id);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {


                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        CommonUtil.makeToast(mContext, getResources().getString(R.string.sucess));
                        MessageModel messages = new MessageModel();
                        messages.setValue("تم إلغاء الطلب");
                        messages.setType("text");
                        messages.setSide_key("other");
                        adapter.onAddMessage(messages);
                        relChat.setVisibility(View.GONE);
                        relFinished.setVisibility(View.VISIBLE);
                        ibMenu.setVisibility(View.GONE);
                        ivAddComplain.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                CommonUtil.handleException(mContext, t);
            }
        });
    }

    /**
     * Static, so it is shared across instances and outlives this one. Opening another chat
     * overwrites it, and the handlers of an earlier screen then act on the newer id.
     */
    public static String order_id = "";

    /**
     * Opens the chat with three extras: key "order" loads the history, key "offer" shows the offer
     * dialog, and an a7a value equal to "a7a" makes onSetData show the cancel-request prompt. A
     * null a7a is allowed, since onSetData reads it inside a try block.
     */
    public static void startActivity(AppCompatActivity activity, String order, String key, String a7a) {
        Intent intent = new Intent(activity, ChatActivtiy.class);
        intent.putExtra("order_id", order);
        intent.putExtra("key", key);
        intent.putExtra("a7a", a7a);
        activity.startActivity(intent);
    }

    /**
     * Upload progress is not displayed; the progress dialog from setPic covers the whole upload.
     */
    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Runs on the calling thread. The output is a JPEG at quality 75, at most 640 wide and 480
     * high, written to the app's own cache.
     */
    public void compress() {
        // A null actualImage only shows a toast and leaves compressedImage holding whatever an
        // earlier call produced.
        if (actualImage == null) {
            CommonUtil.makeToast(mContext, "اختر صورة من فضلك");

        } else {
            // Compress image in main thread using custom Compressor
            try {
                compressedImage = new Compressor(mActivity)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(new File(getCacheDir(), "images").getAbsolutePath())
                        .compressToFile(actualImage);
            } catch (IOException e) {
                // The picked copy goes out uncompressed.
                compressedImage = actualImage;
                e.printStackTrace();
                // The exception's message is shown to the user as a toast.
                CommonUtil.makeToast(mContext,e.getMessage());
            }


        }
    }
}
