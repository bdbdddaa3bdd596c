/*
 * Inflates or attaches layout fragment_change_language and exposes its single list view. Each
 * overload reaches ViewDataBinding.inflateInternal or bind with R.layout.fragment_change_language,
 * using DataBindingUtil.getDefaultComponent() when no component is passed.
 * FragmentChangeLanguageBindingImpl creates the instance from a two-slot bindings array in which
 * slot 1 is the list.
 */
package be.weltedex.solucall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.weltedex.solucall.R;

/**
 * Holds the views of layout fragment_change_language, the list of languages. It declares no
 * variables.
 */
public abstract class FragmentChangeLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView changeLanguageRvLanguage;

  /**
   * FragmentChangeLanguageBindingImpl passes 0 for _localFieldCount, since the layout observes
   * nothing, and passes slot 1 as the list.
   */
  protected FragmentChangeLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView changeLanguageRvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLanguageRvLanguage = changeLanguageRvLanguage;
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. The three-argument overload calls this with the default
   * one.
   */
  @NonNull
  @Deprecated
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeLanguageBinding>inflateInternal(inflater, R.layout.fragment_change_language, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view itself, for instance by
   * returning it from a fragment's onCreateView.
   */
  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<FragmentChangeLanguageBinding>inflateInternal(inflater, R.layout.fragment_change_language, null, false, component);
  }

  @NonNull
  public static FragmentChangeLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_change_language layout.
    return (FragmentChangeLanguageBinding)bind(component, view, R.layout.fragment_change_language);
  }
}
