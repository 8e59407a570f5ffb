/*
 * Declares the HTTP contract between the app and its backend, covering image upload, reporting,
 * music pages, wallet and charm records, orders, challenges, fan communities, shops and friend
 * relations. Retrofit builds the implementation at runtime, and each method becomes one request
 * whose relative path is resolved against the base URL of the Retrofit instance. Most methods POST
 * form-encoded fields and return an RxJava Observable that parses the reply into the named model.
 * Several paths are mapped by more than one method, either to the same model or to a different
 * one, so one reply can be read through whichever view a caller picks. The interface keeps no
 * state, and no method needs another to be called first.
 */
package com.bridelia.net.api;

import com.bridelia.net.model.AboutLogModel;
import com.bridelia.net.model.AddActivateRecordModel;
import com.bridelia.net.model.AddGoodFriendsModel;
import com.bridelia.net.model.AddToAttentionRelationModel;
import com.bridelia.net.model.AllocateModel;
import com.bridelia.net.model.ApplyReturnModel;
import com.bridelia.net.model.ApplyStarModel;
import com.bridelia.net.model.BeReportModel;
import com.bridelia.net.model.BonusPaymentModel;
import com.bridelia.net.model.ChallengeFriendListModel;
import com.bridelia.net.model.ChallengeLabelModel;
import com.bridelia.net.model.ChallengePageBeautyLogListModel;
import com.bridelia.net.model.ChallengePageInfoModel;
import com.bridelia.net.model.CheckChallengeModel;
import com.bridelia.net.model.ClipOrderPayModel;
import com.bridelia.net.model.CollectionMusicModel;
import com.bridelia.net.model.CreateGroupOfModel;
import com.bridelia.net.model.CreateSpreadModel;
import com.bridelia.net.model.CustomerServiceListModel;
import com.bridelia.net.model.DelMyMusicModel;
import com.bridelia.net.model.DeleteChallengeModel;
import com.bridelia.net.model.DeleteOrderModel;
import com.bridelia.net.model.DeleteSpreadModel;
import com.bridelia.net.model.EncounterPersonModel;
import com.bridelia.net.model.ExchangeMeiBiCurrentRecordModel;
import com.bridelia.net.model.ExchangeMeiBiModel;
import com.bridelia.net.model.GetCollocateModel;
import com.bridelia.net.model.GetCommunicationFeeModel;
import com.bridelia.net.model.GetFansCommunityInfoModel;
import com.bridelia.net.model.GetFansCommunityListModel;
import com.bridelia.net.model.GetNetsModel;
import com.bridelia.net.model.GetNewPriceModel;
import com.bridelia.net.model.GetPriceInfoModel;
import com.bridelia.net.model.GetProductListModel;
import com.bridelia.net.model.GetPromoQRcodeModel;
import com.bridelia.net.model.GetReportReasonListModel;
import com.bridelia.net.model.GiftListsMode;
import com.bridelia.net.model.GroupListInfoModel;
import com.bridelia.net.model.GroupListInfoModelElse;
import com.bridelia.net.model.JoinGroupModel;
import com.bridelia.net.model.MusicPageBeautyLogListModel;
import com.bridelia.net.model.MusicPageInfoModel;
import com.bridelia.net.model.MyHomeModel;
import com.bridelia.net.model.NearbyPeopleModel;
import com.bridelia.net.model.OperateGroupModel;
import com.bridelia.net.model.OrderSignByOrderIdModel;
import com.bridelia.net.model.PresentGiftModel;
import com.bridelia.net.model.PublishChallengeModel;
import com.bridelia.net.model.PutawayModel;
import com.bridelia.net.model.QueryAllMagicTypeModel;
import com.bridelia.net.model.QueryBeautyPersonMiningModel;
import com.bridelia.net.model.QueryCharmCountsPersonRecordModel;
import com.bridelia.net.model.QueryGoodFriendRequestModel;
import com.bridelia.net.model.QueryMagicListModel;
import com.bridelia.net.model.QueryOrePoolModel;
import com.bridelia.net.model.QueryPersonBeautyLogModel;
import com.bridelia.net.model.QueryReportingTypesModel;
import com.bridelia.net.model.QueryWalletInfoModel;
import com.bridelia.net.model.Response;
import com.bridelia.net.model.RuleModel;
import com.bridelia.net.model.SearchChallengeModel;
import com.bridelia.net.model.ShopHomeModel;
import com.bridelia.net.model.ShopInfoModel;
import com.bridelia.net.model.ShopProductListModel;
import com.bridelia.net.model.SongFriendListModel;
import com.bridelia.net.model.SubmitComplainModel;
import com.bridelia.net.model.UploadGroupOfImgModel;
import com.bridelia.net.model.UploadModel;
import com.bridelia.net.model.WaiteGroupBuyDetailModel;
import com.bridelia.net.model.WaiteGroupBuyModel;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Retrofit checks each method's annotations when that method is first used, and throws
 * IllegalArgumentException if a parameter has no Retrofit annotation or a method mixes
 * FormUrlEncoded with Multipart. The Observable returns are cold, so each subscription sends a
 * fresh request and nothing is sent without one. With the RxJava call adapter, a non-2xx status
 * reaches onError rather than onNext.
 */
