// Stand-in for Firebase Auth's credential that AppHelpersKt sends as "facebook.com": one string.
package m1;

public final class e extends c_2 {
    public final String a;

    public e(String a) {
        this.a = a;
    }
}
