// Stand-in for Play services' API client key: identifies an API's client by identity.
package com.google.android.gms.common.api;

public final class h_2 {
    public h_2() {}
}
