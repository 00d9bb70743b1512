// Stand-in for the MVVMHabit library's BaseFragment, written from this app's callers.
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel.onCreate();
        viewModel.getUC().startActivityEvent.observe(getViewLifecycleOwner(), intent -> startActivity(intent));
        viewModel.getUC().finishEvent.observe(getViewLifecycleOwner(), v -> {
            if (getActivity() != null) getActivity().finish();
        });
        initView();
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.removeRxBus();
            viewModel.onDestroy();
        }
        if (binding != null) binding.unbind();
    }

    public void initParam() {
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    @SuppressWarnings("unchecked")
    public VM initViewModel() {
        Type type = getClass().getGenericSuperclass();
        Class<?> clz = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[1] : BaseViewModel.class;
        return (VM) ViewModelProviders.of(this).get((Class<BaseViewModel>) clz);
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
