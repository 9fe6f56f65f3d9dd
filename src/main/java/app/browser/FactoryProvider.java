package app.browser;

import androidx.fragment.app.Fragment;

public final class FactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }

   public FactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
