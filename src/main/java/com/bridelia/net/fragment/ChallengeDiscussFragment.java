/*
 * Shows a paged list of comments on one content item, lets a logged-in user post a top-level
 * comment or reply to a comment, and keeps a comment count in step. createContentView wires the
 * refresh layout, adapter and click handlers, then loads page 1. onRefresh and onLoadMore set
 * refreshMode and currentPage before calling loadComments, whose callback either replaces or
 * extends commentList. A reply starts from a RefreshEvent on EventBus: onEvent copies the target
 * ids into static fields that showReplyDialog and sendReply read when the user submits. After a
 * successful post the new item goes to the head of its list, and the count is pushed to
 * commentCountListener, the title and a new RefreshEvent, so setCommentCountListener must be
 * called before any post can succeed.
 */
package com.bridelia.net.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bridelia.net.R;
import com.bridelia.net.adapter.AllCommentsAdapter;
import com.bridelia.net.adapter.ChallengeDiscussAdapter;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.listener.CommentCountListener;
import com.bridelia.net.model.AllCommentModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.ClearEditText;
import com.bridelia.net.view.SoftKeyboardHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint check is silenced because the fragment receives its content id and trigger view through
 * a constructor rather than through arguments alone.
 */
@SuppressLint("ValidFragment")
public class ChallengeDiscussFragment extends BaseFragment implements ChallengeDiscussAdapter.OnReplyClickListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    /**
     * The reply target fields are static, so every instance of this fragment shares them; onEvent
     * writes them and the reply dialog reads them only later, when the user submits.
     */
    private static String replyMemberId;
    private static String commentId;
    private static String subCommentId;
    /**
     * Holds the reply list of the comment being answered, taken from the event. sendReply inserts
     * the new reply at index 0 of this same list and passes it to AllCommentsAdapter.
     */
    static List<AllCommentModel.DataBean.ShowBarCommentBean.ReplyCommentBean> replyCommentList = new ArrayList<>();
    /**
     * Set back to 0 whenever the keyboard hides; onKeyboardShown does not store the height it
     * receives.
     */
    private static int keyboardHeight = 0;
    /**
     * Used both as the reply dialog hint and as the reply nick saved on the locally built reply.
     */
    private static String replyNick;
    /**
     * Set once in createContentView: the logged-in member's id, or "0" when no one is logged in.
     * Every request sends it.
     */
    private String memberId;
    private String contentId;
    private LinearLayoutManager layoutManager;
    /**
     * Rebound each time any dialog is built, so the keyboard hiding after a successful post acts
     * on the most recently opened dialog's field.
     */
    private ClearEditText commentEditText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Always the last dialog created; a successful post dismisses it.
     */
    private NiceDialog commentDialog;

    private AllCommentModel commentModel;
    private ChallengeDiscussAdapter commentAdapter;
    /**
     * A view owned outside this fragment; its click opens the same comment dialog as
     * editTextComment.
     */
    private TextView commentView;
    private CommentCountListener commentCountListener;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;

    /**
     * One-based page number sent with each list request. Load more raises it by one and refresh
     * resets it to 1, so after page 1 a pull-up requests page 2.
     */
    private int currentPage = 1;
    /**
     * 1 makes the next list response replace commentList, and 0 makes it append.
     */
    private int refreshMode = 1;//加载刷新标识位

    /**
     * The adapter is given this same list, so every change here must be followed by
     * notifyDataSetChanged to be drawn.
     */
    private List<AllCommentModel.DataBean.ShowBarCommentBean> commentList = new ArrayList<>();
    /**
     * Starts from the "commentNumber" argument when one is given. Each loaded page raises it to at
     * least the comments loaded so far, and each posted comment or main reply adds one.
     */
    private int commentCount = 0;
    /**
     * Reset to its placeholder text after each successful comment or reply.
     */
    @BindView(R.id.editText_comment)
    TextView editTextComment;

    /**
     * Both values must be supplied here, since createContentView and loadComments use them without
     * checking.
     */
    public ChallengeDiscussFragment(String contentId, TextView commentView) {
        this.contentId = contentId;
        this.commentView = commentView;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_challenge_discuss, container, false);
        ButterKnife.bind(this, contentView);
        // Sets the app-wide entry type before the list and dialogs are set up.
        MerriApp.commentEntryType = 1;

        //订阅事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt gives 0 when the key is absent, which matches the field's default.
            commentCount = bundle.getInt("commentNumber");
        }

        if (UserModel.getUserModel().getIsLogin()) {
            memberId = UserModel.getUserModel().getMemberId();
        } else {
            memberId = "0";
        }

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(MerriApp.appContext);
        // 1 is the value of LinearLayoutManager.VERTICAL, so the list scrolls vertically.
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        commentAdapter = new ChallengeDiscussAdapter(getContext(), commentList);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnReplyClickListener(this);

        //监听评论弹框键盘的高度
        registerKeyboardListener();
        // The first request runs with currentPage 1 and refreshMode 1, so it replaces the empty
        // list.
        loadComments();
        // Only attaches the click listener; no dialog is shown until commentView is tapped.
        showCommentDialog();
        return contentView;
    }

    /**
     * Attaches to the outside commentView a handler that, for a logged-in user, opens a bottom
     * dialog whose submit button posts a top-level comment through sendComment.
     */
    private void showCommentDialog() {
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early on rapid repeated taps, as judged by ClickUtils, so one burst
                // opens only one dialog.
                if (ClickUtils.isFastClick()){
                    return;
                }
                // When ScreenUtils.isLogin does not report a login, the user sees a toast instead
                // of a dialog.
                if (ScreenUtils.isLogin(getActivity())) {
                    commentDialog = NiceDialog.init();
                    commentDialog.setLayoutId(R.layout.item_fabu_pinglun)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    commentEditText = (ClearEditText) holder.getView(R.id.show_editText);
                                    Button commentSubmit = (Button) holder.getView(R.id.btn_show_release);
                                    commentSubmit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (ClickUtils.isFastClick()){
                                                return;
                                            }
                                            String commentContent = commentEditText.getText().toString();
                                            // Spaces are removed only for the emptiness check, so
                                            // text made of spaces alone is rejected while the text
                                            // sent keeps its spaces.
                                            if (!TextUtils.isEmpty(commentContent.replace(" ", ""))) {
                                                sendComment(commentContent);
                                            } else {
                                                ToastUtils.show("说点你的心得吧");
                                            }
                                        }
                                    });
                                    //设置自动弹出键盘
                                    commentEditText.post(new Runnable() {

                                        @Override
                                        public void run() {
                                            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                            inputManager.showSoftInput(commentEditText, 0);
                                        }

                                    });
                                }
                            })
                            .setShowBottom(true)
                            .show(getActivity().getSupportFragmentManager());
                } else {
                    ToastUtils.show("请先登录哦");
                }

            }
        });
    }

    /**
     * Reached through the binding class's click listener on editText_comment; it builds the same
     * comment dialog as showCommentDialog.
     */
    @OnClick({R.id.editText_comment})
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.editText_comment:
                if (ScreenUtils.isLogin(getActivity())) {
                    commentDialog = NiceDialog.init();
                    commentDialog.setLayoutId(R.layout.item_fabu_pinglun)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    commentEditText = (ClearEditText) holder.getView(R.id.show_editText);
                                    Button commentSubmit = (Button) holder.getView(R.id.btn_show_release);
                                    commentSubmit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (ClickUtils.isFastClick()){
                                                return;
                                            }
                                            String commentContent = commentEditText.getText().toString();
                                            if (!TextUtils.isEmpty(commentContent.replace(" ", ""))) {
                                                sendComment(commentContent);
                                            } else {
                                                ToastUtils.show("说点你的心得吧");
                                            }
                                        }
                                    });

                                    //设置自动弹出键盘
                                    commentEditText.post(new Runnable() {

                                        @Override
                                        public void run() {
                                            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                            inputManager.showSoftInput(commentEditText, 0);
                                        }

                                    });
                                }
                            })
                            .setShowBottom(true)
                            .show(getActivity().getSupportFragmentManager());
                } else {
                    ToastUtils.show("请先登录哦");
                }

                break;

        }
    }

    /**
     * Dispatches only events flagged as a main or sub reply; any other event, including the count
     * events this fragment posts, does nothing here.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.replyMainComment) {
            //回复主评论
            replyMemberId = event.replyMemberId;
            commentId = event.commentId;
            replyCommentList = event.replyList;
            replyNick = event.replyNick;
            // Type 0 makes the dialog send a main reply that targets commentId.
            showReplyDialog(0);
        } else if (event.replySubComment) {
            //回复子评论
            replyMemberId = event.replyMemberId;
            // A sub reply stores both subCommentId, the reply being answered, and commentId, its
            // main comment; sendReply sends both.
            subCommentId = event.subCommentId;
            replyCommentList = event.replyList;
            replyNick = event.replyNick;
            commentId = event.commentId;
            showReplyDialog(1);
        }
    }

    /**
     * 监听评论弹框键盘的高度
     */
    private void registerKeyboardListener() {
        SoftKeyboardHelper.setKeyboardListener(getActivity(), new SoftKeyboardHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {

            }

            @Override
            public void onKeyboardHidden(int height) {
                keyboardHeight = 0;
            }
        });

    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // Switching to append mode before the request makes the callback keep the loaded comments
        // and call finishLoadMore.
        refreshMode = 0;
        currentPage = currentPage + 1;
        loadComments();
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // Replace mode plus page 1 makes the response clear the list and call finishRefresh.
        refreshMode = 1;
        currentPage = 1;
        loadComments();
    }

    /**
     * Requests page currentPage of the comments for contentId. On success the page is appended,
     * and a null or empty page tells the refresh layout there is no more data.
     */
    private void loadComments() {
        // Tagged with this fragment, so OkGo can cancel its requests by that tag.
        PostRequest postRequest = OkGo.post(ApiUrls.commentListUrl)
                .tag(this)
                .params("contentId", contentId)
                .params("memberId", memberId)
                .params("currentPage", currentPage)
                .params("type", 2);
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        // The list is cleared and the spinner stopped before the body is parsed,
                        // so a refresh whose response reports failure or fails to parse leaves an
                        // empty list.
                        if (refreshMode == 1) {
                            commentList.clear();
                            commentAdapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            commentModel = JSON.parseObject(response.body(), AllCommentModel.class);
                            // An empty page also ends loading on refresh, so a content item with
                            // no comments shows no-more-data at once.
                            if (commentModel.getData().getShowBarComment() != null && commentModel.getData().getShowBarComment().size() != 0) {

                                // Never below the comments loaded so far, so the total given in the
                                // arguments stays: a second page of 7 after 10 gives at least 17.
                                commentCount = Math.max(commentCount, commentList.size() + commentModel.getData().getShowBarComment().size());
                                // Appended after the count update, which uses the list size from
                                // before this page.
                                commentList.addAll(commentModel.getData().getShowBarComment());
                                commentAdapter.notifyDataSetChanged();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                        } else {
                            // A response without success shows the server's message and leaves the
                            // list as already handled above.
                            ToastUtils.show(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.show(R.string.connect_to_server_fail);
                // refreshLayout can be null by the time the error arrives if the binding's unbind
                // has already cleared it.
                if (refreshLayout != null) {
                    if (refreshMode == 1) {
                        // A failed refresh empties the list, while a failed load more keeps what
                        // is already shown.
                        commentList.clear();
                        commentAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    /**
     * 发布评论
     *
     * @param contentText
     */
    private void sendComment(final String contentText) {

        PostRequest postRequest = OkGo.post(ApiUrls.addCommentUrl)
                .tag(this)
                .params("memberId", memberId)
                .params("contentId", contentId)
                .params("context", contentText)
                .params("type", 2);
        postRequest.execute(new ResponseCallback(getContext(), "正在发表评论...") {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            ToastUtils.show("评论成功，你的评论就是我的动力~");
                            //刷新评论列表
                            AllCommentModel.DataBean.ShowBarCommentBean dataBean = new AllCommentModel.DataBean.ShowBarCommentBean();
                            UserModel model = UserModel.getUserModel();
                            dataBean.setCommentHeadImgUrl(model.getImgUrl());
                            dataBean.setNick(model.getRealname());
                            dataBean.setContext(contentText);
                            dataBean.setCreateTime(jsonObject.optJSONObject("data").optString("createTime"));
                            dataBean.setIsLikeComment(false);
                            dataBean.setCommentPersonId(Long.valueOf(model.getMemberId()));
                            dataBean.setLikeCommentNum(0);
                            // The new comment id arrives as a string under data.commentId and is
                            // parsed to a long.
                            dataBean.setId(Long.parseLong(jsonObject.optJSONObject("data").optString("commentId")));
                            // Inserted at the head, ahead of every loaded page.
                            commentList.add(0, dataBean);
                            commentAdapter.notifyDataSetChanged();
                            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Uses the edit text from the most recently built dialog, which is the
                            // one being submitted.
                            inputMethodManager.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
                            commentDialog.dismiss();
                            // With 17 comments the count becomes 18; the listener, the title text
                            // 评论(18) and a posted RefreshEvent all receive it.
                            commentCount += 1;
                            commentCountListener.onCommentCountChanged(commentCount);
                            tvCommentTitle.setText("评论("+commentCount+")");
                            editTextComment.setText("评论才是最真实的哦~");
                            postCommentEvent();

                        } else {
                            ToastUtils.show(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.show(R.string.connect_to_server_fail);

            }
        });

    }


    /**
     * 发送回复
     *
     * @param contentId        动态的id
     * @param replyMemberId    被回复人的id
     * @param replyCommentId   被回复评论的id
     * @param replyContext     回复的内容
     * @param type             回复的类型 2 主回复   3 子回复
     */
    private void sendReply(String contentId, String replyMemberId, String replyCommentId, final String replyContext, final int type) {

        PostRequest postRequest = OkGo.post(ApiUrls.replyCommentUrl)
                .tag(this)
                .params("contentId", contentId)
                .params("memberId", memberId)
                .params("replyMemberId", replyMemberId)
                .params("commentId", replyCommentId)
                .params("replyCommentId", commentId)
                .params("replyContext", replyContext)
                .params("type", 2);
        postRequest.execute(new ResponseCallback(getContext(), "正在发表评论...") {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {

                            AllCommentModel.DataBean.ShowBarCommentBean.ReplyCommentBean replyCommentBean = new AllCommentModel.DataBean.ShowBarCommentBean.ReplyCommentBean();
                            UserModel model = UserModel.getUserModel();
                            // The reply id is read as a long from data.replyId, unlike
                            // sendComment, which parses its id from a string.
                            replyCommentBean.setId(jsonObject.optJSONObject("data").optLong("replyId"));
                            replyCommentBean.setCommentHeadImgUrl(model.getImgUrl());
                            replyCommentBean.setNick(model.getRealname());
                            replyCommentBean.setContext(replyContext);
                            replyCommentBean.setCreateTime(jsonObject.optJSONObject("data").optString("createTime"));
                            replyCommentBean.setIsLikeReplyComment(false);
                            replyCommentBean.setLikeReplyCommentNum(0);
                            replyCommentBean.setCommentPersonId(Long.valueOf(model.getMemberId()));
                            replyCommentBean.setReplyNick(replyNick);
                            replyCommentBean.setCommentType(type);
                            // Inserted into the list taken from the last reply event, so it shows
                            // first among that comment's replies once the adapter redraws.
                            replyCommentList.add(0, replyCommentBean);
                            //刷新评论列表
                            AllCommentsAdapter.setReplyList(replyCommentList);
                            commentAdapter.notifyDataSetChanged();
                            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
                            commentDialog.dismiss();
                            // Only a main reply (type 2) raises the count. A sub reply still
                            // pushes the unchanged count to the listener, the title and the event.
                            if (type == 2) {
                                commentCount += 1;
                            }
                            commentCountListener.onCommentCountChanged(commentCount);
                            tvCommentTitle.setText("评论("+commentCount+")");
                            editTextComment.setText("评论才是最真实的哦~");
                            postCommentEvent();

                        } else {
                            ToastUtils.show(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.show(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * type =0;回复主评论     type =1;回复子评论
     *
     * @param type
     */
    private void showReplyDialog(final int type) {
        // The login check here uses the application context, while the comment dialogs pass the
        // activity.
        if (ScreenUtils.isLogin(MerriApp.appContext)) {
            commentDialog = NiceDialog.init();
            commentDialog.setLayoutId(R.layout.item_fabu_pinglun)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            commentEditText = (ClearEditText) holder.getView(R.id.show_editText);
                            commentEditText.setHint("回复给:" + replyNick);
                            Button commentSubmit = (Button) holder.getView(R.id.btn_show_release);
                            commentSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ClickUtils.isFastClick()){
                                        return;
                                    }
                                    String commentContent = commentEditText.getText().toString();
                                    // Unlike the comment dialogs, spaces are not stripped here, so
                                    // text of only spaces is sent.
                                    if (!TextUtils.isEmpty(commentContent)) {
                                        try {
                                            if (type == 0) {
                                                //回复主评论
                                                sendReply(contentId, replyMemberId, commentId, commentContent, 2);
                                            } else {
                                                //回复子评论
                                                sendReply(contentId, replyMemberId, subCommentId, commentContent, 3);
                                            }
                                        } catch (Exception e) {

                                        }
                                    } else {
                                        ToastUtils.show("说点你的心得吧");
                                    }
                                }
                            });

                            //设置自动弹出键盘
                            commentEditText.post(new Runnable() {

                                @Override
                                public void run() {
                                    // The application context is used to obtain the input method
                                    // service.
                                    InputMethodManager inputManager = (InputMethodManager) MerriApp.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.showSoftInput(commentEditText, 0);
                                }

                            });
                        }
                    })
                    .setShowBottom(true)
                    .show(getActivity().getSupportFragmentManager());
        } else {
            ToastUtils.show("请先登录哦");
        }
    }

    @Override
    public void onReplyClick(int position) {
        boolean testFlag = commentList.get(position).isTestFlag();
        commentList.get(position).setTestFlag(!testFlag);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregisters the registration made in createContentView; events posted after this no
        // longer reach onEvent.
        super.onDestroy();
        //取消订阅事件
        EventBus.getDefault().unregister(this);
    }
    /**
     * 通知评论数量变化
     */
    private void postCommentEvent() {
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refreshCommentCount = true;
        refreshEvent.commentCount = commentCount;
        EventBus.getDefault().post(refreshEvent);
    }

    /**
     * Must be set before any comment or reply succeeds, because both success paths call the
     * listener directly.
     */
    public void setCommentCountListener(CommentCountListener commentCountListener) {
        this.commentCountListener = commentCountListener;
    }
}
