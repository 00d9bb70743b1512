/*
 * Holds the registration form fields and turns button taps into one-shot events that
 * RegisterActivity observes. The back, send-code and register commands each only fire their
 * SingleLiveEvent; the activity does the checks and the SMS work, and calls refister only after
 * SMSSDK has verified the code. refister sends the mobile and both password fields to the
 * repository. On code 0 with info present it stores id, token, mobile as user name and password,
 * posts RxBus events to close the login screen and announce the login, and finishes.
 */
package com.branenor.jieshou.ui.register;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.entity.RegisterEntity;
import com.branenor.jieshou.event.FinishLoginActivityEvent;
import com.branenor.jieshou.event.LoginEvent;

import io.reactivex.observers.DisposableObserver;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class RegisterViewModel extends BaseViewModel<BaseRepository> {
    /**
     * Fields start as empty strings, so get() returns "" rather than null until they are changed.
     */
    public ObservableField<String> mobile=new ObservableField<>("");//手机号
    public ObservableField<String> code=new ObservableField<>("");//验证码
    public ObservableField<String> password=new ObservableField<>("");
    public ObservableField<String> passwordTWo=new ObservableField<>("");

    public RegisterViewModel(@NonNull Application application) {
        super(application);
    }

    public RegisterViewModel(@NonNull Application application, BaseRepository model) {
        super(application, model);
    }
    /**
     * Each SingleLiveEvent delivers one call to the activity's observer per tap.
     */
    public class UIChangeObservable {
        //返回键事件
        public SingleLiveEvent backEvent = new SingleLiveEvent<>();
        //注册点击事件
        public SingleLiveEvent registEvent = new SingleLiveEvent<>();
        //点击获取验证码
        public SingleLiveEvent sendCodeEvent = new SingleLiveEvent<>();
    }
    public UIChangeObservable uc = new UIChangeObservable();
    //返回键事件
    public BindingCommand onBackClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.backEvent.call();
        }
    });
    //点击获取验证码
    public BindingCommand onSendCodeClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.sendCodeEvent.call();
        }
    });
    //注册点击事件
    public BindingCommand onRegisterClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.registEvent.call();
            KLog.e("onRegisterClickCommand");
            KLog.e("mobile.get()"+mobile.get());
        }
    });

    public void refister() {
        model.register(mobile.get(),password.get(),passwordTWo.get(),
                "","",this)
            .subscribe(new DisposableObserver<BaseResponse<RegisterEntity>>() {
                @Override
                public void onNext(BaseResponse<RegisterEntity> mRegisterBeanBaseResponse) {
                    // Success needs both code 0 and a non-null info; any other response only shows
                    // the server message and keeps the screen open.
                    if (mRegisterBeanBaseResponse.getCode()==0&&mRegisterBeanBaseResponse.getInfo()!=null){
                        model.saveUserId(mRegisterBeanBaseResponse.getInfo().getId());
                        model.saveToken(mRegisterBeanBaseResponse.getInfo().getToken());
                        model.saveUserName(mobile.get());
                        model.savePassword(password.get());
                        // Both events are posted before finish so the login screen and other
                        // listeners can react.
                        RxBus.getDefault().post(new FinishLoginActivityEvent());
                        RxBus.getDefault().post(new LoginEvent());
                        finish();
                    }else{
                        ToastUtils.showShort(mRegisterBeanBaseResponse.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    KLog.e("onError"+e.getMessage());
                    // The dialog is dismissed in both terminal callbacks, since the stream ends
                    // through one or the other.
                    dismissDialog();
                }

                @Override
                public void onComplete() {
                    KLog.e("onComplete");
                    dismissDialog();
                }
            });
    }
}
