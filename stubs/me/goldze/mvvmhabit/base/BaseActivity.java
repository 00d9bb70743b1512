// Stand-in for the MVVMHabit library's BaseActivity, written from this app's callers.
package me.goldze.mvvmhabit.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        viewModel.onCreate();
        viewModel.getUC().startActivityEvent.observe(this, intent -> startActivity(intent));
        viewModel.getUC().finishEvent.observe(this, v -> finish());
        initView();
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.removeRxBus();
            viewModel.onDestroy();
        }
        if (binding != null) binding.unbind();
    }

    public abstract int initContentView(Bundle savedInstanceState);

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
}
