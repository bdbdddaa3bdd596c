/*
 * Stand-in for androidx.databinding.DataBindingUtil of the androidx data binding runtime
 * (androidx.databinding:databinding-runtime), which no registry serves. Written from its callers:
 * the app's Kotlin code, the checked-in binding classes and BaseRecyclerViewAdapterHelper's
 * BaseDataBindingHolder and BaseViewHolder (bind(View), getBinding(View)).
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Inflates data-bound layouts and creates their bindings through the app's mapper, which knows
 * every data-bound layout of the app and of its libraries.
 */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = appMapper();
    /** No binding adapter of this app needs a component, so the default one stays null. */
    private static final DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    /** The app's own merged mapper, androidx.databinding.DataBinderMapperImpl, which the app holds. */
    private static DataBinderMapper appMapper() {
        try {
            return (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app holds no androidx.databinding.DataBinderMapperImpl", e);
        }
    }

    /** The component bindings are created with when the caller names none. */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    /**
     * Inflates layoutId into parent (added to it when attachToParent) and returns its binding.
     */
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    /** As inflate(LayoutInflater, int, ViewGroup, boolean), with the given component. */
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            // inflate returned the parent: the layout's root is the child it just gained.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /**
     * Returns the binding of an inflated data-bound layout's root view: the one it already has, or
     * a new one made from the layout its "layout/..." tag names.
     *
     * @throws IllegalArgumentException when root is not the root of a data-bound layout
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(@NonNull View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = sMapper.getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) sMapper.getDataBinder(sDefaultComponent, root, layoutId);
    }

    /** Creates the binding of layout layoutId for its root view root. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    /** The binding root belongs to as its root view, or null. */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends ViewDataBinding> T getBinding(@NonNull View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    /**
     * Sets layoutId as the content of activity and returns its binding.
     */
    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity,
            int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(sDefaultComponent, content.getChildAt(0), layoutId);
    }
}
