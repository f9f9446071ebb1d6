package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase instance id (Google's push service, not served for the support library):
 * one token for this installation of the app.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
