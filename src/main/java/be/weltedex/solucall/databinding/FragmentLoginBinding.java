/*
 * Gives typed access to the five views of the login layout and to one bindable click listener that
 * three of them share. The views are the eye icon, the e-mail and password fields, the
 * forgot-password link and the sign-in button. Instances come from inflate or bind, which pass
 * fragment_login to ViewDataBinding so the library builds the concrete subclass. setOnClick is
 * left to that subclass, and getOnClick returns the stored field.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;

/**
 * Typed handle on the views of R.layout.fragment_login and the click listener of the eye icon, the
 * sign-in button and the forgot-password link.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * The eye icon, sign-in and the link share one listener, so its handler must tell them apart by
   * the clicked view.
   */
  @NonNull
  public final AppCompatImageView loginImgVisibleShowPassword;

  @NonNull
  public final AppCompatEditText loginTvEmail;

  @NonNull
  public final AppCompatTextView loginTvForgotPassword;

  /**
   * The password is read straight from this field. No bindable variable here writes to it or reads
   * it.
   */
  @NonNull
  public final AppCompatEditText loginTvPassword;

  @NonNull
  public final AppCompatTextView loginTvSignin;

  /**
   * Set on the eye icon, the sign-in button and the forgot-password link.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loginImgVisibleShowPassword, AppCompatEditText loginTvEmail,
      AppCompatTextView loginTvForgotPassword, AppCompatEditText loginTvPassword,
      AppCompatTextView loginTvSignin) {
    // The base class sizes its table of observed fields from _localFieldCount, so it is called
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginImgVisibleShowPassword = loginImgVisibleShowPassword;
    this.loginTvEmail = loginTvEmail;
    this.loginTvForgotPassword = loginTvForgotPassword;
    this.loginTvPassword = loginTvPassword;
    this.loginTvSignin = loginTvSignin;
  }

  /**
   * Passing null leaves the three views with no listener after the next rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Pass the fragment container as root with attachToRoot false, so the root's layout params come
   * from the parent without adding the view to it.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied, so use the
    // three-argument form inside a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Wraps a root that was already inflated from fragment_login, using the default component.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_login layout.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
