/*
 * Declares the typed binding for the dialog_confirmation_bottom layout: final references to its
 * container, note field, two thumb icons and two text buttons, one bindable click listener, and
 * static factories. The inflate overloads end in inflateInternal with this layout id, and the bind
 * overloads cast the binding for an existing root. DialogConfirmationBottomBindingImpl implements
 * setOnClick, which stores the listener in mOnClick and puts it on both thumbs and both buttons at
 * the next rebind.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * Holds the views of layout dialog_confirmation_bottom, the bottom sheet shown before a todo is
 * finished, and its click listener.
 */
public abstract class DialogConfirmationBottomBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the mapped bindings.
   */
  @NonNull
  public final LinearLayout bottomSheetContainer;

  /**
   * The Impl gives the note field no listener, so code that needs the note must read this view
   * itself.
   */
  @NonNull
  public final AppCompatEditText confirmNote;

  @NonNull
  public final AppCompatImageView icThumbDown;

  @NonNull
  public final AppCompatImageView icThumbUp;

  @NonNull
  public final AppCompatTextView todoFinishCancel;

  @NonNull
  public final AppCompatTextView todoFinishOK;

  /**
   * Null until setOnClick runs; the getter returns it as is.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observed local fields. The Impl passes 0 because
   * onClick is a plain listener.
   */
  protected DialogConfirmationBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetContainer, AppCompatEditText confirmNote,
      AppCompatImageView icThumbDown, AppCompatImageView icThumbUp,
      AppCompatTextView todoFinishCancel, AppCompatTextView todoFinishOK) {
    // Stores the views as given; the Impl finds each of them through mapBindings before this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.confirmNote = confirmNote;
    this.icThumbDown = icThumbDown;
    this.icThumbUp = icThumbUp;
    this.todoFinishCancel = todoFinishCancel;
    this.todoFinishOK = todoFinishOK;
  }

  /**
   * A null listener is accepted, and in the Impl it clears the listeners on all four clickable
   * views at the next rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default component. With attachToRoot true the sheet is added to root; otherwise root
   * only supplies layout params.
   */
  @NonNull
  public static DialogConfirmationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmationBottomBinding>inflateInternal(inflater, R.layout.dialog_confirmation_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<DialogConfirmationBottomBinding>inflateInternal(inflater, R.layout.dialog_confirmation_bottom, null, false, component);
  }

  /**
   * Uses the default component, with the cast in the overload below.
   */
  @NonNull
  public static DialogConfirmationBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmationBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_confirmation_bottom layout.
    return (DialogConfirmationBottomBinding)bind(component, view, R.layout.dialog_confirmation_bottom);
  }
}
