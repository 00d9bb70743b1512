/*
 * Keeps the running Application in a static field and initialises the utility library with it.
 * From then on it answers every LoginEvent on the bus by fetching the profile for the saved id and
 * token. A successful reply is saved through the repository and announced with a
 * RefreshUserInfoEvent. A failed one shows the server's message, and an error is logged.
 */
package com.branenor.jieshou.app;

import android.app.Application;

import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.event.LoginEvent;
import com.branenor.jieshou.event.RefreshUserInfoEvent;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class AppApplication extends Application {
    private static AppApplication sInstance;

    public static AppApplication getInstance() {
        // Null until onCreate has run.
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        // After a login or a registration the user's profile is fetched and saved, then the pages re-read it.
        RxBus.getDefault().toObservable(LoginEvent.class).subscribe(event -> {
            BaseRepository repository = BaseRepository.getInstance();
            repository.profile(BaseRepository.getId(), BaseRepository.getToken(), null).subscribe(response -> {
                if (response.getCode() == 0 && response.getInfo() != null) {
                    repository.saveUserEntity(response.getInfo());
                    RxBus.getDefault().post(new RefreshUserInfoEvent());
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }, e -> KLog.e("profile", "" + e.getMessage()));
        });
    }
}
