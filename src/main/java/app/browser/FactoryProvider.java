package app.browser;

import androidx.fragment.app.p_2;

public final class FactoryProvider extends f9.d_2 implements e9.a_2 {
   public final p_2 fragment;

   @Override
   public Object a() {
      return this.fragment.i0().i();
   }

   public FactoryProvider(p_2 fragment) {
      super(0);
      this.fragment = fragment;
   }
}
