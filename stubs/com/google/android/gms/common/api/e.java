// Stand-in for Play services' API options type: a marker for an API's options.
package com.google.android.gms.common.api;

public interface e {
}
