/*
 * Holds references to the views of the outgoing_action_detail_fragment layout. Among them are a
 * RecyclerView for attachments, a WebView for the message, and from, to, cc and subject text
 * views, each with its label. It also holds two bindable values: an AttachmentAdapter and an
 * OutgoingActionsResponse. Static factories inflate that layout or bind an existing view, all
 * through inflateInternal or bind with the same layout id, and use
 * DataBindingUtil.getDefaultComponent() when no component is given. Both setters are abstract, so
 * a subclass stores the values and refreshes the views, while the getters only return the
 * protected fields.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse;
import be.weltedex.solucall.ui.main.adapter.AttachmentAdapter;

public abstract class OutgoingActionDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView outgoingEmailTvAttachment;

  @NonNull
  public final AppCompatTextView outgoingEmailTvAttachmentLabel;

  @NonNull
  public final AppCompatTextView outgoingEmailTvCc;

  @NonNull
  public final AppCompatTextView outgoingEmailTvCcLabel;

  @NonNull
  public final AppCompatTextView outgoingEmailTvFrom;

  @NonNull
  public final AppCompatTextView outgoingEmailTvFromLabel;

  @NonNull
  public final WebView outgoingEmailTvMessage;

  @NonNull
  public final AppCompatTextView outgoingEmailTvMessageLabel;

  @NonNull
  public final AppCompatTextView outgoingEmailTvSubject;

  @NonNull
  public final AppCompatTextView outgoingEmailTvSubjectLabel;

  @NonNull
  public final AppCompatTextView outgoingEmailTvTo;

  @NonNull
  public final AppCompatTextView outgoingEmailTvToLabel;

  /**
   * Null until a subclass's setFilesAdapter stores an adapter. getFilesAdapter returns whatever is
   * here.
   */
  @Bindable
  protected AttachmentAdapter mFilesAdapter;

  /**
   * Null until setOutgoingEmail's implementation stores a response. getOutgoingEmail reads it
   * directly.
   */
  @Bindable
  protected OutgoingActionsResponse mOutgoingEmail;

  /**
   * Twelve views are passed: one RecyclerView, one WebView and ten AppCompatTextView. Swapping two
   * of the text views would compile yet put the wrong view in a field.
   */
  protected OutgoingActionDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView outgoingEmailTvAttachment,
      AppCompatTextView outgoingEmailTvAttachmentLabel, AppCompatTextView outgoingEmailTvCc,
      AppCompatTextView outgoingEmailTvCcLabel, AppCompatTextView outgoingEmailTvFrom,
      AppCompatTextView outgoingEmailTvFromLabel, WebView outgoingEmailTvMessage,
      AppCompatTextView outgoingEmailTvMessageLabel, AppCompatTextView outgoingEmailTvSubject,
      AppCompatTextView outgoingEmailTvSubjectLabel, AppCompatTextView outgoingEmailTvTo,
      AppCompatTextView outgoingEmailTvToLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outgoingEmailTvAttachment = outgoingEmailTvAttachment;
    this.outgoingEmailTvAttachmentLabel = outgoingEmailTvAttachmentLabel;
    this.outgoingEmailTvCc = outgoingEmailTvCc;
    this.outgoingEmailTvCcLabel = outgoingEmailTvCcLabel;
    this.outgoingEmailTvFrom = outgoingEmailTvFrom;
    this.outgoingEmailTvFromLabel = outgoingEmailTvFromLabel;
    this.outgoingEmailTvMessage = outgoingEmailTvMessage;
    this.outgoingEmailTvMessageLabel = outgoingEmailTvMessageLabel;
    this.outgoingEmailTvSubject = outgoingEmailTvSubject;
    this.outgoingEmailTvSubjectLabel = outgoingEmailTvSubjectLabel;
    this.outgoingEmailTvTo = outgoingEmailTvTo;
    this.outgoingEmailTvToLabel = outgoingEmailTvToLabel;
  }

  /**
   * Abstract: a subclass must both assign mFilesAdapter and request a rebind, or the getter and
   * the views fall out of step.
   */
  public abstract void setFilesAdapter(@Nullable AttachmentAdapter filesAdapter);

  @Nullable
  public AttachmentAdapter getFilesAdapter() {
    return mFilesAdapter;
  }

  /**
   * Same contract as setFilesAdapter, but for mOutgoingEmail.
   */
  public abstract void setOutgoingEmail(@Nullable OutgoingActionsResponse outgoingEmail);

  @Nullable
  public OutgoingActionsResponse getOutgoingEmail() {
    return mOutgoingEmail;
  }

  @NonNull
  public static OutgoingActionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutgoingActionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout params
    // from it.
    return ViewDataBinding.<OutgoingActionDetailFragmentBinding>inflateInternal(inflater, R.layout.outgoing_action_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OutgoingActionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutgoingActionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view has no parent until the caller adds it.
    return ViewDataBinding.<OutgoingActionDetailFragmentBinding>inflateInternal(inflater, R.layout.outgoing_action_detail_fragment, null, false, component);
  }

  public static OutgoingActionDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OutgoingActionDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from outgoing_action_detail_fragment, which is the
    // layout id passed to bind.
    return (OutgoingActionDetailFragmentBinding)bind(component, view, R.layout.outgoing_action_detail_fragment);
  }
}
