/*
 * Looks up the splash layout's ad image, ad container and countdown text, and binds the ad image
 * only: tapping it runs onAdsClickCommand.
 */
package com.branenor.jieshou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.main.SplashViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a SplashViewModel to activity_splash: the ad view runs onAdsClickCommand.
 */
public class ActivitySplashBinding extends AppDataBinding<SplashViewModel> {
    /**
     * An array of 4 holds slots 0 to 3, and the views take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ads, 1);
        sViewsWithIds.put(R.id.rlAds, 2);
        sViewsWithIds.put(R.id.tvCountdown, 3);
    }
    /**
     * rlAds and tvCountdown get no bindings here; they are public so code holding the binding can
     * drive them.
     */
    public final ImageView ads;
    public final RelativeLayout rlAds;
    public final TextView tvCountdown;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so only setting the view model triggers executeBindings.
        super(bindingComponent, root, 0);
        this.ads = (ImageView) bindings[1];
        this.rlAds = (RelativeLayout) bindings[2];
        this.tvCountdown = (TextView) bindings[3];
    }

    @Override
    protected void executeBindings(SplashViewModel viewModel) {
        ViewAdapter.onClickCommand(this.ads, viewModel.onAdsClickCommand, false);
    }
}
