/*
 * Builds the app's network data source: each HttpDataSource method either forwards to the injected
 * ApiService or, for login() and loadMore(), produces a local Observable with no network call.
 * Most forwarding methods put the same four leading arguments before the caller's own values.
 * Those four are the app metadata value under the key UMENG_CHANNEL, a fixed code string, the
 * literal "android" and VersionUtil.getVersion(). One shared instance is created lazily by
 * getInstance and keeps the ApiService for every call. destroyInstance clears it, so the next
 * getInstance builds a new instance around whatever ApiService it is then given.
 */
package com.branenor.jieshou.data.source.http;

import com.branenor.jieshou.data.source.HttpDataSource;
import com.branenor.jieshou.data.source.http.service.ApiService;
import com.branenor.jieshou.entity.BatchDeletePlayEntity;
import com.branenor.jieshou.entity.BindMobileEntity;
import com.branenor.jieshou.entity.CloseAccountEntity;
import com.branenor.jieshou.entity.CommentaryGetActorListEntity;
import com.branenor.jieshou.entity.CommentaryGetComments;
import com.branenor.jieshou.entity.CommentaryVideoDetailEntity;
import com.branenor.jieshou.entity.ConfigEntity;
import com.branenor.jieshou.entity.DemoEntity;
import com.branenor.jieshou.entity.FeedBackEntity;
import com.branenor.jieshou.entity.FileUploadEntity;
import com.branenor.jieshou.entity.ForgotPwdEntity;
import com.branenor.jieshou.entity.GetActorListEntity;
import com.branenor.jieshou.entity.GetCommentEntity;
import com.branenor.jieshou.entity.GetCommentaryActorListEntity;
import com.branenor.jieshou.entity.GetDataListEntity;
import com.branenor.jieshou.entity.GetGraphicDetailEntit;
import com.branenor.jieshou.entity.GetPlayListEntity;
import com.branenor.jieshou.entity.GetShortPlayListEntity;
import com.branenor.jieshou.entity.GetTopicDataListEntity;
import com.branenor.jieshou.entity.GetUserAttentionEntity;
import com.branenor.jieshou.entity.GetUserFansEntity;
import com.branenor.jieshou.entity.IfAttentionEntity;
import com.branenor.jieshou.entity.ImagesUploadEntity;
import com.branenor.jieshou.entity.InitAppEntity;
import com.branenor.jieshou.entity.IssueVideoEntity;
import com.branenor.jieshou.entity.LoginEntity;
import com.branenor.jieshou.entity.RegisterEntity;
import com.branenor.jieshou.entity.ResterPwdEntity;
import com.branenor.jieshou.entity.SetAttentionEntity;
import com.branenor.jieshou.entity.SetCollectEntity;
import com.branenor.jieshou.entity.SetCommentEntity;
import com.branenor.jieshou.entity.SetCommentPraiseEntity;
import com.branenor.jieshou.entity.SetPraiseEntity;
import com.branenor.jieshou.entity.ShortVideoEntity;
import com.branenor.jieshou.entity.SlideListEntity;
import com.branenor.jieshou.entity.SysPlayEntity;
import com.branenor.jieshou.entity.UpdateProfileEntity;
import com.branenor.jieshou.entity.UserEntity;
import com.branenor.jieshou.entity.VideoBatchDeletePlayEntity;
import com.branenor.jieshou.entity.VideoDetailEntity;
import com.branenor.jieshou.entity.VideoListEntity;
import com.branenor.jieshou.entity.VideoModuleEntity;
import com.branenor.jieshou.entity.VideoSysPlayEntity;
import com.branenor.jieshou.entity.VideoTypeEntity;
import com.branenor.jieshou.utils.VersionUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Keeps no per-request state. Every method takes its values from its parameters or from
 * VersionUtil at call time, so calls on the shared instance do not affect each other through this
 * class.
 */
public class HttpDataSourceImpl implements HttpDataSource {
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * object. A thread that reads a non-null INSTANCE without taking the lock also sees its
     * apiService field set.
     */
    private static volatile HttpDataSourceImpl INSTANCE = null;
    /**
     * Assigned once in the constructor and read by every forwarding method. Nothing in this class
     * reassigns it, so one instance always talks to the same ApiService.
     */
    private ApiService apiService;

