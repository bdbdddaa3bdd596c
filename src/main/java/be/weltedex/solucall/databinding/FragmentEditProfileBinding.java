/*
 * Holds final references to the sixteen views of the edit-profile layout and to the two bindable
 * variables, user and onClick, that a subclass turns into view updates. Callers get an instance
 * through inflate or bind, and each of these hands fragment_edit_profile to the layout-keyed
 * helpers in ViewDataBinding, so the library picks the concrete subclass. Changes to user or
 * onClick go through the abstract setters, which the subclass uses to mark dirty bits and schedule
 * a rebind. The getters return the protected fields that those setters write.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.user.UserDetailResponse;

/**
 * Typed handle on the views of R.layout.fragment_edit_profile and its two variables: the user
 * whose details fill the fields, and the click listener of the date picker and automatic-forward
 * row.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so the same view objects stay in
   * place for the life of the binding and never need to be fetched again after a rebind.
   */
  @NonNull
  public final AppCompatImageView btnDatePicker;

  @NonNull
  public final LinearLayout editProfileAutomaticForward;

  @NonNull
  public final AppCompatEditText editProfileBod;

  @NonNull
  public final AppCompatEditText editProfileDepartment;

  @NonNull
  public final AppCompatEditText editProfileEmail;

  @NonNull
  public final RadioGroup editProfileFinishConfirmation;

  @NonNull
  public final AppCompatEditText editProfileFunction;

  @NonNull
  public final AppCompatEditText editProfileGsmNumber;

  @NonNull
  public final AppCompatEditText editProfileInternalNR;

  @NonNull
  public final AppCompatEditText editProfileName;

  @NonNull
  public final AppCompatEditText editProfileNote;

  @NonNull
  public final RadioGroup editProfileReminderApp;

  @NonNull
  public final RadioGroup editProfileReminderEmail;

  @NonNull
  public final RadioGroup editProfileReminderWebsite;

  @NonNull
  public final AppCompatEditText editProfileSurname;

  @NonNull
  public final AppCompatTextView editProfileTvAutomaticForward;

  /**
   * Observed as local field 0; each new value refills every field and radio group.
   */
  @Bindable
  protected LiveData<UserDetailResponse> mUser;

  /**
   * Set on the date picker button and on the automatic-forward row.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observed local fields. FragmentEditProfileBindingImpl passes
   * 1, for user.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnDatePicker, LinearLayout editProfileAutomaticForward,
      AppCompatEditText editProfileBod, AppCompatEditText editProfileDepartment,
      AppCompatEditText editProfileEmail, RadioGroup editProfileFinishConfirmation,
      AppCompatEditText editProfileFunction, AppCompatEditText editProfileGsmNumber,
      AppCompatEditText editProfileInternalNR, AppCompatEditText editProfileName,
      AppCompatEditText editProfileNote, RadioGroup editProfileReminderApp,
      RadioGroup editProfileReminderEmail, RadioGroup editProfileReminderWebsite,
      AppCompatEditText editProfileSurname, AppCompatTextView editProfileTvAutomaticForward) {
    // The base class uses _localFieldCount to size its table of observed fields, so it has to be
    // called before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDatePicker = btnDatePicker;
    this.editProfileAutomaticForward = editProfileAutomaticForward;
    this.editProfileBod = editProfileBod;
    this.editProfileDepartment = editProfileDepartment;
    this.editProfileEmail = editProfileEmail;
    this.editProfileFinishConfirmation = editProfileFinishConfirmation;
    this.editProfileFunction = editProfileFunction;
    this.editProfileGsmNumber = editProfileGsmNumber;
    this.editProfileInternalNR = editProfileInternalNR;
    this.editProfileName = editProfileName;
    this.editProfileNote = editProfileNote;
    this.editProfileReminderApp = editProfileReminderApp;
    this.editProfileReminderEmail = editProfileReminderEmail;
    this.editProfileReminderWebsite = editProfileReminderWebsite;
    this.editProfileSurname = editProfileSurname;
    this.editProfileTvAutomaticForward = editProfileTvAutomaticForward;
  }

  /**
   * When a different LiveData replaces the old one, observation moves to the new instance, and
   * values posted to the old instance no longer reach the fields.
   */
  public abstract void setUser(@Nullable LiveData<UserDetailResponse> user);

  /**
   * Returns whatever setUser last stored, which may be null. The current profile is
   * getUser().getValue().
   */
  @Nullable
  public LiveData<UserDetailResponse> getUser() {
    return mUser;
  }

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
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library creates, and component lets binding
    // adapters come from a DataBindingComponent other than the default one.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied, so use the
    // three-argument form when a container is at hand.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * Wraps a root that was already inflated from fragment_edit_profile, using the default
   * component.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_edit_profile layout.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
