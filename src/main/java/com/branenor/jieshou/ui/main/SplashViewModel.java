/*
 * Loads the app config for the splash screen and decides what happens next. getConfig keeps the
 * calling activity and subscribes to model.getConfig. On a success code with data it saves the
 * config, fires getConfigEvent, and then either calls goToMain at once or shows the policy dialog,
 * whose accept path stores the flag and continues. A failure code or a stream error only shows a
 * toast and leaves the splash in place.
 */
package com.branenor.jieshou.ui.main;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.dialog.PolicyAgreementDialogFragment;
import com.branenor.jieshou.entity.ConfigEntity;
import com.mob.MobSDK;

import io.reactivex.observers.DisposableObserver;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SplashViewModel extends BaseViewModel<BaseRepository> {
    /**
     * Set in getConfig and cast to SplashActivity by the click command and the response handler,
     * so getConfig must run first and must be given a SplashActivity.
     */
    private Activity activity;

    public UIChangeObservable uc;

    //单击事件
    public BindingCommand onAdsClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ((SplashActivity) activity).onAdsClick();
        }
    });

    public class UIChangeObservable {
        public SingleLiveEvent getConfigEvent = new SingleLiveEvent<>();
    }

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        uc = new UIChangeObservable();
    }

    public SplashViewModel(@NonNull Application application, BaseRepository repository) {
        super(application, repository);
    }

    /**
     * 获取配置文件
     */
    public void getConfig(Activity activity) {
        this.activity = activity;
        model.getConfig(this).subscribe(new DisposableObserver<BaseResponse<ConfigEntity>>() {
            @Override
            public void onNext(BaseResponse<ConfigEntity> entity) {
                KLog.e("onNext" + ":code:" + entity.getCode() + ",info:" + entity.getInfo());
                // Success means code 0 with non-null info; any other code shows the server message
                // as a toast and does not navigate.
                if (entity.getCode() == 0 && entity.getInfo() != null) {
                    model.saveConfig(entity.getInfo());
                    uc.getConfigEvent.call();

                    // Until "PolicyAgreement" is stored as true, each launch shows the dialog
                    // instead of going on.
                    boolean isPolicyAgree = SPUtils.getInstance().getBoolean("PolicyAgreement");
                    if (isPolicyAgree) {
                        ((SplashActivity) activity).goToMain();
                    } else {
                        PolicyAgreementDialogFragment dialogFragment = new PolicyAgreementDialogFragment();
                        dialogFragment.setOnFinishClickListener(new PolicyAgreementDialogFragment.OnFinishClickListener() {
                            @Override
                            public void finish() {
                                // Declining ends the whole process at once instead of just closing
                                // this screen.
                                System.exit(0);
                            }

                            @Override
                            public void now() {
                                // The flag is stored before continuing so that later launches skip
                                // the dialog, and the grant is reported to MobSDK before goToMain.
                                SPUtils.getInstance().put("PolicyAgreement",true);
                                MobSDK.submitPolicyGrantResult(true);
                                ((SplashActivity) activity).goToMain();
                            }
                        });
                        dialogFragment.show(((SplashActivity) activity).getSupportFragmentManager(), "PolicyAgreementDialogFragment");
                    }
                } else {
                    ToastUtils.showShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e("onError" + e.getMessage());
                ToastUtils.showShort(e.getMessage());
                // dismissDialog runs on error as well as on completion; nothing navigates after an
                // error, so the splash stays open with the toast.
                dismissDialog();
            }

            @Override
            public void onComplete() {
                KLog.e("onComplete");
                dismissDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
