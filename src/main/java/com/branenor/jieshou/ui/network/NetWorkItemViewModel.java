/*
 * Item view model for one DemoEntity item in a bound list, reporting clicks back to its parent
 * NetWorkViewModel. A normal click opens DetailFragment in a container activity with the item
 * passed as a Parcelable; an item whose id is -1 is instead posted to the parent's
 * deleteItemLiveData. A long press shows the item's name, and getPosition asks the parent for this
 * item's index.
 */
package com.branenor.jieshou.ui.network;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.branenor.jieshou.R;
import com.branenor.jieshou.entity.DemoEntity;
import com.branenor.jieshou.ui.network.detail.DetailFragment;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Item的ViewModel
 */
public class NetWorkItemViewModel extends ItemViewModel<NetWorkViewModel> {

    public ObservableField<DemoEntity.ItemsEntity> entity = new ObservableField<>();
    public Drawable drawableImg;
    public NetWorkItemViewModel(@NonNull NetWorkViewModel viewModel, DemoEntity.ItemsEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // Loaded once per item from the application context, so every row binds the same logo
        // image.
        drawableImg = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.app_logo);
    }

    //条目的点击事件
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // An id of -1 selects the delete path, where the item posts itself for the parent to
            // handle; any other id opens the detail screen with the entity under the key "entity".
            if (entity.get().getId() == -1) {
                //模拟删除操作
                viewModel.deleteItemLiveData.setValue(NetWorkItemViewModel.this);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", entity.get());
                viewModel.startContainerActivity(DetailFragment.class.getCanonicalName(), bundle);
            }
        }
    });

    //条目的长按事件
    public BindingCommand itemLongClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort(entity.get().getName());
        }
    });

    public int getPosition() {
        return viewModel.getItemPosition(this);
    }
}
