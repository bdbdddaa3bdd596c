/*
 * Concrete binding for attachment_item that shows a FileResponse's name and size. mapBindings
 * fills a 4-slot array, the constructor casts it into the parent's fields, and executeBindings
 * reads fileName and fileSize from the current file and pushes them into the two text views. Bit
 * 0x1 means setFile ran and 0x2 means invalidateAll ran. Each bit is set under the instance lock,
 * and both are cleared together when the binding pass starts.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.entity.FileResponse;

public class AttachmentItemBindingImpl extends AttachmentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only slot 3, the file icon, is found by id; executeBindings never touches it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemAttachment_img_fileIcon, 3);
    }

    public AttachmentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the root content, 1 the name, 2 the size and 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The root view itself is slot 0 and becomes itemAttachmentRootContent, so no separate root
     * field is kept.
     */
    private AttachmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags of slots 0 to 2 are cleared. invalidateAll then queues a first pass that fills both
        // texts, with null values if no file is set yet.
        this.itemAttachmentRootContent.setTag(null);
        this.itemAttachmentTvFileName.setTag(null);
        this.itemAttachmentTvFileSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending 0x1 with 0x2; the shared 0x3 mask still redoes both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Variable id 9 is the file; other ids return false, and a value that is not a
        // FileResponse fails the cast.
        if (9 == variableId) {
            setFile((FileResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the file before setting the bit, so the scheduled pass reads the new value.
     */
    @Override
    public void setFile(@Nullable FileResponse File) {
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock; a setFile during the pass sets a new bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long fileFileSize = null;
        FileResponse file = mFile;
        java.lang.String fileFileName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null file leaves both values null, and the adapters below then receive null.
                if (file != null) {
                    // read file.fileSize
                    fileFileSize = file.getFileSize();
                    // read file.fileName
                    fileFileName = file.getFileName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAttachmentTvFileName, fileFileName);
            be.weltedex.solucall.binding.TodoBindingAdapter.bindTextConvertFileSize(this.itemAttachmentTvFileSize, fileFileSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
    flag mapping end*/
}
