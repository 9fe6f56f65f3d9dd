/* Stand-in for AndroidX's ViewModel: the base of screen data kept in a ViewModelStore. */
package androidx.lifecycle;

public abstract class ViewModel {
}
