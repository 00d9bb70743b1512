/*
 * Holds the views of activity_edit_info that code reaches directly, plus the view model slot.
 * ActivityEditInfoBindingImpl, which the app's mapper builds, supplies setViewModel.
 */
package com.branenor.jieshou.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branenor.jieshou.ui.editinfo.EditInfoViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

/** Base of ActivityEditInfoBindingImpl. */
public abstract class ActivityEditInfoBinding extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final ImageView btnBack;
    public final TextView titleView;
    public final TextView titleViewRight;
    /**
     * Protected so the implementing class can store and read the bound view model.
     */
    protected EditInfoViewModel mViewModel;

    protected ActivityEditInfoBinding(Object bindingComponent, View root, int localFieldCount, RoundedImageView avatar,
            ImageView btnBack, TextView titleView, TextView titleViewRight) {
        // localFieldCount is the number of observables the implementing class can register.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.btnBack = btnBack;
        this.titleView = titleView;
        this.titleViewRight = titleViewRight;
    }

    public abstract void setViewModel(EditInfoViewModel viewModel);
}