public interface ApiService {
    //上传图片
    @Multipart
    @POST("uploadImageController/upload")
    Observable<UploadModel> upload(@Part("multipartFile") RequestBody type,
                          @Part List<MultipartBody.Part> parts,
                          @PartMap Map<String, RequestBody> map
    );

    /**
     * 用户举报类型设置
     */
    @FormUrlEncoded
    @POST("complain/getReportReasonList")
    Observable<GetReportReasonListModel> getReportReasonList(
            @Field("currentPage") int currentPage,
            @Field("pageSize") int pageSize
    );

    /**
     * The ints flag, currentPage and pageSize are primitives and so are always sent, zero
     * included. A null musicId is left out of the form body, not sent as an empty value.
     */
    @FormUrlEncoded
    @POST("music/musicPageBeautyLogList")
    Observable<MusicPageBeautyLogListModel> musicPageBeautyLogList(
            @Field("musicId") String musicId,
            @Field("flag") int flag,
            @Field("currentPage") int currentPage,
            @Field("pageSize") int pageSize
    );

    /**
     * memberJson goes as a single form value, so the caller must serialize it first, and form
     * encoding percent-escapes its braces and quotes. The reply is parsed with the same
     * UploadModel that upload and insertInviteFriendsRecord use.
     */
    @FormUrlEncoded
    @POST("linkman/synchroAddressBook")
    Observable<UploadModel> synchroAddressBook(
            @Field("memberId") String memberId,
            @Field("phone") String phone,
            @Field("uploadFlag") String uploadFlag,
            @Field("memberJson") String memberJson
    );

    /**
     * maxMoney is a String, so the caller decides its exact text, such as "100" or "100.00"; no
     * numeric formatting is applied here.
     */
    @FormUrlEncoded
    @POST("billInfo/queryWalletInfo")
    Observable<QueryWalletInfoModel> queryWalletInfo(
            @Field("accountId") String accountId,
            @Field("maxMoney") String maxMoney,
            @Field("uid") String uid
    );

    /**
     * The paging types are mixed: pageSize is a String and is dropped when null, while pageNum is
     * an int and is always sent. Status and isCommodity are ints as well.
     */
    @FormUrlEncoded
    @POST("beautyLog/queryPersonBeautyLog")
    Observable<QueryPersonBeautyLogModel> queryPersonBeautyLog(
            @Field("visitMemberId") String visitMemberId,
            @Field("visitedMemberId") String visitedMemberId,
            @Field("customerType") String customerType,
            @Field("pageSize") String pageSize,
            @Field("pageNum") int pageNum,
            @Field("status") int status,
            @Field("isCommodity") int isCommodity
    );

    /*
     **查询举报类型
     */
    @FormUrlEncoded
    @POST("oneInfo/queryReportingTypes")
    Observable<QueryReportingTypesModel> queryReportingTypes(
            @Field("currentPage") String currentPage,
            @Field("pageSize") String pageSize
    );

    /**
     * giftId is a long, sent in decimal text, so 42L goes as "42".
     */
    @FormUrlEncoded
    @POST("oneInfo/presentGift")
    Observable<PresentGiftModel> presentGift(
            @Field("memberId") String memberId,
            @Field("toMemberId") String toMemberId,
            @Field("giftId") long giftId
    );

    /**
     * counts is a long here, while exchangeMeiBiCurrentRecord takes an int under the same key.
     */
    @FormUrlEncoded
    @POST("beautyLogUpdate/exchangeMeiBi")
    Observable<ExchangeMeiBiModel> exchangeMeiBi(
            @Field("memberId") String memberId,
            @Field("counts") long counts,
            @Field("id") String id
    );

