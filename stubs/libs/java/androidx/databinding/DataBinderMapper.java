/*
 * Stand-in for androidx.databinding.DataBinderMapper of the androidx data binding runtime
 * (androidx.databinding:databinding-runtime), which no registry serves. Written from its callers:
 * the mappers that extend it and DataBindingUtil.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding class. Each module with data-bound layouts has one.
 */
public abstract class DataBinderMapper {

    /**
     * Returns the binding for the root view of layout layoutId, or null when this mapper does not
     * know the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * Returns the binding for a merge layout whose top-level views are views, or null when this
     * mapper does not know the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);

    /** Returns the layout id for a root tag such as "layout/name_0", or 0 when it is unknown. */
    public abstract int getLayoutId(String tag);

    /** Returns the name of a BR id, or null when it is unknown. */
    public abstract String convertBrIdToString(int id);

    /** Returns the mappers of the libraries this mapper's module depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
