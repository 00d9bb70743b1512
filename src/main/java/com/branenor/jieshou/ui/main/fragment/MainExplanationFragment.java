/*
 * Shows a screen with a scrolling announcement strip, a slide banner and a refreshable list, all
 * driven by MainExplanationViewModel. The base fragment calls initView to size the status-bar
 * spacer and fill announcements from the cached config, initData to ask the view model for topics,
 * slides and the data list, and initViewObservable to react to the view model's events. Those
 * events end refresh and load-more on the refresh layout, turn load-more off when no data remains,
 * hide or rebuild the banner, and open a sound selection dialog for a chosen item. The
 * announcement animation runs only between onResume and onStop.
 */
package com.branenor.jieshou.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.branenor.jieshou.BR;
import com.branenor.jieshou.R;
import com.branenor.jieshou.app.AppApplication;
import com.branenor.jieshou.app.AppViewModelFactory;
import com.branenor.jieshou.customview.CenterCropRoundCornerTransform;
import com.branenor.jieshou.customview.ScaleInTransformer;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.databinding.FragmentMainExplanationBinding;
import com.branenor.jieshou.dialog.SoundSelectDialogFragment;
import com.branenor.jieshou.entity.ConfigEntity;
import com.branenor.jieshou.entity.GetDataListEntity;
import com.branenor.jieshou.entity.SlideListEntity;
import com.branenor.jieshou.ui.main.MainExplanationViewModel;
import com.branenor.jieshou.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class MainExplanationFragment extends BaseFragment<FragmentMainExplanationBinding, MainExplanationViewModel> {
    private List<String> targets = new ArrayList<>();

    private boolean addTransParentStatusView;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        super.initView();
        // The spacer takes the device status-bar height so the content below starts under the
        // status bar.
        ViewGroup.LayoutParams layoutParams = binding.statusbar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(getActivity());
        binding.statusbar.setLayoutParams(layoutParams);
        //顶部公告
        ConfigEntity configEntity = BaseRepository.getConfigEntity();
        // Announcements are set only when the cached config exists and has at least one entry;
        // otherwise the strip keeps its layout defaults.
        if (configEntity != null) {
            if (configEntity.getAnnouncement() != null && configEntity.getAnnouncement().size() > 0) {
                initViewFlipper(configEntity.getAnnouncement());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started on every resume and stopped in onStop, so the strip animates only while the
        // fragment is visible.
        if(binding.tvBanner!=null)
            binding.tvBanner.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(binding.tvBanner!=null)
        binding.tvBanner.stopViewAnimator();
    }

    /**
     * 初始化公告内容
     * @param announcementBeans 公告实体类
     */
    private void initViewFlipper(List<String> announcementBeans) {
        binding.tvBanner.setDatas(announcementBeans);
    }


    @Override
    public void initData() {
        // None of these return data here; results come back through the uc events observed in
        // initViewObservable.
        viewModel.getTopicDataList();
        viewModel.getSlideList();
        viewModel.getDataList();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_main_explanation;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    @Override
    public MainExplanationViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(AppApplication.getInstance());
        return ViewModelProviders.of(this, factory).get(MainExplanationViewModel.class);
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.loadDataFinishEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Fired after any load ends, so both indicators are stopped whether a
                // pull-to-refresh or a load-more was running.
                binding.twinklingRefreshLayout.finishRefreshing();
                binding.twinklingRefreshLayout.finishLoadmore();
            }
        });
        //没有更多数据
        viewModel.uc.noMoreDataEvent.observe(this, noMoreData -> {
            //是否禁用加载事件
            binding.twinklingRefreshLayout.setEnableLoadmore(!noMoreData);
        });
        //banner宣传位
        viewModel.uc.setBannerEvent.observe(this, new Observer<List<SlideListEntity>>() {
            @Override
            public void onChanged(List<SlideListEntity> slideListEntities) {
                // An empty slide list hides the whole banner, for example zero slides gives GONE,
                // while three slides make it visible and rebuild it through refreshBanner.
                if (slideListEntities.size()==0){
                    binding.bannerGuideContent.setVisibility(View.GONE);
                }else {
                    binding.bannerGuideContent.setVisibility(View.VISIBLE);
                    refreshBanner(slideListEntities);
                }
            }
        });
        viewModel.uc.explanationEvent.observe(this, new Observer<GetDataListEntity>() {
            @Override
            public void onChanged(GetDataListEntity getDataListEntity) {
                // Each explanationEvent value builds a new dialog holding that entity and shows it
                // under a fixed tag.
                SoundSelectDialogFragment soundSelectDialogFragment = new SoundSelectDialogFragment(getDataListEntity);
                soundSelectDialogFragment.show(getFragmentManager(), "SoundSelectDialogFragment");
            }
        });
    }


    /**
     * Replaces the adapter and click delegate on every call, then hands over the slides and styles
     * the inner pager so neighbouring pages show at the edges.
     */
    private void refreshBanner(List<SlideListEntity> slideListEntities) {
        binding.bannerGuideContent.setAdapter(new BGABanner.Adapter<ImageView, SlideListEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable SlideListEntity feedImageBean, int position) {
                // Each slide image is center-cropped with 8dp rounded corners, converted to
                // pixels, before Glide loads the slide's thumb into the item view.
                RequestOptions requestOptions = RequestOptions
                        .bitmapTransform(new CenterCropRoundCornerTransform(CommonUtils.Dp2Px(8)))
                        ;
                Glide.with(getContext()).load(feedImageBean.getThumb()).apply(requestOptions).into(itemView);
            }
        });
        binding.bannerGuideContent.setDelegate(new BGABanner.Delegate<AppCompatImageView, SlideListEntity>() {
            @Override
            public void onBannerItemClick(BGABanner banner, AppCompatImageView itemView, SlideListEntity model, int position) {
                // Only a non-empty target containing "http" is opened; any other target makes the
                // click do nothing.
                if (TextUtils.isEmpty(model.target)||!model.target.contains("http")){
                    return;
                }
                Uri uri = Uri.parse(model.target);
                //跳转到浏览器或者应用
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // The slide entities become the models passed to fillBannerItem and onBannerItemClick.
        binding.bannerGuideContent.setData(slideListEntities, null);

        // With clipping off on banner and pager, 10dp side margins on the pager and 5dp between
        // pages, the pages next to the current one stay partly visible.
        binding.bannerGuideContent.setClipChildren(false);
        BGAViewPager viewPager = binding.bannerGuideContent.getViewPager();
        viewPager.setClipChildren(false);//设置不被切割掉，显示2边
        viewPager.setPageMargin(CommonUtils.dp2px(getContext(), 5));//page之间的间距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.leftMargin = CommonUtils.dp2px(getContext(), 10);
        layoutParams.rightMargin = CommonUtils.dp2px(getContext(), 10);
        viewPager.setLayoutParams(layoutParams);
        // ScaleInTransformer is applied to pages as they scroll, and the pager's scroll duration
        // is set to 3000.
        viewPager.setPageTransformer(true, new ScaleInTransformer());
        viewPager.setScrollDuration(3000);
    }
}
