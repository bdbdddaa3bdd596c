/*
 * Produces a typed binding for the fragment_todo_filter layout, either by inflating it or by
 * wrapping a root view that is already inflated. Every overload without a component argument fills
 * in DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart, which calls
 * into ViewDataBinding with the layout id.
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

/**
 * Binding for fragment_todo_filter, which declares no variables and exposes no views. It only
 * inflates or binds that layout.
 */
public abstract class FragmentTodoFilterBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; the local field count tells the base class how many observable
   * fields to track, and the implementation passes zero.
   */
  protected FragmentTodoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTodoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentTodoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTodoFilterBinding>inflateInternal(inflater, R.layout.fragment_todo_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentTodoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is left detached and gets no parent
    // layout params, so the caller must add it to a container.
    return ViewDataBinding.<FragmentTodoFilterBinding>inflateInternal(inflater, R.layout.fragment_todo_filter, null, false, component);
  }

  @NonNull
  public static FragmentTodoFilterBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentTodoFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_todo_filter layout.
    return (FragmentTodoFilterBinding)bind(component, view, R.layout.fragment_todo_filter);
  }
}
