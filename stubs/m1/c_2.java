// Stand-in for Firebase Auth's AuthCredential: the base of the sign-in credential types.
package m1;

public abstract class c_2 {
}
