package com.branenor.jieshou.ui.network;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.entity.DemoEntity;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * The network demo list: the first page from demoGet, more rows from the local loadMore.
 */
public class NetWorkViewModel extends BaseViewModel<BaseRepository> {
    public ObservableList<NetWorkItemViewModel> observableList = new ObservableArrayList<>();
    //删除条目的事件，由页面移除
    public SingleLiveEvent<NetWorkItemViewModel> deleteItemLiveData = new SingleLiveEvent<>();

    public NetWorkViewModel(@NonNull Application application) {
        super(application);
    }

    public NetWorkViewModel(@NonNull Application application, BaseRepository repository) {
        super(application, repository);
    }

    //加载更多：追加本地模拟的10条
    public BindingCommand onLoadMoreCommand = new BindingCommand(() ->
            model.loadMore().subscribe(entity -> addItems(entity.getItems()), e -> ToastUtils.showShort(e.getMessage())));

    public void requestNetWork() {
        model.demoGet().subscribe(response -> {
            if (response.getCode() != 0) {
                ToastUtils.showShort(response.getMsg());
                return;
            }
            observableList.clear();
            addItems(response.getInfo() == null ? null : response.getInfo().getItems());
        }, e -> ToastUtils.showShort(e.getMessage()));
    }

    private void addItems(List<DemoEntity.ItemsEntity> items) {
        if (items == null) {
            return;
        }
        for (DemoEntity.ItemsEntity entity : items) {
            observableList.add(new NetWorkItemViewModel(this, entity));
        }
    }

    public int getItemPosition(NetWorkItemViewModel item) {
        return observableList.indexOf(item);
    }
}
