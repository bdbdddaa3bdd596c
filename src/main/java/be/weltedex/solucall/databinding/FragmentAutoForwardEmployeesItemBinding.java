/*
 * Inflates or attaches layout fragment_auto_forward_employees_item and exposes four of its views
 * as final fields. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * bind with that layout id. They fill in DataBindingUtil.getDefaultComponent() when no component
 * is given. FragmentAutoForwardEmployeesItemBindingImpl builds the concrete instance and hands the
 * views in from its bindings array.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of layout fragment_auto_forward_employees_item, one colleague row. It declares
 * no variables; EmployeesListAdapter fills the row through view ids.
 */
public abstract class FragmentAutoForwardEmployeesItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView forwardToImgAvatar;

  @NonNull
  public final AppCompatImageView forwardToImgSelected;

  /**
   * This is the layout's root view itself, slot 0 in the bindings array, so it is the same view
   * the binding was built on.
   */
  @NonNull
  public final LinearLayout forwardToRoot;

  @NonNull
  public final AppCompatTextView forwardToTvName;

  /**
   * The parameters are not in slot order. FragmentAutoForwardEmployeesItemBindingImpl passes slots
   * 1, 3, 0 and 2, so avatar, selected, root and name follow the alphabetical field order rather
   * than the order of views in the layout.
   */
  protected FragmentAutoForwardEmployeesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView forwardToImgAvatar,
      AppCompatImageView forwardToImgSelected, LinearLayout forwardToRoot,
      AppCompatTextView forwardToTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardToImgAvatar = forwardToImgAvatar;
    this.forwardToImgSelected = forwardToImgSelected;
    this.forwardToRoot = forwardToRoot;
    this.forwardToTvName = forwardToTvName;
  }

  /**
   * For a row placed in a list parent, pass that parent with attachToRoot false. The row then gets
   * the parent's layout params without being added to it.
   */
  @NonNull
  public static FragmentAutoForwardEmployeesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoForwardEmployeesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoForwardEmployeesItemBinding>inflateInternal(inflater, R.layout.fragment_auto_forward_employees_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoForwardEmployeesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoForwardEmployeesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<FragmentAutoForwardEmployeesItemBinding>inflateInternal(inflater, R.layout.fragment_auto_forward_employees_item, null, false, component);
  }

  @NonNull
  public static FragmentAutoForwardEmployeesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoForwardEmployeesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_auto_forward_employees_item layout.
    return (FragmentAutoForwardEmployeesItemBinding)bind(component, view, R.layout.fragment_auto_forward_employees_item);
  }
}
