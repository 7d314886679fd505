/*
 * Declares the server endpoints for Retrofit. Each method returns an RxJava Observable, and with
 * the standard RxJava2 adapter the HTTP call runs only when the Observable is subscribed, once per
 * subscription. Except for the raw APK download, every reply is parsed into a BaseEntity envelope
 * whose data type is the generic argument, with Object where no entity is declared. Retrofit
 * leaves out a @Query or @Field whose value is null, so optional ids and filters can be passed as
 * null, and the server then gets the request without that key.
 */
package com.lw.laowuclub.net;

import com.lw.laowuclub.net.base.BaseEntity;
import com.lw.laowuclub.net.entity.AllChooseCityEntity;
import com.lw.laowuclub.net.entity.BalanceEntity;
import com.lw.laowuclub.net.entity.BannerEntity;
import com.lw.laowuclub.net.entity.CityItemEntity;
import com.lw.laowuclub.net.entity.CommentEntity;
import com.lw.laowuclub.net.entity.CompanyDetailEntity;
import com.lw.laowuclub.net.entity.CompanyEntity;
import com.lw.laowuclub.net.entity.CompanyListEntity;
import com.lw.laowuclub.net.entity.ConfessionIndexEntity;
import com.lw.laowuclub.net.entity.ConnectionAccurateEntity;
import com.lw.laowuclub.net.entity.ConnectionDataEntity;
import com.lw.laowuclub.net.entity.ConnectionHotCircleEntity;
import com.lw.laowuclub.net.entity.CustomerRadarEntity;
import com.lw.laowuclub.net.entity.DynamicEntity;
import com.lw.laowuclub.net.entity.FansEntity;
import com.lw.laowuclub.net.entity.FriendsEntity;
import com.lw.laowuclub.net.entity.GroupDetailsEntity;
import com.lw.laowuclub.net.entity.GroupEntity;
import com.lw.laowuclub.net.entity.IdNameEntity;
import com.lw.laowuclub.net.entity.InitialCityEntity;
import com.lw.laowuclub.net.entity.LoginEntity;
import com.lw.laowuclub.net.entity.MyEntity;
import com.lw.laowuclub.net.entity.NoticeEntity;
import com.lw.laowuclub.net.entity.PersonalTailorEntity;
import com.lw.laowuclub.net.entity.ProfileEntity;
import com.lw.laowuclub.net.entity.ProveCompanyStatusEntity;
import com.lw.laowuclub.net.entity.ProveIdStatusEntity;
import com.lw.laowuclub.net.entity.ProveStatusEntity;
import com.lw.laowuclub.net.entity.RecruitConfessionDetailEntity;
import com.lw.laowuclub.net.entity.RecruitConfessionEntity;
import com.lw.laowuclub.net.entity.RecruitSpecialEntity;
import com.lw.laowuclub.net.entity.SupplyNeedNumberEntity;
import com.lw.laowuclub.net.entity.UserEntity;
import com.lw.laowuclub.net.entity.VersionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Paths are relative to the base URL. Reads are GET with query parameters, writes are form POSTs,
 * uploads are multipart. Wire keys name what the callers pass, which in a few wrappers differs
 * from the wrapper's own parameter names.
 */
public interface ApiService {

    /* ---------------- 公共 / 登录 ---------------- */

    @GET("common/servertime")
    Observable<BaseEntity<String>> getServerTimeApi();

    @GET("common/version")
    Observable<BaseEntity<VersionEntity>> getVersionApi();

    /**
     * data is a JSON object whose keys become the map keys; Gson must be able to read each value
     * as an Integer or the parse fails.
     */
    @GET("common/reddot")
    Observable<BaseEntity<Map<String, Integer>>> getRedDotApi();

    @FormUrlEncoded
    @POST("user/smscode")
    Observable<BaseEntity<Object>> postSmsCodeApi(@Field("mobile") String mobile);

