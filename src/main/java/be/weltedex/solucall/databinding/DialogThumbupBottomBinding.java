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
 * Binding for dialog_thumbup_bottom, which declares no variables and exposes no views. It only
 * inflates or binds that layout.
 */
public abstract class DialogThumbupBottomBinding extends ViewDataBinding {
  protected DialogThumbupBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogThumbupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogThumbupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogThumbupBottomBinding>inflateInternal(inflater, R.layout.dialog_thumbup_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogThumbupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogThumbupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<DialogThumbupBottomBinding>inflateInternal(inflater, R.layout.dialog_thumbup_bottom, null, false, component);
  }

  @NonNull
  public static DialogThumbupBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogThumbupBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_thumbup_bottom layout.
    return (DialogThumbupBottomBinding)bind(component, view, R.layout.dialog_thumbup_bottom);
  }
}