    /**
     * A GET with no parameters, so each subscription fetches the gift list again with nothing
     * cached at this layer.
     */
    @GET("redGift/findGift")
    Observable<GiftListsMode> findGiftList();

    /**
     * All five values are Strings, so flag and orderStatus get no type checking from the compiler,
     * and any text the caller passes is sent as is.
     */
    @FormUrlEncoded
    @POST("mxOrder/deleteOrder")
    Observable<DeleteOrderModel> deleteOrder(
            @Field("memberId") String memberId,
            @Field("orderId") String orderId,
            @Field("flag") String flag,
            @Field("orderStatus") String orderStatus,
            @Field("key") String key
    );

    /**
     * With default string conversion, amount is sent as Double.toString, so 12.5 goes as "12.5"
     * and 100 as "100.0". Account ids for both the paying and receiving side travel in the same
     * request.
     */
    @FormUrlEncoded
    @POST("order/clipOrderPay")
    Observable<ClipOrderPayModel> clipOrderPay(
            @Field("memberId") String memberId,
            @Field("outMemberId") String outMemberId,
            @Field("outAccountId") String outAccountId,
            @Field("inMemberId") String inMemberId,
            @Field("inAccountId") String inAccountId,
            @Field("amount") double amount,
            @Field("title") String title,
            @Field("type") int type,
            @Field("remark") String remark,
            @Field("tieId") String tieId
    );

    /**
     * Takes the same ten fields as clipOrderPay in the same order, plus priceNew, and parses into
     * the same ClipOrderPayModel under a different path. The server sees only the form keys, so
     * renaming Java parameters changes nothing on the wire, but editing a key string does.
     */
    @FormUrlEncoded
    @POST("order/digDiamond")
    Observable<ClipOrderPayModel> digDiamond(
            @Field("memberId") String memberId,
            @Field("outMemberId") String outMemberId,
            @Field("outAccountId") String outAccountId,
            @Field("inMemberId") String inMemberId,
            @Field("inAccountId") String inAccountId,
            @Field("amount") double amount,
            @Field("title") String title,
            @Field("type") int type,
            @Field("remark") String remark,
            @Field("tieId") String tieId,
            @Field("priceNew") String priceNew
    );

    /**
     * Same parameters and result model as getNewPrice, but posted to a path under challenge
     * instead of business.
     */
    @FormUrlEncoded
    @POST("challenge/payHavePrizeChallenge")
    Observable<GetNewPriceModel> payHavePrizeChallenge(
            @Field("memberId") String memberId,
            @Field("type") int type
    );

    /**
     * Both member ids are Strings; a null one is omitted from the body rather than sent as an
     * empty key.
     */
    @FormUrlEncoded
    @POST("linkman/queryGoodFriendRequest")
    Observable<QueryGoodFriendRequestModel> queryGoodFriendRequest(
            @Field("memberId") String memberId,
            @Field("toMemberId") String toMemberId
    );

    /**
     * Sends names and avatar URLs for both sides of the friendship in one request, so the caller
     * supplies all six values; null ones are omitted.
     */
    @FormUrlEncoded
    @POST("linkman/addGoodFriends")
    Observable<AddGoodFriendsModel> addGoodFriends(
            @Field("memberId") String memberId,
            @Field("memberName") String memberName,
            @Field("memberUrl") String memberUrl,
            @Field("toMemberId") String toMemberId,
            @Field("toMemberName") String toMemberName,
            @Field("toMemberUrl") String toMemberUrl,
            @Field("source") String source
    );

    /**
     * The requesting side is keyed fromMemberId here, not memberId as in most calls, so the key
     * must stay exactly as written; atteStatus is free text.
     */
    @FormUrlEncoded
    @POST("attenRelation/addToAttentionRelation")
    Observable<AddToAttentionRelationModel> addToAttentionRelation(
            @Field("fromMemberId") String fromMemberId,
            @Field("toMemberId") String toMemberId,
            @Field("toMemberName") String toMemberName,
            @Field("atteStatus") String atteStatus
    );

    //附近的人
    @FormUrlEncoded
    @POST("nearby/nearbyPeople")
    Observable<NearbyPeopleModel> nearbyPeople(
            @Field("memberId") String memberId,
            @Field("cityCode") String cityCode,
            @Field("adCode") String adCode,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("gender") String gender
    );

    /**
     * A GET with an empty parameter list, so no query string is added.
     */
    @GET("mxOrder/getNets")
    Observable<GetNetsModel> getNets
            (
            );

