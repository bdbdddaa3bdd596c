/*
 * Inflates or attaches layout fragment_auto_forward and exposes its three views with ids as final
 * fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_auto_forward. When the caller gives no component,
 * DataBindingUtil.getDefaultComponent() is passed instead. The object returned is a concrete
 * subclass such as FragmentAutoForwardBindingImpl, which fills slots 1 to 3 of its bindings array
 * and hands those views to the constructor here.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.weltedex.solucall.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Holds the views of layout fragment_auto_forward: the chips of the chosen colleagues, the name
 * filter and the colleague list. It declares no variables.
 */
public abstract class FragmentAutoForwardBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout automaticForwardChipRoot;

  @NonNull
  public final AppCompatEditText automaticForwardEdtFilter;

  @NonNull
  public final RecyclerView automaticForwardRvEmployees;

  /**
   * The three views arrive already cast. FragmentAutoForwardBindingImpl takes them from slots 1, 2
   * and 3 of the array that mapBindings builds, so the argument order here must match the casts
   * there.
   */
  protected FragmentAutoForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout automaticForwardChipRoot, AppCompatEditText automaticForwardEdtFilter,
      RecyclerView automaticForwardRvEmployees) {
    super(_bindingComponent, _root, _localFieldCount);
    this.automaticForwardChipRoot = automaticForwardChipRoot;
    this.automaticForwardEdtFilter = automaticForwardEdtFilter;
    this.automaticForwardRvEmployees = automaticForwardRvEmployees;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With it false, a non-null root
   * only supplies layout params.
   */
  @NonNull
  public static FragmentAutoForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoForwardBinding>inflateInternal(inflater, R.layout.fragment_auto_forward, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<FragmentAutoForwardBinding>inflateInternal(inflater, R.layout.fragment_auto_forward, null, false, component);
  }

  /**
   * Uses the default component, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentAutoForwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoForwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_auto_forward layout.
    return (FragmentAutoForwardBinding)bind(component, view, R.layout.fragment_auto_forward);
  }
}
