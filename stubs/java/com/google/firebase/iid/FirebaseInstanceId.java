// Stand-in for Firebase instance ids (no push service here): one instance with a token made on
// this device.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    /** The instance. */
    public static FirebaseInstanceId a() {
        return INSTANCE;
    }

    /** The token. */
    public String d() {
        return token;
    }
}
