// Stand-in for Firebase Auth's credential that AppHelpersKt sends as "google.com": two strings.
package m1;

public final class n_2 extends c_2 {
    public final String a, b;

    public n_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
