/*
 * Keeps one language row's text in step with the Language set on it. setLanguage, or setVariable
 * with BR.language, stores the object, raises dirty bit 0x1 and schedules a rebind.
 * executeBindings later takes the flags under the lock, reads the name and writes it to
 * languageTvLanguageName. The constructor ends with invalidateAll, so the first pass writes the
 * text even if no language was set.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.BR;

/**
 * Binds a Language's name onto the row. Bit 0x1 is language and 0x2 marks a full refresh.
 */
public class FragmentChangeLanguageItemBindingImpl extends FragmentChangeLanguageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Both views are found by tag, so no view is looked up by id.
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChangeLanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the LinearLayout root and slot 1 the name text view, both passed on
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentChangeLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, so the Language is never watched. Changing its name in
        // place shows only after setLanguage or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.languageTvLanguageName.setTag(null);
        // Attaches this binding to the root view so later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so a full refresh rewrites the name.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.language returns false, which tells the caller the variable was not
        // taken.
        boolean variableSet = true;
        if (BR.language == variableId) {
            setLanguage((be.weltedex.solucall.service.model.entity.Language) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanguage(@Nullable be.weltedex.solucall.service.model.entity.Language Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step. A setLanguage that arrives during
            // the pass raises 0x1 again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.entity.Language language = mLanguage;
        java.lang.String languageName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null language leaves languageName null, so the row shows no text.
                if (language != null) {
                    // read language.name
                    languageName = language.getName();
                }
        }
        // Example: setLanguage alone leaves flags at 0x1, and 0x1 & 0x3 = 0x1, so the name is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageTvLanguageName, languageName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): null
    flag mapping end*/
}
