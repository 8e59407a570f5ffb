package com.bridelia.net.utils;

/**
 * This class contains a core set of the parameter keys.
 */
public class ParamKeys {
    /**
     * 活动id
     */
    public static final String ACTIVITY_ID = "activityId";

    /**
     * 用户id
     */
    public static final String MEMBER_ID = "memberId";

    /**
     * 商店id
     */
    public static final String SHOP_ID = "shopId";

    /**
     * 签名 -- 密钥
     */
    public static final String SIGN_SALT = "YOUR_SIGN_SALT";

    /**
     * Differs from AppConstants.CHALLENGE_ID_KEY ("challenge_id"), so the two keys are not
     * interchangeable.
     */
    public static final String CHALLENGE_ID = "challengeId";
}