    //im/encounterPerson
    @FormUrlEncoded
    @POST("im/encounterPerson")
    Observable<EncounterPersonModel> encounterPerson(
            @Field("memberId") String memberId
    );

    /**
     * Posts only memberId and parses the reply as AllocateModel.
     */
    @FormUrlEncoded
    @POST("im/videoChat")
    Observable<AllocateModel> videoChat(
            @Field("memberId") String memberId
    );

    /**
     * Twelve String fields; each null one is omitted. complainImageUrl is plain text in a form
     * body, so it carries no file bytes, and any image must already have a URL before this call.
     */
    @FormUrlEncoded
    @POST("complain/submitComplain")
    Observable<SubmitComplainModel> submitComplain(
            @Field("memberId") String memberId,
            @Field("memberName") String memberName,
            @Field("reportMemberMobile") String reportMemberMobile,
            @Field("complainObject") String complainObject,
            @Field("objectId") String objectId,
            @Field("objectName") String objectName,
            @Field("objectType") String objectType,
            @Field("reportedMemberId") String reportedMemberId,
            @Field("reportReasonId") String reportReasonId,
            @Field("reportReason") String reportReason,
            @Field("complainRemark") String complainRemark,
            @Field("complainImageUrl") String complainImageUrl
    );

    //business/getNewPrice
    @FormUrlEncoded
    @POST("business/getNewPrice")
    Observable<GetNewPriceModel> getNewPrice(
            @Field("memberId") String memberId,
            @Field("type") int type
    );

    /**
     * pageSize comes before pageNum here, the reverse of most calls; both are ints, so swapped
     * arguments still compile and silently page wrongly.
     */
    @FormUrlEncoded
    @POST("beautyRelease/queryBeautyAboutLog")
    Observable<AboutLogModel> queryBeautyAboutLog(
            @Field("id") String id,
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum,
            @Field("classifystr") String classifystr
    );

    /**
     * Each map entry becomes one form field from its key and the value's string form; a null key
     * or value makes Retrofit throw IllegalArgumentException while building the request.
     */
    @FormUrlEncoded
    @POST("groupOfRelate/createGroupOf")
    Observable<CreateGroupOfModel> createGroupOf(
            @FieldMap Map<String, Object> map
    );

    /**
     * Same shape as synchroAddressBook without uploadFlag, and it shares UploadModel as its
     * result.
     */
    @FormUrlEncoded
    @POST("linkman/insertInviteFriendsRecord")
    Observable<UploadModel> insertInviteFriendsRecord(
            @Field("memberId") String memberId,
            @Field("phone") String phone,
            @Field("memberJson") String memberJson
    );

    /**
     * Posts only memberId; the reply is parsed into QueryOrePoolModel.
     */
    @FormUrlEncoded
    @POST("beautyLogUpdate/queryOrePool")
    Observable<QueryOrePoolModel> queryOrePool(
            @Field("memberId") String memberId
    );

    /**
     * Paging is by currentPage and pageSize as ints, always sent.
     */
    @FormUrlEncoded
    @POST("music/songFriendList")
    Observable<SongFriendListModel> songFriendList(
            @Field("memberId") String memberId,
            @Field("musicId") String musicId,
            @Field("currentPage") int currentPage,
            @Field("pageSize") int pageSize
    );

    /**
     * The key contentTpye is spelled as the server expects and must not be corrected here alone.
     * Price, count and end time are Strings, so their format is left to the caller.
     */
    @FormUrlEncoded
    @POST("spreadRecord/createSpreadRecord")
    Observable<CreateSpreadModel> createSpreadRecord(
            @Field("contentId") String contentId,
            @Field("contentTpye") int contentTpye,
            @Field("memberId") String memberId,
            @Field("unitPriceBig") String unitPriceBig,
            @Field("spreadCounts") String spreadCounts,
            @Field("totalPrice") String totalPrice,
            @Field("endTimesString") String endTimesString
    );

