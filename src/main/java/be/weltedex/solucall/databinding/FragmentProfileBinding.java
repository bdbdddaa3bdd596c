/*
 * Gives typed access to the views of fragment_profile. The constructor stores each view the
 * subclass passes in, and the three @Bindable fields hold the variables that the subclass setters
 * fill. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_profile; the forms without a component pass DataBindingUtil's default
 * component. Each getter returns the last value stored in its field, or null before any set.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.base.Resource;
import be.weltedex.solucall.service.model.user.UserDetailResponse;
import be.weltedex.solucall.service.model.user.UserResponse;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of layout fragment_profile and three variables: the avatar upload state, the
 * user details and one click listener.
 * <p>
 * The Impl looks up slot 17 by id infinite_progress and slot 27 by id profile_progress. No view of
 * fragment_profile carries those ids: the status list and the automatic-forward text have the ids
 * ProfileFragment reads (profile_rv_status, profile_tv_autoForward). profileRvStatus and
 * profileTvAutoForward therefore stay null.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView profileImgAvatar;

  @NonNull
  public final AppCompatImageView profileImgCamera;

  @NonNull
  public final SwipeRefreshLayout profileRefresh;

  @NonNull
  public final RelativeLayout profileRlStatus;

  @Nullable
  public final RecyclerView profileRvStatus;

  @Nullable
  public final AppCompatTextView profileTvAutoForward;

  @NonNull
  public final AppCompatTextView profileTvAutoForwardTitle;

  @NonNull
  public final AppCompatTextView profileTvChangePassword;

  @NonNull
  public final AppCompatTextView profileTvDob;

  @NonNull
  public final AppCompatTextView profileTvDobTitle;

  @NonNull
  public final AppCompatTextView profileTvEmailTitle;

  @NonNull
  public final AppCompatTextView profileTvFinishConfirmation;

  @NonNull
  public final AppCompatTextView profileTvGsmNumber;

  @NonNull
  public final AppCompatTextView profileTvGsmNumberTitle;

  @NonNull
  public final AppCompatTextView profileTvInternalNR;

  @NonNull
  public final AppCompatTextView profileTvInternalNRTitle;

  @NonNull
  public final AppCompatTextView profileTvNoteTitle;

  @NonNull
  public final AppCompatTextView profileTvReminderAppTitle;

  @NonNull
  public final AppCompatTextView profileTvReminderEmailTitle;

  @NonNull
  public final AppCompatTextView profileTvReminderWebsiteTitle;

  /**
   * Avatar upload state wrapped in a Resource. It stays null until setUploadProcess runs.
   */
  @Bindable
  protected LiveData<Resource<UserResponse>> mUploadProcess;

  /**
   * User details as LiveData, filled through setUser.
   */
  @Bindable
  protected LiveData<UserDetailResponse> mUser;

  /**
   * One listener for every clickable view that the subclass binds.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observed local fields. FragmentProfileBindingImpl passes 2,
   * one for each LiveData.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView profileImgAvatar, AppCompatImageView profileImgCamera,
      SwipeRefreshLayout profileRefresh, RelativeLayout profileRlStatus,
      RecyclerView profileRvStatus, AppCompatTextView profileTvAutoForward,
      AppCompatTextView profileTvAutoForwardTitle, AppCompatTextView profileTvChangePassword,
      AppCompatTextView profileTvDob, AppCompatTextView profileTvDobTitle,
      AppCompatTextView profileTvEmailTitle, AppCompatTextView profileTvFinishConfirmation,
      AppCompatTextView profileTvGsmNumber, AppCompatTextView profileTvGsmNumberTitle,
      AppCompatTextView profileTvInternalNR, AppCompatTextView profileTvInternalNRTitle,
      AppCompatTextView profileTvNoteTitle, AppCompatTextView profileTvReminderAppTitle,
      AppCompatTextView profileTvReminderEmailTitle,
      AppCompatTextView profileTvReminderWebsiteTitle) {
    // _localFieldCount sizes the base class's table of observed fields, so it must cover every
    // LiveData the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    // The views are stored exactly as given. A null argument stays null, and only the two
    // @Nullable fields declare that this may happen.
    this.profileImgAvatar = profileImgAvatar;
    this.profileImgCamera = profileImgCamera;
    this.profileRefresh = profileRefresh;
    this.profileRlStatus = profileRlStatus;
    this.profileRvStatus = profileRvStatus;
    this.profileTvAutoForward = profileTvAutoForward;
    this.profileTvAutoForwardTitle = profileTvAutoForwardTitle;
    this.profileTvChangePassword = profileTvChangePassword;
    this.profileTvDob = profileTvDob;
    this.profileTvDobTitle = profileTvDobTitle;
    this.profileTvEmailTitle = profileTvEmailTitle;
    this.profileTvFinishConfirmation = profileTvFinishConfirmation;
    this.profileTvGsmNumber = profileTvGsmNumber;
    this.profileTvGsmNumberTitle = profileTvGsmNumberTitle;
    this.profileTvInternalNR = profileTvInternalNR;
    this.profileTvInternalNRTitle = profileTvInternalNRTitle;
    this.profileTvNoteTitle = profileTvNoteTitle;
    this.profileTvReminderAppTitle = profileTvReminderAppTitle;
    this.profileTvReminderEmailTitle = profileTvReminderEmailTitle;
    this.profileTvReminderWebsiteTitle = profileTvReminderWebsiteTitle;
  }

  /**
   * The setters are abstract, so storing, observing and rebinding are left to the subclass; the
   * getters here only read the field.
   */
  public abstract void setUploadProcess(@Nullable LiveData<Resource<UserResponse>> uploadProcess);

  @Nullable
  public LiveData<Resource<UserResponse>> getUploadProcess() {
    return mUploadProcess;
  }

  public abstract void setUser(@Nullable LiveData<UserDetailResponse> user);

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
   * With attachToRoot true the inflated layout is added to root; with false, root is only used to
   * build its layout parameters.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; it is passed to inflateInternal together with the layout id.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller has to add the returned root
   * itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Uses the default component and the same checks as the two-argument form below.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_profile layout.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
