/*
 * A plain bag of public fields with no constructor, setter or check: every field starts at false,
 * 0 or null, and a sender changes only the ones it means, so one event can carry several notices
 * at once. Nothing ties one field to another, so a flag and any value read with it are set
 * separately by the sender, and a subscriber reads whatever it finds.
 */
package com.bridelia.net.app;

import com.bridelia.net.model.AllCommentModel;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.VideoReleaseModel;

import java.util.List;

/**
 * The app's EventBus event: one screen sets the flags and values it has to tell, posts it, and
 * each subscriber reacts to the fields it knows.
 */
public class RefreshEvent {

    // wallet, diamonds and payments
    public boolean refreshWallet;
    /**
     * Separate from refreshWallet above: setting one leaves the other false, so a subscriber that
     * tests only refreshWallet does not react to an event that has only refreshBalance set.
     */
    public boolean refreshBalance;
    public boolean refreshTransactionRecords;
    public boolean paySuccess;
    public boolean rechargeSuccess;
    public boolean cashExchanged;
    public boolean sellPublished;
    public boolean orderCancelled;
    public boolean refreshOrders;
    public boolean refreshWaitingCash;
    public boolean refreshGroupWallet;
    public boolean refreshInviteInfo;

    // general
    public boolean isRefresh;
    /**
     * isRefresh, refresh, reload, needRefresh and the other general flags here are distinct
     * fields, so a sender has to set the exact one that its subscriber tests.
     */
    public boolean refresh;
    public boolean reload;
    public boolean resetList;
    public boolean needRefresh;
    public boolean refreshList;
    public boolean refreshData;
    public boolean refreshPage;
    public boolean loadMore;
    public boolean doubleClickRefresh;
    public boolean updateDate;
    public boolean refreshUserInfo;
    public boolean closeDrawer;

    // mine / home pages
    public boolean refreshMine;
    public boolean refreshMineList;
    public boolean refreshMineWorks;
    public boolean refreshMineHome;
    public boolean refreshMineAndCloseNav;
    public boolean reloadMineInfo;
    public boolean updateMineData;
    public boolean mineHomeLoaded;
    public boolean mineLoadMore;
    public boolean refreshHome;
    public boolean refreshChallengeList;
    public boolean refreshCollection;
    public boolean refreshDynamics;
    public boolean dynamicsChanged;
    public boolean dynamicsStatusChanged;
    public boolean playCountChanged;
    public boolean refreshDiscover;
    public boolean refreshNearbyNews;
    public boolean refreshGoodFriends;
    public boolean refreshClickedItem;
    public boolean nearbyShareSuccess;
    public boolean attentionChanged;
    /**
     * An int with no unset marker: an event that never sets it reads 0, so a subscriber cannot
     * tell 0 from unset; attentionStatus below is a separate field that a sender fills on its own.
     */
    public int attentionState;
    public int attentionStatus;

    // circle, search and labels
    public boolean switchToRecommend;
    public boolean changeRecommendTitle;
    /**
     * Stays null unless the sender fills it, so a subscriber that reads the title has to allow for
     * null.
     */
    public String recommendTitle;
    public boolean showFollowRedPoint;
    public boolean showAllCircle;
    public boolean showFollowCircle;
    public boolean showFriendCircle;
    public boolean isSearch;
    public boolean showMoreResult;
    public int moreResultType;
    public boolean isSendEvent;
    public String labelId;
    public String labelType;
    public boolean labelsChanged;
    public String labelIds;

    // comments, shares, tips
    public boolean commentChanged;
    public boolean refreshCommentCount;
    /**
     * Defaults to 0, the same value as a real count of zero, so an event sent without it reads as
     * a count of zero to any subscriber that takes it.
     */
    public int commentCount;
    public boolean refreshShareCount;
    public boolean shared;
    public boolean deleted;
    public boolean deleteItem;
    public boolean replyMainComment;
    public boolean replySubComment;
    public String commentId;
    public String subCommentId;
    public String replyMemberId;
    public String replyNick;
    /**
     * Holds the list reference the sender put in, of the same element type that
     * AllCommentActivity.replyTo takes; assigning the field makes no copy, so both sides see later
     * changes to that list.
     */
    public List<AllCommentModel.DataBean.ShowBarCommentBean.ReplyCommentBean> replyList;
    public boolean refreshGif;
    public int tipNumber;

    // shops and goods
    public boolean refreshShop;
    public boolean refreshShopDetail;
    public boolean refreshProducts;
    public boolean refreshAdCommodityList;
    public boolean shelfChanged;
    public boolean shopChanged;
    public boolean listStyleChanged;

    // messages, contacts, groups, calls
    public boolean refreshGroup;
    public boolean groupInfoChanged;
    public boolean contactsChanged;
    public boolean friendsChanged;
    public boolean friendListChanged;
    public boolean newFriendsNumChanged;
    public boolean refreshNewFriends;
    public boolean refreshInteraction;
    public boolean refreshNotice;
    public boolean noticeClosed;
    public boolean showContactBadge;
    public boolean showOtherBadge;
    public boolean callAnswered;
    public String callMessage;

    // music
    public boolean stopMusic;
    public boolean pauseMusic;
    public boolean cancelMusic;
    public boolean refreshMusic;
    public boolean loadMoreMusic;
    public boolean musicSelected;
    public boolean typeOneMusicSelected;
    /**
     * Null unless set; selectedMusic and downLoadMusicModel below are different fields of the same
     * type, so a subscriber has to read the one its sender filled.
     */
    public DownLoadMusicModel selectedMusic;
    public boolean finishMusicPage;
    public boolean musicDownloaded;
    public DownLoadMusicModel downLoadMusicModel;

    // recording, editing and releasing
    public boolean closeRecordPage;
    public boolean keepRecordPage;
    public boolean changeEffect;
    public String effectPath;
    public boolean magicChanged;
    public String magicPath;
    public boolean showEditorBars;
    public boolean finishEditor;
    public boolean startRelease;
    public VideoReleaseModel releaseModel;
    public boolean releaseSuccess;
    public boolean articlePublished;
    public boolean afterPublish;
    public boolean backToMain;
    public boolean closeEditPage;
    public boolean isVideoUpload;
    public boolean refreshVideoList;
    public boolean showUploadResult;
    /**
     * contentId, title, content and coverUrl stay null unless set, so one event may carry some of
     * them and not others.
     */
    public String contentId;
    public String title;
    public String content;
    public String coverUrl;
}
