/*
 * Binds the network list layout to NetWorkViewModel under the viewModel variable and starts the
 * first load when data setup runs. It removes from the bound list the items the view model posts
 * on deleteItemLiveData.
 */
package com.branenor.jieshou.ui.network;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.branenor.jieshou.BR;
import com.branenor.jieshou.R;
import com.branenor.jieshou.app.AppViewModelFactory;
import com.branenor.jieshou.databinding.FragmentNetworkBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

public class NetWorkFragment extends BaseFragment<FragmentNetworkBinding, NetWorkViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_network;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NetWorkViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(requireActivity().getApplication());
        // Scoped to this fragment, so the same view model instance comes back after a
        // configuration change instead of a new one.
        return ViewModelProviders.of(this, factory).get(NetWorkViewModel.class);
    }

    @Override
    public void initData() {
        viewModel.requestNetWork();
    }

    @Override
    public void initViewObservable() {
        viewModel.deleteItemLiveData.observe(getViewLifecycleOwner(), item -> viewModel.observableList.remove(item));
    }
}
