package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.BR;
import be.weltedex.solucall.R;

/**
 * Binds the todo detail LiveData, the screen type and one click listener onto the detail page.
 * Dirty bits: 0x1 is todoDetail, 0x2 screenType, 0x4 onClick and 0x8 a full rebind.
 */
public class FragmentTodoDetailBindingImpl extends FragmentTodoDetailBinding  {

    /**
     * No included layouts, so mapBindings only needs the tags and the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 17 to 22 have no expression and are found by id. Slots 0 to 16 are found by tag.
        sViewsWithIds.put(R.id.todoDetail_tv_name, 17);
        sViewsWithIds.put(R.id.todoDetail_rv_nawCaller, 18);
        sViewsWithIds.put(R.id.todoDetail_rv_customForm, 19);
        sViewsWithIds.put(R.id.todoDetail_rv_note, 20);
        sViewsWithIds.put(R.id.todoDetail_rv_outGoing, 21);
        sViewsWithIds.put(R.id.todoDetail_rv_message, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Section containers driven by visibleGone: 6 outgoing actions, 8 incoming email, 10 outgoing
     * email, 12 messages, and 14 the pending-only actions.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * The public constructor used when the layout is inflated; mapBindings fills the array from
     * tags and from sViewsWithIds.
     */
    public FragmentTodoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots cover indices 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentTodoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: todoDetail is slot 0, matching updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (be.weltedex.solucall.widget.customview.OutgoingView) bindings[9]
            , (be.weltedex.solucall.widget.customview.OutgoingView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The private containers are kept only so they can be bound; each has its tag cleared once
        // captured.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Tags are cleared on the eleven public views that take a binding. The views found by id,
        // slots 17 to 22, are not in this list.
        this.todoDetailIncomingEmail.setTag(null);
        this.todoDetailOutComingEmail.setTag(null);
        this.todoDetailTvAddNotes.setTag(null);
        this.todoDetailTvCustomFrom.setTag(null);
        this.todoDetailTvFinish.setTag(null);
        this.todoDetailTvNawCaller.setTag(null);
        this.todoDetailTvSeeAllMessage.setTag(null);
        this.todoDetailTvSeeAllNote.setTag(null);
        this.todoDetailTvSeeAllOutGoing.setTag(null);
        this.todoDetailTvSendTo.setTag(null);
        this.todoDetailTvValue.setTag(null);
        // Links the root view to this binding, so a lookup of that root returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask in executeBindings (0x9, 0xa, 0xc), so it forces a
                // full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including 0x8 right after construction or invalidateAll.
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
     * Routes a value by its BR id. An unknown id returns false and touches nothing; a value of the
     * wrong type fails its cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.todoDetail == variableId) {
            setTodoDetail((androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.todoDetail.TodoDetailResponse>>) variable);
        }
        else if (BR.screenType == variableId) {
            setScreenType((be.weltedex.solucall.utils.TodoStatus) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTodoDetail(@Nullable androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.todoDetail.TodoDetailResponse>> TodoDetail) {
        // Register before storing the value, so the old LiveData stops reporting into slot 0.
        updateLiveDataRegistration(0, TodoDetail);
        // The value stored is read only in executeBindings, after the bits are taken.
        this.mTodoDetail = TodoDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.todoDetail);
        super.requestRebind();
    }
    public void setScreenType(@Nullable be.weltedex.solucall.utils.TodoStatus ScreenType) {
        this.mScreenType = ScreenType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.screenType);
        super.requestRebind();
    }
    /**
     * The same listener is set on all eight clickable views. It receives the clicked view, which
     * is the only way to tell them apart.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field. Other ids return false, and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTodoDetail((androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.todoDetail.TodoDetailResponse>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTodoDetail(androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.todoDetail.TodoDetailResponse>> TodoDetail, int fieldId) {
        // Only the BR._all notice marks the variable dirty; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // true tells the base class to schedule a rebind, and bit 0x1 makes that pass reread
            // the detail chain.
            return true;
        }
        return false;
    }

    /**
     * Example: after setScreenType alone, dirtyFlags is 0x2. 0x2 & 0x9 is 0, so the detail chain
     * is not read and the sections keep their state. 0x2 & 0xa is 0x2, so only mboundView14 is
     * updated. 0x2 & 0xc is 0, so the listeners stay.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied after the bits are cleared. A setter that runs from here on sets
        // its bit again, and that change is applied in the next pass.
        androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.todoDetail.TodoDetailResponse>> todoDetail = mTodoDetail;
        be.weltedex.solucall.utils.TodoStatus screenType = mScreenType;
        android.view.View.OnClickListener onClick = mOnClick;
        be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.todoDetail.TodoDetailResponse> todoDetailGetValue = null;
        be.weltedex.solucall.service.model.todoDetail.TodoDetailResponse todoDetailData = null;
        be.weltedex.solucall.service.model.todoDetail.TodoDetail todoDetailDataTodo = null;
        be.weltedex.solucall.service.model.incomingMessage.ChatSocials todoDetailDataChatSocials = null;
        be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse todoDetailDataTodoIncomingEmail = null;
        be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse todoDetailDataTodoOutgoingEmail = null;
        java.lang.String todoDetailDataTodoCaller = null;
        // These defaults stand whenever a link in the chain is null: every section flag stays
        // false, and the caller and both emails stay null.
        boolean todoDetailDataShowNawForm = false;
        boolean todoDetailDataShowCustomForm = false;
        boolean todoDetailDataShowSeeAllNote = false;
        boolean todoDetailDataShowOutGoingActions = false;
        boolean todoDetailDataShowSeeAllOutGoing = false;
        boolean todoDetailDataShowIncomingEmail = false;
        boolean todoDetailDataShowOutgoingEmail = false;
        boolean todoDetailDataChatSocialsShowMessage = false;
        boolean todoDetailDataChatSocialsShowViewAll = false;
        boolean screenTypePending = false;

        if ((dirtyFlags & 0x9L) != 0) {

                if (todoDetail != null) {
                    // read todoDetail.getValue()
                    todoDetailGetValue = todoDetail.getValue();
                }


                // A loading or failed resource has no data, so every section is hidden until the
                // next success arrives.
                if (todoDetailGetValue != null) {
                    // read todoDetail.getValue().data
                    todoDetailData = todoDetailGetValue.getData();
                }


                if (todoDetailData != null) {
                    // read todoDetail.getValue().data.todo
                    todoDetailDataTodo = todoDetailData.getTodo();
                    // read todoDetail.getValue().data.chatSocials
                    todoDetailDataChatSocials = todoDetailData.getChatSocials();
                    // read todoDetail.getValue().data.isShowNawForm()
                    todoDetailDataShowNawForm = todoDetailData.isShowNawForm();
                    // read todoDetail.getValue().data.isShowCustomForm()
                    todoDetailDataShowCustomForm = todoDetailData.isShowCustomForm();
                    // read todoDetail.getValue().data.isShowSeeAllNote()
                    todoDetailDataShowSeeAllNote = todoDetailData.isShowSeeAllNote();
                    // read todoDetail.getValue().data.isShowOutGoingActions()
                    todoDetailDataShowOutGoingActions = todoDetailData.isShowOutGoingActions();
                    // read todoDetail.getValue().data.isShowSeeAllOutGoing()
                    todoDetailDataShowSeeAllOutGoing = todoDetailData.isShowSeeAllOutGoing();
                    // read todoDetail.getValue().data.isShowIncomingEmail()
                    todoDetailDataShowIncomingEmail = todoDetailData.isShowIncomingEmail();
                    // read todoDetail.getValue().data.isShowOutgoingEmail()
                    todoDetailDataShowOutgoingEmail = todoDetailData.isShowOutgoingEmail();
                }


                if (todoDetailDataTodo != null) {
                    // read todoDetail.getValue().data.todo.caller
                    todoDetailDataTodoCaller = todoDetailDataTodo.getCaller();
                    // read todoDetail.getValue().data.todo.incomingEmail
                    todoDetailDataTodoIncomingEmail = todoDetailDataTodo.getIncomingEmail();
                    // read todoDetail.getValue().data.todo.outgoingEmail
                    todoDetailDataTodoOutgoingEmail = todoDetailDataTodo.getOutgoingEmail();
                }
                // chatSocials is read on its own. When it is null, the messages section and its
                // see-all link both stay hidden.
                if (todoDetailDataChatSocials != null) {
                    // read todoDetail.getValue().data.chatSocials.isShowMessage()
                    todoDetailDataChatSocialsShowMessage = todoDetailDataChatSocials.isShowMessage();
                    // read todoDetail.getValue().data.chatSocials.isShowViewAll()
                    todoDetailDataChatSocialsShowViewAll = todoDetailDataChatSocials.isShowViewAll();
                }
        }
        // 0xa means screenType or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {

                // read screenType == TodoStatus.PENDING
                // Send and Finish only apply to a pending todo. A null screen type hides them.
                screenTypePending = (screenType) == (be.weltedex.solucall.utils.TodoStatus.PENDING);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            be.weltedex.solucall.binding.CommonBindingAdapters.visibleGone(this.mboundView10, todoDetailDataShowOutgoingEmail);
            be.weltedex.solucall.binding.CommonBindingAdapters.visibleGone(this.mboundView12, todoDetailDataChatSocialsShowMessage);
            be.weltedex.solucall.binding.CommonBindingAdapters.visibleGone(this.mboundView6, todoDetailDataShowOutGoingActions);
            be.weltedex.solucall.binding.CommonBindingAdapters.visibleGone(this.mboundView8, todoDetailDataShowIncomingEmail);
            be.weltedex.solucall.binding.TodoBindingAdapter.bindOutgoingEmail(this.todoDetailIncomingEmail, todoDetailDataTodoIncomingEmail);
            be.weltedex.solucall.binding.TodoBindingAdapter.bindOutgoingEmail(this.todoDetailOutComingEmail, todoDetailDataTodoOutgoingEmail);
            be.weltedex.solucall.binding.CommonBindingAdapters.visibleGone(this.todoDetailTvCustomFrom, todoDetailDataShowCustomForm);
            be.weltedex.solucall.binding.CommonBindingAdapters.visibleGone(this.todoDetailTvNawCaller, todoDetailDataShowNawForm);
            be.weltedex.solucall.binding.CommonBindingAdapters.visibleGone(this.todoDetailTvSeeAllMessage, todoDetailDataChatSocialsShowViewAll);
            be.weltedex.solucall.binding.CommonBindingAdapters.visibleGone(this.todoDetailTvSeeAllNote, todoDetailDataShowSeeAllNote);
            be.weltedex.solucall.binding.CommonBindingAdapters.visibleGone(this.todoDetailTvSeeAllOutGoing, todoDetailDataShowSeeAllOutGoing);
            // When the caller is null, TextViewBindingAdapter.setText clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todoDetailTvValue, todoDetailDataTodoCaller);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // mboundView14 depends only on screenType, not on the detail data, so it has its own
            // mask.
            be.weltedex.solucall.binding.CommonBindingAdapters.visibleGone(this.mboundView14, screenTypePending);
        }
        // 0xc is onClick or a full rebind. A null listener is applied too, which clears the old
        // one on all eight views.
        if ((dirtyFlags & 0xcL) != 0) {

            this.todoDetailIncomingEmail.setOnClickListener(onClick);
            this.todoDetailOutComingEmail.setOnClickListener(onClick);
            this.todoDetailTvAddNotes.setOnClickListener(onClick);
            this.todoDetailTvFinish.setOnClickListener(onClick);
            this.todoDetailTvSeeAllMessage.setOnClickListener(onClick);
            this.todoDetailTvSeeAllNote.setOnClickListener(onClick);
            this.todoDetailTvSeeAllOutGoing.setOnClickListener(onClick);
            this.todoDetailTvSendTo.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): todoDetail
        flag 1 (0x2L): screenType
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
