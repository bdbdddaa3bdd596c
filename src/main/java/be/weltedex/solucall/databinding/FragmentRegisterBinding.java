/*
 * Abstract binding for the registration layout, offering static inflate and bind entry points that
 * create or attach R.layout.fragment_register and cast the result to this type. The non-deprecated
 * overloads pass DataBindingUtil's default component to the deprecated ones, which do the work
 * through inflateInternal or bind.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;

public abstract class FragmentRegisterBinding extends ViewDataBinding {

    protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Hands the observed-field count straight to ViewDataBinding; this type declares no views
        // or variables of its own.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        ViewDataBinding binding = inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
        return (FragmentRegisterBinding) binding;
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a view hierarchy.
        ViewDataBinding binding = inflateInternal(inflater, R.layout.fragment_register, null, false, component);
        return (FragmentRegisterBinding) binding;
    }

    public static FragmentRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentRegisterBinding) bind(component, view, R.layout.fragment_register);
    }

}
