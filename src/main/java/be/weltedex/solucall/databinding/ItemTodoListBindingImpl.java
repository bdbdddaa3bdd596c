package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;

public class ItemTodoListBindingImpl extends ItemTodoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Nine views are located by id in slots 13 to 21 and become the parent's public fields;
        // slots 0 to 12 hold the views that this class binds itself.
        sViewsWithIds.put(R.id.text29, 13);
        sViewsWithIds.put(R.id.text, 14);
        sViewsWithIds.put(R.id.textCaller, 15);
        sViewsWithIds.put(R.id.text22, 16);
        sViewsWithIds.put(R.id.text21, 17);
        sViewsWithIds.put(R.id.text2, 18);
        sViewsWithIds.put(R.id.text20, 19);
        sViewsWithIds.put(R.id.text19, 20);
        sViewsWithIds.put(R.id.text1, 21);
    }
    // views
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @Nullable
    private final android.widget.RelativeLayout mboundView10;
    /**
     * The root layout in slot 0 is the only view here marked non-null. Each mboundViewN field
     * holds slot N of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.widget.RelativeLayout mboundView4;
    @Nullable
    private final android.widget.RelativeLayout mboundView6;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;

    public ItemTodoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indices 0 to 21, the highest slot registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemTodoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot registered for the matching id. For example, R.id.text was put
        // at 14, so bindings[14] becomes the text field, and the casts follow the order of the
        // parent constructor's parameters. Zero local observable fields leaves onFieldChange
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Once mapBindings has located the views, each bound view's tag is reset to null.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so that every section is filled before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside all three masks 0x9, 0xa and 0xe, so invalidating
                // recomputes and rewrites the text views and all three visibility sections.
                mDirtyFlags = 0x8L;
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
        // Ids 27, 21 and 11 match the ids passed to notifyPropertyChanged by setTodo, setOptions
        // and setForceHideSendTo. Any other id returns false, and a value of the wrong type fails
        // its cast.
        boolean variableSet = true;
        if (27 == variableId) {
            setTodo((be.weltedex.solucall.service.model.todo.Todo) variable);
        }
        else if (21 == variableId) {
            setOptions((be.weltedex.solucall.service.model.TodoFilterOptions) variable);
        }
        else if (11 == variableId) {
            setForceHideSendTo((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTodo(@Nullable be.weltedex.solucall.service.model.todo.Todo Todo) {
        this.mTodo = Todo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setOptions(@Nullable be.weltedex.solucall.service.model.TodoFilterOptions Options) {
        this.mOptions = Options;
        synchronized(this) {
            // Options feeds both the 0xa visibility check (archived and sent-by) and the 0xe check
            // (send-to).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setForceHideSendTo(@Nullable java.lang.Boolean ForceHideSendTo) {
        this.mForceHideSendTo = ForceHideSendTo;
        synchronized(this) {
            // forceHideSendTo falls only under mask 0xe. Changing it alone therefore re-evaluates
            // just the send-to section and leaves the text views and the other two sections as
            // they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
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
            // Copying and zeroing the flags under the lock means that a setter running during this
            // pass sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.todo.Todo todo = mTodo;
        java.lang.String todoChannelName = null;
        be.weltedex.solucall.service.model.TodoFilterOptions options = mOptions;
        java.lang.String todoIncomingCallCaller = null;
        java.lang.String todoClipInfo = null;
        be.weltedex.solucall.service.model.channel.ChannelResponse todoChannel = null;
        boolean optionsShowSendToForceHideSendToBooleanFalse = false;
        be.weltedex.solucall.service.model.history.IncomingCall todoIncomingCall = null;
        java.lang.String todoTypeCall = null;
        java.lang.String todoArchivedBy = null;
        java.lang.Boolean optionsShowSendTo = null;
        be.weltedex.solucall.service.model.Company todoIncomingCallCompany = null;
        java.lang.String todoIncomingCallCompanyName = null;
        java.lang.Boolean todoOptionsShowSentBy = null;
        java.lang.Boolean todoOptionsShowArchived = null;
        java.lang.Boolean forceHideSendTo = mForceHideSendTo;
        java.lang.String todoSentBy = null;
        java.lang.String todoSendTime = null;
        java.lang.String todoSendTo = null;
        boolean optionsShowArchivedBoolean = false;
        boolean optionsShowSendToBoolean = false;
        boolean forceHideSendToBoolean = false;
        boolean optionsShowSentByBoolean = false;

        if ((dirtyFlags & 0x9L) != 0) {


                if (todo != null) {
                    // read todo.channel
                    todoChannel = todo.getChannel();
                    // read todo.incomingCall
                    todoIncomingCall = todo.getIncomingCall();
                    // read todo.clipInfo
                    todoClipInfo = todo.getClipInfo();
                    // read todo.typeCall
                    todoTypeCall = todo.getTypeCall();
                    // read todo.archivedBy
                    todoArchivedBy = todo.getArchivedBy();
                    // read todo.sentBy
                    todoSentBy = todo.getSentBy();
                    // read todo.sendTime
                    todoSendTime = todo.getSendTime();
                    // read todo.sendTo
                    todoSendTo = todo.getSendTo();
                }


                if (todoChannel != null) {
                    // read todo.channel.name
                    todoChannelName = todoChannel.getName();
                }
                if (todoIncomingCall != null) {
                    // read todo.incomingCall.company
                    todoIncomingCallCompany = todoIncomingCall.getCompany();
                    // read todo.incomingCall.caller
                    todoIncomingCallCaller = todoIncomingCall.getCaller();
                }


                if (todoIncomingCallCompany != null) {
                    // read todo.incomingCall.company.name
                    todoIncomingCallCompanyName = todoIncomingCallCompany.getName();
                }
        }

        // Mask 0xe matches changes to options or forceHideSendTo, or invalidate-all. A null
        // options leaves showSendTo null, and safeUnbox turns that into false.
        if ((dirtyFlags & 0xeL) != 0) {


                if (options != null) {
                    // read options.showSendTo
                    optionsShowSendTo = options.getShowSendTo();
                }


                // read safeUnbox(options.showSendTo)
                optionsShowSendToBoolean = androidx.databinding.ViewDataBinding.safeUnbox(optionsShowSendTo);
            // Records the outcome of showSendTo in the local copy only, as 0x20 when true and 0x10
            // when false. These bits never reach mDirtyFlags and exist only to decide whether
            // forceHideSendTo is unboxed below.
            if((dirtyFlags & 0xeL) != 0) {
                if(optionsShowSendToBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Mask 0xa leaves out the forceHideSendTo bit. showArchived and showSentBy are
            // therefore re-read only when options changes or on invalidate-all, and a null options
            // or a null flag unboxes to false.
            if ((dirtyFlags & 0xaL) != 0) {


                    if (options != null) {
                        // read options.showArchived
                        todoOptionsShowArchived = options.getShowArchived();
                        // read options.showSentBy
                        todoOptionsShowSentBy = options.getShowSentBy();
                    }


                    // read safeUnbox(options.showArchived)
                    optionsShowArchivedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(todoOptionsShowArchived);
                    // read safeUnbox(options.showSentBy)
                    optionsShowSentByBoolean = androidx.databinding.ViewDataBinding.safeUnbox(todoOptionsShowSentBy);
            }
        }
        // forceHideSendTo is only read when options.showSendTo is true
        if ((dirtyFlags & 0x20L) != 0) {

                // read safeUnbox(forceHideSendTo)
                forceHideSendToBoolean = androidx.databinding.ViewDataBinding.safeUnbox(forceHideSendTo);
        }

        // The send-to row receives true only when showSendTo unboxes to true and forceHideSendTo
        // does not. Examples: true and null give true; false and false give false; true and true
        // give false.
        if ((dirtyFlags & 0xeL) != 0) {

                // read options.showSendTo ? !safeUnbox(forceHideSendTo) : false
                optionsShowSendToForceHideSendToBooleanFalse = ((optionsShowSendToBoolean) ? (!forceHideSendToBoolean) : (false));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, todoIncomingCallCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, todoArchivedBy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, todoSendTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, todoTypeCall);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, todoIncomingCallCaller);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, todoSentBy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, todoSendTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, todoChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, todoClipInfo);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both sections get the unboxed flags, so a null options passes false to each.
            be.weltedex.solucall.binding.CommonBindingAdapters.visibleGone(this.mboundView10, optionsShowArchivedBoolean);
            be.weltedex.solucall.binding.CommonBindingAdapters.visibleGone(this.mboundView4, optionsShowSentByBoolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: with options.showSendTo true, setting forceHideSendTo to true alone gives
            // flags of 0x4. That passes 0xe, adds 0x20, unboxes forceHideSendTo to true and passes
            // false here, while the 0x9 and 0xa writes above are skipped.
            be.weltedex.solucall.binding.CommonBindingAdapters.visibleGone(this.mboundView6, optionsShowSendToForceHideSendToBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): todo
        flag 1 (0x2L): options
        flag 2 (0x4L): forceHideSendTo
        flag 3 (0x8L): null
        flag 4 (0x10L): !options.showSendTo
        flag 5 (0x20L): options.showSendTo
    flag mapping end*/
}
