/*
 * Stand-in for androidx.databinding.ViewDataBinding of the androidx data binding runtime
 * (androidx.databinding:databinding-runtime), which no registry serves. Written from its callers:
 * the checked-in binding classes in be.weltedex.solucall.databinding, the app's Kotlin code and
 * BaseRecyclerViewAdapterHelper's data binding holders.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Base of the generated binding classes. It finds the bound views of an inflated layout by their
 * tags and ids, runs the subclass's executeBindings() on the main thread after a variable changes,
 * and observes LiveData variables with the binding's lifecycle owner.
 */
public abstract class ViewDataBinding {

    /**
     * Key of the view tag that holds the binding on its root view. The generated constructors
     * clear the plain tags once the views are found, so the binding lives under its own key; the
     * key only has to be outside the framework's package (top byte at least 2) and the app's (0x7f).
     */
    private static final int BINDING_TAG_KEY = 0x7e0d0b01;

    private static final String LAYOUT_TAG_PREFIX = "layout";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    /** One listener per observed local field, indexed by localFieldId. */
    private final LiveDataListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /** A rebind is posted and has not run yet. */
    private boolean mPendingRebind;
    /** executeBindings() is running; a rebind asked for meanwhile is posted instead. */
    private boolean mIsExecutingPendingBindings;
    /** A LiveData is being registered; the value it delivers at once is not a change. */
    private boolean mInLiveDataRegisterObserver;
    @Nullable
    private LifecycleOwner mLifecycleOwner;
    /** Runs the pending bindings when the lifecycle owner starts, before the owner's later observers hear of it. */
    private final LifecycleEventObserver mOnStartListener = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                executePendingBindings();
            }
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    /** Marks every expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** Whether some expression is dirty and executeBindings() still has work to do. */
    public abstract boolean hasPendingBindings();

    /** Sets the variable with BR id variableId; returns false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /**
     * Called when the observed object of local field localFieldId changed; returns true when that
     * made an expression dirty, so a rebind is needed.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Writes the dirty expressions into the views. */
    protected abstract void executeBindings();

    /** The outermost view of the layout. */
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /**
     * Sets the owner whose lifecycle the LiveData variables are observed with. LiveData already
     * set is observed again with the new owner; with no owner it is not observed. The pending
     * bindings run when the owner starts.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.unregister();
                listener.register(lifecycleOwner);
            }
        }
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Tells observers of this binding that property fieldId changed. Observers would be parent
     * bindings of an included layout; this app's layouts include no bound layouts, so no binding
     * has observers and there is nobody to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Runs executeBindings() now if an expression is dirty. Called during executeBindings() it
     * posts a rebind instead.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Posts one executePendingBindings() to the main thread, unless one is already posted. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Stores this binding on its root view, where DataBindingUtil.getBinding(View) finds it. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /**
     * Observes observable as local field localFieldId, replacing (and no longer observing) the
     * LiveData the field had. Returns false when it is the same LiveData.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            if (listener.mData == observable) {
                return false;
            }
            listener.unregister();
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return listener != null;
        }
        listener = new LiveDataListener(localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        mInLiveDataRegisterObserver = true;
        try {
            listener.register(mLifecycleOwner);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            // The setter that registers the LiveData requests the rebind itself.
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** The binding stored on view by setRootTag, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * Finds the views of an inflated layout: the root when its tag is "layout/..._N" goes to slot
     * N, a view tagged "binding_N" to slot N, and any other view whose id is in viewsWithIds to
     * the slot mapped there. The first view found for a slot keeps it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            // The view already belongs to another binding.
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            index = parseTagIndex(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagIndex(tag, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                index = viewsWithIds.get(id, -1);
            }
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The decimal number at the end of tag from start on, or -1 when there is none. */
    private static int parseTagIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** Inflates layoutId and creates its binding through the app's mapper. */
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /** Creates the binding of layout layoutId for its already inflated root view. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view,
                layoutId);
    }

    /** The value, or 0 when it is null. */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** The value, or false when it is null. */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object component) {
        if (component == null) {
            return null;
        }
        if (!(component instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an"
                    + " instance of DataBindingComponent");
        }
        return (DataBindingComponent) component;
    }

    /**
     * Which views of a layout are roots of included bound layouts. None of this app's layouts
     * include one, so every binding passes null.
     */
    protected static class IncludedLayouts {
    }

    /** Observes one LiveData variable and reports its changes to the binding. */
    private class LiveDataListener implements Observer<Object> {
        final int mLocalFieldId;
        final LiveData<?> mData;

        LiveDataListener(int localFieldId, LiveData<?> data) {
            mLocalFieldId = localFieldId;
            mData = data;
        }

        @SuppressWarnings("unchecked")
        void register(@Nullable LifecycleOwner owner) {
            if (owner != null) {
                ((LiveData<Object>) mData).observe(owner, this);
            }
        }

        void unregister() {
            mData.removeObserver(this);
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(mLocalFieldId, mData, 0);
        }
    }
}
