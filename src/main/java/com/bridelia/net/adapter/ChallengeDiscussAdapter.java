/*
 * Shows a list of comments in a RecyclerView. Each row has an avatar, name, text, time and a like
 * checkbox, plus a nested reply list when the comment has replies. onBindViewHolder fills a row
 * from the comment at its position and wires four kinds of clicks: the avatar opens a profile
 * screen, the top area starts a reply, the like area posts a like or unlike request and updates
 * the count on success, and the reply footer forwards the row position to an OnReplyClickListener.
 * The static replyComments and replyAdapter are shared by all instances and rewritten on each bind
 * that has replies; setReplyComments uses them to refresh the replies.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.my.MyHomeAty;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.circlefriends.AllCommentActivity;
import com.bridelia.net.model.AllCommentModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.TimeUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeDiscussAdapter extends RecyclerView.Adapter<ChallengeDiscussAdapter.ViewHolder> {

    /**
     * Created anew for each row with replies; the field only holds the last one made.
     */
    private LinearLayoutManager layoutManager;
    private List<AllCommentModel.DataBean.ShowBarCommentBean> comments;
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper footerWrapper;
    private LinearLayout footerLayout;
    private DrawableCenterTextView footerTextView;
    private View footerView;
    /**
     * Shared by every adapter instance; each bind with replies points it at that row's reply list.
     */
    static List<AllCommentModel.DataBean.ShowBarCommentBean.ReplyCommentBean> replyComments;
    private Context context;
    private OnReplyClickListener replyClickListener;
    /**
     * Request type sent with the like call: "1" when the checkbox was unchecked at the click, "2"
     * when it was checked.
     */
    private String likeType = "1";
    /**
     * Id of the comment last clicked for a like, set just before the request.
     */
    private String commentId;
    /**
     * Reply adapter from the most recent bind that had replies; setReplyComments notifies it.
     */
    public static DisCussAdapter replyAdapter;


    /**
     * Keeps the caller's list itself, so the like handler's edits land in that same list.
     */
    public ChallengeDiscussAdapter(Context context, List<AllCommentModel.DataBean.ShowBarCommentBean> comments) {
        this.context = context;
        this.comments = comments;
    }


    /**
     * Replaces the shared reply list and asks the last reply adapter, if any, to redraw. If no row
     * with replies has been bound yet, only the field changes.
     */
    public static void setReplyComments(List<AllCommentModel.DataBean.ShowBarCommentBean.ReplyCommentBean> list) {
        replyComments = list;
        if (null != replyAdapter) {
            replyAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it yet.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_discuss_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChallengeDiscussAdapter.ViewHolder holder, final int position) {
        // Marks this holder as not recyclable, so RecyclerView won't reuse it for another
        // position; the click listeners below capture position and depend on that.
        holder.setIsRecyclable(false);
        holder.cvCommentPhoto.setImageURI(comments.get(position).getCommentHeadImgUrl());
        holder.tvCommentName.setText(comments.get(position).getNick());
        SpannableString spannableString = new SpannableString(comments.get(position).getContext());

        SpannableString ss2 = new SpannableString(
                comments.get(position).getContext() + "   " + (TextUtils.isEmpty(comments.get(position).getCreateTime())
                        ? "" :
                        TimeUtils.formatTime(String.valueOf(comments.get(position).getCreateTime()))));
        ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#D1D1D1")), spannableString.length() + 3, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvCommentContant.setText(comments.get(position).getContext());
        holder.tvDateTime.setText(TimeUtils.formatTime(String.valueOf(comments.get(position).getCreateTime())));
        holder.showEvaluateCheck.setChecked(comments.get(position).isIsLikeComment());
        // A zero like count shows an empty label rather than "0"; the like handler below reads
        // this label back.
        holder.showEvaluateCheck.setText(comments.get(position).getLikeCommentNum() == 0 ? "" : (comments.get(position).getLikeCommentNum() + ""));

        holder.cvCommentPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are dropped, then guests get a login prompt instead of
                // navigation.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!ScreenUtils.isLogin(context)) {
                    ToastUtils.show("请先登录哦");
                    return;
                }
                long commentPersonId = comments.get(position).getCommentPersonId();
                // Compares the logged-in member id string with the commenter's long id as text,
                // e.g. "42" matches 42; a match opens the user's own home screen.
                if (UserModel.getUserModel().getMemberId().equals(String.valueOf(commentPersonId))) {
                    ActivityUtils.open(context, MyHomeAty.class);
                } else {
                    // Another user's profile gets the commenter's id, avatar URL and nickname
                    // under these bundle keys.
                    Bundle bundle = new Bundle();
                    if (comments != null) {
                        bundle.putLong("hisMemberId", comments.get(position).getCommentPersonId());
                        bundle.putString("hisImgUrl", comments.get(position).getCommentHeadImgUrl());//获取头像
                        bundle.putString("hisNickName", comments.get(position).getNick());//获取名称
                    }
                    ActivityUtils.openWithBundle(context, HisYingJiAty.class, bundle);
                }
            }
        });


        // Both branches hide the three separator lines; only rows with at least one reply build
        // the nested list and footer.
        if (comments.get(position).getReplyComment() != null && comments.get(position).getReplyComment().size() > 0) {
            holder.view_line1.setVisibility(View.GONE);
            holder.view_line2.setVisibility(View.GONE);
            holder.view_line3.setVisibility(View.GONE);

            // testFlag marks the reply list as expanded (true) or collapsed (false). It picks the
            // footer label and is passed to the reply adapter.
            boolean testFlag = comments.get(position).isTestFlag();

            //false:收起
            footerView = LayoutInflater.from(context).inflate(R.layout.layout_comments_item_footer, null);
            footerLayout = footerView.findViewById(R.id.ll_hui_fu);
            footerTextView = footerView.findViewById(R.id.tv_all_hui_fu);

            // The footer shows only with more than two replies. Collapsed, it offers the rest,
            // e.g. 5 replies gives a label for 5 - 2 = 3. Expanded, it offers to collapse, with an
            // up arrow instead of a down one.
            if (comments.get(position).getReplyComment().size() > 2) {
                footerLayout.setVisibility(View.VISIBLE);

                if (testFlag) {
                    footerTextView.setText("收起所有回复");
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_red_sj_top);
                    // setCompoundDrawables needs bounds already set, here the drawable's own
                    // minimum size, or the icon would not be drawn.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    footerTextView.setCompoundDrawables(null, null, drawable, null);
                } else {
                    footerTextView.setText("查看" + (comments.get(position).getReplyComment().size() - 2) + "条回复");
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_red_sj_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    footerTextView.setCompoundDrawables(null, null, drawable, null);
                }
            } else {
                // With two or fewer replies the footer is hidden and cleared; it is also not added
                // to the wrapper below.
                footerLayout.setVisibility(View.GONE);
                footerTextView.setText("");
            }


            footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (replyClickListener != null) {
                        // Reads the holder's layout position at click time rather than the
                        // position captured at bind.
                        int adapterPosition = holder.getLayoutPosition();
                        replyClickListener.onReplyClick(adapterPosition);
                    }
                }
            });


            holder.recyclerViewItem.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.recyclerViewItem.setLayoutManager(layoutManager);
            // Points the shared static list at this row's replies. It then builds a reply adapter
            // from the expanded flag, row position, commenter id and comment id.
            replyComments = comments.get(position).getReplyComment();
            replyAdapter = new DisCussAdapter(context, testFlag, position, replyComments, String.valueOf(comments.get(position).getCommentPersonId()), String.valueOf(comments.get(position).getId()));
            // Wraps the reply adapter so a footer can follow the replies; addFootView runs only
            // above the two-reply threshold, matching the footer's visibility.
            footerWrapper = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(replyAdapter);
            if (comments.get(position).getReplyComment().size() > 2) {
                footerWrapper.addFootView(footerView);
            }
            holder.recyclerViewItem.setAdapter(footerWrapper);
            footerWrapper.notifyDataSetChanged();// 添加footer或者header需要调用notifyDataSetChanged
        } else {
            holder.view_line1.setVisibility(View.GONE);
            holder.view_line2.setVisibility(View.GONE);
            holder.view_line3.setVisibility(View.GONE);
        }

        holder.relTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!ScreenUtils.isLogin(context)) {
                    ToastUtils.show("请先登录哦");
                    return;
                }
                // Tapping your own comment does nothing. For others, entry type 0 opens the reply
                // input directly; any other type sends the same data in a RefreshEvent with
                // replyMainComment set.
                if (!String.valueOf(comments.get(position).getCommentPersonId()).equals(UserModel.getUserModel().getMemberId())) {
                    if (MerriApp.commentEntryType == 0) {
                        AllCommentActivity.replyTo(String.valueOf(comments.get(position).getCommentPersonId()), String.valueOf(comments.get(position).getId()), comments.get(position).getReplyComment());
                    } else {
                        // The event carries the commenter's id, the comment id, the reply list and
                        // the nickname to whichever subscriber handles it.
                        RefreshEvent id = new RefreshEvent();
                        id.replyMainComment = true;
                        id.replyMemberId = String.valueOf(comments.get(position).getCommentPersonId());
                        id.commentId = String.valueOf(comments.get(position).getId());
                        id.replyList = comments.get(position).getReplyComment();
                        id.replyNick = comments.get(position).getNick();
                        EventBus.getDefault().post(id);
                    }
                }
            }
        });
        //对评论进行点赞
        holder.linShowEvaluateCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!ScreenUtils.isLogin(context)) {
                    // A guest's tap resets the checkbox to unchecked before the login prompt.
                    holder.showEvaluateCheck.setChecked(false);
                    ToastUtils.show("请先登录哦");
                    return;
                }
                commentId = String.valueOf(comments.get(position).getId());
                // The checkbox state at the click decides the request. Unchecked sends type "1"
                // and first calls the onItemViewClick hook; checked sends type "2". flag is always
                // "3".
                if (!holder.showEvaluateCheck.isChecked()) {
                    likeType = "1";
                    onItemViewClick(holder.showEvaluateCheck);
                } else {
                    likeType = "2";
                }
                OkGo.<String>post(ApiUrls.LIKE_COMMENT)
                        .tag(this)
                        .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                        .params("commentId", commentId, new boolean[0])
                        .params("flag", "3", new boolean[0])
                        .params("type", likeType, new boolean[0])
                        .execute(new ResponseCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response != null) {
                                    try {
                                        JSONObject obj = new JSONObject(response.body());
                                        // On success the branch follows the bean's
                                        // isIsLikeComment, not likeType. An unliked comment gains
                                        // one like and a liked one loses one, and both the label
                                        // and the bean are updated.
                                        if (obj.optBoolean("success")) {//点赞或取消成功
                                            //点赞
                                            if (!comments.get(position).isIsLikeComment()) {
                                                //赞+1
                                                if (!holder.showEvaluateCheck.getText().toString().equals("") && comments.get(position).getLikeCommentNum() != 0) {
                                                    holder.showEvaluateCheck.setText(Integer.valueOf(holder.showEvaluateCheck.getText().toString()) + 1 + "");
                                                    AllCommentModel.DataBean.ShowBarCommentBean bean = comments.get(position);
                                                    bean.setIsLikeComment(true);
                                                    bean.setLikeCommentNum(Integer.valueOf(holder.showEvaluateCheck.getText().toString()));
                                                    // The same bean is removed and reinserted at its
                                                    // index, so list order and size stay unchanged.
                                                    comments.remove(position);
                                                    comments.add(position, bean);
                                                } else if (holder.showEvaluateCheck.getText().toString().equals("") && comments.get(position).isIsLikeComment()) {
                                                    holder.showEvaluateCheck.setText(comments.get(position).getLikeCommentNum() + "");
                                                    AllCommentModel.DataBean.ShowBarCommentBean bean = comments.get(position);
                                                    bean.setIsLikeComment(true);
                                                    bean.setLikeCommentNum(comments.get(position).getLikeCommentNum());
                                                    comments.remove(position);
                                                    comments.add(position, bean);
                                                } else {
                                                    holder.showEvaluateCheck.setText(comments.get(position).getLikeCommentNum() + 1 + "");
                                                    AllCommentModel.DataBean.ShowBarCommentBean bean = comments.get(position);
                                                    bean.setIsLikeComment(true);
                                                    bean.setLikeCommentNum(comments.get(position).getLikeCommentNum() + 1);
                                                    comments.remove(position);
                                                    comments.add(position, bean);
                                                }
                                                holder.showEvaluateCheck.setChecked(true);
                                            } else {//取消点赞
                                                //赞-1
                                                if (!holder.showEvaluateCheck.getText().toString().equals("") && Integer.valueOf(holder.showEvaluateCheck.getText().toString()) != 1) {
                                                    holder.showEvaluateCheck.setText(Integer.valueOf(holder.showEvaluateCheck.getText().toString()) - 1 + "");
                                                    AllCommentModel.DataBean.ShowBarCommentBean bean = comments.get(position);
                                                    bean.setIsLikeComment(false);
                                                    bean.setLikeCommentNum(Integer.valueOf(holder.showEvaluateCheck.getText().toString()));
                                                    comments.remove(position);
                                                    comments.add(position, bean);
                                                } else {
                                                    holder.showEvaluateCheck.setText("");
                                                    AllCommentModel.DataBean.ShowBarCommentBean bean = comments.get(position);
                                                    bean.setIsLikeComment(false);
                                                    bean.setLikeCommentNum(0);
                                                    comments.remove(position);
                                                    comments.add(position, bean);
                                                }
                                                holder.showEvaluateCheck.setChecked(false);
                                            }
                                        } else {
                                            // A response with success false shows the server's
                                            // message; the label and bean stay as they were.
                                            ToastUtils.show(obj.optString("message"));
                                        }
                                    } catch (JSONException e) {
                                        // Unparseable JSON is only logged, leaving the row
                                        // unchanged.
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // Network or server errors show a connection-failure toast and
                                // change nothing in the row.
                                super.onError(response);
                                ToastUtils.showRes(R.string.connect_to_server_fail);
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list; edits made elsewhere show only after a notify call.
        return comments.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields by id, so the row layout must contain
     * every id listed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_comment_photo)
        SimpleDraweeView cvCommentPhoto;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_contant)
        TextView tvCommentContant;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.tv_hui_fu)
        TextView tvHuiFu;
        @BindView(R.id.rel_top)
        RelativeLayout relTop;
        @BindView(R.id.recycler_view_item)
        RecyclerView recyclerViewItem;
        @BindView(R.id.show_evaluate_check)
        CheckBox showEvaluateCheck;
        @BindView(R.id.lin_show_evaluate_check)
        LinearLayout linShowEvaluateCheck;
        @BindView(R.id.tv_hui_fu_dian)
        TextView tvHuiFuDian;
        @BindView(R.id.view_line1)
        View view_line1;
        @BindView(R.id.view_line2)
        View view_line2;
        @BindView(R.id.view_line3)
        View view_line3;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only one listener is kept and a later call replaces it; passing null turns footer clicks
     * into no-ops through the check in the footer handler.
     */
    public void setOnReplyClickListener(OnReplyClickListener listener) {
        this.replyClickListener = listener;
    }

    /**
     * Receives the row's layout position when a reply footer is tapped.
     */
    public interface OnReplyClickListener {
        void onReplyClick(int position);
    }

    /**
     * Empty here; the like handler calls it with the checkbox just before a type "1" request.
     */
    public void onItemViewClick(View v) {
    }

}
