package com.bravelia.makhdomen.fcm;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * The push token of this installation, sent with sign-in and sign-up.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    public static String getToken_2(Context context) {
        return FirebaseInstanceId.getInstance().getToken();
    }
}
