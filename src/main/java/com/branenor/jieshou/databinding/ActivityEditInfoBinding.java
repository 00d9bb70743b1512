package com.branenor.jieshou.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.branenor.jieshou.ui.editinfo.EditInfoViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base of ActivityEditInfoBindingImpl: the views of activity_edit_info that have ids, and the view model variable.
 */
public abstract class ActivityEditInfoBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatar;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView titleViewRight;
    @Bindable
    protected EditInfoViewModel mViewModel;

    protected ActivityEditInfoBinding(Object bindingComponent, View root, int localFieldCount, RoundedImageView avatar,
            ImageView btnBack, TextView titleView, TextView titleViewRight) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.btnBack = btnBack;
        this.titleView = titleView;
        this.titleViewRight = titleViewRight;
    }

    public abstract void setViewModel(@Nullable EditInfoViewModel viewModel);

    @Nullable
    public EditInfoViewModel getViewModel() {
        return mViewModel;
    }
}
