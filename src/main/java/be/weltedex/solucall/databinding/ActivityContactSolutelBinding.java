/*
 * Base type for the contact screen's layout binding. It holds references to four views and a
 * click-listener variable, and offers static inflate and bind entry points that return an instance
 * for the activity_contact_solutel layout. The concrete subclass supplies setOnClick and the
 * rebind logic; this class only stores the listener that getOnClick returns.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;

public abstract class ActivityContactSolutelBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText contactSolutelNote;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contactSolutelSendTo;
  @NonNull
  public final androidx.appcompat.widget.Toolbar contactSolutelToolbar;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contactSolutelToolbarTitle;
  // variables
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The view references are final and set once here. A subclass passes them in after casting its
   * slots of the mapped view array, and _localFieldCount tells the base class how many observable
   * fields it tracks.
   */
  protected ActivityContactSolutelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatEditText contactSolutelNote,
      androidx.appcompat.widget.AppCompatTextView contactSolutelSendTo,
      androidx.appcompat.widget.Toolbar contactSolutelToolbar,
      androidx.appcompat.widget.AppCompatTextView contactSolutelToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSolutelNote = contactSolutelNote;
    this.contactSolutelSendTo = contactSolutelSendTo;
    this.contactSolutelToolbar = contactSolutelToolbar;
    this.contactSolutelToolbarTitle = contactSolutelToolbarTitle;
  }
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }
  @NonNull
  public static ActivityContactSolutelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. The overload that takes a component
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityContactSolutelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactSolutelBinding>inflateInternal(inflater, R.layout.activity_contact_solutel, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityContactSolutelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityContactSolutelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the layout params declared in XML for the root
    // view are not applied.
    return ViewDataBinding.<ActivityContactSolutelBinding>inflateInternal(inflater, R.layout.activity_contact_solutel, null, false, component);
  }
  public static ActivityContactSolutelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityContactSolutelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // activity_contact_solutel.
    return (ActivityContactSolutelBinding)bind(component, view, R.layout.activity_contact_solutel);
  }
}
