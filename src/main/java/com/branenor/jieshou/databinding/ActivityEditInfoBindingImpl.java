/*
 * Keeps the views of an edit-profile screen in step with an EditInfoViewModel. A bit set of dirty
 * flags records which inputs changed, and executeBindings reads the view model and pushes only the
 * affected values onto the views. Four ObservableFields (user entity, nickname, mobile and avatar)
 * are registered under local ids 0 to 3, and a change to any of them marks its bit and asks for a
 * rebind. Two inverse listeners carry text edited in the nickname and mobile views back into the
 * matching fields. The constructor calls invalidateAll, so the first pass binds every value and
 * attaches the text watchers.
 */
package com.branenor.jieshou.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.branenor.jieshou.BR;
import com.branenor.jieshou.R;
import com.branenor.jieshou.entity.UserEntity;
import com.branenor.jieshou.ui.editinfo.EditInfoViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * Binds views by slot index: slots 0 to 16 come from tagged views in the layout and slot 17 is
 * found by id. Four of the views are handed to the base class, and the rest are held here as
 * mboundView fields named after their slot.
 */
public class ActivityEditInfoBindingImpl extends ActivityEditInfoBinding {

    /**
     * There are no included layouts, so mapBindings builds no nested bindings for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only this view is looked up by its id. It takes slot 17, the last of the 18 slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.titleView, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final RelativeLayout mboundView14;
    @NonNull
    private final RelativeLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    // Inverse Binding Event Handlers

    private InverseBindingListener mboundView16androidTextAttrChanged = new InverseBindingListener() {
        // Runs after the text of mboundView16 changes and writes that text into viewModel.mobile.
        // If the view model or its mobile field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.get()
            //         is viewModel.mobile.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView16);
            // localize variables for thread safety
            EditInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mobile != null
            boolean viewModelMobileJavaLangObjectNull = false;
            // viewModel.mobile
            ObservableField<String> viewModelMobile = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMobile = viewModel.mobile;

                viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelMobileJavaLangObjectNull) {




                    // Setting the field fires onChangeViewModelMobile, which marks bit 0x4 and
                    // binds the same text back. TextViewBindingAdapter.setText leaves the view
                    // alone when the text is unchanged, so the round trip stops there.
                    viewModelMobile.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Does the same write-back as the mobile listener above, but from mboundView6 into
     * viewModel.nickname.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname.get()
            //         is viewModel.nickname.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            EditInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nickname != null
            boolean viewModelNicknameJavaLangObjectNull = false;
            // viewModel.nickname
            ObservableField<String> viewModelNickname = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNickname = viewModel.nickname;

                viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {




                    // This set reaches onChangeViewModelNickname, which marks bit 0x2 so the
                    // nickname text is rebound on the next pass.
                    viewModelNickname.set(callbackArg_0);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final ImageView mboundView9;
    // property fields
    private long mDirtyFlags = -1L;

    /**
     * Finds the 18 bound views under root in one walk and hands the resulting array to the private
     * constructor.
     */
    public ActivityEditInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityEditInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can watch, matching local ids 0 to
        // 3 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            , (RoundedImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[17]
            , (TextView) bindings[2]
            );
        // Clears the tag each view carried for lookup by mapBindings, now that its reference is
        // stored.
        this.avatar.setTag(null);
        this.btnBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleViewRight.setTag(null);
        // Tags the root view so this binding can be retrieved from the view later.
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass binds every value and installs the two
        // text watchers.
        invalidateAll();
    }

    /**
     * This assigns 0x20 rather than ORing it in. Every mask in executeBindings includes 0x20, so
     * this single bit makes every section run. It is also the only bit that attaches the text
     * watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to clear it.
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
     * Accepts only BR.viewModel; any other id changes nothing and returns false. A value of the
     * wrong type passed for viewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EditInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask except the watcher one. A new view model therefore rereads
            // all eight click commands and all four observables, and re-registers the observables
            // in place of those of the old model.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's own viewModel property. The rebind itself is only
        // scheduled, by the next line.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change by the local id the observable was registered under in executeBindings.
     * Returning true asks the base class for a rebind; an unknown id returns false, so the change
     * is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMUserEntity((ObservableField<UserEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelNickname((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMobile((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelMUserEntity(ObservableField<UserEntity> ViewModelMUserEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(ObservableField<String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobile(ObservableField<String> ViewModelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit layout: 0x1 user entity, 0x2 nickname, 0x4 mobile, 0x8 avatar, 0x10 view model, 0x20
     * full invalidate. Each section runs when its own bit, 0x10 or 0x20 is set. For example, if
     * only the avatar changed, the flags are 0x8. That value matches 0x3f and 0x38 but no other
     * mask, so only the avatar image is reloaded.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the bits and clears them under the lock. A change that lands during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAvatarGet = null;
        UserEntity viewModelMUserEntityGet = null;
        ObservableField<String> viewModelAvatar = null;
        ObservableField<String> viewModelNickname = null;
        ObservableField<String> viewModelMobile = null;
        EditInfoViewModel viewModel = mViewModel;
        ObservableField<UserEntity> viewModelMUserEntity = null;
        boolean viewModelMUserEntityGetSexInt1 = false;
        boolean viewModelMUserEntityGetSexInt2 = false;
        int viewModelMUserEntityGetSex = 0;
        int colorFromResourceMboundView10 = 0;
        int colorFromResourceMboundView13 = 0;
        Drawable drawableFromResourceMboundView8 = null;
        Drawable drawableFromResourceMboundView9 = null;
        Drawable drawableFromResourceMboundView11 = null;
        Drawable drawableFromResourceMboundView12 = null;
        String viewModelMobileGet = null;
        String viewModelNicknameGet = null;
        BindingCommand viewModelOnFamleClickCommand = null;
        BindingCommand viewModelOnManClickCommand = null;
        BindingCommand viewModelOnBackClickCommand = null;
        BindingCommand viewModelOnCompleteClickCommand = null;
        BindingCommand viewModelOnNicknameClickCommand = null;
        BindingCommand viewModelOnBindMobileClickCommand = null;
        BindingCommand viewModelOnAvatarClickCommand = null;
        BindingCommand viewModelOnResetPwdClickCommand = null;

        // The view model is read only when at least one of the six input bits is set. Each write
        // further down is gated by the same mask as its read, so it never uses a value that was
        // not read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {

                // With a null view model every command stays null and is passed on to the click
                // adapter as null.
                if (viewModel != null) {
                    // read viewModel.onNicknameClickCommand
                    viewModelOnNicknameClickCommand = viewModel.onNicknameClickCommand;
                    // read viewModel.onAvatarClickCommand
                    viewModelOnAvatarClickCommand = viewModel.onAvatarClickCommand;
                    // read viewModel.onFamleClickCommand
                    viewModelOnFamleClickCommand = viewModel.onFamleClickCommand;
                    // read viewModel.onManClickCommand
                    viewModelOnManClickCommand = viewModel.onManClickCommand;
                    // read viewModel.onBackClickCommand
                    viewModelOnBackClickCommand = viewModel.onBackClickCommand;
                    // read viewModel.onCompleteClickCommand
                    viewModelOnCompleteClickCommand = viewModel.onCompleteClickCommand;
                    // read viewModel.onBindMobileClickCommand
                    viewModelOnBindMobileClickCommand = viewModel.onBindMobileClickCommand;
                    // read viewModel.onResetPwdClickCommand
                    viewModelOnResetPwdClickCommand = viewModel.onResetPwdClickCommand;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mUserEntity
                    viewModelMUserEntity = viewModel.mUserEntity;
                }
                // Registers the user entity field under id 0, replacing any earlier registration
                // under that id. Later set calls on the field then reach
                // onChangeViewModelMUserEntity.
                updateRegistration(0, viewModelMUserEntity);


                if (viewModelMUserEntity != null) {
                    // read viewModel.mUserEntity.get()
                    viewModelMUserEntityGet = viewModelMUserEntity.get();
                }
                // A null view model, field or entity leaves sex at 0. Neither the 1 nor the 2
                // comparison matches, so both options are drawn unselected.
                if (viewModelMUserEntityGet != null) {
                    // read viewModel.mUserEntity.get().getSex()
                    viewModelMUserEntityGetSex = viewModelMUserEntityGet.getSex();
                }


                // read viewModel.mUserEntity.get().getSex() == 1
                viewModelMUserEntityGetSexInt1 = ((viewModelMUserEntityGetSex) == (1));
                // read viewModel.mUserEntity.get().getSex() == 2
                viewModelMUserEntityGetSexInt2 = ((viewModelMUserEntityGetSex) == (2));
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelMUserEntityGetSexInt1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelMUserEntityGetSexInt2) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read viewModel.mUserEntity.get().getSex() == 1 ? @color/white : @color/color666666
                colorFromResourceMboundView10 = ((viewModelMUserEntityGetSexInt1) ? (getColorFromResource(mboundView10, R.color.white)) : (getColorFromResource(mboundView10, R.color.color666666)));
                // read viewModel.mUserEntity.get().getSex() == 1 ? @drawable/bg_sex_select : @drawable/bg_sex_unselect
                drawableFromResourceMboundView8 = ((viewModelMUserEntityGetSexInt1) ? (getDrawableFromResource(mboundView8, R.drawable.bg_sex_select)) : (getDrawableFromResource(mboundView8, R.drawable.bg_sex_unselect)));
                // read viewModel.mUserEntity.get().getSex() == 1 ? @drawable/icon_man_white : @drawable/icon_man_gray
                drawableFromResourceMboundView9 = ((viewModelMUserEntityGetSexInt1) ? (getDrawableFromResource(mboundView9, R.drawable.icon_man_white)) : (getDrawableFromResource(mboundView9, R.drawable.icon_man_gray)));
                // read viewModel.mUserEntity.get().getSex() == 2 ? @drawable/bg_sex_select : @drawable/bg_sex_unselect
                drawableFromResourceMboundView11 = ((viewModelMUserEntityGetSexInt2) ? (getDrawableFromResource(mboundView11, R.drawable.bg_sex_select)) : (getDrawableFromResource(mboundView11, R.drawable.bg_sex_unselect)));
                // read viewModel.mUserEntity.get().getSex() == 2 ? @color/white : @color/color666666
                colorFromResourceMboundView13 = ((viewModelMUserEntityGetSexInt2) ? (getColorFromResource(mboundView13, R.color.white)) : (getColorFromResource(mboundView13, R.color.color666666)));
                // read viewModel.mUserEntity.get().getSex() == 2 ? @drawable/icon_famle_white : @drawable/icon_famle_gray
                drawableFromResourceMboundView12 = ((viewModelMUserEntityGetSexInt2) ? (getDrawableFromResource(mboundView12, R.drawable.icon_famle_white)) : (getDrawableFromResource(mboundView12, R.drawable.icon_famle_gray)));
            }
            // Reads the nickname for its own bit 0x2 or for a view model or full change, and
            // registers the field under id 1.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.nickname;
                }
                updateRegistration(1, viewModelNickname);


                if(viewModelNickname != null) {
                    // read viewModel.nickname.get()
                    viewModelNicknameGet = viewModelNickname.get();
                }
            }
            // Reads the mobile for bit 0x4 or a view model or full change, and registers the field
            // under id 2.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mobile
                    viewModelMobile = viewModel.mobile;
                }
                updateRegistration(2, viewModelMobile);


                if(viewModelMobile != null) {
                    // read viewModel.mobile.get()
                    viewModelMobileGet = viewModelMobile.get();
                }
            }
            // Reads the avatar for bit 0x8 or a view model or full change, and registers the field
            // under id 3.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                }
                updateRegistration(3, viewModelAvatar);


                if(viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
        }
        // Loads the image from the avatar string, which is null when the view model or its avatar
        // field is null.
        if ((dirtyFlags & 0x38L) != 0) {

            ViewAdapter.setImageUri(this.avatar, viewModelAvatarGet, 0);
        }
        // Some commands serve two views. Both avatar and mboundView4 run onAvatarClickCommand, and
        // both mboundView7 and mboundView15 run onBindMobileClickCommand.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.avatar, viewModelOnAvatarClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, viewModelOnBackClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelOnFamleClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelOnResetPwdClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelOnBindMobileClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelOnAvatarClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelOnNicknameClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelOnBindMobileClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelOnManClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleViewRight, viewModelOnCompleteClickCommand, false);
        }
        // With sex 1, mboundView8 gets bg_sex_select, mboundView9 gets icon_man_white and
        // mboundView10 gets white text. Meanwhile mboundView11 to 13 get bg_sex_unselect,
        // icon_famle_gray and color666666. Sex 2 swaps the two groups, and any other value leaves
        // both groups unselected.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView10.setTextColor(colorFromResourceMboundView10);
            ViewBindingAdapter.setBackground(this.mboundView11, drawableFromResourceMboundView11);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, drawableFromResourceMboundView12);
            this.mboundView13.setTextColor(colorFromResourceMboundView13);
            ViewBindingAdapter.setBackground(this.mboundView8, drawableFromResourceMboundView8);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, drawableFromResourceMboundView9);
        }
        // The mobile text goes to mboundView16, the same view whose edits the mobile inverse
        // listener writes back.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView16, viewModelMobileGet);
        }
        // Only the full-invalidate bit installs the watchers that drive the two inverse listeners.
        // A data change or a view model swap on its own does not attach them again.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView16, null, null, null, mboundView16androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
        }
        // The nickname text goes to mboundView6, the view whose edits the nickname inverse
        // listener writes back.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelNicknameGet);
        }
    }
}
