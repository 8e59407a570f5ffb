/*
 * Shows one cover image per entry of data.data.list in a RecyclerView. The cover is stored in each
 * entry as a JSON string, which is parsed with Gson into CoverImgUrlModel and loaded with Glide. A
 * hint view appears only on entries whose fristUsedMusic flag is set. Taps on the cover go to the
 * listener set by setOnChallengeClickListener, with the entry and its position. The item count is
 * 0 until the model and its nested list are present.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.model.CoverImgUrlModel;
import com.bridelia.net.model.MusicPageBeautyLogListModel;

public class ChallengeAdapter  extends RecyclerView.Adapter{
    private Context context;
    private MusicPageBeautyLogListModel data;


    public class ChallengeViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;//封面视图
        TextView demoView;


        /**
         * viewType is accepted but not used; every row uses the same layout.
         */
        public ChallengeViewHolder(View itemView,int viewType) {
            super(itemView);

            coverView = (ImageView) itemView.findViewById(R.id.iv_challenge_url);
            demoView = (TextView) itemView.findViewById(R.id.tv_demo);
        }
    }


    public ChallengeAdapter(Context context, MusicPageBeautyLogListModel data) {
        this.context = context;
        this.data = data;

    }


    @Override
    public ChallengeViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot false, so the RecyclerView attaches the row itself. Passing true
     * would add the view to the parent twice.
     */
    public ChallengeViewHolder createHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_challenge, parent, false);
        ChallengeViewHolder holder = new ChallengeViewHolder(view,viewType);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindHolder((ChallengeViewHolder) holder, position);
    }

    /**
     * The cover field is JSON text, not a URL, so it is parsed on every bind before Glide gets
     * coverImgUrl.url. DiskCacheStrategy.SOURCE caches the downloaded original. The placeholder
     * shows until the load finishes.
     */
    public void bindHolder(ChallengeViewHolder holder, final int position) {
        CoverImgUrlModel coverImgUrl =  new Gson().fromJson(data.data.list.get(position).cover,CoverImgUrlModel.class);//封面地址model

        Glide.with(this.context)
                .load(coverImgUrl.url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .placeholder(R.mipmap.ic_preloading)
                .into(holder.coverView);

        // Both branches set visibility because holders are recycled. Setting only VISIBLE would
        // leave the hint showing on a reused row whose entry lacks the flag.
        if (data.data.list.get(position).fristUsedMusic){
            holder.demoView.setVisibility(View.VISIBLE);
        }else {
            holder.demoView.setVisibility(View.GONE);
        }

        holder.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. The listener is called without a null
                // check, so setOnChallengeClickListener must run before rows can be tapped.
                listener.onChallengeClick(data.data.list.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Each level of the nested model is checked, so a null response at any depth shows an
        // empty list instead of throwing.
        if( data==null || data.data==null || data.data.list==null){
            return 0;
       }else{
            return  data.data.list.size();
        }
    }

    private OnChallengeClickListener listener;

    public interface OnChallengeClickListener {
        void onChallengeClick(MusicPageBeautyLogListModel.ListBean model, int position);
    }

    public void setOnChallengeClickListener(OnChallengeClickListener listener) {
        this.listener = listener;
    }
}
