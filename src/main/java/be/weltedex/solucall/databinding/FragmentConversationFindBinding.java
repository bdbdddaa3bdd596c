package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.base.Resource;
import be.weltedex.solucall.service.model.conversation.ConversationWrapperResponse;
import be.weltedex.solucall.widget.editText.searchEditText.SearchEditTextView;

/**
 * Typed handle on the views of R.layout.fragment_conversation_find and its employeesData variable,
 * the search result that drives the progress bar.
 */
public abstract class FragmentConversationFindBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditTextView conversationEdtSearch;

  @NonNull
  public final RecyclerView conversationRvEmployees;

  /**
   * Observed as local field 0 while a lifecycle owner is set; each new value rebinds the progress
   * bar.
   */
  @Bindable
  protected LiveData<Resource<ConversationWrapperResponse>> mEmployeesData;

  /**
   * _localFieldCount is the number of observed local fields. FragmentConversationFindBindingImpl
   * passes 1, for employeesData.
   */
  protected FragmentConversationFindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchEditTextView conversationEdtSearch,
      RecyclerView conversationRvEmployees) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationEdtSearch = conversationEdtSearch;
    this.conversationRvEmployees = conversationRvEmployees;
  }

  public abstract void setEmployeesData(@Nullable LiveData<Resource<ConversationWrapperResponse>> employeesData);

  @Nullable
  public LiveData<Resource<ConversationWrapperResponse>> getEmployeesData() {
    return mEmployeesData;
  }

  @NonNull
  public static FragmentConversationFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentConversationFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationFindBinding>inflateInternal(inflater, R.layout.fragment_conversation_find, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentConversationFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConversationFindBinding>inflateInternal(inflater, R.layout.fragment_conversation_find, null, false, component);
  }

  @NonNull
  public static FragmentConversationFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentConversationFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_conversation_find layout.
    return (FragmentConversationFindBinding)bind(component, view, R.layout.fragment_conversation_find);
  }
}
