package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.base.Resource;
import be.weltedex.solucall.service.model.dashboard.DashboardResponse;
import be.weltedex.solucall.widget.customview.DashboardItem;

/**
 * Typed handle on the views of R.layout.fragment_dash_board and its two variables: the dashboard
 * statistics and the click listener of the two tiles and the contact button.
 */
public abstract class FragmentDashBoardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contactSolutel;

  @NonNull
  public final DashboardItem dashboardTvCompletedTaskToday;

  @NonNull
  public final DashboardItem dashboardTvCompletedToDo;

  /**
   * Observed as local field 0; each new value sets the points of both tiles.
   */
  @Bindable
  protected MutableLiveData<Resource<DashboardResponse>> mData;

  /**
   * Set on both tiles and on the contact button.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observed local fields. FragmentDashBoardBindingImpl passes
   * 1, for data.
   */
  protected FragmentDashBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contactSolutel, DashboardItem dashboardTvCompletedTaskToday,
      DashboardItem dashboardTvCompletedToDo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSolutel = contactSolutel;
    this.dashboardTvCompletedTaskToday = dashboardTvCompletedTaskToday;
    this.dashboardTvCompletedToDo = dashboardTvCompletedToDo;
  }

  public abstract void setData(@Nullable MutableLiveData<Resource<DashboardResponse>> data);

  @Nullable
  public MutableLiveData<Resource<DashboardResponse>> getData() {
    return mData;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashBoardBinding>inflateInternal(inflater, R.layout.fragment_dash_board, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashBoardBinding>inflateInternal(inflater, R.layout.fragment_dash_board, null, false, component);
  }

  @NonNull
  public static FragmentDashBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentDashBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_dash_board layout.
    return (FragmentDashBoardBinding)bind(component, view, R.layout.fragment_dash_board);
  }
}
