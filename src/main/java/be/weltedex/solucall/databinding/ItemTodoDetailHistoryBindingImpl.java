/*
 * Concrete binding for one history row: it holds the History variable, records what changed in a
 * dirty-flag word, and writes five text views when a pass runs. setHistory and setVariable store
 * the value and set bit 0x1, and invalidateAll sets 0x2; each then calls requestRebind so the
 * library schedules executeBindings. executeBindings snapshots and clears the flags under the
 * object lock, then reads all five strings from the History and hands them to the adapters. Every
 * read or write of mDirtyFlags happens inside synchronized(this), so a bit set during a pass is
 * not lost.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.BR;

/**
 * Binds a History entry: date (dd/MM/yyyy) and time (HH:mm) of created_at, the action name, and
 * the from and to names. Dirty bits: 0x1 history, 0x2 a full rebind.
 */
public class ItemTodoDetailHistoryBindingImpl extends ItemTodoDetailHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public ItemTodoDetailHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, all found by tag: the root and the five texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its widget type and has its tag cleared, so tags used only to locate
     * views are not left behind; setRootTag then ties the root view to this binding.
     */
    private ItemTodoDetailHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Queues the first pass, so a row bound before any setHistory call still runs once, with a
        // null history.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable and falls inside the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is queued that executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the history id is accepted; for any other id the value is ignored, and false tells
        // the caller it was not consumed.
        if (BR.history == variableId) {
            setHistory((be.weltedex.solucall.service.model.history.History) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set under the lock, so a pass that sees the bit also
     * sees the new value.
     */
    public void setHistory(@Nullable be.weltedex.solucall.service.model.history.History History) {
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.history);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a field change to act
        // on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step; bits set after this point are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.history.History history = mHistory;
        java.lang.String historyDate = null;
        java.lang.String historyTime = null;
        java.lang.String historyActionAme = null;
        java.lang.String historyFromUser = null;
        java.lang.String historyToUser = null;

        // Mask 0x3 covers both bits, so either a new history or a full refresh reloads all five
        // strings; for example 0x2 & 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null history all five strings stay null and are passed to the adapters
                // unchanged.
                if (history != null) {
                    // read history.date
                    historyDate = history.getDate();
                    // read history.time
                    historyTime = history.getTime();
                    // read history.actionAme
                    historyActionAme = history.getActionAme();
                    // read history.fromUser
                    historyFromUser = history.getFromUser();
                    // read history.toUser
                    historyToUser = history.getToUser();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setReceivedDate and setReceivedTime keep the old text for null; the others clear it.
            be.weltedex.solucall.binding.TodoBindingAdapter.setReceivedDate(this.mboundView1, historyDate);
            be.weltedex.solucall.binding.TodoBindingAdapter.setReceivedTime(this.mboundView2, historyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, historyActionAme);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, historyFromUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, historyToUser);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): null
    flag mapping end*/
}
