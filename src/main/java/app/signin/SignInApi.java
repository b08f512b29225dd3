/*
 * At class load, builds the sign-in API descriptor from a fresh key and a client builder, exposing
 * both as shared constants.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;

/**
 * Holds the sign-in API definition and its client builder.
 */
public abstract class SignInApi {

    public static final A0.b_2 clientBuilder;
    public static final i_2 API;

    static {
        h_2 key = new h_2();
        clientBuilder = new A0.b_2(4);
        new Scope(1, "profile");
        new Scope(1, "email");
        // The builder handed to the API is the same instance stored in clientBuilder.
        API = new i_2("SignIn.API", clientBuilder, key);
    }
}
