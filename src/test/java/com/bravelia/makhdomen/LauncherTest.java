/*
 * Checks where AppLauncher.launch sends the user: SignInTypesActivity when nobody has signed in,
 * MainActivity once a client has signed in.
 */
package com.bravelia.makhdomen;

import com.bravelia.makhdomen.UI.Activities.MainActivity;
import com.bravelia.makhdomen.UI.Activities.SignInTypesActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class LauncherTest extends AppTestBase {

    @Test
    public void newUserReachesSignIn() {
        assertTrue(AppLauncher.launch() instanceof SignInTypesActivity);
    }

    @Test
    public void signedInUserReachesMain() {
        signIn(account("client"));
        assertTrue(AppLauncher.launch() instanceof MainActivity);
    }
}
