package com.branenor.jieshou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branenor.jieshou.BR;
import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.main.SplashViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a SplashViewModel to activity_splash: the ad view runs onAdsClickCommand. Bit 0x1 of mDirtyFlags is the
 * view model variable, 0x2 a full invalidation.
 */
public class ActivitySplashBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ads, 1);
        sViewsWithIds.put(R.id.rlAds, 2);
        sViewsWithIds.put(R.id.tvCountdown, 3);
    }
    @NonNull
    public final ImageView ads;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final TextView tvCountdown;
    @Nullable
    protected SplashViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ActivitySplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ads = (ImageView) bindings[1];
        this.rlAds = (RelativeLayout) bindings[2];
        this.tvCountdown = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SplashViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SplashViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SplashViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.ads, viewModel == null ? null : viewModel.onAdsClickCommand, false);
        }
    }
}