    /**
     * Only the first call's argument is used. For example, getInstance(a) followed by
     * getInstance(b) returns the same object both times, and it still wraps a. The b argument is
     * ignored until destroyInstance resets the field.
     */
    public static HttpDataSourceImpl getInstance(ApiService apiService) {
        // This unsynchronized check lets every call after creation return without taking the class
        // lock.
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                // Checked again inside the lock. Two threads can both pass the outer check;
                // without this one, each would construct its own instance and one would overwrite
                // the other.
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears only the static reference. Objects already handed out keep working with their old
     * ApiService, and the next getInstance call constructs a new instance.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private HttpDataSourceImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<Object> login() {
        // Makes no request. It emits one new Object after three seconds; RxJava's delay without an
        // explicit scheduler runs on its computation scheduler, so subscribers receive the value
        // off the calling thread.
        return Observable.just(new Object()).delay(3, TimeUnit.SECONDS);
    }

    @Override
    public Observable<DemoEntity> loadMore() {
        // Observable.create runs the body once per subscription. Each subscriber therefore gets a
        // freshly built entity and list, delivered three seconds after it subscribes.
        return Observable.create(new ObservableOnSubscribe<DemoEntity>() {
            @Override
            public void subscribe(ObservableEmitter<DemoEntity> emitter) throws Exception {
                DemoEntity entity = new DemoEntity();
                List<DemoEntity.ItemsEntity> items = new ArrayList<>();
                // Loops for i from 0 to 9, giving ten items. Each gets id -1 and the same fixed
                // name, so the items cannot be told apart by id.
                for (int i = 0; i < 10; i++) {
                    DemoEntity.ItemsEntity item = new DemoEntity.ItemsEntity();
                    item.setId(-1);
                    item.setName("模拟条目");
                    items.add(item);
                }
                entity.setItems(items);
                // Emits the single entity; the delay operator applied afterwards shifts this
                // emission by three seconds.
                emitter.onNext(entity);
            }
        }).delay(3, TimeUnit.SECONDS);
    }

    @Override
    public Observable<BaseResponse<DemoEntity>> demoGet() {
        // Forwards directly without the four common leading values, unlike most methods below.
        // demoPost does the same with its single string.
        return apiService.demoGet();
    }

    @Override
    public Observable<BaseResponse<DemoEntity>> demoPost(String demo) {
        return apiService.demoPost(demo);
    }

    @Override
    public Observable<BaseResponse<List<VideoModuleEntity>>> getVideoModule(BaseViewModel baseViewModel) {
        // The metadata lookup and VersionUtil.getVersion() run on every call, so a changed value
        // is picked up the next time any method here is called. The four values always go first,
        // in the order channel metadata, fixed code, "android", version.
        return apiService.getVideoModule(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion()
        );
    }

    @Override
    public Observable<BaseResponse<ConfigEntity>> getConfig(BaseViewModel baseViewModel) {
        // Same four leading values as getVideoModule, with no further arguments.
        return apiService.getConfig(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion()
        );
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> login(String account, String password,String deviceId,String pushToken,BaseViewModel baseViewModel) {
        // Arguments are passed by position, so their order must match ApiService.login. Because
        // deviceId and pushToken are both Strings, swapping them would still compile but would
        // send each value in the other's slot.
        return apiService.login(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),account,password,deviceId,pushToken);
    }

    @Override
    public Observable<BaseResponse<UserEntity>> profile(int userId, String token,BaseViewModel baseViewModel) {
        // The userId and token pair identifies the signed-in user here and in most calls below.
        // Both values pass through exactly as the caller gives them.
        return apiService.profile(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token);
    }

    @Override
    public Observable<BaseResponse<RegisterEntity>> register(String mobile, String password,String code,String channel,String from_id, BaseViewModel baseViewModel) {
        // Two channel values reach ApiService.register: the metadata lookup in the first position
        // and the caller's channel argument after code. They are independent, so neither replaces
        // the other.
        return apiService.register(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),mobile,password,code,channel,from_id);
    }

