package app.browser;

import androidx.fragment.app.p_2;
import androidx.lifecycle.e0_2;

public final class ViewModelStoreProvider extends f9.d_2 implements e9.a_2 {
   public final p_2 fragment;

   @Override
   public Object a() {
      e0_2 store = this.fragment.i0().n();
      return store;
   }

   public ViewModelStoreProvider(p_2 fragment) {
      super(0);
      this.fragment = fragment;
   }
}
