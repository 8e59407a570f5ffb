/*
 * Builds a search-results list in which each row is one section: topics, music or content. The
 * row's view type picks the section, and the section's list is cut to three entries. That list
 * goes into a nested vertical RecyclerView through a new RecommendSearchAdapter2 made on every
 * bind. The keyword set on this adapter is passed to each nested adapter when its row binds, so
 * setKeyword must come before binding to take effect.
 */
package com.bridelia.net.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.RecommentSearchEntity;
import com.bridelia.net.model.RecommentSearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is a section whose content comes from its RecommentSearchEntity. The switch value picks
 * the section.
 */
public class RecommendSearchAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T,BaseViewHolder> {
    /**
     * The data list is handed to the base class, which reads each item's type to choose its
     * layout.
     */
    public RecommendSearchAdapter(ArrayList<T> data) {
        super(data);
        // Keys 1, 2 and 3 share one layout and match the cases in convert().
        addItemType(1, R.layout.header_recomment_search);
        addItemType(2, R.layout.header_recomment_search);
        addItemType(3, R.layout.header_recomment_search);
    }

    /**
     * Only rows bound after this call get the new keyword; rows already on screen keep the old one
     * until they are rebound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private String keyword;
    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Each case casts the item to RecommentSearchEntity, so items of other classes with types
        // 1 to 3 throw a ClassCastException.
        switch (helper.getItemViewType()) {
            case 2:

                RecommentSearchModel.DataBean.MusicInfoBean musicInfo = ((RecommentSearchEntity) item).getMusicInfo();
                // A missing section returns before any view is touched, so the recycled row keeps
                // its previous contents.
                if(musicInfo == null) return;
                List<RecommentSearchModel.DataBean.MusicInfoBean.ListBeanX> musicInfoList = musicInfo.getList();
                // More than three entries shows tv_more and keeps the first three: five entries
                // give three rows plus the link, and exactly three hide the link. subList is a
                // view backed by the model's list, not a copy.
                if(musicInfoList!=null && musicInfoList.size() > 3) {
                    helper.setGone(R.id.tv_more, true);
                    musicInfoList = musicInfoList.subList(0, 3);
                } else {
                    helper.setGone(R.id.tv_more, false);
                }
                RecyclerView rv_music = (RecyclerView) helper.getView(R.id.rv_receclerView);
                // A fresh layout manager and nested adapter are created on every bind, replacing
                // whatever the recycled row held.
                rv_music.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

                // The first argument 2 tells the nested adapter which section type it renders; it
                // matches this case's view type, and a null list is passed through unchanged.
                RecommendSearchAdapter2<RecommentSearchModel.DataBean.MusicInfoBean.ListBeanX> musicInfoAdapter = new RecommendSearchAdapter2<>(2,R.layout.item_recommend_search,musicInfoList);
                musicInfoAdapter.setKeyword(keyword);
                rv_music.setAdapter(musicInfoAdapter);
                helper.setText(R.id.tv_type,"音乐");
                helper.setText(R.id.tv_more,"查看更多音乐");
                break;
            case 1:

                 // Same flow as the music case, but the section texts are set before the nested
                 // list is built.
                 RecommentSearchModel.DataBean.ChallengeInfoBean challengeInfo = ((RecommentSearchEntity) item).getChallengeInfo();
                if(challengeInfo == null) return;
                List<RecommentSearchModel.DataBean.ChallengeInfoBean.ListBean> list = challengeInfo.getList();
                if(list != null&& list.size() > 3) {
                    // Unlike the music case, tv_more is also passed to addOnClickListener() here.
                    helper.setGone(R.id.tv_more, true).addOnClickListener(R.id.tv_more);
                    list = list.subList(0, 3);
                } else {
                    helper.setGone(R.id.tv_more, false);
                }
                helper.setText(R.id.tv_type,"话题");
                helper.setText(R.id.tv_more,"查看更多话题");

                RecyclerView rv_challenge = (RecyclerView) helper.getView(R.id.rv_receclerView);
                rv_challenge.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                RecommendSearchAdapter2<RecommentSearchModel.DataBean.ChallengeInfoBean.ListBean> challengeAdapter = new RecommendSearchAdapter2<>(1,R.layout.item_recommend_search,list);
                challengeAdapter.setKeyword(keyword);
                rv_challenge.setAdapter(challengeAdapter);
                break;
            case 3:
                // Same flow as the other sections, with content entries and type code 3 given to
                // the nested adapter.
                RecommentSearchModel.DataBean.BeautyLogBean beautyLog = ((RecommentSearchEntity) item).getBeautyLog();
                if(beautyLog == null)return;
                List<RecommentSearchModel.DataBean.BeautyLogBean.ListBeanXX> beautyLogList = beautyLog.getList();
                if(beautyLogList!=null && beautyLogList.size() > 3) {
                    helper.setGone(R.id.tv_more, true).addOnClickListener(R.id.tv_more);
                    beautyLogList = beautyLogList.subList(0, 3);
                } else {
                    helper.setGone(R.id.tv_more, false);
                }
                RecyclerView rv_film = (RecyclerView) helper.getView(R.id.rv_receclerView);

                rv_film.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                RecommendSearchAdapter2<RecommentSearchModel.DataBean.BeautyLogBean.ListBeanXX> beautyLogAdapter = new RecommendSearchAdapter2<>(3,R.layout.item_recommend_search,beautyLogList);
                beautyLogAdapter.setKeyword(keyword);
                rv_film.setAdapter(beautyLogAdapter);
                helper.setText(R.id.tv_type,"内容");
                helper.setText(R.id.tv_more,"查看更多内容");
                break;
            // Unregistered view types bind nothing.
            default:
                break;
        }
    }
}
