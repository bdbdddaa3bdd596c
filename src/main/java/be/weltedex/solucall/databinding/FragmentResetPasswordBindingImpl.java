/*
 * Concrete binding for the reset-password layout, whose only variable is a click listener attached
 * to resetPasswordTvSubmit. setOnClick stores the listener, sets bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings reattaches the listener when either bit is set.
 */
package be.weltedex.solucall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text5, 2);
        sViewsWithIds.put(R.id.edtOld, 3);
        sViewsWithIds.put(R.id.text2, 4);
        sViewsWithIds.put(R.id.edtNew, 5);
        sViewsWithIds.put(R.id.text3, 6);
        sViewsWithIds.put(R.id.edtRetype, 7);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentResetPasswordBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private FragmentResetPasswordBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View view, Object[] bindings) {
        // No LiveData is observed, which gives a local field count of 0 and the empty switch in
        // onFieldChange.
        super(bindingComponent, view, 0,
                (androidx.appcompat.widget.AppCompatEditText) bindings[3],
                (androidx.appcompat.widget.AppCompatEditText) bindings[5],
                (androidx.appcompat.widget.AppCompatEditText) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resetPasswordTvSubmit.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2 alone; the executeBindings mask 0x3 covers this bit, so
            // the listener is applied again.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 20 is accepted, the same id setOnClick reports through notifyPropertyChanged;
        // every other id returns false.
        if (20 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags have been cleared, so a setOnClick that runs from here on sets a
        // new bit and triggers another pass.
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: after setOnClick alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // submit view gets the listener; a null listener replaces the old one.
        if ((dirtyFlags & 0x3L) != 0) {

            this.resetPasswordTvSubmit.setOnClickListener(onClick);
        }
    }

}
