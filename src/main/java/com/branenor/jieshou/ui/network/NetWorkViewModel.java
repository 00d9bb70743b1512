/*
 * Keeps the bound item list for the network page and fills it from the repository. requestNetWork
 * replaces the list with the reply's items, and the load-more command appends the items of
 * loadMore's reply after them. Each entity is wrapped in an item view model that holds a reference
 * back to this one.
 */
package com.branenor.jieshou.ui.network;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.entity.DemoEntity;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class NetWorkViewModel extends BaseViewModel<BaseRepository> {
    public ObservableList<NetWorkItemViewModel> observableList = new ObservableArrayList<>();
    public SingleLiveEvent<NetWorkItemViewModel> deleteItemLiveData = new SingleLiveEvent<>();

    public NetWorkViewModel(Application application, BaseRepository repository) {
        super(application, repository);
    }

    public BindingCommand onLoadMoreCommand = new BindingCommand(() ->
            model.loadMore().subscribe(entity -> addItems(entity.getItems())));

    public void requestNetWork() {
        model.demoGet().subscribe(response -> {
            // A non-zero code counts as a refusal: its message is toasted and the current list
            // stays as it is.
            if (response.getCode() != 0) {
                ToastUtils.showShort(response.getMsg());
                return;
            }
            // Cleared first, so a repeated request replaces the items instead of duplicating them.
            observableList.clear();
            addItems(response.getInfo().getItems());
        }, e -> ToastUtils.showShort(e.getMessage()));
    }

    private void addItems(List<DemoEntity.ItemsEntity> items) {
        for (DemoEntity.ItemsEntity entity : items) {
            observableList.add(new NetWorkItemViewModel(this, entity));
        }
    }

    public int getItemPosition(NetWorkItemViewModel item) {
        return observableList.indexOf(item);
    }
}
