/*
 * Binds a chat video message to its item view. setMessage stores the message, marks it dirty and
 * asks for a rebind. executeBindings later reads the message's files and timestamp and passes them
 * to the shared binding adapters. Dirty bits in mDirtyFlags, guarded by the object's lock, connect
 * the setters to the binding pass. The constructor's invalidateAll call makes the first pass run
 * even before any message is set.
 */
package be.weltedex.solucall.databinding;

import android.view.View;

import be.weltedex.solucall.R;

public class ItemChatVideoBindingImpl extends ItemChatVideoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the eight-slot bindings array: header, status text, player root,
     * player image and player button land at indices 3 to 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemChatHeader, 3);
        sViewsWithIds.put(R.id.itemChat_tv_loadVideoStatus, 4);
        sViewsWithIds.put(R.id.itemChat_root_player, 5);
        sViewsWithIds.put(R.id.itemChat_img_player, 6);
        sViewsWithIds.put(R.id.itemChat_img_playerButton, 7);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it is kept so its tag can be cleared in the
     * constructor.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills an array of 8 views, which the private
        // constructor then hands to the superclass by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.itemChatImgSendTime.setTag(null);
        this.itemChatRootContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending message bit is dropped; 0x2 still falls
                // inside the 0x3 mask checked in executeBindings, so the adapters run anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted, the same id setMessage reports through notifyPropertyChanged;
        // any other id leaves state untouched and returns false.
        if (15 == variableId) {
            setMessage((be.weltedex.solucall.service.model.message.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(be.weltedex.solucall.service.model.message.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so a setMessage right after
            // construction still leads to a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass receives a local field count of 0, so no observed field exists that could
        // report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setter that runs during the pass sets fresh bits
        // and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.weltedex.solucall.service.model.message.Message message = mMessage;
        java.util.List<be.weltedex.solucall.service.model.entity.FileResponse> messageFiles = null;
        java.util.Date messageDateTime = null;

        // Mask 0x3 covers both the message bit and the invalidate bit; for example, setMessage
        // alone gives 0x1 & 0x3 = 0x1, so the values are read and the adapters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message, both adapters are called with a null file list and a null
                // date.
                if (message != null) {
                    // read message.files
                    messageFiles = message.getFiles();
                    // read message.dateTime
                    messageDateTime = message.getDateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            be.weltedex.solucall.binding.CommonBindingAdapters.convertDateToString(this.itemChatImgSendTime, messageDateTime);
            be.weltedex.solucall.binding.ChatMessageBindingAdapters.showVideoMessage(this.itemChatRootContent, messageFiles);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
