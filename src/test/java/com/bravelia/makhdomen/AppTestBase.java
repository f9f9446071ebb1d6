package com.bravelia.makhdomen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bravelia.makhdomen.models.UserModel;
import com.bravelia.makhdomen.preferences.SharedPrefManager;
import com.bravelia.makhdomen.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Runs the app's screens against the stand-in server, started once on free ports; the app's
 * server setting points at it. The server's console (its SMS) is kept for the tests to read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    static final String api;
    private static final OkHttpClient http = new OkHttpClient();

    static {
        try {
            int httpPort = freePort(), socketPort = freePort();
            System.setOut(new PrintStream(new TeeStream(System.out, console), true));
            new StubServer(httpPort, socketPort).start();
            api = "http://localhost:" + httpPort + "/";
            System.setProperty("makhdomen.api", api);
            System.setProperty("makhdomen.socket", "http://localhost:" + socketPort);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static int counter = (int) (System.nanoTime() % 100000);

    protected Context context;
    protected SharedPrefManager prefs;

    @Before
    public void setUpApp() throws ReflectiveOperationException {
        // A fresh process: no tap is being held back by ButterKnife's double-tap guard.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The device plays the app's sounds.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(250, 0));
        context = RuntimeEnvironment.getApplication();
        prefs = new SharedPrefManager(context);
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main looper until the condition holds, while the app's requests are answered. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The last code the server's SMS stand-in sent to this mobile number. */
    protected static String smsCode(String mobile) {
        Matcher matcher = Pattern.compile("SMS to " + mobile + ": your \\w+ code is (\\d+)").matcher(console.toString());
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    protected static String newMobile() {
        return "05" + (10000000 + counter++);
    }

    /** Calls the server as another party of a job would, and returns its JSON answer. */
    protected static JsonObject call(String path, String jwt, MultipartBody files) {
        Request.Builder request = new Request.Builder().url(api + path)
                .post(files != null ? files : RequestBody.create(MediaType.parse("text/plain"), ""));
        if (jwt != null) {
            request.header("Authorization", "Bearer " + jwt);
        }
        try {
            return new Gson().fromJson(http.newCall(request.build()).execute().body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static JsonObject call(String path, String jwt) {
        return call(path, jwt, null);
    }

    /** A new active account of the given type, as the server sends it. */
    protected static UserModel account(String type) {
        String mobile = newMobile();
        JsonObject user = call("signup?full_name=User" + mobile + "&email=" + mobile + "@mail.test&mobile=" + mobile
                + "&city_id=1&password=secret&latitude=24.71&longitude=46.67&gender=male", null).getAsJsonObject("data");
        String jwt = user.get("jwt").getAsString();
        call("auth/activate?code=" + smsCode(mobile), jwt);
        if (type.equals("driver")) {
            MultipartBody.Builder photos = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String part : new String[]{"card_id_image", "driving_license_image", "car_head_image", "car_behind_image", "car_form"}) {
                photos.addFormDataPart(part, part + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
            }
            call("user/convert_membership?full_name=Driver" + mobile + "&national_id=1&email=" + mobile + "@mail.test&nationality_id=1", jwt, photos.build());
        }
        return new Gson().fromJson(call("signin?mobile=" + mobile + "&password=secret&latitude=24.71&longitude=46.67", null).get("data"), UserModel.class);
    }

    /** Signs the app in as the given account, as a completed sign-in leaves it. */
    protected UserModel signIn(UserModel user) {
        prefs.setUserData(user);
        prefs.setLoginStatus(true);
        return user;
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(activity, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The screens a test opened are left, as the user leaves them. */
    @org.junit.After
    public void leaveScreens() {
        for (org.robolectric.android.controller.ActivityController<?> screen : screens) {
            try {
                screen.pause();
            } catch (RuntimeException e) {
                // already paused
            }
        }
        screens.clear();
    }

    /** The activity that the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return start(expected, started(from, expected.getName()));
    }

    /** The next intent the activity started for a component whose name starts so. */
    protected static Intent started(Activity from, String component) {
        Intent intent;
        while ((intent = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().startsWith(component)) {
                return intent;
            }
        }
        throw new AssertionError("no " + component + " was started");
    }

    /** The text of the last toast, which CommonUtil shows in its own layout. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(R.id.tv_toast_message)).getText().toString();
    }

    /** Taps the row at the position of a list, or the view with the id in it. */
    protected static void clickRow(android.support.v7.widget.RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the activity's last request for a picture as the gallery would, with a small JPEG. */
    protected static void pickPicture(Activity activity) {
        java.io.File file = new java.io.File(activity.getCacheDir(), "picked" + counter++ + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        org.robolectric.shadows.ShadowActivity.IntentForResult request;
        do {
            request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        } while (!Arrays.asList(Intent.ACTION_CHOOSER, Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT).contains(request.intent.getAction()));
        Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
    }

    protected void grant(String... permissions) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap, after which the main looper runs what it posted. */
    protected static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A dialog button by its text. */
    protected static void press(Dialog dialog, String text) {
        pressIn(dialog.getWindow().getDecorView(), text);
        waitFor(() -> true);
    }

    private static boolean pressIn(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (pressIn(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Copies what the server writes to the console into a buffer as well. */
    private static class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream first, second;

        TeeStream(java.io.OutputStream first, java.io.OutputStream second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public void write(int b) throws IOException {
            first.write(b);
            synchronized (second) {
                second.write(b);
            }
        }
    }
}
