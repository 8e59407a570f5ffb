/*
 * Holds app-wide constants: extra and preference keys, local storage directories and web page
 * URLs. The directory paths are built from the external storage root when the class is
 * initialized, and the page URLs by putting ApiUrls.BASE_URL in front of a relative path. URLs
 * ending in "?mid=" are incomplete, so callers append the value of that query parameter before
 * loading them.
 */
package com.bridelia.net.utils;

import android.os.Environment;

import com.bridelia.net.config.ApiUrls;

/**
 * APP固定变量
 */


public class AppConstants {
    public final static String GOV_LINK_GROUP = "gov_link_group";
    public final static String MY_RICH_LEVEL = "my_rich_level";
    public final static String MY_JIAN_JIE = "my_jian_jie";
    public final static String PERSONAL_INFO_BACK_PROMPT = "个人信息页面返回提示窗";
    public final static String SEARCH_CONTACT_DIALOG_TYPE_KEY = "SEARCH_CONTACT_DIALOG_TYPE";
    public final static String LOGO_PNG_URL = "http://oss.example/samplechat_image_logo.jpg";
    public final static String LOGO_PNG_URL_PLACEHOLDER = "http://oss.example/samplechat_image_logo.png";
    public final static int MAX_COUNT = 3;
    public static final String HIS_HEADER_IMG_KEY = "his_header_img";
    /**
     * Ends with a slash so a file name can be appended directly; the storage root is read once at
     * class initialization, so later changes to it are not picked up.
     */
    public static final String PICTURE_DIR = Environment.getExternalStorageDirectory() + "/PictureTest/";
    public static final String APP_DIR = Environment.getExternalStorageDirectory() + "/SampleChat/";

    public static final String OSS_BASE_URL = "http://oss.example/";

    /**
     * Callers must append the parameter value, as in INVITE_BTN_URL + id, since the string stops
     * right after the equals sign.
     */
    public static final String INVITE_BTN_URL = ApiUrls.BASE_URL + "profit/clientInviteBtn.html?mid=";

    public static final String USE_REWARD_BTN_URL = ApiUrls.BASE_URL + "profit/clientUseRewardBtn.html?mid=";

    public static final String NEW_MEMBER_LOGGED_URL = ApiUrls.BASE_URL + "profit/newMemberLogged.html?mid=";

    public static final String VIEW_BTN_URL = ApiUrls.BASE_URL + "profit/clientViewBtn.html?mid=";

    public static final String USE_REWARD_PAGE_URL = ApiUrls.BASE_URL + "profit/clientUseRewardPage.html?mid=";

    public static final String HELP_PAGE_URL = ApiUrls.BASE_URL + "profit/mBHelpPage.html?mid=";

    public static final String SCAN_CODE_EXPLAIN_URL = ApiUrls.BASE_URL + "profit/scanCodeExplain.html?mid=";

    public static final String RED_TASK_URL = ApiUrls.BASE_URL + "profit/redTask.html?mid=";

    /**
     * Pop-up pages from here on take no query parameter and are used as they stand.
     */
    public static final String AGREEMENT_POP_URL = ApiUrls.BASE_URL + "pop-up/agreementPop.html";

    public static final String AGREEMENT_POP_Y_URL = ApiUrls.BASE_URL + "pop-up/agreementPop-y.html";

    public static final String INVITE_APPRENTICE_URL = ApiUrls.BASE_URL + "profit/inviteApprentice.html";

    public static final String ABC_POP_URL = ApiUrls.BASE_URL + "pop-up/ABC.html";

    public static final String NEW_MEMBER_LOGIN_URL = ApiUrls.BASE_URL + "pop-up/newMemberLogin.html";

    public static final String AGREEMENT_POP_F_URL = ApiUrls.BASE_URL + "pop-up/agreementPop-f.html";

    public static final String AGREEMENT_POP_G_URL = ApiUrls.BASE_URL + "pop-up/agreementPop-g.html";


    // ocr
    public static final String OCR_IMAGE_URI = "com.mitavik.mobile.ocr4.IMAGE_URI";
    public static final String OCR_IMAGE_URI_COPY = "com.mitavik.mobile.ocr4.IMAGE_URI";

    /**
     * ===========================================================
     * 挑战活动
     * ===========================================================
     */

    public static final String CHALLENGE_ID_KEY = "challenge_id";
    public static final String CHALLENGE_TITLE_KEY = "challenge_title";
    public static final String CHALLENGE_INTRODUCE_KEY = "challenge_introduce";
    /**
     * These two keys are camelCase unlike the snake_case keys around them; sender and receiver
     * match on the exact string, so they must not be renamed to fit.
     */
    public static final String CHALLENGE_BONUS_KEY = "challengeBonus";
    public static final String IS_AWARD_KEY = "isAward";
    public static final String CHALLENGE_LABEL_KEY = "challenge_label";
    /**
     * Has the same value as ParamKeys.ACTIVITY_ID.
     */
    public final static String ACTIVITY_ID_KEY = "activityId";
}
