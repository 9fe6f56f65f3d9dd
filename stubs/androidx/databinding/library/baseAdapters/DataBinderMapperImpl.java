/* Stand-in for Data Binding's base-adapters mapper: it has no dependencies. */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.b_2;
import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends b_2 {
    @Override
    public List<b_2> a() {
        return new ArrayList<>();
    }
}
