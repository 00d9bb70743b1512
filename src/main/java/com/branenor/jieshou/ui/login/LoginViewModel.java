/*
 * Logs in with the bound account and password, stores the returned id and token, then announces
 * the login and closes. It also closes on a FinishLoginActivityEvent posted from elsewhere,
 * through a subscription made in registerRxBus and dropped in removeRxBus.
 */
package com.branenor.jieshou.ui.login;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.event.FinishLoginActivityEvent;
import com.branenor.jieshou.event.LoginEvent;
import com.branenor.jieshou.ui.register.RegisterActivity;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginViewModel extends BaseViewModel<BaseRepository> {
    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    private Disposable mSubscriptionFinish;

    public LoginViewModel(Application application, BaseRepository model) {
        super(application, model);
    }

    //the app has no device id or push token, so both go empty
    public BindingCommand onLoginClickCommand = new BindingCommand(() -> model.login(account.get(), password.get(), "", "", this)
            .subscribe(response -> {
                if (response.getCode() == 0) {
                    // Id and token are stored before LoginEvent goes out, so a handler that reads
                    // them during the event sees the new values.
                    model.saveUserId(response.getInfo().getId());
                    model.saveToken(response.getInfo().getToken());
                    RxBus.getDefault().post(new LoginEvent());
                    finish();
                } else {
                    // A non-zero code shows the server's message and keeps the screen open for
                    // another try.
                    ToastUtils.showShort(response.getMsg());
                }
            }, e -> ToastUtils.showShort(e.getMessage())));

    public BindingCommand onRegisterClickCommand = new BindingCommand(() -> startActivity(RegisterActivity.class));

    @Override
    public void registerRxBus() {
        mSubscriptionFinish = RxBus.getDefault().toObservable(FinishLoginActivityEvent.class).subscribe(event -> finish());
        // Added to RxSubscriptions so that removeRxBus can take out this same Disposable later.
        RxSubscriptions.add(mSubscriptionFinish);
    }

    @Override
    public void removeRxBus() {
        // Relies on registerRxBus having run first, because that is where mSubscriptionFinish is
        // set.
        RxSubscriptions.remove(mSubscriptionFinish);
    }
}
