// Stand-in for Firebase Auth's credential that AppHelpersKt sends as "twitter.com": two strings.
package m1;

public final class y_2 extends c_2 {
    public final String a, b;

    public y_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
