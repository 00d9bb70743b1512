// Stand-in for the MVVMHabit library's BaseViewModel, written from this app's callers.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    protected M model;
    private final UIChangeLiveData uiChange = new UIChangeLiveData();

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public UIChangeLiveData getUC() {
        return uiChange;
    }

    public void startActivity(Class<?> clz) {
        send(uiChange.startActivityEvent, new Intent(getApplication(), clz));
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(getApplication(), ContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        if (bundle != null) intent.putExtra(ContainerActivity.BUNDLE, bundle);
        send(uiChange.startActivityEvent, intent);
    }

    public void finish() {
        send(uiChange.finishEvent, null);
    }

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

    private static <T> void send(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) event.setValue(value);
        else event.postValue(value);
    }

    public static final class UIChangeLiveData {
        public final SingleLiveEvent<Intent> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }
}
