/* Stand-in for AndroidX's ViewModel: the base of screen data kept in a ViewModelStore (e0_2). */
package androidx.lifecycle;

public abstract class ViewModel {
}
