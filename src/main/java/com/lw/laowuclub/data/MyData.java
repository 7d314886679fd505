/*
 * Central holder of fixed codes, request addresses and process-wide mutable state for the app:
 * local user-table names, integer and string codes, chat message attribute keys, flags and session
 * values. Every request address built from the private base url is that url joined with a path
 * ending in "?", so a caller appends its query parameters straight after it, while webUrl1 to
 * webUrl7 are complete literal addresses. Final fields act as fixed codes. The non-final statics
 * are shared state that any code can read or overwrite at any time, with no locking, so the last
 * writer wins.
 */
package com.lw.laowuclub.data;

import java.util.ArrayList;

/**
 * Every member is static, so values are reached through the class name and one copy is shared by
 * all code in the process; the static fields start from the values written here when the class is
 * loaded in a new process.
 */
public class MyData {
    /**
     * The three column names and TABLE_NAME describe one local user table; the id column is stored
     * under the key "username", so lookups by id must use this constant rather than the word id.
     */
    public static final String COLUMN_NAME_ID = "username";
    public static final String COLUMN_NAME_NICK = "nick";
    public static final String COLUMN_NAME_AVATAR = "avatar";
    public static final String TABLE_NAME = "user";
    /**
     * NEED and SUPPLY are distinct integer codes; an int field left at its default of 0 matches
     * neither, so code testing against them needs a fallback branch.
     */
    public static final int NEED = 1;
    public static final int SUPPLY = 2;
    /**
     * Payment codes are plain strings, so compare them with equals(), not ==, since a string built
     * at run time is a different object even when its text matches.
     */
    public static final String PAY_CODE_ZFB = "alipay";
    public static final String PAY_CODE_WX = "weixin";
    public static final String PAY_CODE_YE = "balance";
    /**
     * A status can be compared with TYPE_SUCCESS and TYPE_FAIL; any other number matches neither
     * constant, so both checks can be false at once.
     */
    public static final int TYPE_SUCCESS = 200;
    public static final int TYPE_FAIL = 400;

    /**
     * 消息属性
     */
    public static final String MESSAGE_ATTR_IS_WORK_MESSAGE = "is_work_msg";//任务消息
    /**
     * The string value, not the constant's name, is what identifies each attribute, so editing a
     * value changes which attribute is read or written on a message; each key below is distinct,
     * so a message can be tested for each kind on its own.
     */
    public static final String MESSAGE_ATTR_IS_RED_PACKET_MESSAGE = "is_money_msg";///红包的消息
    public static final String MESSAGE_ATTR_IS_RED_PACKET_ACK_MESSAGE = "is_open_money_msg";//拆红包的消息
    public static final String MESSAGE_ATTR_IS_TRANSFER_PACKET_MESSAGE = "is_transfer_msg";//转账的消息
    public static final String MESSAGE_ATTR_IS_ORDER_ACK_MESSAGE = "is_send_order_msg";//发送订单的消息
    public static final String MESSAGE_ATTR_IS_AGREEMENT_MESSAGE = "is_agreement_msg";//商业合同的消息
    public static final String MESSAGE_ATIR_IS_AGREEMENT_WARNING_MSSSAGE = "is_agreement_warning_msg";//商业合同警告的消息
    public static final String MESSAGE_ATTR_IS_AGREEMENT_PAYMENT_MESSAGE = "is_agreement_payment_msg";//商业合同支付的消息
    /**
     * Its key differs from the line above although the notes match, so the two name separate
     * attributes.
     */
    public static final String MESSAGE_ATTR_IS_AGREEMENT_PAYMENT_SIMPLE_MESSAGE = "is_agreement_payment_simple_msg";//商业合同支付的消息
    public static final String MESSAGE_ATTR_IS_AGREEMENT_PAYMENT_BOTH_MESSAGE = "is_agreement_payment_both_msg";//合同双方支付的消息

    /**
     * 友盟推送的别名类型
     */
    public static String PushAgentName = "kUMessageAliasTypeUID";

    /**
     * Extra keys for the red-packet sender and receiver names; unlike the MESSAGE_ATTR keys they
     * carry no is_ prefix, so their values cannot clash with that group.
     */
    public static final String EXTRA_RED_PACKET_SENDER_NAME = "money_sender";
    public static final String EXTRA_RED_PACKET_RECEIVER_NAME = "money_receiver";

