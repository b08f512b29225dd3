// Stand-in for Firebase Auth's credential that AppHelpersKt sends as "github.com": one string.
package m1;

public final class m_2 extends c_2 {
    public final String a;

    public m_2(String a) {
        this.a = a;
    }
}
