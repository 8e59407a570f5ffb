/*
 * Declares the server's endpoints for Retrofit. Most are form-encoded POSTs, and upload is
 * multipart. Each returns an RxJava2 Observable whose body Gson parses into the named model.
 * Instances come from ApiClient.create, and no request is sent until the Observable is subscribed.
 * Form keys come only from the @Field annotations, so renaming a parameter changes nothing, while
 * editing an annotation changes the request. Int and double values go as their decimal text, and a
 * null String argument leaves that field out of the form.
 */
package com.bridelia.net.api;

import com.bridelia.net.model.AddActivateRecordModel;
import com.bridelia.net.model.AddToAttentionRelationModel;
import com.bridelia.net.model.ChallengeFriendListModel;
import com.bridelia.net.model.ChallengeLabelModel;
import com.bridelia.net.model.ChallengePageBeautyLogListModel;
import com.bridelia.net.model.ChallengePageInfoModel;
import com.bridelia.net.model.CheckChallengeModel;
import com.bridelia.net.model.ClipOrderPayModel;
import com.bridelia.net.model.CreateSpreadModel;
import com.bridelia.net.model.DeleteChallengeModel;
import com.bridelia.net.model.DeleteSpreadModel;
import com.bridelia.net.model.GetCollocateModel;
import com.bridelia.net.model.GetFansCommunityListModel;
import com.bridelia.net.model.GetNewPriceModel;
import com.bridelia.net.model.GetPriceInfoModel;
import com.bridelia.net.model.GetProductListModel;
import com.bridelia.net.model.GetPromoQRcodeModel;
import com.bridelia.net.model.GetReportReasonListModel;
import com.bridelia.net.model.GroupListInfoModel;
import com.bridelia.net.model.GroupListInfoModelElse;
import com.bridelia.net.model.JoinGroupModel;
import com.bridelia.net.model.MusicPageBeautyLogListModel;
import com.bridelia.net.model.MyHomeModel;
import com.bridelia.net.model.NearbyPeopleModel;
import com.bridelia.net.model.OperateGroupModel;
import com.bridelia.net.model.PublishChallengeModel;
import com.bridelia.net.model.PutawayModel;
import com.bridelia.net.model.QueryBeautyPersonMiningModel;
import com.bridelia.net.model.QueryGoodFriendRequestModel;
import com.bridelia.net.model.QueryOrePoolModel;
import com.bridelia.net.model.QueryPersonBeautyLogModel;
import com.bridelia.net.model.QueryWalletInfoModel;
import com.bridelia.net.model.RuleModel;
import com.bridelia.net.model.SearchChallengeModel;
import com.bridelia.net.model.ShopHomeModel;
import com.bridelia.net.model.ShopInfoModel;
import com.bridelia.net.model.ShopProductListModel;
import com.bridelia.net.model.SongFriendListModel;
import com.bridelia.net.model.SubmitComplainModel;
import com.bridelia.net.model.UploadModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The server's API under the names that the challenge, shop, wallet and music screens call; the
 * endpoints are those of {@link ApiService}.
 */
public interface BrideLiaApi {
    /**
     * Sends the same request as queryChallengeLabels and parses the same model.
     */
    @FormUrlEncoded
    @POST("challenge/getChallengeLabel")
    Observable<ChallengeLabelModel> getChallengeLabel(
            @Field("memberId") String memberId
    );

    /**
     * Passing a null source or challengeId omits that field rather than sending an empty one.
     */
    @FormUrlEncoded
    @POST("igomoPromo/getPromoQRcode")
    Observable<GetPromoQRcodeModel> getPromoQRcode(
            @Field("memberId") String memberId,
            @Field("source") String source,
            @Field("challengeId") String challengeId
    );

    /**
     * This endpoint pages with currentPage; the others use page or pageNum, and each key must
     * match its endpoint exactly.
     */
    @FormUrlEncoded
    @POST("complain/getReportReasonList")
    Observable<GetReportReasonListModel> getReportReasonList(
            @Field("currentPage") int currentPage,
            @Field("pageSize") int pageSize
    );