    /**
     * token starts as an empty string while uid and myMobile start as null, so code that reads
     * them before they are set must handle each starting value differently.
     */
    public static String token = "";
    public static String uid;
    /**
     * Announcement text and, in isCnnounce below, whether it has been shown; both are static, so
     * the shown state lasts for the whole process and is not restored when a screen is recreated.
     */
    public static String cnnounceStr = "";
    /**
     * Shared int offset, 0 until some code assigns it.
     */
    public static int scrollingX;
    /**
     * One list is created when the class loads and shared by all callers; its contents persist
     * until someone clears them, so a caller that only adds will also see entries left by earlier
     * users, and because the field is not final it can also be replaced outright.
     */
    public static ArrayList<String> pictureList = new ArrayList<>();
    /**
     * Stored dimensions, both 0 until assigned; code that divides by them or sizes views from them
     * must run after they are set.
     */
    public static int width;
    public static int height;

    public static boolean isCnnounce = false;//公告是不是已经弹过
    /**
     * Both start false and are plain static fields, so they show only what has been written during
     * the current process.
     */
    public static boolean isAuthentication = false;//默认是不认证的
    public static boolean isPayPassword = false;//默认是不设置支付密码的
    /**
     * Unlike the final NEED and SUPPLY ints, these type strings are not final, so any code can
     * reassign them and later comparisons use whatever value is current; compare with equals().
     */
    public static String needType = "need";//招聘
    public static String supllyType = "supply";//求职
    public static String expiredType = "expired";//过期失效

    /**
     * Static flag, false at class load; nothing here resets it, so once set to true it stays true
     * until some code writes false again.
     */
    public static boolean isPaySuccess = false;

    public static final String APIAndroidKey = "YOUR_API_ANDROID_KEY";

    public static String myMobile;

    /**
     * Private base for the request addresses below: each one is url plus a path ending in "?",
     * e.g. cityUrl is url + "index/getCity?", and a caller appends "a=1&b=2" directly after it. It
     * must stay declared above those fields, since a static initializer cannot refer to a later
     * field by its simple name. webUrl1 to webUrl7 are full literals and do not follow this value.
     * Keep each path exactly as written, including letter case (Index/ beside index/) and the "/?"
     * endings of indexUrl and weiboDetailsUrl.
     */
    private static final String url = "https://www.service.example/api/";

    /**
     * 时间差
     */
    public static long timeDifference = 0;

    /**
     * 400客服电话
     */
    public static final String phone400 = "4000000000";

    /**
     * Fixed value 10 shared by every caller that reads it, so changing it changes all of them at
     * once.
     */
    public final static int maxPageSize = 10;

    /**
     * 获取城市信息
     */
    public final static String cityUrl = url + "index/getCity?";
    /**
     * 获取省份信息
     */
    public final static String provinceUrl = url + "index/getProvince?";
    /**
     * 发布
     */
    public final static String publishUrl = url + "Index/doSend?";
    /**
     * 发布记录
     */
    public final static String recordUrl = url + "gongqiu/history?";
    /**
     * 首页标签
     */
    public final static String hUrl = url + "Index/tags?";
    /**
     * 招聘类型标签
     */
    public final static String tagsUrl = url + "gongqiu/tags?";
    /**
     * 搜索
     */
    public final static String soSoUrl = url + "Index/search?";
    /**
     * 热搜词语
     */
    public final static String hotSoUrl = url + "Index/hotwords?";
    /**
     * 聊天之前的人物信息
     */
    public final static String imUrl = url + "Index/userInfoIm?";
    /**
     * 公告
     */
    public final static String announceUrl = url + "Index/announce?";
    /**
     * 重新发布
     */
    public final static String cfRecordUrl = url + "Index/resendWeibo?";
    /**
     * 登陆
     */
    public final static String loginUrl = url + "user/login?";
    /**
     * banner
     */
    public final static String bannerUrl = url + "Index/banner?";
    /**
     * 引导页
     */
    public final static String welcomeUrl = url + "Index/guide_pic?";
    /**
     * 版本更新
     */
    public final static String versionUrl = url + "Index/version?";
    /**
     * 首页
     */
    public final static String indexUrl = url + "index/?";
    /**
     * 获取验证码
     */
    public final static String msmCodeUrl = url + "user/smsCode?";
    /**
     * 我的资料
     */
    public final static String myProfileUrl = url + "user/myProfile?";
    /**
     * 用户信息
     */
    public final static String userInfoUrl = url + "index/userInfo?";
    /**
     *供求列表
     */
    public final static String gongqiuUrl = url + "gongqiu/lists?";


