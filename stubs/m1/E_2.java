// Stand-in for Firebase Auth's credential with its own provider: six strings and an optional ready-made request.
package m1;

import com.google.android.gms.internal.firebase_auth_api.zzahr;

public final class E_2 extends c_2 {
    public final String a, b, c;
    public final zzahr d;
    public final String e, f, j;

    public E_2(String a, String b, String c, zzahr d, String e, String f, String j) {
        this.a = a; this.b = b; this.c = c; this.d = d;
        this.e = e; this.f = f; this.j = j;
    }
}
