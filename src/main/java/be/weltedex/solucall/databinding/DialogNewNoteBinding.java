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
 * Holds the views of layout dialog_new_note, the dialog that adds a note to a todo, and its
 * click listener.
 */
public abstract class DialogNewNoteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText addNewNoteEdtContent;

  @NonNull
  public final AppCompatTextView addNewNoteTvCancel;

  @NonNull
  public final AppCompatTextView addNewNoteTvSubmit;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observed local fields. The Impl passes 0 because
   * onClick is a plain listener.
   */
  protected DialogNewNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText addNewNoteEdtContent, AppCompatTextView addNewNoteTvCancel,
      AppCompatTextView addNewNoteTvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewNoteEdtContent = addNewNoteEdtContent;
    this.addNewNoteTvCancel = addNewNoteTvCancel;
    this.addNewNoteTvSubmit = addNewNoteTvSubmit;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewNoteBinding>inflateInternal(inflater, R.layout.dialog_new_note, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<DialogNewNoteBinding>inflateInternal(inflater, R.layout.dialog_new_note, null, false, component);
  }

  @NonNull
  public static DialogNewNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_new_note layout.
    return (DialogNewNoteBinding)bind(component, view, R.layout.dialog_new_note);
  }
}