    /**
     *历史记录数量
     */
    public final static String recordNumberUrl = url + "gongqiu/history_numbers?";

    /**
     *删除一条记录
     */
    public final static String removeRecordUrl = url + "gongqiu/dodelete?";

    /**
     *合同列表
     */
    public final static String tradeKickerUrl = url + "agreement/lists?";



    /**
     *合同评价词语
     */
    public final static String evaluateWordUrl = url + "agreement/remark_words?";

    /**
     *删除合同列表
     */
    public final static String removeTradeKickerUrl = url + "agreement/remove?";

    /**
     *合同资金明细
     */
    public final static String moneyGoUrl = url + "agreement/money_detail?";

    /**
     *合同详情
     */
    public final static String agreementDetailsUrl = url + "agreement/view?";

    /**
     *合同评价
     */
    public final static String evaluateUrl = url + "agreement/remark?";

    /**
     *供求详情
     */
    public final static String weiboDetailsUrl = url + "gongqiu/detail/?";

    /**
     *资讯列表
     */
    public final static String newsUrl = url + "news/lists?";

    /**
     *资讯详情
     */
    public final static String newsDetailUrl = url + "news/detail?";

    /**
     *收藏的资讯列表
     */
    public final static String mycollectionNewsUrl = url + "news/collectionList?";

    /**
     *交易协议
     */
    public final static String webUrl1 = "https://www.service.example/weibo/protocol/index/code/trade";

    /**
     *服务条款
     */
    public final static String webUrl2 = "https://www.service.example/weibo/protocol/index/code/service";

    /**
     *预约介绍
     */
    public final static String webUrl3 = "https://www.service.example/weibo/statics/bookintro";

    /**
     *示例公司
     */
    public final static String webUrl4 = "https://www.service.example/weibo/statics/examplecompany";

    /**
     *预约协议
     */
    public final static String webUrl5 = "https://www.service.example/weibo/statics/bookProtocol";

    /**
     *邀请页面
     */
    public final static String webUrl6 = "https://www.service.example/weibo/yaoqing";

    /**
     *示例个人
     */
    public final static String webUrl7 = "https://www.service.example/weibo/statics/exampleperson";

    //*****************************接口开始****************************//

    /**
     * 用户信息页面的添加关注
     */
    public final static String dofollowUrl = url + "user/dofollow?";
    /**
     * 设置用户昵称
     */
    public final static String settingNameUrl = url + "User/saveNickname?";
    /**
     * 举报
     */
    public final static String reportUrl = url + "user/report?";
    /**
     * 资讯收藏
     */
    public final static String collectionNewsUrl = url + "news/doCollection?";
    /**
     * 资讯评论点赞
     */
    public final static String zanNewsUrl = url + "news/doCommentSupport?";

    /**
     *更多标签
     */
    public final static String allTagsUrl = url + "news/alltags?";

    /**
     *我的订阅标签
     */
    public final static String subscribeTagsUrl = url + "news/mySubscribe?";

    /**
     *增加订阅标签
     */
    public final static String addSubscribeTagsUrl = url + "news/addsubscribe?";

    /**
     *删除订阅标签
     */
    public final static String removeSubscribeTagsUrl = url + "news/delSubscribe?";

    /**
     *发布资讯评论
     */
    public final static String publishCommentUrl = url + "news/doComment?";

    /**
     *绑定用户的支付密码
     */
    public final static String savePayPasswordUrl = url + "user/savePayPassword?";
    /**
     *资讯banner
     */
    public final static String hotNewsBannerUrl = url + "news/banner?";

    /**
     *获取所有的城市信息
     */
    public final static String allCityUrl = url + "city/all?";

    /**
     *获取城市的首字母信息
     */
    public final static String initialCityUrl = url + "city/initial?";

    /**
     *获取热门的城市信息
     */
    public final static String hotCityUrl = url + "city/hotCity?";

    /**
     * 公司数据
     */
    public final static String companyUrl = url + "company/profile?";

    /**
     * 公司编辑
     */
    public final static String companyEditUrl = url + "company/setintro?";

    /**
     * 公司编辑地址
     */
    public final static String companyAddressUrl = url + "company/setaddress?";

