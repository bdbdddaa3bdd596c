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
 * Holds the views of layout fragment_reset_password and its click listener.
 * <p>
 * The Impl looks up the three password fields by ids edtOld, edtNew and edtRetype. No view of
 * fragment_reset_password carries those ids: the fields have the ids ResetPasswordFragment reads
 * (resetPassword_tv_currentPassword, _newPassword, _reNewPassword). The three edit-text fields
 * therefore stay null.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @Nullable
  public final AppCompatEditText resetPasswordTvCurrentPassword;

  @Nullable
  public final AppCompatEditText resetPasswordTvNewPassword;

  @Nullable
  public final AppCompatEditText resetPasswordTvReNewPassword;

  @NonNull
  public final AppCompatTextView resetPasswordTvSubmit;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text5;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observed local fields. FragmentResetPasswordBindingImpl
   * passes 0 because onClick is a plain listener.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText resetPasswordTvCurrentPassword,
      AppCompatEditText resetPasswordTvNewPassword, AppCompatEditText resetPasswordTvReNewPassword,
      AppCompatTextView resetPasswordTvSubmit, AppCompatTextView text2, AppCompatTextView text3,
      AppCompatTextView text5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetPasswordTvCurrentPassword = resetPasswordTvCurrentPassword;
    this.resetPasswordTvNewPassword = resetPasswordTvNewPassword;
    this.resetPasswordTvReNewPassword = resetPasswordTvReNewPassword;
    this.resetPasswordTvSubmit = resetPasswordTvSubmit;
    this.text2 = text2;
    this.text3 = text3;
    this.text5 = text5;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_reset_password layout.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
