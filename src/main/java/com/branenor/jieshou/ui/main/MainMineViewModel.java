/*
 * Drives the "mine" page: onCreate builds the uc event holder and pushes the stored user from the
 * repository into entity, which the view observes. Each click command does one of three things: it
 * starts an activity, it opens a fragment by canonical name through startContainerActivity, or it
 * calls a uc event so the view handles the action itself. Profile entries first check the stored
 * id and token, and a logged-out user is sent to LoginActivity instead. RxBus subscriptions keep
 * entity current: a refresh event reloads the user and a logout event sets it to null.
 */
package com.branenor.jieshou.ui.main;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.entity.UserEntity;
import com.branenor.jieshou.event.LogoutEvent;
import com.branenor.jieshou.event.RefreshUserInfoEvent;
import com.branenor.jieshou.ui.about.AboutFragment;
import com.branenor.jieshou.ui.editinfo.EditInfoActivity;
import com.branenor.jieshou.ui.feedback.FeedbackFragment;
import com.branenor.jieshou.ui.login.LoginActivity;
import com.branenor.jieshou.ui.settings.SettingsActivity;
import com.branenor.jieshou.ui.userinfo.AttentionFragment;
import com.branenor.jieshou.ui.userinfo.CollectFragment;
import com.branenor.jieshou.ui.userinfo.FansFragment;
import com.branenor.jieshou.ui.userinfo.HistoryFragment;
import com.branenor.jieshou.ui.userinfo.HomePageFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MainMineViewModel extends BaseViewModel<BaseRepository> {
    /**
     * Created in onCreate, so a command that calls a uc event must not fire before onCreate has
     * run, or it hits a null reference.
     */
    public UIChangeObservable uc;
    public SingleLiveEvent<String> entityJsonLiveData = new SingleLiveEvent<>();
    /**
     * Holds the current user for the view. It is set from model.getUserEntity() on create and on
     * each refresh event, and to null on logout, so observers must treat null as the logged-out
     * state.
     */
    public SingleLiveEvent<UserEntity> entity = new SingleLiveEvent<>();

    /**
     * Event hooks that carry no data; calling one tells the observing view to run the matching
     * action (group, cooperation, creation center, name, app center, official service) itself.
     */
    public class UIChangeObservable {
        public ObservableBoolean showDateDialogObservable = new ObservableBoolean(false);
        public SingleLiveEvent cooperationEvent = new SingleLiveEvent();
        public SingleLiveEvent appCenterEvent = new SingleLiveEvent();
        public SingleLiveEvent officialEvent = new SingleLiveEvent();
        public SingleLiveEvent nameEvent = new SingleLiveEvent();
        public SingleLiveEvent groupEvent = new SingleLiveEvent();
        public SingleLiveEvent creationCenterEvent = new SingleLiveEvent();
    }

    public MainMineViewModel(@NonNull Application application) {
        super(application);
    }

    public MainMineViewModel(@NonNull Application application, BaseRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first user value comes from the repository here; later changes arrive only through
        // the RxBus events registered below.
        uc = new UIChangeObservable();

        //获取用户信息
        entity.setValue(model.getUserEntity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //设置
    public BindingCommand onSettingsClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Settings opens without any login check, unlike the profile entries further down.
            startActivity(SettingsActivity.class);
        }
    });

    //联合入驻
    public BindingCommand onGroupClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only signals the view; the observer of groupEvent decides what the group entry
            // actually opens.
            uc.groupEvent.call();
        }
    });

    //商务合作
    public BindingCommand onCooperationClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.cooperationEvent.call();
        }
    });

    //创作中心
    public BindingCommand onCreationCenterClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.creationCenterEvent.call();
        }
    });

    //意见反馈
    public BindingCommand onFeedbackClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Fragment pages are opened by passing the fragment's canonical class name to
            // startContainerActivity rather than by starting an activity of their own.
            startContainerActivity(FeedbackFragment.class.getCanonicalName());
        }
    });

    //客户服务
    public BindingCommand onCustomerServiceClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Customer service opens the same FeedbackFragment as the feedback entry.
            startContainerActivity(FeedbackFragment.class.getCanonicalName());
        }
    });

    //关于
    public BindingCommand onAboutClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(AboutFragment.class.getCanonicalName());
        }
    });

    //登录
    public BindingCommand onLoginClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(LoginActivity.class);
        }
    });

    //用户名
    public BindingCommand onNameClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.nameEvent.call();
        }
    });

    //我的主页
    public BindingCommand onHomePageClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The user counts as logged out when the stored id is 0 or the token is empty. For
            // example, id 12 with an empty token still goes to LoginActivity; only a non-zero id
            // together with a non-empty token reaches HomePageFragment. Every profile entry below
            // uses the same check.
            if (BaseRepository.getId() == 0 || TextUtils.isEmpty(BaseRepository.getToken())) {
                startActivity(LoginActivity.class);
            } else {
                startContainerActivity(HomePageFragment.class.getCanonicalName());
            }
        }
    });

    //历史记录
    public BindingCommand onHistoryClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (BaseRepository.getId() == 0 || TextUtils.isEmpty(BaseRepository.getToken())) {
                startActivity(LoginActivity.class);
            } else {
                startContainerActivity(HistoryFragment.class.getCanonicalName());
            }
        }
    });

    //我的下载
    public BindingCommand onMyDownloadClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (BaseRepository.getId() == 0 || TextUtils.isEmpty(BaseRepository.getToken())) {
                startActivity(LoginActivity.class);
            } else {
                // The download entry opens HistoryFragment, the same page as the history entry.
                startContainerActivity(HistoryFragment.class.getCanonicalName());
            }
        }
    });

    //我的收藏
    public BindingCommand onCollectClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (BaseRepository.getId() == 0 || TextUtils.isEmpty(BaseRepository.getToken())) {
                startActivity(LoginActivity.class);
            } else {
                startContainerActivity(CollectFragment.class.getCanonicalName());
            }
        }
    });

    //我的关注
    public BindingCommand onAttentionClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (BaseRepository.getId() == 0 || TextUtils.isEmpty(BaseRepository.getToken())) {
                startActivity(LoginActivity.class);
            } else {
                startContainerActivity(AttentionFragment.class.getCanonicalName());
            }
        }
    });

    //我的粉丝
    public BindingCommand onFansClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (BaseRepository.getId() == 0 || TextUtils.isEmpty(BaseRepository.getToken())) {
                startActivity(LoginActivity.class);
            } else {
                startContainerActivity(FansFragment.class.getCanonicalName());
            }
        }
    });

    //编辑资料
    public BindingCommand onEditInfoClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (BaseRepository.getId() == 0 || TextUtils.isEmpty(BaseRepository.getToken())) {
                startActivity(LoginActivity.class);
            } else {
                // After the same login check, profile editing starts EditInfoActivity directly
                // rather than a container fragment.
                startActivity(EditInfoActivity.class);
            }
        }
    });

    //应用中心
    public BindingCommand onAppCenterClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.appCenterEvent.call();
        }
    });

    //官方客服
    public BindingCommand onOfficialClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.officialEvent.call();
        }
    });

    //Rxbus
    private Disposable mSubscriptionLogin;
    /**
     * Both handles are kept as fields so removeRxBus can remove exactly these subscriptions from
     * RxSubscriptions.
     */
    private Disposable mSubscriptionLogout;

    //注册RxBus
    @Override
    public void registerRxBus() {
        // A RefreshUserInfoEvent posted anywhere on the default RxBus re-reads the user from the
        // repository. Other screens that change the user only need to post this event for this
        // page to update.
        mSubscriptionLogin = RxBus.getDefault().toObservable(RefreshUserInfoEvent.class)
                .subscribe(new Consumer<RefreshUserInfoEvent>() {
                    @Override
                    public void accept(RefreshUserInfoEvent refreshUserInfoEvent) throws Exception {
                        //更新用户信息
                        entity.setValue(model.getUserEntity());
                    }
                });
        // Added to RxSubscriptions so that removeRxBus can remove it later with the same handle.
        RxSubscriptions.add(mSubscriptionLogin);

        //注册退出登录事件
        mSubscriptionLogout = RxBus.getDefault().toObservable(LogoutEvent.class)
                .subscribe(new Consumer<LogoutEvent>() {
                    // On logout the user is cleared to null rather than reloaded, so observers get
                    // null instead of the previous user.
                    @Override
                    public void accept(LogoutEvent logoutEvent) throws Exception {
                        //退出登录更新用户信息
                        entity.setValue(null);
                    }
                });
        RxSubscriptions.add(mSubscriptionLogout);
    }

    //移除RxBus
    @Override
    public void removeRxBus() {
        // The base teardown runs first; then both subscriptions made in registerRxBus are removed
        // by their handles.
        super.removeRxBus();
        RxSubscriptions.remove(mSubscriptionLogin);
        RxSubscriptions.remove(mSubscriptionLogout);
    }
}
