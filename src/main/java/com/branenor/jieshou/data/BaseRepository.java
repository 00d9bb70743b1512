/*
 * Gives the view models one shared gateway to the server and to saved user state. Each remote
 * method hands its arguments to an HttpDataSource built over the Retrofit ApiService. It wraps the
 * returned Observable so the request runs on an IO thread and results arrive on the main thread.
 * The id, token, user, config, user name and password are kept in SPUtils. The user and config are
 * stored as Gson JSON and read back with the same Gson instance.
 */
package com.branenor.jieshou.data;

import com.branenor.jieshou.data.source.HttpDataSource;
import com.branenor.jieshou.data.source.http.HttpDataSourceImpl;
import com.branenor.jieshou.data.source.http.service.ApiService;
import com.branenor.jieshou.entity.BindMobileEntity;
import com.branenor.jieshou.entity.ConfigEntity;
import com.branenor.jieshou.entity.DemoEntity;
import com.branenor.jieshou.entity.GetDataListEntity;
import com.branenor.jieshou.entity.GetTopicDataListEntity;
import com.branenor.jieshou.entity.ImagesUploadEntity;
import com.branenor.jieshou.entity.LoginEntity;
import com.branenor.jieshou.entity.RegisterEntity;
import com.branenor.jieshou.entity.ResterPwdEntity;
import com.branenor.jieshou.entity.SlideListEntity;
import com.branenor.jieshou.entity.UpdateProfileEntity;
import com.branenor.jieshou.entity.UserEntity;
import com.branenor.jieshou.utils.Constants;
import com.branenor.jieshou.utils.net.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The app's model: the remote calls, answering on the main thread, and the saved id, token, user and config.
 */
public class BaseRepository extends BaseModel {
    /**
     * Built on the first getInstance call and kept for the life of the process.
     */
    private static BaseRepository INSTANCE;
    private final HttpDataSource http;

    private BaseRepository(HttpDataSource http) {
        this.http = http;
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one repository and one
     * ApiService.
     */
    public static synchronized BaseRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BaseRepository(HttpDataSourceImpl.getInstance(RetrofitClient.getInstance().create(ApiService.class)));
        }
        return INSTANCE;
    }

    /**
     * Static like getToken, so callers need no instance; AppApplication's login handler reads both
     * this way. Each returns what saveUserId or saveToken stored.
     */
    public static int getId() {
        return SPUtils.getInstance().getInt(Constants.USER_ID);
    }

    public static String getToken() {
        return SPUtils.getInstance().getString(Constants.TOKEN);
    }

    public static ConfigEntity getConfigEntity() {
        // Static so it can be read without the instance; null when no config has been saved.
        return read(Constants.CONFIG_ENTITY, ConfigEntity.class);
    }

    public UserEntity getUserEntity() {
        return read(Constants.USER_ENTITY, UserEntity.class);
    }

    /** Null when nothing is saved: Gson reads an empty string as null. */
    private static <T> T read(String key, Class<T> type) {
        return RetrofitClient.getGson().fromJson(SPUtils.getInstance().getString(key), type);
    }

    public void saveUserEntity(UserEntity user) {
        // Stored as a JSON string so read can rebuild it with the same Gson.
        SPUtils.getInstance().put(Constants.USER_ENTITY, RetrofitClient.getGson().toJson(user));
    }

    public void saveConfig(ConfigEntity config) {
        SPUtils.getInstance().put(Constants.CONFIG_ENTITY, RetrofitClient.getGson().toJson(config));
    }

    public void saveUserId(int id) {
        SPUtils.getInstance().put(Constants.USER_ID, id);
    }

    public void saveToken(String token) {
        SPUtils.getInstance().put(Constants.TOKEN, token);
    }

    public void saveUserName(String name) {
        // Kept under a literal key, not a Constants key, and logout leaves it in place.
        SPUtils.getInstance().put("userName", name);
    }

    public void savePassword(String password) {
        SPUtils.getInstance().put("password", password);
    }

    public void logout() {
        // Only the id, token and user are removed; the config, user name and password stay saved.
        SPUtils.getInstance().remove(Constants.USER_ID);
        SPUtils.getInstance().remove(Constants.TOKEN);
        SPUtils.getInstance().remove(Constants.USER_ENTITY);
    }

    private static <T> Observable<T> io(Observable<T> o) {
        // Every remote method passes through here. subscribeOn puts the request on the IO pool,
        // and observeOn delivers onNext, onError and onComplete on the main thread, so subscribers
        // may touch views directly.
        return o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<ConfigEntity>> getConfig(BaseViewModel vm) {
        return io(http.getConfig(vm));
    }

    public Observable<BaseResponse<LoginEntity>> login(String account, String password, String deviceId, String pushToken, BaseViewModel vm) {
        return io(http.login(account, password, deviceId, pushToken, vm));
    }

    /**
     * The view model goes unchanged to the data source; AppApplication's call passes null.
     */
    public Observable<BaseResponse<UserEntity>> profile(int userId, String token, BaseViewModel vm) {
        return io(http.profile(userId, token, vm));
    }

    public Observable<BaseResponse<RegisterEntity>> register(String mobile, String password, String code, String channel, String from_id, BaseViewModel vm) {
        return io(http.register(mobile, password, code, channel, from_id, vm));
    }

    public Observable<BaseResponse<List<SlideListEntity>>> getSlideList(int type, BaseViewModel vm) {
        return io(http.getSlideList(type, vm));
    }

    public Observable<BaseResponse<List<GetTopicDataListEntity>>> getTopicDataList(int isChecked, int pagesize, BaseViewModel vm) {
        return io(http.getTopicDataList(isChecked, pagesize, vm));
    }

    public Observable<BaseResponse<List<GetDataListEntity>>> getDataList(int userId, String token, int pageSize, int page, BaseViewModel vm) {
        return io(http.getDataList(userId, token, pageSize, page, vm));
    }

    public Observable<BaseResponse<List<UpdateProfileEntity>>> updateProfile(int userId, String token, String nickname, BaseViewModel vm) {
        return io(http.updateProfile(userId, token, nickname, vm));
    }

    public Observable<BaseResponse<List<BindMobileEntity>>> bindMobile(int userId, String token, String mobile, BaseViewModel vm) {
        return io(http.bindMobile(userId, token, mobile, vm));
    }

    public Observable<BaseResponse<List<ResterPwdEntity>>> resetPwd(int userId, String token, String ypwd, String pwd, BaseViewModel vm) {
        return io(http.resetPwd(userId, token, ypwd, pwd, vm));
    }

    public Observable<BaseResponse<ImagesUploadEntity>> imageUpload(RequestBody body, RequestBody filename, RequestBody version, RequestBody appid, MultipartBody.Part file, BaseViewModel vm) {
        return io(http.imageUpload(body, filename, version, appid, file, vm));
    }

    public Observable<BaseResponse<DemoEntity>> demoGet() {
        return io(http.demoGet());
    }

    /**
     * Unlike the other calls, this reply is not wrapped in a BaseResponse, so it carries no code
     * or message to check.
     */
    public Observable<DemoEntity> loadMore() {
        return io(http.loadMore());
    }
}
