/*
 * Declares the typed binding for the dialog_filter layout: final references to its toolbar,
 * radios, rows, text fields and two spinners, five bindable variables, and static factories.
 * Callers pass the filter options, the two type-call lists, the channels and a listener through
 * the abstract setters. DialogFilterBindingImpl stores each value in its protected field, marks a
 * dirty bit and requests a rebind. That rebind copies option texts into the text fields, checks a
 * radio by mode, selects in the type-call and request spinners, and puts the listener on the apply
 * button. The getters return the fields as last set, which is null before any set.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.TodoFilterOptions;
import be.weltedex.solucall.service.model.channel.ChannelResponse;
import be.weltedex.solucall.service.model.typeCall.TypeCallResponse;
import be.weltedex.solucall.widget.toolBar.AppToolBar;

import java.util.List;

/**
 * Holds the views of layout dialog_filter, the full-screen filter of a todo list, and its
 * variables: the current filter options, the type calls of both modes, the channels and one
 * click listener.
 */
public abstract class DialogFilterBinding extends ViewDataBinding {
  /**
   * Only the apply button gets the onClick listener; the radios and rows get none from the
   * binding.
   */
  @NonNull
  public final FrameLayout filterDialogBtnApply;

  @NonNull
  public final AppCompatRadioButton filterDialogRadioAll;

  @NonNull
  public final RadioGroup filterDialogRadioGroup;

  /**
   * Checked when options.mode is 0; filterDialogRadioAll is checked when it is 1.
   */
  @NonNull
  public final AppCompatRadioButton filterDialogRadioMy;

  @NonNull
  public final LinearLayout filterDialogRootArchive;

  @NonNull
  public final LinearLayout filterDialogRootClipInfo;

  @NonNull
  public final LinearLayout filterDialogRootCompany;

  @NonNull
  public final LinearLayout filterDialogRootRequest;

  @NonNull
  public final LinearLayout filterDialogRootSender;

  @NonNull
  public final LinearLayout filterDialogRootSentBy;

  @NonNull
  public final LinearLayout filterDialogRootTypeCall;

  @NonNull
  public final AppToolBar filterDialogToolBar;

  @NonNull
  public final AppCompatEditText filterDialogTvArchive;

  @NonNull
  public final AppCompatEditText filterDialogTvClipInfo;

  @NonNull
  public final AppCompatEditText filterDialogTvCompany;

  @NonNull
  public final AppCompatTextView filterDialogTvFilter;

  @NonNull
  public final Spinner filterDialogTvRequest;

  /**
   * Shows options.sentBy, while filterDialogTvSender shows options.sender.
   */
  @NonNull
  public final AppCompatEditText filterDialogTvSendBy;

  @NonNull
  public final AppCompatEditText filterDialogTvSender;

  /**
   * No binding expression writes to this field; the Impl finds it by id only.
   */
  @NonNull
  public final AppCompatEditText filterDialogTvSentTo;

  @NonNull
  public final Spinner filterDialogTvTypeCall;

  /**
   * Read field by field on each rebind. Changes made inside this object after setOptions trigger
   * no rebind, since nothing observes it.
   */
  @Bindable
  protected TodoFilterOptions mOptions;

  /**
   * Passed to the adapter together with myTypeCalls. Setting either list rebinds only the
   * type-call spinner.
   */
  @Bindable
  protected List<TypeCallResponse> mAllTypeCalls;

  @Bindable
  protected List<TypeCallResponse> mMyTypeCalls;

  /**
   * Setting this rebinds only the request spinner.
   */
  @Bindable
  protected List<ChannelResponse> mChannels;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observed local fields. The Impl passes 0: no variable
   * is observable.
   */
  protected DialogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout filterDialogBtnApply, AppCompatRadioButton filterDialogRadioAll,
      RadioGroup filterDialogRadioGroup, AppCompatRadioButton filterDialogRadioMy,
      LinearLayout filterDialogRootArchive, LinearLayout filterDialogRootClipInfo,
      LinearLayout filterDialogRootCompany, LinearLayout filterDialogRootRequest,
      LinearLayout filterDialogRootSender, LinearLayout filterDialogRootSentBy,
      LinearLayout filterDialogRootTypeCall, AppToolBar filterDialogToolBar,
      AppCompatEditText filterDialogTvArchive, AppCompatEditText filterDialogTvClipInfo,
      AppCompatEditText filterDialogTvCompany, AppCompatTextView filterDialogTvFilter,
      Spinner filterDialogTvRequest, AppCompatEditText filterDialogTvSendBy,
      AppCompatEditText filterDialogTvSender, AppCompatEditText filterDialogTvSentTo,
      Spinner filterDialogTvTypeCall) {
    // Stores the views in the order the Impl casts them from its bindings array, so the parameter
    // order must stay in step with that mapping.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterDialogBtnApply = filterDialogBtnApply;
    this.filterDialogRadioAll = filterDialogRadioAll;
    this.filterDialogRadioGroup = filterDialogRadioGroup;
    this.filterDialogRadioMy = filterDialogRadioMy;
    this.filterDialogRootArchive = filterDialogRootArchive;
    this.filterDialogRootClipInfo = filterDialogRootClipInfo;
    this.filterDialogRootCompany = filterDialogRootCompany;
    this.filterDialogRootRequest = filterDialogRootRequest;
    this.filterDialogRootSender = filterDialogRootSender;
    this.filterDialogRootSentBy = filterDialogRootSentBy;
    this.filterDialogRootTypeCall = filterDialogRootTypeCall;
    this.filterDialogToolBar = filterDialogToolBar;
    this.filterDialogTvArchive = filterDialogTvArchive;
    this.filterDialogTvClipInfo = filterDialogTvClipInfo;
    this.filterDialogTvCompany = filterDialogTvCompany;
    this.filterDialogTvFilter = filterDialogTvFilter;
    this.filterDialogTvRequest = filterDialogTvRequest;
    this.filterDialogTvSendBy = filterDialogTvSendBy;
    this.filterDialogTvSender = filterDialogTvSender;
    this.filterDialogTvSentTo = filterDialogTvSentTo;
    this.filterDialogTvTypeCall = filterDialogTvTypeCall;
  }

  /**
   * Abstract. The Impl's version marks options dirty, which rebinds the texts, the radios and both
   * spinners.
   */
  public abstract void setOptions(@Nullable TodoFilterOptions options);

  @Nullable
  public TodoFilterOptions getOptions() {
    return mOptions;
  }

  public abstract void setAllTypeCalls(@Nullable List<TypeCallResponse> allTypeCalls);

  @Nullable
  public List<TypeCallResponse> getAllTypeCalls() {
    return mAllTypeCalls;
  }

  public abstract void setMyTypeCalls(@Nullable List<TypeCallResponse> myTypeCalls);

  @Nullable
  public List<TypeCallResponse> getMyTypeCalls() {
    return mMyTypeCalls;
  }

  public abstract void setChannels(@Nullable List<ChannelResponse> channels);

  @Nullable
  public List<ChannelResponse> getChannels() {
    return mChannels;
  }

  /**
   * A null listener removes the apply button's listener at the next rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default component. With attachToRoot true the dialog view is added to root; otherwise
   * root only supplies layout params.
   */
  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFilterBinding>inflateInternal(inflater, R.layout.dialog_filter, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<DialogFilterBinding>inflateInternal(inflater, R.layout.dialog_filter, null, false, component);
  }

  /**
   * Uses the default component; the layout check and the cast are in the overload below.
   */
  @NonNull
  public static DialogFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_filter layout.
    return (DialogFilterBinding)bind(component, view, R.layout.dialog_filter);
  }
}
