// Stand-in for MVVMHabit's BaseViewModel.
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    protected M model;
    private final SingleLiveEvent<Intent> startActivityEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    public BaseViewModel(Application application) {
        this(application, null);
    }

    public BaseViewModel(Application application, M model) {
        super(application);
        this.model = model;
    }

    void observeUiChanges(LifecycleOwner owner, Activity activity) {
        startActivityEvent.observe(owner, intent -> activity.startActivity(intent));
        finishEvent.observe(owner, v -> activity.finish());
    }

    public void startActivity(Class<?> clz) {
        startActivityEvent.setValue(new Intent(getApplication(), clz));
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(getApplication(), ContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        intent.putExtra(ContainerActivity.BUNDLE, bundle);
        startActivityEvent.setValue(intent);
    }

    public void finish() {
        finishEvent.call();
    }

    /**
     * Does nothing here, while in MVVMHabit it signals the screen to hide its loading dialog.
     */
    public void dismissDialog() {
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void registerRxBus() {
    }

    public void removeRxBus() {
    }
}
