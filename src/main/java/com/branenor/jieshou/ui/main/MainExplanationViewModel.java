package com.branenor.jieshou.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.entity.GetDataListEntity;
import com.branenor.jieshou.entity.GetTopicDataListEntity;
import com.branenor.jieshou.entity.SlideListEntity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * The explanation tab: banner slides, topics and the paged data list.
 */
public class MainExplanationViewModel extends BaseViewModel<BaseRepository> {
    private static final int PAGE_SIZE = 10;
    private static final int SLIDE_TYPE = 1;
    public UIChangeObservable uc = new UIChangeObservable();
    public ObservableArrayList<GetTopicDataListEntity> topicList = new ObservableArrayList<>();
    public ObservableArrayList<GetDataListEntity> dataList = new ObservableArrayList<>();
    private int page = 1;

    public class UIChangeObservable {
        public SingleLiveEvent loadDataFinishEvent = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> noMoreDataEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<SlideListEntity>> setBannerEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<GetDataListEntity> explanationEvent = new SingleLiveEvent<>();
    }

    public MainExplanationViewModel(@NonNull Application application) {
        super(application);
    }

    public MainExplanationViewModel(@NonNull Application application, BaseRepository repository) {
        super(application, repository);
    }

    //下拉刷新：重新加载第一页
    public BindingCommand onRefreshCommand = new BindingCommand(() -> loadPage(1));
    //上拉加载：下一页
    public BindingCommand onLoadMoreCommand = new BindingCommand(() -> loadPage(page + 1));

    public void onItemClick(GetDataListEntity entity) {
        uc.explanationEvent.setValue(entity);
    }

    public void getTopicDataList() {
        model.getTopicDataList(1, PAGE_SIZE, this).subscribe(response -> {
            if (response.getCode() != 0) {
                ToastUtils.showShort(response.getMsg());
            } else if (response.getInfo() != null) {
                topicList.clear();
                topicList.addAll(response.getInfo());
            }
        }, e -> ToastUtils.showShort(e.getMessage()));
    }

    public void getSlideList() {
        model.getSlideList(SLIDE_TYPE, this).subscribe(response -> {
            if (response.getCode() != 0) {
                ToastUtils.showShort(response.getMsg());
                return;
            }
            List<SlideListEntity> slides = response.getInfo();
            uc.setBannerEvent.setValue(slides == null ? new ArrayList<>() : slides);
        }, e -> ToastUtils.showShort(e.getMessage()));
    }

    public void getDataList() {
        loadPage(1);
    }

    //第一页替换列表，之后的页追加；不满一页时没有更多数据
    private void loadPage(int p) {
        model.getDataList(BaseRepository.getId(), BaseRepository.getToken(), PAGE_SIZE, p, this).subscribe(response -> {
            if (response.getCode() != 0) {
                ToastUtils.showShort(response.getMsg());
            } else {
                List<GetDataListEntity> items = response.getInfo() == null ? new ArrayList<>() : response.getInfo();
                if (p == 1) {
                    dataList.clear();
                }
                dataList.addAll(items);
                page = p;
                uc.noMoreDataEvent.setValue(items.size() < PAGE_SIZE);
            }
            uc.loadDataFinishEvent.call();
        }, e -> {
            ToastUtils.showShort(e.getMessage());
            uc.loadDataFinishEvent.call();
        });
    }
}
