/*
 * Binds one incoming chat message to a row made of a file view, an image view, an expandable text
 * view, a time label, a user-name label and a root LinearLayout. The constructor maps the inflated
 * views into a seven-slot array, clears their tags and calls invalidateAll so that the first pass
 * draws everything. setMessage and setCompanyId, or setVariable with ids 15 and 4, each store a
 * value, set one bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and writes only the views whose inputs changed. mDirtyFlags is shared by the setters
 * and executeBindings and is read or written only inside synchronized(this).
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;

public class ItemTodoIncomingChatBindingImpl extends ItemTodoIncomingChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Registers the expandable text view by its id at slot 6 of the bindings array;
        // mapBindings fills the other slots from the layout itself.
        sViewsWithIds.put(R.id.itemTodoDetail_rootExpandable, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTodoIncomingChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 7 entries, one for each slot from 0 to 6, which the
        // private constructor casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTodoIncomingChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local observable fields means nothing is watched, which is why onFieldChange
        // only returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (be.weltedex.solucall.widget.textView.ExpandableTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.chatMessageFile.setTag(null);
        this.chatMessageImage.setTag(null);
        this.expandableText.setTag(null);
        this.itemTodoDetailTvTime.setTag(null);
        this.itemTodoDetailTvUserName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this first full invalidation, the views would stay empty until one of the
        // setters is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all bit and falls inside both masks 0x5 and 0x7 in
                // executeBindings, so every view is rewritten. Plain assignment is used here
                // because 0x4 already covers every bit it replaces.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of the field
            // before the constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 15 and 4 match the ids that setMessage and setCompanyId pass to
        // notifyPropertyChanged. Any other id returns false, so a caller can tell that the
        // variable does not belong to this layout. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            setMessage((be.weltedex.solucall.service.model.incomingMessage.IncomingMessage) variable);
        }
        else if (4 == variableId) {
            setCompanyId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable be.weltedex.solucall.service.model.incomingMessage.IncomingMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // OR-ing keeps any companyId change that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setCompanyId(@Nullable java.lang.Integer CompanyId) {
        this.mCompanyId = CompanyId;
        synchronized(this) {
            // Only the image depends on companyId, so flags of 0x2 alone pass the 0x7 test but not
            // the 0x5 test, and only the image is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
            // Taking and zeroing the flags inside the lock means that a setter running during this
            // pass sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.incomingMessage.IncomingMessage message = mMessage;
        java.lang.Integer companyId = mCompanyId;
        java.lang.String messageMessageCreatedMessageTime = null;
        java.lang.String messageUserName = null;
        int companyIdUnboxed = 0;
        be.weltedex.solucall.service.model.user.UserDetailResponse messageUser = null;

        // Mask 0x7 covers message, companyId and invalidate-all, so every value any view needs is
        // computed inside this block.
        if ((dirtyFlags & 0x7L) != 0) {



                // Message-derived values are read only for bits 0x1 or 0x4. For example, flags of
                // 0x2 skip this block, and the time and name views are not written either.
                if ((dirtyFlags & 0x5L) != 0) {

                        // A null message leaves both the time and the user name null, so both
                        // labels receive null text.
                        if (message != null) {
                            // read message.createdMessageTime
                            messageMessageCreatedMessageTime = message.getCreatedMessageTime();
                            // read message.user
                            messageUser = message.getUser();
                        }


                        if (messageUser != null) {
                            // read message.user.name
                            messageUserName = messageUser.getName();
                        }
                }
                // read safeUnbox(companyId)
                companyIdUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(companyId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            be.weltedex.solucall.binding.IncomingMessageBindingAdapter.loadIncomingMessageFile(this.chatMessageFile, message);
            be.weltedex.solucall.binding.IncomingMessageBindingAdapter.loadIncomingMessageText(this.expandableText, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTodoDetailTvTime, messageMessageCreatedMessageTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTodoDetailTvUserName, messageUserName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The image uses both variables and is rewritten for any of the three bits. For
            // example, flags of 0x2 pass the new company id together with the current mMessage.
            be.weltedex.solucall.binding.IncomingMessageBindingAdapter.loadIncomingMessageImage(this.chatMessageImage, companyIdUnboxed, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): companyId
        flag 2 (0x4L): null
    flag mapping end*/
}
