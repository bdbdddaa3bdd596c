package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.base.Resource;
import be.weltedex.solucall.service.model.notifications.NotificationDetailResponse;

import java.util.List;

/**
 * Typed handle on the views of R.layout.fragment_more and its three variables: the unread counts
 * per todo list, the click listener of the rows, and whether the todo rows are shown.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout moreRootArchiveTodo;

  @NonNull
  public final RelativeLayout moreRootChangeLanguage;

  @NonNull
  public final RelativeLayout moreRootLogOut;

  @NonNull
  public final RelativeLayout moreRootPendingTodo;

  @NonNull
  public final SwipeRefreshLayout moreRootRefresh;

  @NonNull
  public final RelativeLayout moreRootSendTodo;

  /**
   * Observed as local field 0; each new value rebinds the unread dots of the three todo rows.
   */
  @Bindable
  protected LiveData<Resource<List<NotificationDetailResponse>>> mNotification;

  /**
   * Set on the five rows.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Shows the Pending, Sent and Archive rows when true; null counts as false.
   */
  @Bindable
  protected Boolean mCanViewTodo;

  /**
   * _localFieldCount is the number of observed local fields. FragmentMoreBindingImpl passes 1, for
   * notification.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout moreRootArchiveTodo, RelativeLayout moreRootChangeLanguage,
      RelativeLayout moreRootLogOut, RelativeLayout moreRootPendingTodo,
      SwipeRefreshLayout moreRootRefresh, RelativeLayout moreRootSendTodo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreRootArchiveTodo = moreRootArchiveTodo;
    this.moreRootChangeLanguage = moreRootChangeLanguage;
    this.moreRootLogOut = moreRootLogOut;
    this.moreRootPendingTodo = moreRootPendingTodo;
    this.moreRootRefresh = moreRootRefresh;
    this.moreRootSendTodo = moreRootSendTodo;
  }

  public abstract void setNotification(@Nullable LiveData<Resource<List<NotificationDetailResponse>>> notification);

  @Nullable
  public LiveData<Resource<List<NotificationDetailResponse>>> getNotification() {
    return mNotification;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setCanViewTodo(@Nullable Boolean canViewTodo);

  @Nullable
  public Boolean getCanViewTodo() {
    return mCanViewTodo;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_more layout.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
