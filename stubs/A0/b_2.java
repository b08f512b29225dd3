// Stand-in for Play services' API client builder: keeps the kind of client it builds.
package A0;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