    /**
     * Takes twenty-two fields: the seven ints (isHaveHeward, challengeType, trophyType,
     * officialTeamMum, officialTeamMemberMum, minZansNum, awardNum) are always sent, and the
     * fifteen Strings are omitted when null. Several int parameters sit next to each other, so a
     * misordered call still compiles. rewardDetailListString and promoteObjectStr must be
     * serialized by the caller.
     */
    @FormUrlEncoded
    @POST("challenge/publishChallenge")
    Observable<PublishChallengeModel> publishChallenge(
            @Field("isHaveHeward") int isHaveHeward,
            @Field("memberId") String memberId,
            @Field("nickName") String nickName,
            @Field("challengeTitle") String challengeTitle,
            @Field("challengeIntroduce") String challengeIntroduce,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("address") String address,
            @Field("officialGroups") String officialGroups,
            @Field("challengRewardDate") String challengRewardDate,
            @Field("rewardDetailListString") String rewardDetailListString,
            @Field("officialUrl") String officialUrl,
            @Field("labelIds") String labelIds,
            @Field("promoteObjectStr") String promoteObjectStr,
            @Field("challengeType") int challengeType,
            @Field("trophyType") int trophyType,
            @Field("trophyId") String trophyId,
            @Field("officialTeamMum") int officialTeamMum,
            @Field("officialTeamMemberMum") int officialTeamMemberMum,
            @Field("minZansNum") int minZansNum,
            @Field("awardNum") int awardNum,
            @Field("challengeCover") String challengeCover
    );

    /**
     * Pages by page and pageSize rather than pageNum. sortMode and secondSortMode are ints and
     * always sent; the label goes under the key lableId as written.
     */
    @FormUrlEncoded
    @POST("challenge/getChallengeList")
    Observable<SearchChallengeModel> getChallengeList(
            @Field("memberId") String memberId,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("sortMode") int sortMode,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("secondSortMode") int secondSortMode,
            @Field("lableId") String lableId
    );

    /**
     * Both ids are Strings; the reply is parsed into CheckChallengeModel.
     */
    @FormUrlEncoded
    @POST("challenge/checkParInChallengeByMember")
    Observable<CheckChallengeModel> checkParInChallengeByMember(
            @Field("memberId") String memberId,
            @Field("challengeId") String challengeId
    );

