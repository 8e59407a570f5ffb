/*
 * Lists the movies of a QueryPersonBeautyLogModel, one challenge_falls_item cell each, and
 * forwards taps to a movie listener set after construction. The item count checks every link from
 * the model down to its movie list for null, so binding runs only when that list exists. The two
 * grid listener interfaces share one callback: RvItemClickListener routes onItemClick to
 * rvItemClick, so a caller implements just the latter.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.ChallengePageBeautyLogListModel;
import com.bridelia.net.model.QueryPersonBeautyLogModel;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A member's own works in a challenge (type 1: the personal list): cover, avatar, name and title
 * per movie; a tap hands the movie and its position to the OnMovieClickListener.
 * The click listeners of the challenge grids are declared here too.
 */
public class BeautyLogAdapter extends RecyclerView.Adapter<BeautyLogAdapter.BeautyLogHolder> {

    /** A tap on an entry of a challenge grid. */
    public interface OnBeautyLogClickListener {
        void onItemClick(ChallengePageBeautyLogListModel.Data data, int position);
    }

    /** The challenge screens' form of OnBeautyLogClickListener. */
    public interface RvItemClickListener extends OnBeautyLogClickListener {
        void rvItemClick(ChallengePageBeautyLogListModel.Data data, int position);

        /**
         * Default method, so implementers of RvItemClickListener need not write onItemClick, and
         * code holding an OnBeautyLogClickListener reaches rvItemClick through it.
         */
        @Override
        default void onItemClick(ChallengePageBeautyLogListModel.Data data, int position) {
            rvItemClick(data, position);
        }
    }

    public interface OnMovieClickListener {
        void onMovieClick(QueryPersonBeautyLogModel.MovieListBean movieListBean, int position);
    }

    private final Context context;
    private final QueryPersonBeautyLogModel model;
    private final int type;
    /**
     * May stay null; taps are then ignored.
     */
    private OnMovieClickListener movieClickListener;

    public BeautyLogAdapter(Context context, QueryPersonBeautyLogModel model, int type) {
        this.context = context;
        this.model = model;
        this.type = type;
    }

    public void setOnMovieClickListener(OnMovieClickListener movieClickListener) {
        this.movieClickListener = movieClickListener;
    }

    @Override
    public BeautyLogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BeautyLogHolder(LayoutInflater.from(context).inflate(R.layout.challenge_falls_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final BeautyLogHolder holder, int position) {
        // Reads the same path that getItemCount checked, so it is reached only when the list is
        // non-null.
        final QueryPersonBeautyLogModel.MovieListBean movie = model.data.movieList.get(position);
        // A movie with no cover or an empty cover URL hides the cover view with GONE, freeing its
        // space, so a recycled cell does not show an old cover.
        if (movie.cover != null && !TextUtils.isEmpty(movie.cover.url)) {
            holder.simpleCover.setVisibility(View.VISIBLE);
            holder.simpleCover.setImageURI(movie.cover.url);
        } else {
            holder.simpleCover.setVisibility(View.GONE);
        }
        holder.simpleHeader.setImageURI(movie.memberImage);
        holder.tvName.setText(movie.memberName);
        if (!TextUtils.isEmpty(movie.title)) {
            holder.tvTitle.setText(movie.title);
            holder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the space the title takes, unlike the cover above, which is removed
            // with GONE.
            holder.tvTitle.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (movieClickListener != null) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays right after rows move; it is -1 when the cell no longer has an adapter
                    // position.
                    movieClickListener.onMovieClick(movie, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Any missing link in the model yields an empty list rather than an exception.
        if (model == null || model.data == null || model.data.movieList == null) {
            return 0;
        }
        return model.data.movieList.size();
    }

    static class BeautyLogHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView simpleCover;
        final SimpleDraweeView simpleHeader;
        final TextView tvName;
        final TextView tvTitle;

        BeautyLogHolder(View view) {
            super(view);
            simpleCover = view.findViewById(R.id.simple_cover);
            simpleHeader = view.findViewById(R.id.simple_header);
            tvName = view.findViewById(R.id.tv_name);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
