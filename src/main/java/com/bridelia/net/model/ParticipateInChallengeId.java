package com.bridelia.net.model;

public class ParticipateInChallengeId {


    /**
     * challengeParticipateInId : b40c03f8-74f2-4af5-85ec-796d6d9af137
     * challengeId : UINDqUHw
     * participateInMemberId : 2144000000069841
     * participateInBeautyLogId : 2169234404609924
     * createTime : 20180613174614
     * flag : 1
     * coverImgUrl : http://files.example/cover.jpg
     * coverImgFlag : 1
     * likeBeautyLogNum ：0
     */


    public String challengeParticipateInId;//参与id
    public String challengeId;//挑战id
    public String participateInMemberId;//会员id
    public String participateInBeautyLogId;//视频id
    /**
     * Kept as a String. The sample value is a 14-digit number, too long for an int.
     */
    public String createTime;
    public int flag;
    public String coverImgUrl;//封面图片
    public int coverImgFlag;
    /**
     * Boxed Long stays null unless set, unlike the primitive int fields.
     */
    public Long likeBeautyLogNum;//点赞
}