    /**
     * Both values travel as url-encoded form fields; on state 1 data holds the LoginEntity, and
     * otherwise msg carries the reason.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseEntity<LoginEntity>> postLoginApi(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * Tag lists arrive directly as data: id/name pairs for publish tags, and plain strings for
     * identity tags below.
     */
    @GET("common/publishtags")
    Observable<BaseEntity<ArrayList<IdNameEntity>>> getPublishTagsApi();

    @GET("common/identitytags")
    Observable<BaseEntity<ArrayList<String>>> getIdentityTagsApi();

    @Multipart
    @POST("upload/image")
    Observable<BaseEntity<String>> uploadImageApi(@Part MultipartBody.Part file);

    @Streaming
    @GET
    Observable<ResponseBody> downloadApk(@Url String url);

    /* ---------------- 首页 ---------------- */

    @GET("home/banner")
    Observable<BaseEntity<ArrayList<BannerEntity>>> getBannerApi();

    /**
     * Posts the keywords as a form field; data is typed Object, so Gson hands back generic maps or
     * lists instead of an entity.
     */
    @FormUrlEncoded
    @POST("home/search")
    Observable<BaseEntity<Object>> postSearchApi(@Field("keywords") String keywords);

    @GET("home/confessionindex")
    Observable<BaseEntity<ConfessionIndexEntity>> getConfessionIndexApi();

    @GET("home/radar")
    Observable<BaseEntity<CustomerRadarEntity>> getCustomerRadarApi();

    /**
     * The city endpoints differ in shape: all returns provinces that each hold their cities, hot
     * returns a flat city list, and initial returns InitialCityEntity items.
     */
    @GET("city/all")
    Observable<BaseEntity<ArrayList<AllChooseCityEntity>>> allCityApi();

    @GET("city/hot")
    Observable<BaseEntity<ArrayList<CityItemEntity>>> hotCityApi();

    @GET("city/initial")
    Observable<BaseEntity<ArrayList<InitialCityEntity>>> initialCityApi();

    /* ---------------- 汇推（招人 / 供人） ---------------- */

    @GET("gongqiu/list")
    Observable<BaseEntity<ArrayList<RecruitConfessionEntity>>> getGongqiuListApi(@QueryMap HashMap<String, String> params);

    /**
     * The id goes in the query string, for example gongqiu/detail?id=12.
     */
    @GET("gongqiu/detail")
    Observable<BaseEntity<RecruitConfessionDetailEntity>> recruitConfessionDetailApi(@Query("id") String id);

    @FormUrlEncoded
    @POST("gongqiu/collect")
    Observable<BaseEntity<Object>> gongqiuCollectionApi(@Field("id") String id, @Field("status") String status);

    /**
     * page is an int and is always sent; a null tag is dropped from the query rather than sent
     * empty.
     */
    @GET("gongqiu/collections")
    Observable<BaseEntity<ArrayList<RecruitConfessionEntity>>> getGongqiuCollectionListApi(@Query("page") int page,
                                                                                           @Query("tag") String tag);

    /**
     * Counts for the collection list come from their own endpoint and are parsed into
     * SupplyNeedNumberEntity, like the history counts below.
     */
    @GET("gongqiu/collectionnumber")
    Observable<BaseEntity<SupplyNeedNumberEntity>> getCollectionNumberApi();

    @GET("gongqiu/special/list")
    Observable<BaseEntity<ArrayList<RecruitSpecialEntity>>> getRecruitSpecialListApi();

    @GET("gongqiu/special/detail")
    Observable<BaseEntity<RecruitSpecialEntity>> getRecruitSpecialDetailApi(@Query("id") String id);

    /**
     * page is always sent; a null userid or type is left out of the query.
     */
    @GET("gongqiu/history")
    Observable<BaseEntity<ArrayList<RecruitConfessionEntity>>> getGonqiuHistoryApi(@Query("page") int page,
                                                                                   @Query("userid") String userid,
                                                                                   @Query("type") String type);

