/*
 * Shows the splash screen. initData asks SplashViewModel to load the remote config, and the view
 * model calls back into goToMain once the config is saved and the policy is accepted. goToMain
 * either goes straight to MainActivity or, when ads are switched on and an opening ad exists,
 * loads the first ad image, reveals the ad layer after 2 s and counts down 5 s before startMain.
 * onAdsClick opens the ad's target, and onDestroy cancels the pending delay and countdown.
 */
package com.branenor.jieshou.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.branenor.jieshou.BR;
import com.branenor.jieshou.R;
import com.branenor.jieshou.app.AppApplication;
import com.branenor.jieshou.app.AppViewModelFactory;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.databinding.ActivitySplashBinding;
import com.branenor.jieshou.entity.ConfigEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import me.goldze.mvvmhabit.base.BaseActivity;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {
    private final Handler handler = new Handler();
    private CountDownTimer countDownTimer;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        //data binding 中 viewModel 变量的 id
        return BR.viewModel;
    }

    @Override
    public SplashViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(AppApplication.getInstance());
        return ViewModelProviders.of(this, factory).get(SplashViewModel.class);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public void initData() {
        super.initData();
        // Passing this activity lets the view model call goToMain and onAdsClick on it later.
        viewModel.getConfig(this);
    }

    public void onAdsClick() {
        // Reads the first opening ad with no null checks. It relies on a config, a slide list and
        // a non-empty open list, which goToMain checks before the ad image is loaded.
        ConfigEntity.SlideListBean.OpenBean entity = BaseRepository.getConfigEntity().getSlide_list().getOpen().get(0);
        String url = entity.getTarget();
        // Only targets containing "http" are opened with ACTION_VIEW; an empty or other target
        // makes the click do nothing.
        if (!TextUtils.isEmpty(url) && url.contains("http")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    public void goToMain() {
        ConfigEntity configEntity = BaseRepository.getConfigEntity();
        //广告开关为1且有开屏广告时先展示广告
        if (configEntity != null && configEntity.getAd_switch() == 1 && configEntity.getSlide_list() != null && configEntity.getSlide_list().getOpen() != null && configEntity.getSlide_list().getOpen().size() > 0) {
            startCountDownTimer();
        } else {
            startMain();
        }
    }

    private void startMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing the splash keeps it off the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }

    private void startCountDownTimer() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_default)
                .fallback(R.drawable.bg_default)
                .error(R.drawable.bg_default);

        Glide.with(SplashActivity.this)
                .load(BaseRepository.getConfigEntity().getSlide_list().getOpen().get(0).getThumb())
                .apply(options)
                .into(binding.ads);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.rlAds.setVisibility(View.VISIBLE);
                // The timer runs 5000 ms with a tick every 1000 ms. The label adds 1 to the whole
                // seconds left, so 4999 ms shows 5 and 999 ms shows 1, and 0 is never shown before
                // onFinish starts the main screen.
                countDownTimer = new CountDownTimer(5000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        binding.tvCountdown.setText(""+(millisUntilFinished / 1000+1));
                    }

                    public void onFinish() {
                        startMain();
                    }
                }.start();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash drops the pending ad layer and countdown.
        handler.removeCallbacksAndMessages(null);
        // Without these cancels, the delayed runnable or the timer could touch the binding or
        // start MainActivity after this activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
