/*
 * Drives the account screens under Robolectric: sign-in by mobile and password, inactive accounts,
 * the Google and Facebook buttons, sign-up with activation, the resend countdown and password
 * reset. Each test sets up state on the back end with call, account and smsCode, then types and
 * clicks through the inherited helpers, waits with waitFor for the asynchronous requests and
 * checks the next started screen, toasts and stored preferences.
 */
package com.bravelia.makhdomen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bravelia.makhdomen.UI.Activities.ConfirmActivationActivity;
import com.bravelia.makhdomen.UI.Activities.CreateNewPasswordActivity;
import com.bravelia.makhdomen.UI.Activities.ForgetPassCodeActivity;
import com.bravelia.makhdomen.UI.Activities.ForgetPasswordActivity;
import com.bravelia.makhdomen.UI.Activities.MainActivity;
import com.bravelia.makhdomen.UI.Activities.SignInTypesActivity;
import com.bravelia.makhdomen.UI.Activities.SignUpActivity;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.models.UserModel;
import com.bravelia.makhdomen.preferences.LanguagePrefManager;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountsTest extends AppTestBase {

    /**
     * Sets up the Facebook init provider under the app's authority before each start, so the
     * sign-in screen is created with it in place.
     */
    private SignInTypesActivity signInScreen() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.bravelia.makhdomen.FacebookInitProvider");
        return start(SignInTypesActivity.class, null);
    }

    /**
     * Reads the error set on an EditText as a String, or null when there is none, so it compares
     * directly with getString results.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void signInWithMobileAndPassword() {
        UserModel user = account("client");
        SignInTypesActivity screen = signInScreen();
        // An empty form fails on the mobile field first; the password message appears only once a
        // mobile is typed.
        click(screen, R.id.btn_sign_in);
        assertEquals(screen.getString(R.string.please_fill_mobile_number), error(screen, R.id.et_mob_number));
        type(screen, R.id.et_mob_number, user.getMobile());
        click(screen, R.id.btn_sign_in);
        assertEquals(screen.getString(R.string.please_fill_password), error(screen, R.id.et_password));
        type(screen, R.id.et_password, "wrong");
        click(screen, R.id.btn_sign_in);
        // The wrong-password answer comes back asynchronously, so the test polls for the server's
        // toast.
        waitFor(() -> "رقم الهاتف و كلمة السر غير صحيح".equals(toast()));
        type(screen, R.id.et_password, "secret");
        click(screen, R.id.btn_sign_in);
        waitFor(screen::isFinishing);
        next(screen, MainActivity.class);
        // Success must store the returned user, set the login flag and leave the language at its
        // default.
        assertEquals(user.getJwt(), prefs.getUserData().getJwt());
        assertTrue(prefs.getLoginStatus());
        assertEquals("ar", new LanguagePrefManager(context).getAppLanguage());
    }

    @Test
    public void inactiveUserSignsInToActivation() {
        String mobile = newMobile();
        // Signs up on the back end without activating, so the account exists but is inactive.
        call("signup?full_name=New&email=" + mobile + "@mail.test&mobile=" + mobile + "&city_id=1&password=secret&gender=male", null);
        SignInTypesActivity screen = signInScreen();
        type(screen, R.id.et_mob_number, mobile);
        type(screen, R.id.et_password, "secret");
        click(screen, R.id.btn_sign_in);
        waitFor(screen::isFinishing);
        next(screen, ConfirmActivationActivity.class);
        // An inactive account is sent to activation and must not be marked as logged in.
        assertTrue(!prefs.getLoginStatus());
    }

    private Intent googleResult(String id, String name, String email) throws Exception {
        // Fake Google account built from JSON; its expiry is the current time in seconds plus
        // 3600, one hour ahead, so the account is not expired.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"" + id + "\",\"email\":\"" + email + "\",\"displayName\":\"" + name
                + "\",\"expirationTime\":" + (System.currentTimeMillis() / 1000 + 3600) + ",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[\"email\"]}");
        // Result extras under the keys the sign-in hub's result uses, with a success status.
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    @Test
    public void googleSignInOfKnownAndUnknownAccounts() throws Exception {
        String mobile = newMobile();
        // Registers through social_auth with social_token g- plus the mobile, which the id of the
        // first fake account matches.
        String jwt = call("social_auth?full_name=Google&email=" + mobile + "@gmail.test&mobile=" + mobile
                + "&city_id=1&password=x&social_type=google&social_token=g-" + mobile, null).getAsJsonObject("data").get("jwt").getAsString();
        // Activated first, so this known account lands in MainActivity rather than activation.
        call("auth/activate?code=" + smsCode(mobile), jwt);
        SignInTypesActivity screen = signInScreen();
        click(screen, R.id.ib_google_plus);
        Intent request = started(screen, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
        Shadows.shadowOf(screen).receiveResult(request, Activity.RESULT_OK, googleResult("g-" + mobile, "Google", mobile + "@gmail.test"));
        waitFor(screen::isFinishing);
        next(screen, MainActivity.class);

        screen = signInScreen();
        click(screen, R.id.ib_google_plus);
        request = started(screen, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
        // An id no account holds: the screen must open SignUpActivity with the name and email
        // prefilled.
        Shadows.shadowOf(screen).receiveResult(request, Activity.RESULT_OK, googleResult("g-new", "Sara", "sara@gmail.test"));
        waitFor(screen::isFinishing);
        SignUpActivity signUp = next(screen, SignUpActivity.class);
        assertEquals("Sara", ((TextView) signUp.findViewById(R.id.et_user_name)).getText().toString());
        assertEquals("sara@gmail.test", ((TextView) signUp.findViewById(R.id.et_email)).getText().toString());
    }

    @Test
    public void facebookButtonHandsOverToTheFacebookSdk() {
        SignInTypesActivity screen = signInScreen();
        click(screen, R.id.ib_facebook);
        // Only checks that an activity whose class name starts with com.facebook. was launched.
        started(screen, "com.facebook.");
    }

    private static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks the row's title view at position in the list of the latest dialog.
        clickRow((RecyclerView) dialog.findViewById(R.id.rv_recycle), position, R.id.tv_row_title);
    }

    @Test
    public void signUpThenActivateWithTheSmsCode() {
        SignInTypesActivity signIn = signInScreen();
        click(signIn, R.id.tv_register_now);
        SignUpActivity screen = next(signIn, SignUpActivity.class);
        String mobile = newMobile();
        type(screen, R.id.et_user_name, "Huda");
        type(screen, R.id.et_mob_number, mobile);
        click(screen, R.id.btn_sign_up);
        // With name and mobile filled, the city is the first field reported.
        assertEquals(screen.getString(R.string.fill_empty), error(screen, R.id.et_city));
        click(screen, R.id.et_city);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.bravelia.makhdomen.UI.views.ListDialog);
        // Index 1 is the second row; the next assertion pins which city that is.
        pick(1);
        assertEquals("جدة", ((TextView) screen.findViewById(R.id.et_city)).getText().toString());
        type(screen, R.id.et_password, "pw1");
        type(screen, R.id.et_email, mobile + "@mail.test");
        click(screen, R.id.btn_sign_up);
        // Gender is checked after password and email are filled, and before the passwords are
        // compared.
        assertEquals(screen.getString(R.string.please_fill_gender), error(screen, R.id.et_gender));
        click(screen, R.id.et_gender);
        pick(1);
        type(screen, R.id.et_confirm_password, "pw2");
        click(screen, R.id.btn_sign_up);
        assertEquals(screen.getString(R.string.password_not_matches), error(screen, R.id.et_confirm_password));
        type(screen, R.id.et_confirm_password, "pw1");
        click(screen, R.id.btn_sign_up);
        waitFor(screen::isFinishing);

        ConfirmActivationActivity activation = next(screen, ConfirmActivationActivity.class);
        // 0000 is expected to be refused, so the server's wrong-code toast must appear.
        type(activation, R.id.et_activation_code, "0000");
        click(activation, R.id.btn_activation_confirm);
        waitFor(() -> toast() != null && toast().equals("الرمز غير صحيح"));
        type(activation, R.id.et_activation_code, smsCode(mobile));
        click(activation, R.id.btn_activation_confirm);
        waitFor(activation::isFinishing);
        next(activation, MainActivity.class);
        // After activation the stored user holds the typed name and the active state.
        assertEquals("Huda", prefs.getUserData().getFull_name());
        assertEquals("active", prefs.getUserData().getActive());
    }

    @Test
    public void resendLinkComesWhenTheCountdownEnds() {
        String mobile = newMobile();
        JsonObject user = call("signup?full_name=Wait&email=" + mobile + "@mail.test&mobile=" + mobile + "&city_id=1&password=secret&gender=male", null);
        ConfirmActivationActivity screen = start(ConfirmActivationActivity.class,
                new Intent(context, ConfirmActivationActivity.class).putExtra("auth", user.getAsJsonObject("data").get("jwt").getAsString()));
        assertTrue(screen.findViewById(R.id.tv_resend).getVisibility() != android.view.View.VISIBLE);
        // Advances the main looper clock by 31 seconds; the resend link must show by then, so a
        // longer countdown fails.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.tv_resend).getVisibility());
        click(screen, R.id.tv_resend);
        waitFor(() -> "تم إرسال الرمز".equals(toast()));
        // Splitting the console on the marker gives 3 parts when it occurs twice with text after
        // it: the sign-up SMS and the resent one.
        assertEquals(3, console.toString().split("SMS to " + mobile).length);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        UserModel user = account("client");
        ForgetPasswordActivity ask = start(ForgetPasswordActivity.class, null);
        type(ask, R.id.et_activation_code, user.getMobile());
        click(ask, R.id.btn_send_code);
        // Sending the code is asynchronous, so the test waits until the next screen has been
        // launched.
        waitFor(() -> Shadows.shadowOf(ask).peekNextStartedActivity() != null);
        ForgetPassCodeActivity codeScreen = next(ask, ForgetPassCodeActivity.class);
        type(codeScreen, R.id.et_activation_code, smsCode(user.getMobile()));
        click(codeScreen, R.id.btn_activation_confirm);
        waitFor(() -> Shadows.shadowOf(codeScreen).peekNextStartedActivity() != null);
        CreateNewPasswordActivity reset = next(codeScreen, CreateNewPasswordActivity.class);
        type(reset, R.id.et_new_password, "newpass");
        type(reset, R.id.et_confirm_new_password, "other");
        click(reset, R.id.btn_submit);
        // The mismatch is reported at once after the click, before any request is made.
        assertEquals(reset.getString(R.string.password_not_matches), error(reset, R.id.et_confirm_new_password));
        type(reset, R.id.et_confirm_new_password, "newpass");
        click(reset, R.id.btn_submit);
        waitFor(() -> Shadows.shadowOf(reset).peekNextStartedActivity() != null);
        next(reset, MainActivity.class);
        assertTrue(prefs.getLoginStatus());
        // The new password must also work against the back end directly, not only on screen.
        assertTrue(call("signin?mobile=" + user.getMobile() + "&password=newpass", null).get("isSuccessfull").getAsBoolean());
    }

    @Test
    public void passwordsAndResetCodesStayOutOfTheUrl() {
        // Builds the calls without executing them; request() gives the URL that would be sent.
        ServiceApi api = RetroWeb.getClient().create(ServiceApi.class);
        for (retrofit2.Call<?> call : java.util.Arrays.asList(
                api.getSignup(47, "android", "ar", "Huda", "h@mail.test", "0500000000", 1, "pw", "24.7", "46.6", "t", "android", "female"),
                api.getSignin(47, "android", "ar", "0500000000", "pw", 24.7, 46.6, "t", "android"),
                api.socialSignup(47, "android", "ar", "Huda", "h@mail.test", "0500000000", 1, "pw", "24.7", "46.6", "t", "android", "google", "g-1"),
                api.validateResetCode(47, "android", "0500000000", "1234"),
                api.doReset(47, "android", "pw", "1234"),
                api.changePassword(47, "android", "Bearer t", "ar", "pw", "pw2"))) {
            // String.valueOf turns a missing query into "null", which contains neither word, so
            // calls without a query pass.
            String query = String.valueOf(call.request().url().query());
            // A password or reset_code parameter in the query fails the test, so these values must
            // travel outside the URL.
            assertFalse(query, query.contains("password") || query.contains("reset_code"));
        }
    }
}