    @GET("gongqiu/historynumber")
    Observable<BaseEntity<SupplyNeedNumberEntity>> getGongqiuHistoryNumberApi(@Query("userid") String userid);

    @FormUrlEncoded
    @POST("gongqiu/delete")
    Observable<BaseEntity<Object>> deleteGongqiuApi(@Field("id") String id);

    @FormUrlEncoded
    @POST("gongqiu/repeat")
    Observable<BaseEntity<Object>> repeatGongqiuApi(@Field("id") String id);

    /**
     * Each map entry becomes one part named by its key and uses the RequestBody's own content
     * type; Retrofit throws on a null key or value in the map instead of skipping it.
     */
    @Multipart
    @POST("gongqiu/publish")
    Observable<BaseEntity<Object>> postGongqiuApi(@PartMap Map<String, RequestBody> params);

    /* ---------------- 搜索 ---------------- */

    @GET("search/hot")
    Observable<BaseEntity<ArrayList<String>>> hotSearchApi();

    /**
     * The five search calls share one query shape, keywords plus page, and differ only in path and
     * row type; Retrofit URL-encodes keywords, so spaces and Chinese text can be passed as typed.
     */
    @GET("search/recruit")
    Observable<BaseEntity<ArrayList<RecruitConfessionEntity>>> searchRecruitApi(@Query("page") int page,
                                                                                @Query("keywords") String keywords);

    @GET("search/confession")
    Observable<BaseEntity<ArrayList<RecruitConfessionEntity>>> searchConfessionApi(@Query("page") int page,
                                                                                   @Query("keywords") String keywords);

    @GET("search/dynamic")
    Observable<BaseEntity<ArrayList<DynamicEntity>>> searchDynamicApi(@Query("page") int page,
                                                                      @Query("keywords") String keywords);

    @GET("search/user")
    Observable<BaseEntity<ArrayList<UserEntity>>> searchUserApi(@Query("page") int page, @Query("keywords") String keywords);

    @GET("search/company")
    Observable<BaseEntity<ArrayList<CompanyEntity>>> searchCompanyApi(@Query("page") int page,
                                                                      @Query("keywords") String keywords);

    /* ---------------- 私人定制 ---------------- */

    @GET("tailor/info")
    Observable<BaseEntity<PersonalTailorEntity>> getPersonalTailorApi();

    /**
     * Follows the same part-map rules as gongqiu/publish: entries become named parts, and null
     * entries throw.
     */
    @Multipart
    @POST("tailor/save")
    Observable<BaseEntity<Object>> postPersonalTailorApi(@PartMap Map<String, RequestBody> params);

    /**
     * A paged list that shares the RecruitConfessionEntity row type with the gongqiu lists.
     */
    @GET("tailor/list")
    Observable<BaseEntity<ArrayList<RecruitConfessionEntity>>> getPersonalTailorListApi(@Query("page") int page);

    /* ---------------- 公司 ---------------- */

    /** id null = 我的公司 */
    @GET("company/detail")
    Observable<BaseEntity<CompanyDetailEntity>> getCompanyDetailApi(@Query("id") String id);

    @Multipart
    @POST("company/edit")
    Observable<BaseEntity<Object>> postCompanyEditApi(@PartMap Map<String, RequestBody> params);

    @GET("company/list")
    Observable<BaseEntity<ArrayList<CompanyListEntity>>> getCompanyListApi(@Query("page") int page);

    /* ---------------- 人脉 / 动态 ---------------- */

    @GET("weibo/list")
    Observable<BaseEntity<ArrayList<DynamicEntity>>> getDynamicListApi(@Query("page") int page, @Query("type") String type,
                                                                       @Query("group") String group,
                                                                       @Query("is_samecity") String isSamecity,
                                                                       @Query("uid") String uid);

    @GET("weibo/detail")
    Observable<BaseEntity<DynamicEntity>> getDynamicDetailsApi(@Query("id") String id);