    /**
     *删除公司的图片
     */
    public final static String companyRemoveUrl = url + "company/delGallery?";

    /**
     *公司访客
     */
    public final static String companyFangkeUrl = url + "company/view?";

    /**
     *个人访客
     */
    public final static String fangkeUrl = url + "user/view?";

    /**
     *意见反馈
     */
    public final static String opinionUrl = url + "user/feedback?";

    /**
     *信息查看个人粉丝用户
     */
    public final static String fansUrl = url + "user/fans?";

    /**
     *信息查看公司粉丝用户
     */
    public final static String companyFansUrl = url + "company/fans?";

    /**
     *关注的用户
     */
    public final static String followingUrl = url + "user/following?";

    /**
     *查看进入聊天界面的身份信息
     */
    public final static String imRelationUrl = url + "User/imRelation?";

    /**
     *根据用户查看资历
     */
    public final static String certificateUrl = url + "user/MyCertificate?";

    /**
     *公司订阅用户
     */
    public final static String companyFollowUrl = url + "company/dofollow?";

    /**
     *公司发单列表
     */
    public final static String companyFaDanUrl = url + "company/fadan?";

    /**
     *删除公司发单
     */
    public final static String companyFaDanDeleteUrl = url + "company/delFadan?";


    /**
     *公司发单
     */
    public final static String companyPublishUrl = url + "company/doFadan?";

    /**
     *上传证书的接口
     */
    public final static String uploadImageUrl = url + "user/uploadCertificate?";

    /**
     *获取资质审核信息
     */
    public final static String myAuthenticationUrl = url + "user/myAuthentication?";

    /**
     *保存资质审核信息
     */
    public final static String saveAuthenticationUrl = url + "user/saveAuthentication?";

    /**
     *查询资质审核信息
     */
    public final static String queryAuthenticationUrl = url + "user/queryAuthentication?";

    /**
     *修改头像的接口
     */
    public final static String uploadAvatarUrl = url + "user/uploadAvatar?";

    /**
     *查询个人资质信息
     */
    public final static String idcardRenzhengUrl = url + "renzheng/idcardRenzheng?";

    /**
     *保存个人资质信息
     */
    public final static String saveIdcardRenzhengUrl = url + "renzheng/saveIdcardRenzheng?";

    /**
     *我的余额
     */
    public final static String userBalanceUrl = url + "account/userBalance?";

    /**
     *提现
     */
    public final static String withdrawalsUrl = url + "account/withdraw?";

    /**
     *发红包
     */
    public final static String sendRedUrl = url + "redpack/send?";

    /**
     *获取服务器时间
     */
    public final static String serverTimeUrl = url + "index/serverTime?";

    /**
     *红包详情
     */
    public final static String typeRedUrl = url + "redpack/view?";

    /**
     *获取红包记录
     */
    public final static String recordRedUrl = url + "redpack/lists?";

    /**
     *拆红包接口
     */
    public final static String openRedUrl = url + "redpack/open?";

    /**
     *转账
     */
    public final static String sendTransferUrl = url + "transfer/send?";

    /**
     *转账记录
     */
    public final static String transferRecordUrl = url + "transfer/records?";

    /**
     *转账详情页
     */
    public final static String transferDetailsUrl = url + "transfer/view?";

    /**
     *发送合同
     */
    public final static String sendAgreementUrl = url + "agreement/send?";

    /**
     *重新修改合同接口
     */
    public final static String agreementModifyUrl = url + "agreement/modify?";

    /**
     *确认合同接口
     */
    public final static String agreementConfirmUrl = url + "agreement/confirm?";

    /**
     *合同支付接口
     */
    public final static String agreementPaymentUrl = url + "agreement/pay?";

    /**
     *提交合同异议
     */
    public final static String applyDisputeUrl = url + "agreement/add_time?";

    /**
     *商业类型个人定价
     */
    public final static String agreementPersonPriceUrl = url + "agreement/personPrice?";

    /**
     *删除预约
     */
    public final static String orderRemoveUrl = url + "book/remove?";

    /**
     *预约提醒
     */
    public final static String orderPokeUrl = url + "book/poke?";

    /**
     *预约取消原因
     */
    public final static String orderCancelListUrl = url + "book/cancel_reason?";

    /**
     *取消预约信息
     */
    public final static String orderCancelUrl = url + "book/cancel?";

