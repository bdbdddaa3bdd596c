/*
 * Inflates or attaches layout fragment_change_language_item and carries one bindable variable, the
 * Language shown in the row. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with that layout id, using the default component when
 * none is given. Callers set the row's language through setLanguage, whose body a concrete
 * subclass supplies, and getLanguage reads back mLanguage.
 */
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

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.entity.Language;

/**
 * Holds the views of layout fragment_change_language_item, one language row, and the language
 * it shows.
 */
public abstract class FragmentChangeLanguageItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView languageTvLanguageName;

  @Bindable
  protected Language mLanguage;

  protected FragmentChangeLanguageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView languageTvLanguageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageTvLanguageName = languageTvLanguageName;
  }

  /**
   * Declared here so that callers holding this abstract type can set the row's language; the
   * concrete subclass supplies the body.
   */
  public abstract void setLanguage(@Nullable Language language);

  @Nullable
  public Language getLanguage() {
    return mLanguage;
  }

  /**
   * For a list row, pass the list parent with attachToRoot false. The row then gets the parent's
   * layout params but is not added to it.
   */
  @NonNull
  public static FragmentChangeLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeLanguageItemBinding>inflateInternal(inflater, R.layout.fragment_change_language_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<FragmentChangeLanguageItemBinding>inflateInternal(inflater, R.layout.fragment_change_language_item, null, false, component);
  }

  @NonNull
  public static FragmentChangeLanguageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeLanguageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_change_language_item layout.
    return (FragmentChangeLanguageItemBinding)bind(component, view, R.layout.fragment_change_language_item);
  }
}