    /**
     * id picks the dynamic and page picks the slice of its comments; both are query parameters.
     */
    @GET("weibo/comments")
    Observable<BaseEntity<ArrayList<CommentEntity>>> getCommentApi(@Query("id") String id, @Query("page") int page);

    /**
     * Supports a dynamic by its id; the comment variant below posts to its own path with the same
     * single field.
     */
    @FormUrlEncoded
    @POST("weibo/support")
    Observable<BaseEntity<Object>> postSupportApi(@Field("id") String id);

    @FormUrlEncoded
    @POST("weibo/comment/support")
    Observable<BaseEntity<Object>> postCommentSupportApi(@Field("id") String id);

    /**
     * A null parentId is dropped from the form, so the request then carries only target_id and
     * content.
     */
    @FormUrlEncoded
    @POST("weibo/comment")
    Observable<BaseEntity<Object>> postSendComment(@Field("target_id") String targetId, @Field("content") String content,
                                                   @Field("parent_id") String parentId);

    /**
     * From here on, the dynamic write calls use target_id as the form key, unlike the support
     * calls above, which send id.
     */
    @FormUrlEncoded
    @POST("weibo/collect")
    Observable<BaseEntity<Object>> postCollectionApi(@Field("target_id") String targetId);

    @FormUrlEncoded
    @POST("weibo/delete")
    Observable<BaseEntity<Object>> postDeleteApi(@Field("target_id") String targetId);

    /**
     * The report text goes in content, next to target_id.
     */
    @FormUrlEncoded
    @POST("weibo/report")
    Observable<BaseEntity<Object>> postReportApi(@Field("target_id") String targetId, @Field("content") String content);

    /** type: feed / image / repost; target_id 与 is_comment 用于转发 */
    @Multipart
    @POST("weibo/publish")
    Observable<BaseEntity<Object>> postPublishApi(@Part("content") RequestBody content, @Part("type") RequestBody type,
                                                  @Part("target_id") RequestBody targetId,
                                                  @Part("is_comment") RequestBody isComment,
                                                  @Part("group") RequestBody group, @Part List<MultipartBody.Part> images);

    @GET("weibo/collections")
    Observable<BaseEntity<ArrayList<DynamicEntity>>> getMyCollectionApi(@Query("page") int page);

    /**
     * Group list, hot circles and group details come from three endpoints; details are looked up
     * by name rather than by id.
     */
    @GET("group/list")
    Observable<BaseEntity<ArrayList<GroupEntity>>> getGroupListApi();

    @GET("group/hot")
    Observable<BaseEntity<ArrayList<ConnectionHotCircleEntity>>> hotCircleListApi();

    @GET("group/detail")
    Observable<BaseEntity<GroupDetailsEntity>> getGroupDetailsApi(@Query("name") String name);

    @GET("accurate/keywords")
    Observable<BaseEntity<ArrayList<String>>> accurateConnectionListApi();

    /**
     * A null position is left out of the query; page is always sent.
     */
    @GET("accurate/users")
    Observable<BaseEntity<ArrayList<ConnectionAccurateEntity>>> accurateUserListApi(@Query("position") String position,
                                                                                    @Query("page") int page);

    /**
     * Follow and add-friend both send the other user's id under user_id.
     */
    @FormUrlEncoded
    @POST("user/follow")
    Observable<BaseEntity<Object>> postFollowApi(@Field("user_id") String userId);

    /* ---------------- 消息 / 好友 ---------------- */

    @GET("friend/list")
    Observable<BaseEntity<ArrayList<FriendsEntity>>> getFriendsApi();

    @FormUrlEncoded
    @POST("friend/add")
    Observable<BaseEntity<Object>> postAddFriendApi(@Field("user_id") String userId);

    /** status: 1 同意, -1 拒绝或删除 */
    @FormUrlEncoded
    @POST("friend/handle")
    Observable<BaseEntity<Object>> postHandleFriendApi(@Field("user_id") String userId, @Field("status") String status);

