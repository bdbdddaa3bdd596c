/*
 * Exposes the e-mail field and the submit text of the forgot-password layout as final fields,
 * along with one bindable click listener. inflate and bind hand the layout id to ViewDataBinding,
 * so the library builds the concrete subclass. setOnClick is left to that subclass, and getOnClick
 * returns the stored field.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;

/**
 * Typed handle on the views of R.layout.fragment_forgot_password and the click listener of its
 * submit button.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  /**
   * Read the typed address straight from this field. No variable binds to it, so a rebind never
   * overwrites what the user entered.
   */
  @NonNull
  public final AppCompatEditText forgotPasswordEdtEmail;

  @NonNull
  public final AppCompatTextView forgotPasswordTvSubmit;

  /**
   * Set on the submit button.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText forgotPasswordEdtEmail,
      AppCompatTextView forgotPasswordTvSubmit) {
    // The implementation passes 0 here, since this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordEdtEmail = forgotPasswordEdtEmail;
    this.forgotPasswordTvSubmit = forgotPasswordTvSubmit;
  }

  /**
   * Passing null removes the listener from the submit button at the next rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Pass the container as root with attachToRoot false, so the root's layout params come from the
   * parent.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  /**
   * Wraps a root that was already inflated from fragment_forgot_password, using the default
   * component.
   */
  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_forgot_password layout.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
