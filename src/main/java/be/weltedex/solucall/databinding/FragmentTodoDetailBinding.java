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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.base.Resource;
import be.weltedex.solucall.service.model.todoDetail.TodoDetailResponse;
import be.weltedex.solucall.utils.TodoStatus;
import be.weltedex.solucall.widget.customview.OutgoingView;

public abstract class FragmentTodoDetailBinding extends ViewDataBinding {

    /**
     * Public and final, so callers can reach each view directly and the references never change
     * after construction.
     */
    public final OutgoingView todoDetailIncomingEmail;
    public final OutgoingView todoDetailOutComingEmail;
    public final RecyclerView todoDetailRvCustomForm;
    public final RecyclerView todoDetailRvMessage;
    public final RecyclerView todoDetailRvNawCaller;
    public final RecyclerView todoDetailRvNote;
    public final RecyclerView todoDetailRvOutGoing;
    public final AppCompatTextView todoDetailTvAddNotes;
    public final AppCompatTextView todoDetailTvCustomFrom;
    public final AppCompatTextView todoDetailTvFinish;
    public final AppCompatTextView todoDetailTvName;
    public final AppCompatTextView todoDetailTvNawCaller;
    public final AppCompatTextView todoDetailTvSeeAllMessage;
    public final AppCompatTextView todoDetailTvSeeAllNote;
    public final AppCompatTextView todoDetailTvSeeAllOutGoing;
    public final AppCompatTextView todoDetailTvSendTo;
    public final AppCompatTextView todoDetailTvValue;
    /**
     * Protected so subclass setters can write them; until a setter assigns them they stay null.
     */
    @Bindable
    protected LiveData<Resource<TodoDetailResponse>> mTodoDetail;
    @Bindable
    protected TodoStatus mScreenType;
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * The views arrive already resolved and cast by the subclass; _localFieldCount tells
     * ViewDataBinding how many observed field slots to track.
     */
    protected FragmentTodoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        OutgoingView todoDetailIncomingEmail, OutgoingView todoDetailOutComingEmail,
                                        RecyclerView todoDetailRvCustomForm, RecyclerView todoDetailRvMessage,
                                        RecyclerView todoDetailRvNawCaller, RecyclerView todoDetailRvNote,
                                        RecyclerView todoDetailRvOutGoing, AppCompatTextView todoDetailTvAddNotes,
                                        AppCompatTextView todoDetailTvCustomFrom, AppCompatTextView todoDetailTvFinish,
                                        AppCompatTextView todoDetailTvName, AppCompatTextView todoDetailTvNawCaller,
                                        AppCompatTextView todoDetailTvSeeAllMessage, AppCompatTextView todoDetailTvSeeAllNote,
                                        AppCompatTextView todoDetailTvSeeAllOutGoing, AppCompatTextView todoDetailTvSendTo,
                                        AppCompatTextView todoDetailTvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.todoDetailIncomingEmail = todoDetailIncomingEmail;
        this.todoDetailOutComingEmail = todoDetailOutComingEmail;
        this.todoDetailRvCustomForm = todoDetailRvCustomForm;
        this.todoDetailRvMessage = todoDetailRvMessage;
        this.todoDetailRvNawCaller = todoDetailRvNawCaller;
        this.todoDetailRvNote = todoDetailRvNote;
        this.todoDetailRvOutGoing = todoDetailRvOutGoing;
        this.todoDetailTvAddNotes = todoDetailTvAddNotes;
        this.todoDetailTvCustomFrom = todoDetailTvCustomFrom;
        this.todoDetailTvFinish = todoDetailTvFinish;
        this.todoDetailTvName = todoDetailTvName;
        this.todoDetailTvNawCaller = todoDetailTvNawCaller;
        this.todoDetailTvSeeAllMessage = todoDetailTvSeeAllMessage;
        this.todoDetailTvSeeAllNote = todoDetailTvSeeAllNote;
        this.todoDetailTvSeeAllOutGoing = todoDetailTvSeeAllOutGoing;
        this.todoDetailTvSendTo = todoDetailTvSendTo;
        this.todoDetailTvValue = todoDetailTvValue;
    }

    /**
     * Left to a concrete subclass; getTodoDetail only returns whatever mTodoDetail holds, which is
     * null until assigned.
     */
    public abstract void setTodoDetail(@Nullable LiveData<Resource<TodoDetailResponse>> todoDetail);

    public LiveData<Resource<TodoDetailResponse>> getTodoDetail() {
        return mTodoDetail;
    }

    /**
     * Null is allowed here; getScreenType returns mScreenType as stored, with no default.
     */
    public abstract void setScreenType(@Nullable TodoStatus screenType);

    public TodoStatus getScreenType() {
        return mScreenType;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static FragmentTodoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentTodoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and the result is cast to this type.
        ViewDataBinding binding = inflateInternal(inflater, R.layout.fragment_todo_detail, root, attachToRoot, component);
        return (FragmentTodoDetailBinding) binding;
    }

    @NonNull
    public static FragmentTodoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentTodoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the root comes back detached and no parent
        // layout params are applied.
        ViewDataBinding binding = inflateInternal(inflater, R.layout.fragment_todo_detail, null, false, component);
        return (FragmentTodoDetailBinding) binding;
    }

    public static FragmentTodoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentTodoDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentTodoDetailBinding) bind(component, view, R.layout.fragment_todo_detail);
    }
}