    /**
     * The path spelling must stay identical to the one on getGroupListByChallengeInfoV2, or the
     * two methods would hit different endpoints.
     */
    @FormUrlEncoded
    @POST("challenge/getGroupListByChalllengeInfo")
    Observable<GroupListInfoModel> getGroupListByChallengeInfo(
            @Field("challengeId") String challengeId,
            @Field("memberId") String memberId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    // Same endpoint as getGroupListByChallengeInfo, parsed into another model
    @FormUrlEncoded
    @POST("challenge/getGroupListByChalllengeInfo")
    Observable<GroupListInfoModelElse> getGroupListByChallengeInfoV2(
            @Field("challengeId") String challengeId,
            @Field("memberId") String memberId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Posts only memberId to a three-segment path, and the reply is parsed into RuleModel.
     */
    @FormUrlEncoded
    @POST("challenge/lottery/rules")
    Observable<RuleModel> lotteryRules(
            @Field("memberId") String memberId
    );

    /**
     * Paging is by pageNum then pageSize, both ints.
     */
    @FormUrlEncoded
    @POST("beautyLogUpdate/queryCharmCountsPersonRecord")
    Observable<QueryCharmCountsPersonRecordModel> queryCharmCountsPersonRecord(
            @Field("memberId") String memberId,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

    /**
     * Posts only memberId; the reply is parsed into MyHomeModel.
     */
    @FormUrlEncoded
    @POST("oneInfo/myHome")
    Observable<MyHomeModel> myHome(
            @Field("memberId") String memberId
    );

    /**
     * status is an int and always sent; deviceType is a String, omitted if null.
     */
    @FormUrlEncoded
    @POST("igomoRelation/applyStar")
    Observable<ApplyStarModel> applyStar(
            @Field("memberId") String memberId,
            @Field("status") int status,
            @Field("deviceType") String deviceType
    );

    /**
     * magicType is a String filter, omitted if null; paging is by pageNum then pageSize.
     */
    @FormUrlEncoded
    @POST("magicShot/queryMagicList")
    Observable<QueryMagicListModel> queryMagicList(
            @Field("magicType") String magicType,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

    /**
     * A GET with no parameters, so no query string is added.
     */
    @GET("magicShot/queryAllMagicType")
    Observable<QueryAllMagicTypeModel> queryAllMagicType(
    );

    /**
     * Takes the viewing member and the challenge, both as Strings.
     */
    @FormUrlEncoded
    @POST("challenge/challengePageInfo")
    Observable<ChallengePageInfoModel> challengePageInfo(
            @Field("memberId") String memberId,
            @Field("challengeId") String challengeId
    );

    /**
     * counts is an int here, so values above Integer.MAX_VALUE cannot be passed, unlike the long
     * in exchangeMeiBi; ids is one String the caller builds.
     */
    @FormUrlEncoded
    @POST("beautyLogUpdate/exchangeMeiBiCurrentRecord")
    Observable<ExchangeMeiBiCurrentRecordModel> exchangeMeiBiCurrentRecord(
            @Field("memberId") String memberId,
            @Field("counts") int counts,
            @Field("ids") String ids
    );

    /**
     * onandOffType is a String filter and is omitted when null; pageNum and pageSize are always
     * sent.
     */
    @FormUrlEncoded
    @POST("product/getShopProductList")
    Observable<ShopProductListModel> getShopProductList(
            @Field("memberId") String memberId,
            @Field("shopId") String shopId,
            @Field("onandOffType") String onandOffType,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

    /**
     * Posts only memberId; the reply is parsed into BeReportModel.
     */
    @FormUrlEncoded
    @POST("oneInfo/beReport")
    Observable<BeReportModel> beReport(
            @Field("memberId") String memberId
    );

    /**
     * Same path, fields and model as collectMusic, so either method sends an identical request.
     */
    @FormUrlEncoded
    @POST("music/collectionMusic")
    Observable<CollectionMusicModel> collectionMusic(
            @Field("musicId") String musicId,
            @Field("collectionStatus") String collectionStatus,
            @Field("memberId") String memberId
    );

    /**
     * The Java name differs from the path upAndDownMyProduct; onandOff is an int and is always
     * sent.
     */
    @FormUrlEncoded
    @POST("product/upAndDownMyProduct")
    Observable<PutawayModel> putawayProduct(
            @Field("memberId") String memberId,
            @Field("productId") String productId,
            @Field("onandOff") int onandOff
    );

    /**
     * The viewer is keyed loginMemberId, not memberId. getMusicPageInfo sends the identical
     * request.
     */
    @FormUrlEncoded
    @POST("music/musicPageInfo")
    Observable<MusicPageInfoModel> musicPageInfo(
            @Field("musicId") String musicId,
            @Field("loginMemberId") String loginMemberId
    );

    /**
     * challengeId is omitted when null, so one method serves requests with and without a
     * challenge.
     */
    @FormUrlEncoded
    @POST("igomoPromo/getPromoQRcode")
    Observable<GetPromoQRcodeModel> getPromoQRcode(
            @Field("memberId") String memberId,
            @Field("source") String source,
            @Field("challengeId") String challengeId
    );

    /**
     * The annotation has no path and the URL comes from the argument, which may be absolute or
     * relative to the base URL. It returns a Call, not an Observable, so the caller must execute
     * or enqueue it. Without Streaming the whole body is read into memory before it is returned,
     * and the ResponseBody must be closed after use.
     */
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * Same path, field and model as getChallengeLabels.
     */
    @FormUrlEncoded
    @POST("challenge/getChallengeLabel")
    Observable<ChallengeLabelModel> getChallengeLabel(
            @Field("memberId") String memberId
    );

    /**
     * Adds and removes group links in one request; addGroupIds and delGroupIds are single Strings
     * whose layout the caller builds, and a null one is omitted.
     */
    @FormUrlEncoded
    @POST("challenge/operateChallengeRelevanceGroup")
    Observable<OperateGroupModel> operateChallengeRelevanceGroup(
            @Field("challengeId") String challengeId,
            @Field("memberId") String memberId,
            @Field("addGroupIds") String addGroupIds,
            @Field("delGroupIds") String delGroupIds
    );

    /**
     * Same path, fields and model as queryCustomerServiceList.
     */
    @FormUrlEncoded
    @POST("groupOfRelate/getCustomerCommunityList")
    Observable<CustomerServiceListModel> getCustomerCommunityList(
            @Field("memberId") String memberId,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

    /**
     * Sends only a path string as a form field, not file bytes, unlike the multipart upload.
     */
    @FormUrlEncoded
    @POST("groupOfRelate/uploadGroupOfImg")
    Observable<UploadGroupOfImgModel> uploadGroupOfImg(
            @Field("groupOfImgPath") String groupOfImgPath
    );

    /**
     * Paging is by pageNum then pageSize, both ints.
     */
    @FormUrlEncoded
    @POST("groupOfRelate/getFansCommunityList")
    Observable<GetFansCommunityListModel> getFansCommunityList(
            @Field("memberId") String memberId,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

    /**
     * Takes the community and the member, both as Strings.
     */
    @FormUrlEncoded
    @POST("groupOfRelate/getFansCommunityInfo")
    Observable<GetFansCommunityInfoModel> getFansCommunityInfo(
            @Field("communityId") String communityId,
            @Field("memberId") String memberId

    );

    /**
     * All three values are Strings; a null activationCode is omitted from the body.
     */
    @FormUrlEncoded
    @POST("groupOfRelate/addActivateRecord")
    Observable<AddActivateRecordModel> addActivateRecord(
            @Field("memberId") String memberId,
            @Field("communityId") String communityId,
            @Field("activationCode") String activationCode
    );

    /**
     * The path prefix is shopInfoQuery, not the shopInfo of findShopsDetailByCreater, and the
     * reply is parsed into ShopInfoModel.
     */
    @FormUrlEncoded
    @POST("shopInfoQuery/findShopsDetailV2ByMemberId")
    Observable<ShopInfoModel> findShopsDetailV2ByMemberId(
            @Field("memberId") String memberId
    );

    /**
     * Keyed creater as written, and the reply is parsed into ShopHomeModel, not ShopInfoModel.
     */
    @FormUrlEncoded
    @POST("shopInfo/findShopsDetailByCreater")
    Observable<ShopHomeModel> findShopsDetailByCreater(
            @Field("creater") String creater
    );

    /**
     * The reply is parsed into BonusPaymentModel.
     */
    @FormUrlEncoded
    @POST("challenge/getChallengeAwardInfo")
    Observable<BonusPaymentModel> getChallengeAwardInfo(
            @Field("challengeId") String challengeId,
            @Field("memberId") String memberId
    );

    /**
     * productIds goes as one String field, so the caller joins the ids itself.
     */
    @FormUrlEncoded
    @POST("product/getProductList")
    Observable<GetProductListModel> getProductList(
            @Field("memberId") String memberId,
            @Field("productIds") String productIds
    );

    /**
     * Takes the record id and the member, both as Strings.
     */
    @FormUrlEncoded
    @POST("spreadRecord/deleteSpreadRecord")
    Observable<DeleteSpreadModel> deleteSpreadRecord(
            @Field("spreadRecordId") String spreadRecordId,
            @Field("memberId") String memberId
    );

    /**
     * Same path, fields and model as applyReturnAlt; orderJson is serialized by the caller.
     */
    @FormUrlEncoded
    @POST("mxOrder/applyReturn")
    Observable<ApplyReturnModel> applyReturn(
            @Field("orderId") String orderId,
            @Field("flag") String flag,
            @Field("orderJson") String orderJson
    );

    /**
     * Takes the member and the challenge, both as Strings.
     */
    @FormUrlEncoded
    @POST("challenge/deleteChallenge")
    Observable<DeleteChallengeModel> deleteChallenge(
            @Field("memberId") String memberId,
            @Field("challengeId") String challengeId
    );

    /**
     * orderType, page and pageSize are ints and are always sent.
     */
    @FormUrlEncoded
    @POST("challenge/challengePageBeautyLogList")
    Observable<ChallengePageBeautyLogListModel> challengePageBeautyLogList(
            @Field("challengeId") String challengeId,
            @Field("orderType") int orderType,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Sends the identical request to applyReturn.
     */
    @FormUrlEncoded
    @POST("mxOrder/applyReturn")
    Observable<ApplyReturnModel> applyReturnAlt(
            @Field("orderId") String orderId,
            @Field("flag") String flag,
            @Field("orderJson") String orderJson
    );

    /**
     * The whole query travels in one jsObject string. queryOrderDetail and queryOrderList post to
     * the same path, and this method and queryOrderList both parse into WaiteGroupBuyModel.
     */
    @FormUrlEncoded
    @POST("mxOrder/queryOrder")
    Observable<WaiteGroupBuyModel> queryOrder(
            @Field("jsObject") String jsObject
    );

    /**
     * Same request as queryOrder, but the reply is parsed into WaiteGroupBuyDetailModel, so the
     * caller picks the view by picking the method.
     */
    @FormUrlEncoded
    @POST("mxOrder/queryOrder")
    Observable<WaiteGroupBuyDetailModel> queryOrderDetail(
            @Field("jsObject") String jsObject
    );

    /**
     * Pages by page and pageSize, both ints.
     */
    @FormUrlEncoded
    @POST("challenge/challengeFriendList")
    Observable<ChallengeFriendListModel> challengeFriendList(
            @Field("memberId") String memberId,
            @Field("challengeId") String challengeId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * type and flag are Strings here, though type is an int in getNewPrice.
     */
    @FormUrlEncoded
    @POST("bonus/getCommunicationFee")
    Observable<GetCommunicationFeeModel> getCommunicationFee(
            @Field("memberId") String memberId,
            @Field("type") String type,
            @Field("flag") String flag
    );

    /**
     * Takes the member and the order, both as Strings.
     */
    @FormUrlEncoded
    @POST("mxOrder/orderSignByOrderId")
    Observable<OrderSignByOrderIdModel> orderSignByOrderId(
            @Field("memberId") String memberId,
            @Field("orderId") String orderId
    );

    /**
     * pageSize comes before pageNum, as in queryBeautyAboutLog.
     */
    @FormUrlEncoded
    @POST("beautyLogQuery/queryBeautyPersonMining")
    Observable<QueryBeautyPersonMiningModel> queryBeautyPersonMining(
            @Field("memberId") String memberId,
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum
    );

    /**
     * The reply is parsed into GetCollocateModel.
     */
    @FormUrlEncoded
    @POST("challenge/getPublishChallengePage")
    Observable<GetCollocateModel> getPublishChallengePage(
            @Field("memberId") String memberId
    );

    /**
     * Posts only memberId; the reply is parsed into GetPriceInfoModel.
     */
    @FormUrlEncoded
    @POST("billInfo/getPriceInfo")
    Observable<GetPriceInfoModel> getPriceInfo(
            @Field("memberId") String memberId
    );

    /**
     * Same path, fields and model as deleteMyMusic.
     */
    @FormUrlEncoded
    @POST("music/delMyMusic")
    Observable<DelMyMusicModel> delMyMusic(
            @Field("memberId") String memberId,
            @Field("musicId") String musicId
    );

    /**
     * The reply is parsed into the shared Response model rather than a dedicated one.
     */
    @FormUrlEncoded
    @POST("userActivity/checkUserActive")
    Observable<Response> checkUserActive(
            @Field("memberId") String memberId
    );

    /**
     * The community is keyed cid here, not communityId as in getFansCommunityInfo.
     */
    @FormUrlEncoded
    @POST("groupOfRelate/joinCommunity")
    Observable<JoinGroupModel> joinCommunity(
            @Field("cid") String cid,
            @Field("memberId") String memberId
    );

    /**
     * Sends the identical request to getChallengeLabel.
     */
    @FormUrlEncoded
    @POST("challenge/getChallengeLabel")
    Observable<ChallengeLabelModel> getChallengeLabels(
            @Field("memberId") String memberId
    );

    /**
     * Sends the identical request to getCustomerCommunityList.
     */
    @FormUrlEncoded
    @POST("groupOfRelate/getCustomerCommunityList")
    Observable<CustomerServiceListModel> queryCustomerServiceList(
            @Field("memberId") String memberId,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

    /**
     * Sends the identical request to collectionMusic.
     */
    @FormUrlEncoded
    @POST("music/collectionMusic")
    Observable<CollectionMusicModel> collectMusic(
            @Field("musicId") String musicId,
            @Field("collectionStatus") String collectionStatus,
            @Field("memberId") String memberId
    );

    /**
     * Sends the identical request to musicPageInfo.
     */
    @FormUrlEncoded
    @POST("music/musicPageInfo")
    Observable<MusicPageInfoModel> getMusicPageInfo(
            @Field("musicId") String musicId,
            @Field("loginMemberId") String loginMemberId
    );

    /**
     * Sends the identical request to delMyMusic.
     */
    @FormUrlEncoded
    @POST("music/delMyMusic")
    Observable<DelMyMusicModel> deleteMyMusic(
            @Field("memberId") String memberId,
            @Field("musicId") String musicId
    );

    /**
     * Same path and model as queryOrder, so the two are interchangeable.
     */
    @FormUrlEncoded
    @POST("mxOrder/queryOrder")
    Observable<WaiteGroupBuyModel> queryOrderList(
            @Field("jsObject") String jsObject
    );

    /**
     * The reply is parsed into the shared Response model, as checkUserActive's is.
     */
    @FormUrlEncoded
    @POST("beautyLogUpdate/queryCollectStatus")
    Observable<Response> queryCollectStatus(
            @Field("memberId") String memberId
    );
}
