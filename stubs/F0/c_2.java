// Stand-in for Play services' parcelable type: what a parcel creator returns to AppHelpersKt.
package F0;

public class c_2 {
}
