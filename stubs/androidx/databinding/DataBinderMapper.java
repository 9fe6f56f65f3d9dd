/* Stand-in for Data Binding's DataBinderMapper: it collects the dependency mappers. */
package androidx.databinding;

import java.util.List;

public abstract class DataBinderMapper {
    public abstract List<DataBinderMapper> collectDependencies();
}