    /**
     * Multipart: each MultipartBody.Part in the list must carry its own name, since the annotation
     * gives none. Each map entry becomes a part named by its key, and Retrofit rejects a null key
     * or value in the map.
     */
    @Multipart
    @POST("uploadImageController/upload")
    Observable<UploadModel> upload(
            @Part("multipartFile") RequestBody type,
            @Part List<MultipartBody.Part> parts,
            @PartMap Map<String, RequestBody> map
    );

    /**
     * All twelve values are Strings, so any left null are dropped from the form instead of failing
     * the call.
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

    /**
     * The int fields are primitives and are always sent, e.g. awardNum 0 goes as "0". The
     * list-like values (rewardDetailListString, labelIds, promoteObjectStr) are Strings the caller
     * must already have encoded, because nothing here serializes them.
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
     * Three String fields; a null activationCode is simply omitted.
     */
    @FormUrlEncoded
    @POST("groupOfRelate/addActivateRecord")
    Observable<AddActivateRecordModel> addActivateRecord(
            @Field("memberId") String memberId,
            @Field("communityId") String communityId,
            @Field("activationCode") String activationCode
    );

    /**
     * Pages with pageNum and pageSize, both sent as decimal text.
     */
    @FormUrlEncoded
    @POST("groupOfRelate/getFansCommunityList")
    Observable<GetFansCommunityListModel> getFansCommunityList(
            @Field("memberId") String memberId,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

    /**
     * amount is a double, and its field text is Double.toString: 1.5 goes as "1.5" but 10000000.0
     * goes as "1.0E7". priceNew is a String, so the caller controls its format.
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
     * Takes only memberId and returns GetPriceInfoModel.
     */
    @FormUrlEncoded
    @POST("billInfo/getPriceInfo")
    Observable<GetPriceInfoModel> getPriceInfo(
            @Field("memberId") String memberId
    );

    /**
     * maxMoney is a String, so any rounding or format is the caller's.
     */
    @FormUrlEncoded
    @POST("billInfo/queryWalletInfo")
    Observable<QueryWalletInfoModel> queryWalletInfo(
            @Field("accountId") String accountId,
            @Field("maxMoney") String maxMoney,
            @Field("uid") String uid
    );

    /**
     * type is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("business/getNewPrice")
    Observable<GetNewPriceModel> getNewPrice(
            @Field("memberId") String memberId,
            @Field("type") int type
    );

    /**
     * One field, memberId.
     */
    @FormUrlEncoded
    @POST("beautyLogUpdate/queryOrePool")
    Observable<QueryOrePoolModel> queryOrePool(
            @Field("memberId") String memberId
    );

    /**
     * One field, memberId; the reply is parsed into MyHomeModel.
     */
    @FormUrlEncoded
    @POST("oneInfo/myHome")
    Observable<MyHomeModel> myHome(
            @Field("memberId") String memberId
    );

    /**
     * Both member ids go as form fields; a null toMemberId is omitted.
     */
    @FormUrlEncoded
    @POST("linkman/queryGoodFriendRequest")
    Observable<QueryGoodFriendRequestModel> queryGoodFriendRequest(
            @Field("memberId") String memberId,
            @Field("toMemberId") String toMemberId
    );

    /**
     * pageSize is a String while pageNum is an int; both reach the server as plain text, e.g. "20"
     * and "1".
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

    /**
     * The only form key here is creater, exactly as spelled.
     */
    @FormUrlEncoded
    @POST("shopInfo/findShopsDetailByCreater")
    Observable<ShopHomeModel> findShopsDetailByCreater(
            @Field("creater") String creater
    );

    /**
     * onandOffType is a String here, while updatePutaway sends onandOff as an int.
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
     * Parameter order is pageSize then pageNum, so positional callers must not swap them.
     */
    @FormUrlEncoded
    @POST("beautyLogQuery/queryBeautyPersonMining")
    Observable<QueryBeautyPersonMiningModel> queryBeautyPersonMining(
            @Field("memberId") String memberId,
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum
    );

    /**
     * atteStatus is a String, so the caller chooses its exact text.
     */
    @FormUrlEncoded
    @POST("attenRelation/addToAttentionRelation")
    Observable<AddToAttentionRelationModel> addToAttentionRelation(
            @Field("fromMemberId") String fromMemberId,
            @Field("toMemberId") String toMemberId,
            @Field("toMemberName") String toMemberName,
            @Field("atteStatus") String atteStatus
    );

    /**
     * Takes memberId and challengeId and returns DeleteChallengeModel.
     */
    @FormUrlEncoded
    @POST("challenge/deleteChallenge")
    Observable<DeleteChallengeModel> deleteChallenge(
            @Field("memberId") String memberId,
            @Field("challengeId") String challengeId
    );

    /**
     * productIds is one String, so the caller joins several ids itself.
     */
    @FormUrlEncoded
    @POST("product/getProductList")
    Observable<GetProductListModel> getProductList(
            @Field("memberId") String memberId,
            @Field("productIds") String productIds
    );

    /**
     * Uses the same path and fields as queryRelevanceGroups; only the Gson model differs, so pick
     * by the fields the screen reads.
     */
    @FormUrlEncoded
    @POST("challenge/getGroupListByChalllengeInfo")
    Observable<GroupListInfoModel> queryPublisherGroups(
            @Field("challengeId") String challengeId,
            @Field("memberId") String memberId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Same request as queryPublisherGroups, parsed into GroupListInfoModelElse.
     */
    @FormUrlEncoded
    @POST("challenge/getGroupListByChalllengeInfo")
    Observable<GroupListInfoModelElse> queryRelevanceGroups(
            @Field("challengeId") String challengeId,
            @Field("memberId") String memberId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * addGroupIds and delGroupIds are pre-joined Strings; a null one is omitted from the form.
     */
    @FormUrlEncoded
    @POST("challenge/operateChallengeRelevanceGroup")
    Observable<OperateGroupModel> updateRelevanceGroups(
            @Field("challengeId") String challengeId,
            @Field("memberId") String memberId,
            @Field("addGroupIds") String addGroupIds,
            @Field("delGroupIds") String delGroupIds
    );

    /**
     * The community id goes under the key cid.
     */
    @FormUrlEncoded
    @POST("groupOfRelate/joinCommunity")
    Observable<JoinGroupModel> applyJoinGroup(
            @Field("cid") String cid,
            @Field("memberId") String memberId
    );

    /**
     * Posts to getPublishChallengePage but is named getCollocate; callers find it by this Java
     * name.
     */
    @FormUrlEncoded
    @POST("challenge/getPublishChallengePage")
    Observable<GetCollocateModel> getCollocate(
            @Field("memberId") String memberId
    );

    /**
     * Takes memberId and challengeId.
     */
    @FormUrlEncoded
    @POST("challenge/challengePageInfo")
    Observable<ChallengePageInfoModel> getChallengePageInfo(
            @Field("memberId") String memberId,
            @Field("challengeId") String challengeId
    );

    /**
     * Looks the shop up by memberId alone.
     */
    @FormUrlEncoded
    @POST("shopInfoQuery/findShopsDetailV2ByMemberId")
    Observable<ShopInfoModel> getShopInfo(
            @Field("memberId") String memberId
    );

    /**
     * Takes only memberId; the reply is parsed into RuleModel.
     */
    @FormUrlEncoded
    @POST("challenge/lottery/rules")
    Observable<RuleModel> getChallengeRule(
            @Field("memberId") String memberId
    );

    /**
     * Identical request and model to checkCanJoinChallenge.
     */
    @FormUrlEncoded
    @POST("challenge/checkParInChallengeByMember")
    Observable<CheckChallengeModel> checkChallenge(
            @Field("memberId") String memberId,
            @Field("challengeId") String challengeId
    );

    /**
     * Same path, fields and result type as checkChallenge.
     */
    @FormUrlEncoded
    @POST("challenge/checkParInChallengeByMember")
    Observable<CheckChallengeModel> checkCanJoinChallenge(
            @Field("memberId") String memberId,
            @Field("challengeId") String challengeId
    );

    /**
     * Duplicate of getChallengeLabel under another name.
     */
    @FormUrlEncoded
    @POST("challenge/getChallengeLabel")
    Observable<ChallengeLabelModel> queryChallengeLabels(
            @Field("memberId") String memberId
    );

    /**
     * Pages with currentPage and pageSize.
     */
    @FormUrlEncoded
    @POST("music/songFriendList")
    Observable<SongFriendListModel> getSongFriendList(
            @Field("memberId") String memberId,
            @Field("musicId") String musicId,
            @Field("currentPage") int currentPage,
            @Field("pageSize") int pageSize
    );

    /**
     * flag is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("music/musicPageBeautyLogList")
    Observable<MusicPageBeautyLogListModel> getMusicPageBeautyLogList(
            @Field("musicId") String musicId,
            @Field("flag") int flag,
            @Field("currentPage") int currentPage,
            @Field("pageSize") int pageSize
    );

    /**
     * Pages with page and pageSize.
     */
    @FormUrlEncoded
    @POST("challenge/challengeFriendList")
    Observable<ChallengeFriendListModel> queryChallengeFriendList(
            @Field("memberId") String memberId,
            @Field("challengeId") String challengeId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * orderType is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("challenge/challengePageBeautyLogList")
    Observable<ChallengePageBeautyLogListModel> queryChallengeBeautyLogList(
            @Field("challengeId") String challengeId,
            @Field("orderType") int orderType,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * onandOff goes as its decimal text, e.g. 1 as "1".
     */
    @FormUrlEncoded
    @POST("product/upAndDownMyProduct")
    Observable<PutawayModel> updatePutaway(
            @Field("memberId") String memberId,
            @Field("productId") String productId,
            @Field("onandOff") int onandOff
    );

    /**
     * The record id comes before memberId in the argument order.
     */
    @FormUrlEncoded
    @POST("spreadRecord/deleteSpreadRecord")
    Observable<DeleteSpreadModel> deleteSpread(
            @Field("spreadRecordId") String spreadRecordId,
            @Field("memberId") String memberId
    );

    /**
     * The three price and count values are Strings and are sent as given; nothing here computes or
     * checks them. The key is contentTpye, exactly as spelled.
     */
    @FormUrlEncoded
    @POST("spreadRecord/createSpreadRecord")
    Observable<CreateSpreadModel> createSpread(
            @Field("contentId") String contentId,
            @Field("contentTpye") int contentTpye,
            @Field("memberId") String memberId,
            @Field("unitPriceBig") String unitPriceBig,
            @Field("spreadCounts") String spreadCounts,
            @Field("totalPrice") String totalPrice,
            @Field("endTimesString") String endTimesString
    );

    /**
     * Takes latitude before longitude, the reverse of nearbyPeople; form keys come from the
     * annotations, but positional arguments can still be swapped by mistake.
     */
    @FormUrlEncoded
    @POST("challenge/getChallengeList")
    Observable<SearchChallengeModel> searchChallenge(
            @Field("memberId") String memberId,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("sortMode") int sortMode,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("secondSortMode") int secondSortMode,
            @Field("lableId") String lableId
    );

    /**
     * Every value here, paging included, is a String, so a null one is omitted from the form.
     */
    @FormUrlEncoded
    @POST("nearby/nearbyPeople")
    Observable<NearbyPeopleModel> nearbyPeople(
            @Field("memberId") String memberId,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("cityCode") String cityCode,
            @Field("adCode") String adCode,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("gender") String gender
    );
}