    /**
     *预约列表
     */
    public final static String orderListUrl = url + "book/lists?";

    /**
     *预约数量
     */
    public final static String orderNumberUrl = url + "book/list_numbers?";

    /**
     *预约列表详情
     */
    public final static String orderDetailUrl = url + "book/detail?";

    /**
     *付款
     */
    public final static String orderPaymentUrl = url + "book/pay?";

    /**
     *到达提醒
     */
    public final static String deliveryVoucherUrl = url + "book/arrive_tips?";

    /**
     *钱包账单
     */
    public final static String walletBillUrl = url + "account/logList?";

    /**
     *发送预约
     */
    public final static String orderPlaceUrl = url + "book/send?";

    /**
     *预约价格类型
     */
    public final static String orderPriceTypeUrl = url + "book/priceType?";

    /**
     *预约协议
     */
    public final static String orderProtocolUrl = url + "book/protocol?";

    /**
     *完成预约
     */
    public final static String orderFinishUrl = url + "book/finish?";

    /**
     *回复取消预约
     */
    public final static String orderCancelResponseUrl = url + "book/cancel_response?";

    /**
     *预约评价词语
     */
    public final static String orderEvaluateWordUrl = url + "book/remark_words?";

    /**
     *预约评价
     */
    public final static String orderEvaluateUrl = url + "book/remark?";

    /**
     *添加好友
     */
    public final static String addFriendUrl = url + "im/addFriend?";

    /**
     *聊天界面的拉入黑名单
     */
    public final static String addBlackUrl = url + "im/addUserForBlacklist?";

    /**
     *聊天界面的移出黑名单
     */
    public final static String deleteBlackUrl = url + "im/deleteUserFromBlacklist?";

    /**
     *修改关注备注信息
     */
    public final static String beiZhuUrl = url + "user/setBeizhu?";

    /**
     *搜索用户
     */
    public final static String searchMobileUrl = url + "im/search?";

    /**
     *查询聊天列表用户信息
     */
    public final static String imContactsUrl = url + "im/contacts?";

    /**
     *通知消息列表
     */
    public final static String noticeMessageUrl = url + "message/lists?";

    /**
     *消息概览
     */
    public final static String overMessageUrl = url + "message/overview?";

    /**
     *账户充值
     */
    public final static String newRechargeUrl = url + "account/recharge?";

    /**
     *企业认证接口
     */
    public final static String authenticationQyUrl = url + "renzheng/companyRenzheng?";
    /**
     * 中介认证接口
     */
    public final static String authenticationZjUrl = url + "renzheng/zhongjieRenzheng?";
    /**
     *保存中介认证接口
     */
    public final static String publishAuthenticationZjUrl = url + "renzheng/saveZhongjieRenzheng?";
    /**
     *保存企业认证接口
     */
    public final static String publishAuthenticationQyUrl = url + "renzheng/saveCompanyRenzheng?";
    /**
     *资讯评论列表
     */
    public final static String commentListUrl = url + "news/commentList?";
    /**
     *上传公司图片
     */
    public final static String uploadBusinessUrl = url + "company/setGallery?";
    /**
     *上传公司LOGO
     */
    public final static String uploadLOGOUrl = url + "company/setLogo?";

    /**
     *收藏数量
     */
    public final static String collectionNumberUrl = url + "Collection/numbers?";
    /**
     *收藏列表
     */
    public final static String collectionIndexUrl = url + "Collection/lists?";
    /**
     *收藏的接口
     */
    public final static String collectionUrl = url + "Collection/doCollection?";
    /**
     *消息接收开关
     */
    public final static String settingAcceptUrl  = url + "user/msgSwitch?";
    /**
     *发布新需求
     */
    public final static String publishNewUrl = url + "gongqiu/send?";

    /**
     *撤销合同异议
     */
    public final static String revokeDisputeUrl = url + "agreement/approve_dispute?";

    /**
     *上传异议证据
     */
    public final static String uploadDisputeUrl = url + "agreement/add_evidence?";

    /**
     *发起合同异议
     */
    public final static String pullTradeKickerUrl = url + "agreement/dispute?";

    /**
     *完成合同
     */
    public final static String finishTradeKickerUrl = url + "agreement/finish?";

    /**
     *异议详情
     */
    public final static String disputeDetailUrl = url + "agreement/dispute_detail?";

    //*****************************接口结束****************************//
}
