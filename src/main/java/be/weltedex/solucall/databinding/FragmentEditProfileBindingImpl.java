/*
 * Fills the edit-profile views from the user LiveData and sets the onClick listener on them. The
 * constructor maps seventeen views out of the inflated tree, clears their lookup tags and calls
 * invalidateAll, so the first pass binds everything. Each setter records its dirty bit under the
 * object lock and asks for a rebind, and onFieldChange does the same for user when its LiveData
 * emits. executeBindings then takes and clears the bits and applies only the groups they select:
 * text and radio state for user, listeners for onClick.
 */
package be.weltedex.solucall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.weltedex.solucall.BR;
import be.weltedex.solucall.R;

/**
 * Fills the edit-profile fields from user (first name into edit_profile_surname, last name into
 * edit_profile_name, description into the note) and checks the first (yes) radio of each group
 * when the flag is 1. Dirty bits: 0x1 user, 0x2 onClick, 0x4 a full rebind.
 */
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding  {

    /**
     * This layout has no include tags, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the automatic-forward names are found by id, in slot 16. Slots 1 to 15 carry
        // expressions and slot 0 is the root, all found by tag.
        sViewsWithIds.put(R.id.edit_profile_tv_automaticForward, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * The library uses this public constructor for fragment_edit_profile. The 17 is the number of
     * slots mapBindings fills, indices 0 to 16, which match the casts below.
     */
    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Each index picks the view found for that
        // slot: bindings[1] becomes editProfileSurname and bindings[2] becomes editProfileName, so
        // slot numbers do not follow the parameter order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.RadioGroup) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioGroup) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // The tags were needed only to locate views during mapBindings. Clearing them leaves
        // getTag null for other code. editProfileTvAutomaticForward is found by id, so its tag is
        // left alone.
        this.btnDatePicker.setTag(null);
        this.editProfileAutomaticForward.setTag(null);
        this.editProfileBod.setTag(null);
        this.editProfileDepartment.setTag(null);
        this.editProfileEmail.setTag(null);
        this.editProfileFinishConfirmation.setTag(null);
        this.editProfileFunction.setTag(null);
        this.editProfileGsmNumber.setTag(null);
        this.editProfileInternalNR.setTag(null);
        this.editProfileName.setTag(null);
        this.editProfileNote.setTag(null);
        this.editProfileReminderApp.setTag(null);
        this.editProfileReminderEmail.setTag(null);
        this.editProfileReminderWebsite.setTag(null);
        this.editProfileSurname.setTag(null);
        // The root ScrollView has no binding expression and is kept only so its tag can be
        // cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which lets the library return it later for that
        // view.
        setRootTag(root);
        // This must come last, once every view field is set. The full rebind it requests runs on
        // the next frame or on executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of or-ing drops any single bits already set. Nothing is lost, because
        // the full-rebind bit makes executeBindings redo both groups.
        synchronized(this) {
                // 0x4 belongs to no variable and falls inside both masks, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters write with, so a bit set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so a generic caller can offer a
     * variable to any binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are checked one after another. The casts are unchecked against generics, so a value
        // of the wrong class fails with ClassCastException.
        if (BR.user == variableId) {
            setUser((androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.user.UserDetailResponse>) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order is: register the new LiveData, store it, mark bit 0x1, notify property observers,
     * then schedule the rebind. The scheduled pass reads mUser, so it sees the new instance.
     */
    public void setUser(@Nullable androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.user.UserDetailResponse> User) {
        // Drops the observer on any earlier LiveData and observes this one. Observation runs only
        // while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, User);

        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        // Rebind requests are merged, so several setter calls in a row lead to a single
        // executeBindings.
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // There is no registration step here, because a listener cannot be observed. Only another
        // setOnClick call changes the views.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. Only slot 0 is used, so any
     * other id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.user.UserDetailResponse>) object, fieldId);
        }
        return false;
    }
    /**
     * The LiveData listener reports a change with BR._all. Returning true asks the base class for
     * a rebind, and false leaves the views as they are.
     */
    private boolean onChangeUser(androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.user.UserDetailResponse> User, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit again and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so a single pass works with one user reference
        // and one listener.
        androidx.lifecycle.LiveData<be.weltedex.solucall.service.model.user.UserDetailResponse> user = mUser;
        // These defaults are what the views get when user or its value is null: null text, a null
        // date and 0 for every flag.
        be.weltedex.solucall.service.model.user.UserDetailResponse userGetValue = null;
        java.lang.String userGetValueFirstName = null;
        java.lang.String userGetValueLastName = null;
        java.lang.String userGetValueInternalNR = null;
        java.lang.String userGetValueGsmNumber = null;
        java.lang.String userGetValueEmail = null;
        java.lang.String userGetValueFunctions = null;
        java.lang.String userGetValueDepartment = null;
        java.lang.String userGetValueDescription = null;
        java.util.Date userGetValueBirthday = null;
        int userGetValueReminderEmail = 0;
        int userGetValueReminderApp = 0;
        // Only finishConfirmation passes through safeUnbox, so a null value there becomes 0.
        int userGetValueFinishConfirmation = 0;
        int userGetValueReminderWebsite = 0;
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: setUser alone leaves 0x1. Since 0x1 & 0x5 is 1, this block runs, while 0x1 &
        // 0x6 is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // A LiveData that has never received a value returns null from getValue, which
                // leads to the cleared path below.
                if (user != null) {
                    // read user.getValue()
                    userGetValue = user.getValue();
                }


                // With no user the texts are cleared and every group gets 0, which checks its
                // second (no) radio.
                if (userGetValue != null) {
                    // read user.getValue().firstName
                    userGetValueFirstName = userGetValue.getFirstName();
                    // read user.getValue().lastName
                    userGetValueLastName = userGetValue.getLastName();
                    // read user.getValue().internalNR
                    userGetValueInternalNR = userGetValue.getInternalNR();
                    // read user.getValue().gsmNumber
                    userGetValueGsmNumber = userGetValue.getGsmNumber();
                    // read user.getValue().email
                    userGetValueEmail = userGetValue.getEmail();
                    // read user.getValue().functions
                    userGetValueFunctions = userGetValue.getFunctions();
                    // read user.getValue().department
                    userGetValueDepartment = userGetValue.getDepartment();
                    // read user.getValue().description
                    userGetValueDescription = userGetValue.getDescription();
                    // read user.getValue().birthday
                    userGetValueBirthday = userGetValue.getBirthday();
                    // read user.getValue().reminderEmail
                    userGetValueReminderEmail = userGetValue.getReminderEmail();
                    // read user.getValue().reminderApp
                    userGetValueReminderApp = userGetValue.getReminderApp();
                    // read safeUnbox(user.getValue().finishConfirmation)
                    userGetValueFinishConfirmation = androidx.databinding.ViewDataBinding.safeUnbox(userGetValue.getFinishConfirmation());
                    // read user.getValue().reminderWebsite
                    userGetValueReminderWebsite = userGetValue.getReminderWebsite();
                }
        }
        // 0x6 is onClick or a full rebind. A null listener clears the previous one.
        if ((dirtyFlags & 0x6L) != 0) {

            // The picker icon and the automatic-forward row share one listener, so its handler
            // must tell them apart by the clicked view.
            this.btnDatePicker.setOnClickListener(onClick);
            this.editProfileAutomaticForward.setOnClickListener(onClick);
        }
        // This uses the same mask as the read block, so the locals filled there are the ones
        // applied here. With 0x2 alone, neither block runs and text the user has typed is kept.
        if ((dirtyFlags & 0x5L) != 0) {

            // dd-MM-yyyy, the same form EditProfileFragment writes after a pick.
            be.weltedex.solucall.binding.ProfileBindingAdapter.dateOfBirth(this.editProfileBod, userGetValueBirthday);
            // This adapter skips setText when the content is unchanged, so a rebind does not reset
            // the cursor in a field that already shows the value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileDepartment, userGetValueDepartment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileEmail, userGetValueEmail);
            // All four radio groups get their flag through the same adapter, so a change to its
            // rule affects every group.
            be.weltedex.solucall.binding.ProfileBindingAdapter.profileReminderChecked(this.editProfileFinishConfirmation, userGetValueFinishConfirmation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileFunction, userGetValueFunctions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileGsmNumber, userGetValueGsmNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileInternalNR, userGetValueInternalNR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileName, userGetValueLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileNote, userGetValueDescription);
            be.weltedex.solucall.binding.ProfileBindingAdapter.profileReminderChecked(this.editProfileReminderApp, userGetValueReminderApp);
            be.weltedex.solucall.binding.ProfileBindingAdapter.profileReminderChecked(this.editProfileReminderEmail, userGetValueReminderEmail);
            be.weltedex.solucall.binding.ProfileBindingAdapter.profileReminderChecked(this.editProfileReminderWebsite, userGetValueReminderWebsite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProfileSurname, userGetValueFirstName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
