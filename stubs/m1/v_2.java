// Stand-in for Firebase Auth's credential that AppHelpersKt sends as "playgames.google.com": a server auth code.
package m1;

public final class v_2 extends c_2 {
    public final String a;

    public v_2(String a) {
        this.a = a;
    }
}
