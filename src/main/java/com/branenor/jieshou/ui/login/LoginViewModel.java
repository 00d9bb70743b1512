package com.branenor.jieshou.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.entity.LoginEntity;
import com.branenor.jieshou.event.FinishLoginActivityEvent;
import com.branenor.jieshou.event.LoginEvent;
import com.branenor.jieshou.ui.register.RegisterActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginViewModel extends BaseViewModel<BaseRepository> {
    public ObservableField<String> account = new ObservableField<>("");//手机号
    public ObservableField<String> password = new ObservableField<>("");
    private Disposable mSubscriptionFinish;

    public LoginViewModel(@NonNull Application application, BaseRepository model) {
        super(application, model);
    }

    //登录
    public BindingCommand onLoginClickCommand = new BindingCommand(() -> login());

    //注册
    public BindingCommand onRegisterClickCommand = new BindingCommand(() -> startActivity(RegisterActivity.class));

    //the app has no device id or push token, so both go empty
    private void login() {
        model.login(account.get(), password.get(), "", "", this)
                .subscribe(new DisposableObserver<BaseResponse<LoginEntity>>() {
                    @Override
                    public void onNext(BaseResponse<LoginEntity> response) {
                        if (response.getCode() == 0 && response.getInfo() != null) {
                            model.saveUserId(response.getInfo().getId());
                            model.saveToken(response.getInfo().getToken());
                            RxBus.getDefault().post(new LoginEvent());
                            finish();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("login", "" + e.getMessage());
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //注册成功后关闭登录页
    @Override
    public void registerRxBus() {
        mSubscriptionFinish = RxBus.getDefault().toObservable(FinishLoginActivityEvent.class).subscribe(event -> finish());
        RxSubscriptions.add(mSubscriptionFinish);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        RxSubscriptions.remove(mSubscriptionFinish);
    }
}
