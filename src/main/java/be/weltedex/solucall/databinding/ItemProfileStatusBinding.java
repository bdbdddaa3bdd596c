/*
 * Declares the two views of a profile status row, a status icon and a status name, plus a bindable
 * status value. It also gives the static inflate and bind entry points for the item_profile_status
 * layout. Overloads without a component pass DataBindingUtil's default component. The inflate
 * paths without a parent neither attach the view nor apply parent layout parameters.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProfileStatusBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView profileStatusImgStatusIcon;
  public final androidx.appcompat.widget.AppCompatTextView profileStatusTvStatusName;
  /**
   * Changed only through the abstract setStatus; getStatus returns it, and it is null until a
   * status is set.
   */
  @Bindable
  protected be.weltedex.solucall.service.model.ProfileStatusResponse mStatus;

  /**
   * The views arrive already located, and the constructor only stores them.
   */
  protected ItemProfileStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView profileStatusImgStatusIcon,
      androidx.appcompat.widget.AppCompatTextView profileStatusTvStatusName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileStatusImgStatusIcon = profileStatusImgStatusIcon;
    this.profileStatusTvStatusName = profileStatusTvStatusName;
  }

  public abstract void setStatus(be.weltedex.solucall.service.model.ProfileStatusResponse status);

  public be.weltedex.solucall.service.model.ProfileStatusResponse getStatus() {
    return mStatus;
  }

  public static ItemProfileStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below accepts an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemProfileStatusBinding>inflateInternal(inflater, be.weltedex.solucall.R.layout.item_profile_status, root, attachToRoot, component);
  }

  public static ItemProfileStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileStatusBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and false attach, as used by the single-argument overload that delegates here.
    return ViewDataBinding.<ItemProfileStatusBinding>inflateInternal(inflater, be.weltedex.solucall.R.layout.item_profile_status, null, false, component);
  }

  public static ItemProfileStatusBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileStatusBinding bind(android.view.View view,
      Object component) {
    // Passes the item_profile_status layout id with the view to the superclass bind and narrows
    // the result to this type.
    return (ItemProfileStatusBinding)bind(component, view, be.weltedex.solucall.R.layout.item_profile_status);
  }
}
