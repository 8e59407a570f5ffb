/*
 * Shows music search results in a RecyclerView, one row per list entry, with cover, name, singer
 * and duration, and keeps at most one row checked for playback. The checked state lives in
 * checkedStates, keyed by row index rather than stored in the views, so each bind redraws a
 * recycled holder from it. Tapping a row toggles that state, rebinds every row and reports the
 * music URL through the play listener. A row's employ button opens the download screen with the
 * song's details, and the home icon opens the music's page.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.activity.music.MusicHomeActivity;
import com.bridelia.net.activity.video.music.MusicDownLoadDialog;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.MusicSearchModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.NetworkUtils2;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CircularProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchMusicAdapter extends RecyclerView.Adapter<SearchMusicAdapter.ViewHolder> {

    /**
     * The constructor replaces this with its argument, so the adapter reads the caller's own list,
     * and later changes to it show up in getItemCount and binding.
     */
    private List<MusicSearchModel.DataBean.ListBean> musicList = new ArrayList<>();
    private Context context;
    private OnActionListener actionListener;
    private boolean showSelector;
    private MediaPlayer mediaPlayer;
    private String keyword;
    /**
     * Row index set from outside, where -1 means none; when a row at this index is bound, its
     * progress view is hidden.
     */
    private int selectedPosition = -1;
    /**
     * Held per instance, so adapters do not share it. Keys always run from 0 upward with no
     * gaps, because every put happens inside a loop that starts at 0.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();

    /**
     * musics must be non-null, because its size is read at once to seed checkedStates.
     */
    public SearchMusicAdapter(Context context, List<MusicSearchModel.DataBean.ListBean> musics, boolean showSelector) {
        this.context = context;
        this.musicList = musics;
        this.showSelector = showSelector;
        for (int i = 0; i < musicList.size(); i++) {
            // Seeds a false entry for each row.
            checkedStates.put(i, false);
        }
    }

    /**
     * 重置
     *
     * @param musicSize
     */
    public void resetChecked(int musicSize) {

        // Writes false only for indexes 0 to musicSize-1. With 5 entries and musicSize 3, keys 3
        // and 4 keep their values; with musicSize 8, keys 5 to 7 are added, so the keys stay
        // gapless. Nothing calls notify here, so visible rows change only on their next bind.
        for (int i = 0; i < musicSize; i++) {
            checkedStates.put(i, false);
        }


    }

    /**
     * Stores the index that onBindViewHolder compares against. Passing -1 also clears every
     * checked state up to the current list size. Nothing is redrawn here, so the caller has to
     * trigger a rebind before on-screen rows change.
     */
    public void setSelectedPosition(int selectedPosition) {

        this.selectedPosition = selectedPosition;
        if (selectedPosition == -1) {
            for (int i = 0; i < musicList.size(); i++) {
                checkedStates.put(i, false);
            }
        }

    }

    @Override
    public SearchMusicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_music, parent, false);
        return new SearchMusicAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SearchMusicAdapter.ViewHolder holder, int position) {
        // When the list is empty or missing, the holder is left showing whatever it had before.
        if (musicList == null || musicList.size() <= 0) return;
        final MusicSearchModel.DataBean.ListBean item = musicList.get(position);

        // These two views are reset on every bind because holders are recycled, and in this list
        // they always stay hidden.
        holder.ivYuanChuang.setVisibility(View.GONE);
        holder.checkCollect.setVisibility(View.GONE);

        // The tag holds the cover URL last requested for this view, so when a recycled holder
        // shows the same cover again, the image request is skipped. TextUtils.equals treats two
        // nulls as equal, so a fresh view (null tag) with a null cover loads nothing.
        if (!TextUtils.equals((String) holder.simpleDraweeView.getTag(), item.musicInfo.cover)) {
            holder.simpleDraweeView.setImageURI(item.musicInfo.cover);
        }
        holder.simpleDraweeView.setTag(item.musicInfo.cover);
        holder.tvMusicName.setText(item.musicInfo.musicName);
        holder.tvMusicAuthor.setText(item.musicInfo.singerName);
        holder.tvMusicTime.setText(item.musicInfo.musicTime);
        holder.tvKaiPai.setText("确定并使用");

        // Because checkedStates keys run from 0 without gaps, size() > position guarantees that
        // get(position) is non-null, so unboxing it cannot throw. Rows past the end of the map,
        // such as position 4 when only 3 states were seeded, are drawn unchecked.
        if (checkedStates != null && checkedStates.size() > position && checkedStates.get(position)) {
            holder.checkboxMusicPlayer.setChecked(true);
            // On the checked row, the employ button shows only when the stored preference is 0;
            // any other value hides it.
            if (AppPreferences.getChooseMusicPlay(context) == 0) {

                holder.btnEmploy.setVisibility(View.VISIBLE);

            } else {


                holder.btnEmploy.setVisibility(View.GONE);

            }

        } else {
            // Unchecked rows also hide the progress view. The checked branch leaves that view as
            // the holder had it.
            holder.checkboxMusicPlayer.setChecked(false);
            holder.progressView.setVisibility(View.GONE);
            holder.btnEmploy.setVisibility(View.GONE);
        }

        // This runs after the branch above, so the selected row hides its progress view whether or
        // not it is checked.
        if (selectedPosition == position) {
            holder.progressView.setVisibility(View.GONE);
        }

        //音乐主页
        holder.ivMusicHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MusicHomeActivity.class);
                // The id is sent as a String extra under the key musicId.
                intent.putExtra("musicId", String.valueOf(item.musicInfo.id));
                context.startActivity(intent);
            }
        });

        // Listeners are set again on every bind and capture this bind's item, so a recycled holder
        // acts on the row it currently shows.
        holder.btnEmploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NetworkUtils2.isNetworkAvailable(context)) {

                    holder.getAdapterPosition();

                    // Copies the search result into the model the download screen receives. id and
                    // musicId both get the music's id, while source and type are fixed values.
                    DownLoadMusicModel downMusic = new DownLoadMusicModel();

                    downMusic.id = item.musicInfo.id;
                    downMusic.musicId = item.musicInfo.id;
                    downMusic.musicName = item.musicInfo.musicName;
                    downMusic.musicAuthor = item.musicInfo.singerName;
                    downMusic.musicUrl = item.musicInfo.musicUrl;
                    downMusic.musicTime = item.musicInfo.musicTime;
                    downMusic.musicSize = item.musicInfo.musicSize;
                    downMusic.musicSource = "网络音乐";
                    downMusic.musicSourceType = item.musicInfo.musicSourceType;
                    downMusic.type = 0;

                    // Opens MusicDownLoadDialog as an activity with the built model under the key
                    // song. Without a network, only a toast is shown.
                    Intent intent = new Intent(context,  MusicDownLoadDialog.class);
                    intent.putExtra("song", downMusic);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showToast("请检查网络连接");
                }
            }
        });


        holder.relItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils.isFastDoubleClick reports are dropped before any state
                // changes.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                if (NetworkUtils2.isNetworkAvailable(context)) {
                    // Read at click time rather than taken from the bind, because rows may have
                    // moved since this holder was bound.
                    int adapterPosition = holder.getAdapterPosition();
                    // Shown at once; the rebind triggered below hides it again for this row if the
                    // row ends up unchecked or is the selected position.
                    holder.progressView.setVisibility(View.VISIBLE);

                    // Tapping the already checked row unchecks it and writes false into every
                    // state, leaving no row checked.
                    if (checkedStates != null && checkedStates.size() > adapterPosition && checkedStates.get(adapterPosition)) {
                        holder.btnEmploy.setVisibility(View.GONE);
                        holder.checkboxMusicPlayer.setChecked(false);

                        for (int i = 0; i < musicList.size(); i++) {
                            if (i == adapterPosition) {
                                checkedStates.put(adapterPosition, false);
                            } else {
                                checkedStates.put(i, false);
                            }
                        }

                    } else {

                        // The same preference rule as in onBindViewHolder decides whether the
                        // employ button shows.
                        if (AppPreferences.getChooseMusicPlay(context) == 0) {

                            holder.btnEmploy.setVisibility(View.VISIBLE);
                        } else {

                            holder.btnEmploy.setVisibility(View.GONE);
                        }

                        holder.checkboxMusicPlayer.setChecked(true);

                        // Sets only the tapped index to true and all others to false, so at most
                        // one row is checked. For example, with row 1 checked, tapping row 2
                        // leaves {0:false, 1:false, 2:true}, and the rebind then draws row 1
                        // unchecked.
                        for (int i = 0; i < musicList.size(); i++) {
                            if (i == adapterPosition) {
                                checkedStates.put(adapterPosition, true);
                            } else {
                                checkedStates.put(i, false);
                            }
                        }

                    }

                    // Rebinds every row, so rows whose state was reset by the loops above also
                    // update their checkbox and buttons.
                    notifyDataSetChanged();
                    // playListener is called without a null check, so setPlayListener must be
                    // called before the first row tap.
                    playListener.onPlay(musicList.get(position).musicInfo.musicUrl, adapterPosition);


                } else {
                    ToastUtils.showToast("请检查网络连接");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Read from musicList, the same list onBindViewHolder indexes, so the row count and the
        // bound items stay in step.
        return musicList.size();
    }

    /**
     * ButterKnife.bind in the constructor assigns the fields through the generated binding class,
     * so they are filled before onBindViewHolder reads them.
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Public, and also settable through setPlayListener; the row tap handler is where it gets
     * called.
     */
    public OnPlayListener playListener;

    public void setPlayListener(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    public interface OnActionListener {
        void onAction(String musicId, String musicUrl);
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }


    /**
     * Called after the checked states are updated and the list is redrawn, with a music URL and
     * the row's adapter position at click time.
     */
    public interface OnPlayListener {
        void onPlay(String url, int clickPosition);
    }


}