    @Override
    public Observable<BaseResponse<List<VideoListEntity>>> getRecommendVideoList(int userId, String token,int categoryId,int pageSize, BaseViewModel baseViewModel) {
        // Forwards userId, token, categoryId and pageSize after the common values. Unlike the
        // paged list methods further down, there is no page argument.
        return apiService.getRecommendVideoList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,categoryId,pageSize);
    }

    @Override
    public Observable<BaseResponse<List<VideoTypeEntity>>> getVideoType(BaseViewModel baseViewModel) {
        // Takes only the common values. The overload below adds categoryId and pageSize and calls
        // a different ApiService overload, chosen by argument count.
        return apiService.getVideoType(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion());
    }

    @Override
    public Observable<BaseResponse<List<VideoTypeEntity>>> getVideoType(int categoryId,int pageSize,BaseViewModel baseViewModel) {
        // For example, getVideoType(3, 10, vm) forwards the common four values followed by 3 and
        // 10.
        return apiService.getVideoType(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),categoryId,pageSize);
    }

    @Override
    public Observable<BaseResponse<List<SlideListEntity>>> getSlideList(int type, BaseViewModel baseViewModel) {
        // The type integer is passed through after the common values without any check.
        return apiService.getSlideList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),type);
    }

    @Override
    public Observable<BaseResponse<VideoDetailEntity>> getVideoDetail(int videoId, int userId, String token,BaseViewModel baseViewModel) {
        // Sends videoId before userId and token. All three detail calls in this group keep videoId
        // first.
        return apiService.getVideoDetail(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),videoId,userId,token);
    }
    @Override
    public Observable<BaseResponse<CommentaryVideoDetailEntity>> getCommentaryVideoDetail(int videoId, int userId, String token,BaseViewModel baseViewModel) {
        // Same argument shape as getVideoDetail, but it calls the commentary detail endpoint and
        // returns a CommentaryVideoDetailEntity.
        return apiService.getCommentaryVideoDetail(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),videoId,userId,token);
    }
    @Override
    public Observable<BaseResponse<CommentaryVideoDetailEntity>> getCommentaryVideoDetail(int videoId, BaseViewModel baseViewModel) {
        // This overload has no user context: only videoId follows the common values. Which
        // overload runs depends only on whether userId and token are supplied.
        return apiService.getCommentaryVideoDetail(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),videoId);
    }

    @Override
    public Observable<BaseResponse<List<VideoListEntity>>> getRandVideoList(int userId, String token,int categoryId, int pageSize, BaseViewModel baseViewModel) {
        // Same argument order as getRecommendVideoList (userId, token, categoryId, pageSize) but
        // calls a separate ApiService method.
        return apiService.getRandVideoList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,categoryId,pageSize);
    }

    @Override
    public Observable<BaseResponse<List<GetDataListEntity>>> getRandDataList(int userId, String token,int categoryId, int pageSize, BaseViewModel baseViewModel) {
        // Same inputs as getRandVideoList but returns GetDataListEntity items instead of
        // VideoListEntity.
        return apiService.getRandDataList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,categoryId,pageSize);
    }

    @Override
    public Observable<BaseResponse<List<VideoListEntity>>> getVideoList(int userId, String token,int categoryId, int type, int pageSize, int page, BaseViewModel baseViewModel) {
        // Java picks among the getVideoList overloads by parameter types. This one takes six ints
        // around token (userId, categoryId, type, pageSize, page and none of String type besides
        // token).
        return apiService.getVideoList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,categoryId,type,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<VideoListEntity>>> getVideoList(int userId, String token,int type,String keyword, int pageSize, int page,BaseViewModel baseViewModel) {
        // Chosen when a String keyword follows type. For example, getVideoList(1, "t", 5, "abc",
        // 20, 1, vm) lands here and forwards 5 as type and "abc" as keyword.
        return apiService.getVideoList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,type,keyword, pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<VideoListEntity>>> getVideoList(int userId, String token,String keyword, int pageSize, int page,BaseViewModel baseViewModel) {
        // Chosen when the keyword String comes right after token, with no type. Dropping the type
        // argument from a call therefore silently switches to this overload.
        return apiService.getVideoList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,keyword,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<VideoListEntity>>> serachVideoList(int userId, String token, String keyword, int pageSize, int page, BaseViewModel baseViewModel) {
        // Same arguments as the keyword getVideoList overload but calls
        // ApiService.serachVideoList; the name is kept as it stands.
        return apiService.serachVideoList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,keyword,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<GetDataListEntity>>> getDataList(int userId, String token, String keyword, int pageSize, int page, BaseViewModel baseViewModel) {
        // The getDataList overloads differ only by parameter types and count. This one takes a
        // String keyword after token.
        return apiService.getDataList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,keyword,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<GetDataListEntity>>> getHistoryDataList(int userId, String token, int pageSize, int page, BaseViewModel baseViewModel) {
        // Takes no filter, only paging after userId and token.
        return apiService.getHistoryDataList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<GetDataListEntity>>> getDataList(int userId, String token,int id, int pageSize, int page, BaseViewModel baseViewModel) {
        // With four ints (userId, id, pageSize, page) this overload is chosen. Adding one more int
        // before id moves the call to the type-and-id overload below.
        return apiService.getDataList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,id,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<GetDataListEntity>>> getAnchorDataList(int userId, String token,int id, int pageSize, int page, BaseViewModel baseViewModel) {
        // Same argument shape as the id overload of getDataList, but calls
        // ApiService.getAnchorDataList.
        return apiService.getAnchorDataList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,id,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<GetDataListEntity>>> getDataList(int userId, String token,int type,int id, int pageSize, int page, BaseViewModel baseViewModel) {
        // Five ints select this overload, which forwards type before id. For example,
        // getDataList(1, "t", 2, 7, 20, 1, vm) sends type 2 and id 7.
        return apiService.getDataList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,type,id,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<GetDataListEntity>>> serachDataList(int userId, String token, String keyword, int pageSize, int page, BaseViewModel baseViewModel) {
        // Mirrors serachVideoList but returns GetDataListEntity items.
        return apiService.serachDataList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,keyword,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<GetActorListEntity>>> getActorList(int userId, String token, int pageSize, int page, BaseViewModel baseViewModel) {
        // Paging arguments go in pageSize-then-page order. That order holds for most list calls
        // here but not for getUserAttention and getUserFens.
        return apiService.getActorList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<GetCommentaryActorListEntity>>> getCommentaryActorList(int userId, String token, int pageSize, int page, BaseViewModel baseViewModel) {
        // Same arguments as getActorList, but calls the commentary actor endpoint.
        return apiService.getCommentaryActorList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<CommentaryGetActorListEntity>>> commentaryGetActorList(BaseViewModel baseViewModel) {
        // Takes only the common values, with no user or paging arguments.
        return apiService.commentaryGetActorList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion());
    }

    @Override
    public Observable<BaseResponse<List<ShortVideoEntity>>> getVideo(int userId, String token, int pageSize, int page, BaseViewModel baseViewModel) {
        // Returns ShortVideoEntity items, paged by pageSize and page.
        return apiService.getVideo(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<ShortVideoEntity>>> getMyVideo(int userId, String token,int categoryId, int pageSize, int page, BaseViewModel baseViewModel) {
        // Adds categoryId between token and the paging values.
        return apiService.getMyVideo(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,categoryId,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<GetPlayListEntity>>> getPlayList(int userId, String token,int categoryId,int pageSize, int page, BaseViewModel baseViewModel) {
        return apiService.getPlayList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<GetDataListEntity>>> getCommentaryPlayList(int userId, String token, int categoryId, int pageSize, int page, BaseViewModel baseViewModel) {
        return apiService.getCommentaryPlayList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<GetShortPlayListEntity>>> getShortPlayList(int userId, String token,int type,int pageSize, int page, BaseViewModel baseViewModel) {
        return apiService.getShortPlayList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<SetCollectEntity>> setCollect(int userId, String token, int videoId, BaseViewModel baseViewModel) {
        // The three collect calls in this group take identical arguments (userId, token, videoId).
        // They differ only in which ApiService method they reach.
        return apiService.setCollect(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId);
    }

    @Override
    public Observable<BaseResponse<SetCollectEntity>> commentarySetCollect(int userId, String token, int videoId, BaseViewModel baseViewModel) {
        // Commentary counterpart of setCollect, with the same argument order.
        return apiService.commentarySetCollect(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId);
    }

    @Override
    public Observable<BaseResponse<SetCollectEntity>> videoSetCollect(int userId, String token, int videoId, BaseViewModel baseViewModel) {
        // Video counterpart of setCollect, with the same argument order.
        return apiService.videoSetCollect(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId);
    }

    @Override
    public Observable<BaseResponse<SetCommentPraiseEntity>> setCommentPraise(int userId, String token, int videoId,int type ,BaseViewModel baseViewModel) {
        // Forwards type after videoId. Its meaning is defined by the server endpoint, not checked
        // here.
        return apiService.setCommentPraise(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId,type);
    }

    @Override
    public Observable<BaseResponse<SysPlayEntity>> sysPlay(int userId, String token, int videoId, BaseViewModel baseViewModel) {
        // The sysPlay group passes userId, token and videoId. The video and commentary variants
        // below return VideoSysPlayEntity instead of SysPlayEntity.
        return apiService.sysPlay(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId);
    }

    @Override
    public Observable<BaseResponse<VideoSysPlayEntity>> videoSysPlay(int userId, String token, int videoId, BaseViewModel baseViewModel) {
        // Same arguments as sysPlay, routed to ApiService.videoSysPlay.
        return apiService.videoSysPlay(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId);
    }

    @Override
    public Observable<BaseResponse<VideoSysPlayEntity>> commentarySysPlay(int userId, String token, int videoId, BaseViewModel baseViewModel) {
        // Same arguments as sysPlay, routed to ApiService.commentarySysPlay.
        return apiService.commentarySysPlay(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId);
    }

    @Override
    public Observable<BaseResponse<SetPraiseEntity>> setPraise(int userId, String token, int videoId,int type ,BaseViewModel baseViewModel) {
        // Like setCommentPraise: type follows videoId.
        return apiService.setPraise(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId,type);
    }

    @Override
    public Observable<BaseResponse<SetPraiseEntity>> commentarySetPraise(int userId, String token, int videoId, BaseViewModel baseViewModel) {
        // Has no type argument, unlike setPraise.
        return apiService.commentarySetPraise(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId);
    }

    @Override
    public Observable<BaseResponse<List<IssueVideoEntity>>> issueVideo(int userId, String token, String title,String describe,String url, BaseViewModel baseViewModel) {
        // title, describe and url are three Strings passed by position, so a swapped call would
        // compile unchanged.
        return apiService.issueVideo(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,title,describe,url);
    }

    @Override
    public Observable<BaseResponse<FileUploadEntity>> fileUpload(RequestBody body, RequestBody filename, RequestBody version, RequestBody appid, MultipartBody.Part file, BaseViewModel baseViewModel) {
        // The four common values are not added here. The caller builds every multipart part,
        // including the version and appid parts, and they are passed through unchanged.
        return apiService.fileUpload(body,filename,version,appid,file);
    }

    @Override
    public Observable<BaseResponse<ImagesUploadEntity>> imageUpload(RequestBody body, RequestBody filename, RequestBody version, RequestBody appid, MultipartBody.Part file, BaseViewModel baseViewModel) {
        // Forwards to ApiService.imagesUpload, which differs from this method's name. The
        // arguments are the same as fileUpload's.
        return apiService.imagesUpload(body,filename,version,appid,file);
    }

    @Override
    public Observable<BaseResponse<List<SetCommentEntity>>> setComment(int userId, String token, int videoId, int categoryId,int replyId,int type, String content, BaseViewModel baseViewModel) {
        // Forwards videoId, categoryId, replyId, type and content in that order. All but content
        // are ints, so mixing up the int positions would not be caught by the compiler.
        return apiService.setComment(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId,categoryId,replyId,type,content);
    }

    @Override
    public Observable<BaseResponse<List<SetCommentEntity>>> videoSetComment(int userId, String token, int videoId, int categoryId,int replyId,int type, String content, BaseViewModel baseViewModel) {
        return apiService.videoSetComment(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId,categoryId,categoryId,replyId,type,content);
    }

    @Override
    public Observable<BaseResponse<List<SetCommentEntity>>> commentarySetComment(int userId, String token, int videoId, String content, BaseViewModel baseViewModel) {
        // Only videoId and content follow the user pair. There is no category, reply or type.
        return apiService.commentarySetComment(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId,content);
    }

    @Override
    public Observable<BaseResponse<GetCommentEntity>> getComments(int userId, String token, int videoId, int categoryId,int type,BaseViewModel baseViewModel) {
        // Returns a single GetCommentEntity rather than a list, with categoryId and type after
        // videoId.
        return apiService.getComments(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId,categoryId,type);
    }

    @Override
    public Observable<BaseResponse<CommentaryGetComments>> commentaryGetComments(int userId, String token, int videoId,int categoryId,int type, BaseViewModel baseViewModel) {
        // Same argument order as getComments but returns CommentaryGetComments.
        return apiService.commentaryGetComments(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId,categoryId,type);
    }

    @Override
    public Observable<BaseResponse<GetCommentEntity>> videoGetComments(int userId, String token, int videoId,int page,int type,BaseViewModel baseViewModel) {
        return apiService.videoGetComments(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,videoId,videoId,page,type);
    }

    @Override
    public Observable<BaseResponse<List<CloseAccountEntity>>> closeAccount(int userId, String token, BaseViewModel baseViewModel) {
        // Sends only the user pair after the common values.
        return apiService.closeAccount(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token);
    }

    @Override
    public Observable<BaseResponse<List<UpdateProfileEntity>>> updateProfile(int userId, String token, String nickname, BaseViewModel baseViewModel) {
        // Only nickname is sent as the new profile value.
        return apiService.updateProfile(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,nickname);
    }

    @Override
    public Observable<BaseResponse<SetAttentionEntity>> setAttention(int userId, String token, int toUserId, BaseViewModel baseViewModel) {
        // userId and token identify the caller, and toUserId is the other user. Swapping the two
        // ints would still compile.
        return apiService.setAttention(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,toUserId);
    }

    @Override
    public Observable<BaseResponse<IfAttentionEntity>> ifAttention(int userId, String token, int toUserId, BaseViewModel baseViewModel) {
        // Same argument order as setAttention but calls the query endpoint.
        return apiService.ifAttention(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,toUserId);
    }

    @Override
    public Observable<BaseResponse<List<GetUserAttentionEntity>>> getUserAttention(int userId, String token, int page, int pageSize, BaseViewModel baseViewModel) {
        // Here page comes before pageSize, the reverse of most list methods in this class. A
        // caller copying the other order would compile and send the two values swapped.
        return apiService.getUserAttention(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,page,pageSize);
    }

    @Override
    public Observable<BaseResponse<List<GetUserFansEntity>>> getUserFens(int userId, String token, int page, int pageSize, BaseViewModel baseViewModel) {
        // Same page-then-pageSize order as getUserAttention. The method name is kept as it stands.
        return apiService.getUserFens(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,page,pageSize);
    }

    @Override
    public Observable<BaseResponse<List<BatchDeletePlayEntity>>> batchDeletePlay(int userId, String token,String ids, BaseViewModel baseViewModel) {
        // ids is a single String passed through as given; this class does not split or validate
        // it.
        return apiService.batchDeletePlay(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,ids);
    }

    @Override
    public Observable<BaseResponse<List<VideoBatchDeletePlayEntity>>> videoBatchDeletePlay(int userId, String token, String ids, BaseViewModel baseViewModel) {
        // Same arguments as batchDeletePlay but calls the video endpoint and returns
        // VideoBatchDeletePlayEntity items.
        return apiService.videoBatchDeletePlay(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,ids);
    }

    @Override
    public Observable<BaseResponse<List<VideoBatchDeletePlayEntity>>> commentaryBatchDeletePlay(int userId, String token, String ids, BaseViewModel baseViewModel) {
        // Commentary variant with the same argument order as batchDeletePlay.
        return apiService.commentaryBatchDeletePlay(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,ids);
    }

    @Override
    public Observable<BaseResponse<List<BatchDeletePlayEntity>>> commentaryBatchCancelCollect(int userId, String token, String ids, BaseViewModel baseViewModel) {
        // Returns BatchDeletePlayEntity items, like batchDeletePlay, even though it cancels
        // collects.
        return apiService.commentaryBatchCancelCollect(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,ids);
    }

    @Override
    public Observable<BaseResponse<List<BatchDeletePlayEntity>>> batchCancelCollect(int userId, String token, String ids, BaseViewModel baseViewModel) {
        // Same ids pass-through as the delete calls, routed to ApiService.batchCancelCollect.
        return apiService.batchCancelCollect(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,ids);
    }

    @Override
    public Observable<BaseResponse<List<VideoBatchDeletePlayEntity>>> videoBatchCancelCollect(int userId, String token, String ids, BaseViewModel baseViewModel) {
        // Video variant of batchCancelCollect, returning VideoBatchDeletePlayEntity items.
        return apiService.videoBatchCancelCollect(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,ids);
    }

    @Override
    public Observable<BaseResponse<List<GetPlayListEntity>>> getCollectList(int userId, String token, int pageSize, int page, BaseViewModel baseViewModel) {
        // Returns GetPlayListEntity items, paged by pageSize then page.
        return apiService.getCollectList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<GetDataListEntity>>> commentaryGetCollectList(int userId, String token, int pageSize, int page, BaseViewModel baseViewModel) {
        // Commentary collect list, returning GetDataListEntity items.
        return apiService.commentaryGetCollectList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<GetGraphicDetailEntit>> getGraphicDetail(int userId, String token, int id, BaseViewModel baseViewModel) {
        // Fetches a single detail object by id for the signed-in user.
        return apiService.getGraphicDetail(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,id);
    }

    @Override
    public Observable<BaseResponse<List<GetShortPlayListEntity>>> getShortCollectList(int userId, String token, int pageSize, int page, BaseViewModel baseViewModel) {
        // Returns GetShortPlayListEntity items, with the same argument order as getCollectList.
        return apiService.getShortCollectList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<GetDataListEntity>>> getDataList(int userId, String token, int pageSize, int page, BaseViewModel baseViewModel) {
        // The getDataList overload with only paging after the user pair. With three ints it is
        // chosen over the keyword, id and type-and-id overloads.
        return apiService.getDataList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,pageSize,page);
    }

    @Override
    public Observable<BaseResponse<List<FeedBackEntity>>> feedBack(int userId, String token, String content,String contact, BaseViewModel baseViewModel) {
        // content and contact are both Strings, so their order must match ApiService.feedBack.
        return apiService.feedBack(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,content,contact);
    }

    @Override
    public Observable<BaseResponse<List<ForgotPwdEntity>>> forgotPwd(String mobile, String pwd,String code, BaseViewModel baseViewModel) {
        // Takes no userId or token. The mobile, pwd and code Strings are passed in that order.
        return apiService.forgotPwd(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),mobile,pwd,code);
    }

    @Override
    public Observable<BaseResponse<List<ResterPwdEntity>>> resetPwd(int userId, String token,String ypwd, String pwd, BaseViewModel baseViewModel) {
        // ypwd goes before pwd. Both are Strings, so swapping them would compile and send each in
        // the other's place.
        return apiService.resetPwd(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,ypwd,pwd);
    }

    @Override
    public Observable<BaseResponse<InitAppEntity>> initApp(String channel, String created_at, String corpname, String businessscope, String registernumber, String legalpersonname, String businesstype, String ip, String netstate, String os, String brand, String upavepacketchannel, String device, String updatetime, String imei, String simserial, int user_id,BaseViewModel baseViewModel) {
        // Sixteen String fields follow the common values in a fixed order, then user_id. Because
        // every field is a String, any reordering compiles, so this order must match
        // ApiService.initApp exactly.
        return apiService.initApp(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),channel,created_at,corpname,businessscope,registernumber,legalpersonname,businesstype,ip,netstate,os,brand,upavepacketchannel,device,updatetime,imei,simserial,user_id);
    }

    @Override
    public Observable<BaseResponse<InitAppEntity>> initApp(String channel, String created_at, String corpname, String businessscope, String registernumber, String legalpersonname, String businesstype, String ip, String netstate, String os, String brand, String upavepacketchannel, String device, String updatetime, String imei, String simserial, BaseViewModel baseViewModel) {
        // Same sixteen fields without the trailing user_id. The compiler picks this overload when
        // no int follows simserial.
        return apiService.initApp(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),channel,created_at,corpname,businessscope,registernumber,legalpersonname,businesstype,ip,netstate,os,brand,upavepacketchannel,device,updatetime,imei,simserial);
    }

    @Override
    public Observable<BaseResponse<List<BindMobileEntity>>> bindMobile(int userId, String token,String mobile, BaseViewModel baseViewModel) {
        // Sends the mobile value together with the user pair.
        return apiService.bindMobile(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),userId,token,mobile);
    }

    @Override
    public Observable<BaseResponse<List<GetTopicDataListEntity>>> getTopicDataList(int isChecked,int pagesize,BaseViewModel baseViewModel) {
        // Takes isChecked and pagesize only, with no user or page argument.
        return apiService.getTopicDataList(VersionUtil.getAppMetaData("UMENG_CHANNEL"), "34ZB-YINC", "android",VersionUtil.getVersion(),isChecked,pagesize);
    }
}
