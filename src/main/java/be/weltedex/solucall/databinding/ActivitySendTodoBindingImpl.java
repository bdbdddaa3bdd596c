/*
 * Concrete binding for activity_send_todo. mapBindings walks the root view into an 18-slot array,
 * the private constructor casts the slots into the parent's view fields, and executeBindings
 * attaches the single onClick listener to six views. Two dirty bits drive rebinding: 0x1 when
 * setOnClick runs and 0x2 when invalidateAll runs. Each change sets its bit under the instance
 * lock and calls requestRebind. executeBindings later takes and clears the bits in one locked step
 * and reapplies the listener if either bit is set.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;

public class ActivitySendTodoBindingImpl extends ActivitySendTodoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views located by id. Slots 0 to 6 are absent here, and the
     * constructor clears the tag on each of them instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blockThumbUp, 7);
        sViewsWithIds.put(R.id.blockThumbDown, 8);
        sViewsWithIds.put(R.id.confirmNote, 9);
        sViewsWithIds.put(2131297005, 10);
        sViewsWithIds.put(2131297003, 11);
        sViewsWithIds.put(R.id.todoSend_rd_sendtoSulucall, 12);
        sViewsWithIds.put(2131297007, 13);
        sViewsWithIds.put(2131297001, 14);
        sViewsWithIds.put(2131296973, 15);
        sViewsWithIds.put(2131296362, 16);
        sViewsWithIds.put(2131296882, 17);
    }
    /**
     * Slot 0, the layout's root; it has no public field and is kept only so its tag can be
     * cleared.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    /**
     * 18 is the array size, covering slots 0 through 17. sendTodoRv in slot 17 is the highest, so
     * any new slot needs a larger count.
     */
    public ActivitySendTodoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because no observable object is tracked, which matches onFieldChange
     * always returning false.
     */
    private ActivitySendTodoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.nex3z.flowlayout.FlowLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Tags are cleared before setRootTag. invalidateAll runs last, so the first binding pass
        // sets listeners on all six targets even if setOnClick is never called; in that case they
        // receive null.
        this.icThumbDown.setTag(null);
        this.icThumbUp.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendTodoViewDim.setTag(null);
        this.todoDetailTvSendTo.setTag(null);
        this.todoSendImgSelectEmployees.setTag(null);
        this.todoSendRootEmployees.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, which drops a pending 0x1 bit; that is harmless because
     * executeBindings tests both bits with one mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any bit remains set, including the all-ones starting value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 20 is handled, as onClick; any other id returns false and leaves state
     * untouched. A value that is not a View.OnClickListener fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the field before raising the dirty bit, so the binding pass triggered by that bit
     * reads the new listener. notifyPropertyChanged(20) informs property-change callbacks, and
     * requestRebind schedules the pass. Null is accepted and clears the listeners on the next
     * pass.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Returns false because this binding watches no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags together under the lock. A setOnClick arriving mid-pass
     * therefore sets a fresh bit and gets its own rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // After setOnClick the flags are 0x1, and after invalidateAll they are 0x2; either value
        // ANDed with 0x3 is nonzero. All six views then get the same listener, which must tell
        // them apart by the View it receives.
        if ((dirtyFlags & 0x3L) != 0) {

            this.icThumbDown.setOnClickListener(onClick);
            this.icThumbUp.setOnClickListener(onClick);
            this.sendTodoViewDim.setOnClickListener(onClick);
            this.todoDetailTvSendTo.setOnClickListener(onClick);
            this.todoSendImgSelectEmployees.setOnClickListener(onClick);
            this.todoSendRootEmployees.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
