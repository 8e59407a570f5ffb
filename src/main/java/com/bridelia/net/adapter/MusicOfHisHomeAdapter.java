/*
 * Shows music tracks in a RecyclerView. Tapping a row toggles it as the one chosen for preview,
 * and row controls let the user collect or uncollect a track, open its home screen, or hand it to
 * a download screen. onBindViewHolder fills each row from musicList and from the static
 * checkedStates map, which records per index whether that row is the chosen preview. A row tap
 * rewrites that map, calls notifyDataSetChanged so every row rebinds from it, then passes the
 * track URL to the play listener. Collect and uncollect post to the server with OkGo, then update
 * the model's collection status and rebind the row so its checkbox follows the model.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.bridelia.net.R;
import com.bridelia.net.activity.music.MusicHomeActivity;
import com.bridelia.net.activity.video.music.MusicDownLoadDialog;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.MusicOfHomeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.NetworkUtils2;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CircularProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicOfHisHomeAdapter extends RecyclerView.Adapter<MusicOfHisHomeAdapter.ViewHolder> {

    /**
     * Used for network and login checks, preferences and every startActivity call made from the
     * row listeners.
     */
    private Context context;
    private List<MusicOfHomeModel.DataBean> musicList = new ArrayList<>();
    /**
     * Public as well as settable through setPlayListener. A successful row tap calls it with no
     * null check, so it must be set before the list can be tapped.
     */
    public OnMusicPlayListener playListener;
    private OnMusicEmployListener employListener;
    private OnSwipeDeleteListener swipeDeleteListener;
    /**
     * Maps a row index to whether that row is the chosen preview; after a tap, at most one entry
     * is true. The map is static, so all instances of this adapter share it, and entries past the
     * current list length survive from earlier, longer lists. Every put fills keys from 0 upward,
     * so size() > n means key n is present.
     */
    private static Map<Integer, Boolean> checkedStates = new HashMap<>();
    /**
     * The row whose preview spinner is forced hidden on bind. -1 means no row, and setting -1 also
     * clears every checked state.
     */
    private int selectedPosition = -1;
    /**
     * When false, the collect checkbox is hidden on every row.
     */
    private boolean isCollectable;
    private String musicKey;

    public MusicOfHisHomeAdapter(Context context, List<MusicOfHomeModel.DataBean> musicList, boolean isCollectable) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so later changes to it appear after a notify
        // call. A null list throws NullPointerException in the loop below.
        this.musicList = musicList;
        this.isCollectable = isCollectable;
        //加载数据时设置初始状态
        for (int i = 0; i < musicList.size(); i++) {
            checkedStates.put(i, false);
        }
    }


    //点击播放 重置 点击状态
    public void resetChecked(int listsize) {
        // Marks indices 0 through listsize-1 unchecked. Indices at or past listsize keep their
        // values, and nothing is redrawn until the caller notifies the adapter.
        for (int i = 0; i < listsize; i++) {
            checkedStates.put(i, false);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Nothing here triggers a redraw; the new value takes effect at the next bind.
        this.selectedPosition = selectedPosition;

        // Example: with 4 tracks, setSelectedPosition(-1) writes false for indices 0 to 3, so the
        // next rebind shows no checked row and no use button.
        if (selectedPosition == -1) {
            for (int i = 0; i < musicList.size(); i++) {
                checkedStates.put(i, false);
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_music, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (musicList != null) {
            if (musicList.size() > 0) {


                // Swiping is switched off on every bind, so the swipe menu holding the delete
                // button cannot be opened by a swipe.
                holder.swipeLayout.setSwipeEnable(false);

                MusicOfHomeModel.DataBean dataBean = musicList.get(position);
                int musicSource = dataBean.getMusicSourceType();
                String collectionStatus = dataBean.getCollectionStatus();
                //2为原创
                if (musicSource == 2) {
                    holder.ivYuanChuang.setVisibility(View.VISIBLE);
                } else {
                    holder.ivYuanChuang.setVisibility(View.GONE);
                }
                // The checkbox reflects the model: status "1" shows it checked, any other value
                // unchecked. Non-collectable adapters hide it.
                if (isCollectable) {
                    holder.checkCollect.setVisibility(View.VISIBLE);

                    if ("1".equals(collectionStatus)) {
                        holder.checkCollect.setChecked(true);
                        holder.checkCollect.setVisibility(View.VISIBLE);
                    } else {
                        holder.checkCollect.setChecked(false);
                    }
                } else {
                    holder.checkCollect.setVisibility(View.GONE);
                }

                // The cover URL is kept as the image view's tag. A recycled holder that already
                // shows the same URL skips setImageURI and does not request and redraw the image
                // again. Example: a holder tagged "a.jpg" rebinding a row whose cover is "a.jpg"
                // skips the call.
                if (!TextUtils.equals((String) holder.simpleDraweeView.getTag(), dataBean.getCover())) {
                    holder.simpleDraweeView.setImageURI(dataBean.getCover());
                }
                holder.simpleDraweeView.setTag(dataBean.getCover());
                holder.tvMusicName.setText(dataBean.getMusicName());

                // A null or empty singer name falls back to placeholder text; the duration line
                // below does the same.
                holder.tvMusicAuthor.setText(TextUtils.isEmpty(dataBean.getSingerName()) ? "作者未知" : dataBean.getSingerName());

                holder.tvMusicTime.setText(TextUtils.isEmpty(dataBean.getMusicTime()) ? "时长未知" : dataBean.getMusicTime());

                holder.tvKaiPai.setText("确定并使用");


                // The size test guards the unboxing in get(position): keys run contiguously from
                // 0, so an entry exists. A checked row shows the use button. An unchecked row
                // hides both that button and the spinner, which also resets recycled holders.
                if (checkedStates != null && checkedStates.size() > position && checkedStates.get(position)) {

                    holder.checkboxMusicPlayer.setChecked(true);
                    AppPreferences.getChooseMusicPlay(context);
                    holder.btnEmploy.setVisibility(View.VISIBLE);

                } else {
                    holder.checkboxMusicPlayer.setChecked(false);
                    holder.progressView.setVisibility(View.GONE);
                    holder.btnEmploy.setVisibility(View.GONE);

                }
                // The checked branch leaves the spinner untouched. A spinner made visible by a tap
                // therefore stays through rebinds until setSelectedPosition names that row.
                if (selectedPosition == position) {
                    holder.progressView.setVisibility(View.GONE);
                }

                //选择音乐item 点击试听
                holder.relItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            return;
                        }

                        if (NetworkUtils2.isNetworkAvailable(context)) {
                            // getAdapterPosition gives the holder's index at tap time, which can
                            // differ from position captured at bind if rows moved since.
                            int clickPosition = holder.getAdapterPosition();
                            holder.progressView.setVisibility(View.VISIBLE);
                            // Tapping the row that is already checked unchecks every index.
                            // Tapping any other row makes it the only checked index.
                            if (checkedStates != null && checkedStates.size() > clickPosition && checkedStates.get(clickPosition)) {
                                holder.btnEmploy.setVisibility(View.GONE);
                                holder.checkboxMusicPlayer.setChecked(false);
                                //点击过的全部置为false
                                for (int i = 0; i < musicList.size(); i++) {
                                    if (i == clickPosition)
                                        checkedStates.put(clickPosition, false);
                                    else
                                        checkedStates.put(i, false);
                                }
                            } else {
                                AppPreferences.getChooseMusicPlay(context);
                                holder.checkboxMusicPlayer.setChecked(true);
                                //仅当前点击项置为true
                                for (int i = 0; i < musicList.size(); i++) {
                                    if (i == clickPosition)
                                        checkedStates.put(clickPosition, true);
                                    else
                                        checkedStates.put(i, false);
                                }
                            }
                            // The full refresh is what clears the checkbox, use button and spinner
                            // on the row that was previously checked, since only the tapped holder
                            // was changed directly.
                            notifyDataSetChanged();
                            playListener.onPlay(musicList.get(position).getMusicUrl(), clickPosition);
                        } else {
                            ToastUtils.showToast("请检查网络连接");
                        }

                    }
                });
                //确定使用
                holder.btnEmploy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NetworkUtils2.isNetworkAvailable(context)) {
                            ToastUtils.showToast("请检查网络连接");
                            return;
                        }
                        // Copies the row's track into a DownLoadMusicModel. id and musicId both
                        // receive the numeric id as text, and the size is turned into text as
                        // well.
                        holder.getAdapterPosition();
                        DownLoadMusicModel song = new DownLoadMusicModel();
                        song.id = dataBean.getId() + "";
                        song.musicId = dataBean.getId() + "";
                        song.musicName = dataBean.getMusicName();
                        song.musicUrl = dataBean.getMusicUrl();
                        song.musicTime = dataBean.getMusicTime();
                        song.musicSize = dataBean.getMusicSize() + "";
                        song.musicSource = "网络音乐";
                        // The model is passed as the "song" extra to MusicDownLoadDialog, which is
                        // started as an activity.
                        Intent intent = new Intent(context, MusicDownLoadDialog.class);
                        intent.putExtra("song", song);
                        context.startActivity(intent);
                    }
                });

                //收藏单击监听
                holder.checkCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Collecting requires a login. Without one, the box is set back to the
                        // model's state.
                        if (!ScreenUtils.isLoggedIn(context)) {
                            holder.checkCollect.setChecked("1".equals(collectionStatus));
                            ToastUtils.showToast("登录之后,可以收藏喜欢的音乐哦");
                            return;
                        }

                        // collectionStatus was read when the row was bound. A successful change
                        // updates the model and calls notifyItemChanged, and that rebind captures
                        // the new status for the next click. A row with status "1" sends an
                        // uncollect request; any other status posts collectionStatus 1.
                        if ("1".equals(collectionStatus)) {

                            cancelCollect(dataBean, position);

                        } else {
                            OkGo.<String>post(ApiUrls.COLLECT_MUSIC)
                                    .tag(this)
                                    .params("memberId", UserModel.getUserModel().getMemberId())
                                    .params("musicId", dataBean.getId())
                                    .params("collectionStatus", 1)
                                    .execute(new ResponseCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            if (response != null) {
                                                try {
                                                    SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                                    boolean success = jsonObject.optBoolean("success");
                                                    // On success the model becomes "1". If the success
                                                    // flag is false, the row is rebound from the
                                                    // unchanged model, undoing the toggle the click
                                                    // already made, and the server's message is shown.
                                                    if (success) {
                                                        ToastUtils.showToast("收藏成功");
                                                        dataBean.setCollectionStatus("1");
                                                        notifyItemChanged(position);
                                                    } else {
                                                        notifyItemChanged(position);
                                                        ToastUtils.showToast(jsonObject.optString("message"));

                                                    }
                                                } catch (Exception e) {

                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            // A failed request also rebinds the row, so the
                                            // checkbox returns to the model's state.
                                            ToastUtils.showToastRes(R.string.connect_to_server_fail);
                                            notifyItemChanged(position);

                                        }
                                    });
                        }
                    }
                });

                holder.ivMusicHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens MusicHomeActivity for this track, passing its id as the string
                        // extra "musicId".
                        Intent intent = new Intent(context, MusicHomeActivity.class);
                        intent.putExtra("musicId", String.valueOf(dataBean.getId()));
                        context.startActivity(intent);
                    }
                });

                //确定使用
                holder.btnEmploy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a network only a toast is shown, and no download screen is
                        // started.
                        if (!NetworkUtils2.isNetworkAvailable(context)) {
                            ToastUtils.showToast("请检查网络连接");
                            return;
                        }

                        holder.getAdapterPosition();
                        DownLoadMusicModel song = new DownLoadMusicModel();
                        song.id = dataBean.getId() + "";
                        song.musicId = dataBean.getId() + "";
                        song.musicName = dataBean.getMusicName();
                        song.musicUrl = dataBean.getMusicUrl();
                        song.musicTime = dataBean.getMusicTime();
                        song.musicSize = dataBean.getMusicSize() + "";
                        song.musicSource = "网络音乐";
                        Intent intent = new Intent(context, MusicDownLoadDialog.class);
                        intent.putExtra("song", song);
                        context.startActivity(intent);
                    }
                });

                //选择音乐item 点击试听
                holder.relItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            return;
                        }

                        // Without a network the tap only shows a toast; the checked states and the
                        // play listener are left alone.
                        if (NetworkUtils2.isNetworkAvailable(context)) {
                            int clickPosition = holder.getAdapterPosition();
                            holder.progressView.setVisibility(View.VISIBLE);
                            if (checkedStates != null && checkedStates.size() > clickPosition && checkedStates.get(clickPosition)) {
                                holder.btnEmploy.setVisibility(View.GONE);
                                holder.checkboxMusicPlayer.setChecked(false);
                                //点击过的全部置为false
                                for (int i = 0; i < musicList.size(); i++) {
                                    if (i == clickPosition)
                                        checkedStates.put(clickPosition, false);
                                    else
                                        checkedStates.put(i, false);
                                }
                            } else {
                                AppPreferences.getChooseMusicPlay(context);
                                holder.checkboxMusicPlayer.setChecked(true);
                                //仅当前点击项置为true
                                for (int i = 0; i < musicList.size(); i++) {
                                    if (i == clickPosition)
                                        checkedStates.put(clickPosition, true);
                                    else
                                        checkedStates.put(i, false);
                                }
                            }
                            // Rebinding must run after the map is rewritten, because each row
                            // reads its checkbox, use button and spinner state from checkedStates.
                            notifyDataSetChanged();
                            playListener.onPlay(musicList.get(position).getMusicUrl(), clickPosition);
                        } else {
                            ToastUtils.showToast("请检查网络连接");
                        }

                    }
                });
            }
        }

    }

    /**
     * Mirrors the collect request but sends collectionStatus 2. On success the model is set to
     * "2", which is not "1", so the next click on that row collects again. Any other reply, or an
     * error, rebinds the row from the model so the checkbox returns to checked.
     */
    private void cancelCollect(MusicOfHomeModel.DataBean dataBean, int position) {
        OkGo.<String>post(ApiUrls.COLLECT_MUSIC)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("musicId", dataBean.getId())
                .params("collectionStatus", 2)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                boolean success = jsonObject.optBoolean("success");
                                if (success) {
                                    ToastUtils.showToast("已取消收藏");

                                    dataBean.setCollectionStatus("2");
                                    notifyItemChanged(position);

                                } else {
                                    notifyItemChanged(position);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);
                        notifyItemChanged(position);

                    }
                });
    }

    /**
     * Posts the track id to the delete endpoint. On success the row at position is taken out of
     * musicList and every row is refreshed, so later rows rebind with their new indices and
     * listeners that capture those indices. Any other reply, or an error, rebinds only that row.
     */
    private void deleteMusic(String musicId, int position) {
        OkGo.<String>post(ApiUrls.DELETE_MUSIC)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("musicId", musicId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                boolean success = jsonObject.optBoolean("success");
                                if (success) {
                                    ToastUtils.showToast("已删除");

                                    notifyItemRemoved(position);
                                    musicList.remove(position);

                                    notifyItemRangeChanged(0, getItemCount());
                                    notifyDataSetChanged();
                                } else {
                                    notifyItemChanged(position);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);
                        notifyItemChanged(position);

                    }
                });
    }

    @Override
    public int getItemCount() {
        // Read on every layout pass; since the list is the caller's own, its current size is
        // returned.
        return musicList.size();
    }

    /**
     * musicPath receives the row's music URL, and clickPosition receives the holder's adapter
     * position at the moment of the tap.
     */
    public interface OnMusicPlayListener {
        void onPlay(String musicPath, int clickPosition);
    }

    public interface OnMusicEmployListener {
        void onEmploy(String musicPath, String title);
    }

    public interface OnSwipeDeleteListener {
        void onSwipeDelete(SwipeMenuLayout view, String musicId, int position, int type);
    }

    public void setPlayListener(OnMusicPlayListener playListener) {
        this.playListener = playListener;
    }

    public void setEmployListener(OnMusicEmployListener employListener) {
        this.employListener = employListener;
    }

    public void setSwipeDeleteListener(OnSwipeDeleteListener swipeDeleteListener) {
        this.swipeDeleteListener = swipeDeleteListener;
    }

    /**
     * Field names and ids must match the assignments in
     * MusicOfHisHomeAdapter$ViewHolder_ViewBinding. The fields are package-private so that class,
     * in the same package, can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rel_item)
        LinearLayout relItem;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.checkbox_music_player)
        CheckBox checkboxMusicPlayer;
        @BindView(R.id.tv_music_name)
        TextView tvMusicName;
        @BindView(R.id.tv_music_author)
        TextView tvMusicAuthor;
        @BindView(R.id.tv_music_time)
        TextView tvMusicTime;
        @BindView(R.id.btn_employ)
        LinearLayout btnEmploy;
        @BindView(R.id.progressView)
        CircularProgressView progressView;
        @BindView(R.id.tv_kaipai)
        TextView tvKaiPai;
        @BindView(R.id.iv_yuan_chuang)
        ImageView ivYuanChuang;
        @BindView(R.id.iv_music_home)
        ImageView ivMusicHome;
        @BindView(R.id.check_collect)
        CheckBox checkCollect;
        @BindView(R.id.swipeLayout)
        SwipeMenuLayout swipeLayout;
        @BindView(R.id.btnDelete)
        Button btnDelete;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the binding class for this holder and runs it, so every
            // @BindView field is filled before onCreateViewHolder returns the holder.
            ButterKnife.bind(this, view);
        }
    }

    private MediaPlayer mediaPlayer;
}
