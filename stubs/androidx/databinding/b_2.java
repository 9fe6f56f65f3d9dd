/* Stand-in for Data Binding's DataBinderMapper (short name b_2): a() collects the dependency mappers. */
package androidx.databinding;

import java.util.List;

public abstract class b_2 {
    public abstract List<b_2> a();
}
