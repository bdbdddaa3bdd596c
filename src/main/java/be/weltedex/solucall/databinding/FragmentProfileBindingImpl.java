/*
 * Binds the profile screen's views to three variables: an upload-progress LiveData, a user-detail
 * LiveData and a shared click listener. Each setter stores its value, sets one bit in mDirtyFlags
 * and calls requestRebind. The two LiveData setters also take an observer slot, so later value
 * changes come back through onFieldChange and set the same bit. executeBindings takes a snapshot
 * of the flags and clears them under the lock, reads only the data behind the set bits and pushes
 * it into the views through binding adapters. Bit 0x1 is the upload state, 0x2 the user, 0x4 the
 * listener and 0x8 a full refresh from invalidateAll.
 */
package be.weltedex.solucall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import be.weltedex.solucall.BR;
import be.weltedex.solucall.R;
import be.weltedex.solucall.service.model.base.Resource;
import be.weltedex.solucall.service.model.user.UserDetailResponse;
import be.weltedex.solucall.service.model.user.UserResponse;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.infinite_progress, 17);
        sViewsWithIds.put(R.id.profile_tv_dobTitle, 18);
        sViewsWithIds.put(R.id.profile_tv_InternalNRTitle, 19);
        sViewsWithIds.put(R.id.profile_tv_GsmNumberTitle, 20);
        sViewsWithIds.put(R.id.profile_tv_emailTitle, 21);
        sViewsWithIds.put(R.id.profile_tv_reminderEmailTitle, 22);
        sViewsWithIds.put(R.id.profile_tv_reminderAppTitle, 23);
        sViewsWithIds.put(R.id.profile_tv_finishConfirmation, 24);
        sViewsWithIds.put(R.id.profile_tv_reminderWebsiteTitle, 25);
        sViewsWithIds.put(R.id.profile_tv_autoForwardTitle, 26);
        sViewsWithIds.put(R.id.profile_progress, 27);
        sViewsWithIds.put(R.id.profile_tv_noteTitle, 28);
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x8
     * straight away.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views 2, 3, 5 and 10 to 15 receive bound values but are not passed to the super constructor,
     * so this class keeps its own private references to them.
     */
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView15;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public FragmentProfileBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View view) {
        // 29 is the length of the bindings array, one slot for each index from 0 through 28 used
        // by the constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View view, Object[] bindings) {
        // The 2 is the number of observed field slots, matching ids 0 and 1 used by
        // updateLiveDataRegistration and handled in onFieldChange.
        super(bindingComponent, view, 2,
                (de.hdodenhof.circleimageview.CircleImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0],
                (android.widget.RelativeLayout) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[17],
                (androidx.appcompat.widget.AppCompatTextView) bindings[27],
                (androidx.appcompat.widget.AppCompatTextView) bindings[26],
                (androidx.appcompat.widget.AppCompatTextView) bindings[16],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[18],
                (androidx.appcompat.widget.AppCompatTextView) bindings[21],
                (androidx.appcompat.widget.AppCompatTextView) bindings[24],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[20],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[19],
                (androidx.appcompat.widget.AppCompatTextView) bindings[28],
                (androidx.appcompat.widget.AppCompatTextView) bindings[23],
                (androidx.appcompat.widget.AppCompatTextView) bindings[22],
                (androidx.appcompat.widget.AppCompatTextView) bindings[25]);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        // Clears the layout tag on each bound view once its reference has been captured into a
        // field.
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.profileImgAvatar.setTag(null);
        this.profileImgCamera.setTag(null);
        this.profileRefresh.setTag(null);
        this.profileRlStatus.setTag(null);
        this.profileTvChangePassword.setTag(null);
        this.profileTvDob.setTag(null);
        this.profileTvGsmNumber.setTag(null);
        this.profileTvInternalNR.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x8 alone is enough because every mask in executeBindings
            // (0x9, 0xa, 0xc) includes it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed; executeBindings clears the flags at its
            // start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by numeric id to the typed setters, each id being the one that setter passes
        // to notifyPropertyChanged. A value of the wrong type throws ClassCastException at the
        // cast, and an unknown id returns false so the caller knows this layout lacks that
        // variable.
        if (29 == variableId) {
            setUploadProcess((LiveData<Resource<UserResponse>>) variable);
        } else if (30 == variableId) {
            setUser((LiveData<UserDetailResponse>) variable);
        } else if (20 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUploadProcess(@Nullable LiveData<Resource<UserResponse>> UploadProcess) {
        // Moves observer slot 0 to the new LiveData before the field is stored, so its later value
        // changes arrive at onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, (LiveData<?>) UploadProcess);
        this.mUploadProcess = UploadProcess;
        synchronized (this) {
            // OR keeps any other pending bits; if 0x2 is already pending the flags become 0x3 and
            // both groups rebind in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setUser(@Nullable LiveData<UserDetailResponse> User) {
        updateLiveDataRegistration(1, (LiveData<?>) User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The listener is a plain value with no observer slot, so the 0x4 bit is the only record
        // of its change.
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUploadProcess((LiveData<Resource<UserResponse>>) object, fieldId);
            case 1:
                return onChangeUser((LiveData<UserDetailResponse>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUploadProcess(LiveData<Resource<UserResponse>> UploadProcess, int fieldId) {
        // Only a whole-object change (BR._all) dirties the upload bit; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUser(LiveData<UserDetailResponse> User, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and asks for another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userEmail = null;
        be.weltedex.solucall.service.model.user.UserDetailResponse userGetValue1 = null;
        java.util.Date userBirthday = null;
        int userReminderApp = 0;
        java.lang.String userPhoto = null;
        int userReminderEmail = 0;
        java.lang.String userDescription = null;
        be.weltedex.solucall.service.model.base.RequestStatus uploadProcessGetValueStatus = null;
        // Each field is read once into a local, so every branch below works on the same instance.
        androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.user.UserResponse>> uploadProcess = mUploadProcess;
        java.lang.String userInternalNR = null;
        androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.user.UserDetailResponse> user = mUser;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean isUploadProcess = false;
        be.weltedex.solucall.service.model.base.Resource<be.weltedex.solucall.service.model.user.UserResponse> uploadProcessGetValue = null;
        java.lang.String userFullName = null;
        int userFinishConfirmation = 0;
        int userReminderWebsite = 0;
        java.lang.String userGsmNumber = null;

        // 0x9 is the upload bit 0x1 plus the full-refresh bit 0x8. A null LiveData or a null value
        // leaves the status null, so isUploadProcess is false; only a status of
        // RequestStatus.LOADING makes it true.
        if ((dirtyFlags & 0x9L) != 0) {
            if (uploadProcess != null) {
                // read uploadProcess.getValue()
                uploadProcessGetValue = uploadProcess.getValue();
            }


            if (uploadProcessGetValue != null) {
                // read uploadProcess.getValue().getStatus()
                uploadProcessGetValueStatus = uploadProcessGetValue.getStatus();
            }

            // read uploadProcess.getValue().getStatus() == RequestStatus.LOADING
            isUploadProcess = (uploadProcessGetValueStatus) == (be.weltedex.solucall.service.model.base.RequestStatus.LOADING);
        }
        // 0xa is the user bit 0x2 plus 0x8. With a null LiveData or value every local below keeps
        // its default (null or 0), and those defaults are still pushed into the views.
        if ((dirtyFlags & 0xaL) != 0) {
            if (user != null) {
                // read user.getValue()
                userGetValue1 = user.getValue();
            }


            // getFinishConfirmation goes through safeUnbox, which turns null into 0; the other
            // reminder getters are assigned straight to int.
            if (userGetValue1 != null) {
                // read user.getValue().getGsmNumber()
                userGsmNumber = userGetValue1.getGsmNumber();
                // read user.getValue().getName()
                userFullName = userGetValue1.getName();
                // read user.getValue().getEmail()
                userEmail = userGetValue1.getEmail();
                // read user.getValue().getReminderApp()
                userReminderApp = userGetValue1.getReminderApp();
                // read user.getValue().getBirthday()
                userBirthday = userGetValue1.getBirthday();
                // read user.getValue().getPhoto()
                userPhoto = userGetValue1.getPhoto();
                // read user.getValue().getFinishConfirmation()
                userFinishConfirmation = ViewDataBinding.safeUnbox(userGetValue1.getFinishConfirmation());
                // read user.getValue().getReminderEmail()
                userReminderEmail = userGetValue1.getReminderEmail();
                // read user.getValue().getDescription()
                userDescription = userGetValue1.getDescription();
                // read user.getValue().getInternalNR()
                userInternalNR = userGetValue1.getInternalNR();
                // read user.getValue().getReminderWebsite()
                userReminderWebsite = userGetValue1.getReminderWebsite();
            }
        }


        // Worked case: after setUser alone the flags are 0x2, and 0x2 & 0xa is nonzero, so this
        // block runs. Both 0x2 & 0x9 and 0x2 & 0xc are 0, so the progress views and the listeners
        // are left as they were.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, userEmail);
            be.weltedex.solucall.binding.CommonBindingAdapters.getBoolean(this.mboundView11, userReminderEmail);
            be.weltedex.solucall.binding.CommonBindingAdapters.getBoolean(this.mboundView12, userReminderApp);
            be.weltedex.solucall.binding.CommonBindingAdapters.getBoolean(this.mboundView13, userFinishConfirmation);
            be.weltedex.solucall.binding.CommonBindingAdapters.getBoolean(this.mboundView14, userReminderWebsite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, userDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userFullName);
            // Only the photo string is given to loadImage; the Integer, File and Uri arguments are
            // passed as null.
            be.weltedex.solucall.binding.CommonBindingAdapters.loadImage(this.profileImgAvatar, (java.lang.Integer) null, userPhoto, (java.io.File) null, (android.net.Uri) null);
            be.weltedex.solucall.binding.ProfileBindingAdapter.dateOfBirth(this.profileTvDob, userBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileTvGsmNumber, userGsmNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileTvInternalNR, userInternalNR);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Both views receive the same isUploadProcess value, so their visibility always
            // changes together.
            be.weltedex.solucall.binding.CommonBindingAdapters.invisibleShow(this.mboundView2, isUploadProcess);
            be.weltedex.solucall.binding.CommonBindingAdapters.invisibleShow(this.mboundView3, isUploadProcess);
        }
        // 0xc is the listener bit 0x4 plus 0x8. One listener serves all six views, so it must tell
        // the source view apart itself; a null listener replaces any earlier one on each view.
        if ((dirtyFlags & 0xcL) != 0) {

            this.profileImgAvatar.setOnClickListener(onClick);
            this.profileImgCamera.setOnClickListener(onClick);
            this.profileRlStatus.setOnClickListener(onClick);
            this.profileTvChangePassword.setOnClickListener(onClick);
            this.profileTvGsmNumber.setOnClickListener(onClick);
            this.profileTvInternalNR.setOnClickListener(onClick);
        }
    }
}
