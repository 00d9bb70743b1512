/*
 * Feeds the explanation tab with a topic list, a banner slide list and a paged data list, each
 * fetched through BaseRepository. page holds the last page loaded, so refresh asks for page 1 and
 * load more for page plus one. A page-1 result replaces the list and later pages append to it, and
 * every data load ends with loadDataFinishEvent whatever the outcome.
 */
package com.branenor.jieshou.ui.main;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.entity.GetDataListEntity;
import com.branenor.jieshou.entity.GetTopicDataListEntity;
import com.branenor.jieshou.entity.SlideListEntity;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MainExplanationViewModel extends BaseViewModel<BaseRepository> {
    private static final int PAGE_SIZE = 10;
    public UIChangeObservable uc = new UIChangeObservable();
    public ObservableArrayList<GetTopicDataListEntity> topicList = new ObservableArrayList<>();
    public ObservableArrayList<GetDataListEntity> dataList = new ObservableArrayList<>();
    /**
     * Moves forward only after a successful load, so a failed load more asks for the same page
     * again next time.
     */
    private int page = 1;

    public class UIChangeObservable {
        public SingleLiveEvent loadDataFinishEvent = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> noMoreDataEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<SlideListEntity>> setBannerEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<GetDataListEntity> explanationEvent = new SingleLiveEvent<>();
    }

    public MainExplanationViewModel(Application application, BaseRepository repository) {
        super(application, repository);
    }

    public BindingCommand onRefreshCommand = new BindingCommand(() -> loadPage(1));
    public BindingCommand onLoadMoreCommand = new BindingCommand(() -> loadPage(page + 1));

    public void onItemClick(GetDataListEntity entity) {
        uc.explanationEvent.setValue(entity);
    }

    public void getTopicDataList() {
        model.getTopicDataList(1, PAGE_SIZE, this).subscribe(response -> {
            if (isOk(response)) {
                // Topics are always fetched as page 1 with PAGE_SIZE items and replace the list
                // outright.
                topicList.clear();
                topicList.addAll(response.getInfo());
            }
        }, e -> ToastUtils.showShort(e.getMessage()));
    }

    public void getSlideList() {
        model.getSlideList(1, this).subscribe(response -> {
            if (isOk(response)) {
                uc.setBannerEvent.setValue(response.getInfo());
            }
        }, e -> ToastUtils.showShort(e.getMessage()));
    }

    public void getDataList() {
        loadPage(1);
    }

    private void loadPage(int p) {
        model.getDataList(BaseRepository.getId(), BaseRepository.getToken(), PAGE_SIZE, p, this).subscribe(response -> {
            if (isOk(response)) {
                if (p == 1) {
                    dataList.clear();
                }
                dataList.addAll(response.getInfo());
                page = p;
                // Fewer than PAGE_SIZE items marks the end: 7 items sets true, while exactly 10
                // leaves false until a later page comes back short.
                uc.noMoreDataEvent.setValue(response.getInfo().size() < PAGE_SIZE);
            }
            // This also runs for a non-zero code, and the error path below calls it too, so
            // observers hear about every finished load.
            uc.loadDataFinishEvent.call();
        }, e -> {
            ToastUtils.showShort(e.getMessage());
            uc.loadDataFinishEvent.call();
        });
    }

    /**
     * Shows the server's message as a toast for a non-zero code and returns whether the code was
     * 0.
     */
    private static boolean isOk(BaseResponse<?> response) {
        if (response.getCode() != 0) {
            ToastUtils.showShort(response.getMsg());
        }
        return response.getCode() == 0;
    }
}