    /**
     * The new-friend and recommended lists reuse FriendsEntity, the row type of the friend list.
     */
    @GET("friend/new")
    Observable<BaseEntity<ArrayList<FriendsEntity>>> getNewFriendsApi();

    @GET("friend/recommend")
    Observable<BaseEntity<ArrayList<FriendsEntity>>> getRecommendApi();

    /** mobiles: 通讯录 JSON 数组 */
    @FormUrlEncoded
    @POST("friend/maillist")
    Observable<BaseEntity<ArrayList<FriendsEntity>>> postMailListApi(@Field("mobiles") String mobiles);

    /* ---------------- 我的 ---------------- */

    @GET("user/my")
    Observable<BaseEntity<MyEntity>> getMyApi();

    @GET("user/profile")
    Observable<BaseEntity<ProfileEntity>> getProfileApi();

    @FormUrlEncoded
    @POST("user/profile/save")
    Observable<BaseEntity<Object>> postProfileApi(@FieldMap HashMap<String, String> params);

    /**
     * Same single-part upload as upload/image, but data is not parsed into a String.
     */
    @Multipart
    @POST("user/avatar")
    Observable<BaseEntity<Object>> uploadAvatarApi(@Part MultipartBody.Part file);

    /**
     * userid selects whose data is shown; the viewers, fans and following calls below pair it with
     * a page number and share the FansEntity row type.
     */
    @GET("user/data")
    Observable<BaseEntity<ConnectionDataEntity>> getConnectionDataApi(@Query("userid") String userid);

    @GET("user/viewers")
    Observable<BaseEntity<ArrayList<FansEntity>>> getViewApi(@Query("page") int page, @Query("userid") String userid);

    @GET("user/fans")
    Observable<BaseEntity<ArrayList<FansEntity>>> getFansApi(@Query("page") int page, @Query("userid") String userid);

    @GET("user/following")
    Observable<BaseEntity<ArrayList<FansEntity>>> getFollowingApi(@Query("page") int page, @Query("userid") String userid);

    /** 推送开关 0 / 1 */
    @FormUrlEncoded
    @POST("user/switch")
    Observable<BaseEntity<Object>> postSwitchApi(@Field("type") String type);

    @GET("notice/list")
    Observable<BaseEntity<ArrayList<NoticeEntity>>> getNoticeApi(@Query("page") int page);

    /**
     * Verification is read through three calls, overall status, id and company, each parsed into
     * its own entity; the id and company checks each have an upload that takes one file part.
     */
    @GET("prove/status")
    Observable<BaseEntity<ProveStatusEntity>> proveStatusApi();

    @GET("prove/id")
    Observable<BaseEntity<ProveIdStatusEntity>> proveIdStatusApi();

    @Multipart
    @POST("prove/id/upload")
    Observable<BaseEntity<Object>> uploadProveIdApi(@Part MultipartBody.Part file);

    @GET("prove/company")
    Observable<BaseEntity<ProveCompanyStatusEntity>> proveCompanyStatusApi();

    @Multipart
    @POST("prove/company/upload")
    Observable<BaseEntity<Object>> uploadProveCompanyApi(@Part MultipartBody.Part file);

    /**
     * The balance arrives as a String in data, so no numeric parsing happens here.
     */
    @GET("wallet/balance")
    Observable<BaseEntity<String>> getUserBalanceApi();

    @GET("wallet/log")
    Observable<BaseEntity<ArrayList<BalanceEntity>>> getBalanceLogListApi(@Query("page") int page);

    /**
     * content is a named part and the image parts follow in list order; an empty list sends the
     * text alone.
     */
    @Multipart
    @POST("feedback")
    Observable<BaseEntity<Object>> postFeedbackApi(@Part("content") RequestBody content,
                                                   @Part List<MultipartBody.Part> images);
}
