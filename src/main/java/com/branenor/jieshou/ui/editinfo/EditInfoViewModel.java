/*
 * Holds the profile being edited and sends each change through BaseRepository. Click commands fire
 * one-shot events that EditInfoActivity answers with dialogs or a picker, and those then set
 * nickname or call bindMobile, resetPwd or uploadAvatar. Changes are written into the shared
 * mUserEntity object, but only the complete command saves it, and that save includes any sex,
 * avatar or mobile changes already made on the same object.
 */
package com.branenor.jieshou.ui.editinfo;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.entity.UserEntity;
import com.branenor.jieshou.event.RefreshUserInfoEvent;
import com.branenor.jieshou.utils.Constants;
import com.branenor.jieshou.utils.VersionUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditInfoViewModel extends BaseViewModel<BaseRepository> {
    /**
     * Never null once the constructor has run, so the mutating methods can use it without checks.
     */
    public ObservableField<UserEntity> mUserEntity = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>("");
    public ObservableField<String> mobile = new ObservableField<>("");
    public ObservableField<String> avatar = new ObservableField<>("");

    public class UIChangeObservable {
        public SingleLiveEvent nicknameEvent = new SingleLiveEvent<>();
        public SingleLiveEvent avatarEvent = new SingleLiveEvent<>();
        public SingleLiveEvent mobileEvent = new SingleLiveEvent<>();
        public SingleLiveEvent resetPwdEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public EditInfoViewModel(Application application, BaseRepository model) {
        super(application, model);
        UserEntity user = model.getUserEntity();
        // A missing saved user becomes a blank one, which leaves the three text fields null rather
        // than empty.
        if (user == null) user = new UserEntity();
        mUserEntity.set(user);
        nickname.set(user.getNickname());
        mobile.set(user.getMobile());
        avatar.set(user.getAvatar());
    }

    public BindingCommand onNicknameClickCommand = new BindingCommand<>(() -> uc.nicknameEvent.call());
    public BindingCommand onAvatarClickCommand = new BindingCommand<>(() -> uc.avatarEvent.call());
    public BindingCommand onBindMobileClickCommand = new BindingCommand<>(() -> uc.mobileEvent.call());
    public BindingCommand onResetPwdClickCommand = new BindingCommand<>(() -> uc.resetPwdEvent.call());
    /**
     * Sex codes are 1 for this command and 2 for onFamleClickCommand.
     */
    public BindingCommand onManClickCommand = new BindingCommand<>(() -> setSex(1));
    public BindingCommand onFamleClickCommand = new BindingCommand<>(() -> setSex(2));
    public BindingCommand onBackClickCommand = new BindingCommand<>(this::finish);
    public BindingCommand onCompleteClickCommand = new BindingCommand<>(() ->
            send(model.updateProfile(BaseRepository.getId(), BaseRepository.getToken(), nickname.get(), this), info -> {
                UserEntity user = mUserEntity.get();
                user.setNickname(nickname.get());
                model.saveUserEntity(user);
                RxBus.getDefault().post(new RefreshUserInfoEvent());
                finish();
            }));

    private void setSex(int sex) {
        mUserEntity.get().setSex(sex);
        // setSex changes a field inside the held object, which ObservableField cannot see, so
        // notifyChange tells bindings to read it again.
        mUserEntity.notifyChange();
    }

    public void uploadAvatar(byte[] data) {
        MediaType text = MediaType.parse("text/plain");
        // The image goes as a multipart part named file with the file name avatar.jpg, alongside
        // four plain-text parts.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "avatar.jpg",
                RequestBody.create(MediaType.parse("image/*"), data));
        send(model.imageUpload(RequestBody.create(text, "avatar"), RequestBody.create(text, "avatar.jpg"),
                RequestBody.create(text, VersionUtil.getVersion()), RequestBody.create(text, Constants.APP_KEY_VALUE),
                file, this), info -> {
            // On success the new url updates both the bound field and the entity, but it is saved
            // only when the complete command runs.
            avatar.set(info.getUrl());
            mUserEntity.get().setAvatar(info.getUrl());
        });
    }

    public void bindMobile(String number) {
        send(model.bindMobile(BaseRepository.getId(), BaseRepository.getToken(), number, this), info -> {
            mobile.set(number);
            mUserEntity.get().setMobile(number);
        });
    }

    public void resetPwd(String oldPwd, String newPwd) {
        // Success needs no local change, so the done callback is empty; failures still show a
        // toast through send.
        send(model.resetPwd(BaseRepository.getId(), BaseRepository.getToken(), oldPwd, newPwd, this), info -> { });
    }

    //code 0 交给 done，否则提示 msg
    private <T> void send(Observable<BaseResponse<T>> call, Consumer<T> done) {
        // A stream error does not reach done; it shows the exception's message instead.
        call.subscribe(r -> {
            if (r.getCode() == 0) done.accept(r.getInfo());
            else ToastUtils.showShort(r.getMsg());
        }, e -> ToastUtils.showShort(e.getMessage()));
    }
}
