/*
 * Supplies, when invoked, the view-model store of the activity hosting the given fragment, so view
 * models resolved through it are shared across that activity.
 */
package app.browser;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getViewModelStore();
   }

   public ViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
