/*
 * Shows the find page and turns taps into screen changes: createContentView inflates the layout
 * and binds it, keeping the Unbinder that onDestroyView later releases, and onViewClicked maps
 * each tapped view's id to the activity it starts. A tap on the music entry first stores a
 * preference value, the only case that does more than open a screen.
 */
package com.bridelia.net.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridelia.net.R;
import com.bridelia.net.activity.ChallengeMainActivity;
import com.bridelia.net.activity.coin.FansCommunicationGroupActivity;
import com.bridelia.net.activity.coin.WakuangGameActivity;
import com.bridelia.net.activity.find.NearGroupAty;
import com.bridelia.net.activity.find.RatingCashAty;
import com.bridelia.net.activity.meiyu.EncounterActivity;
import com.bridelia.net.activity.my.ApprenticeActivity;
import com.bridelia.net.activity.my.DiamondsShopAty;
import com.bridelia.net.activity.my.FindExChangeCashAty;
import com.bridelia.net.activity.my.ShareToMakeMoneyAty;
import com.bridelia.net.activity.video.music.VideoMusicActivity;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.ActivityUtils;

/**
 * 发现: entries to the find screens.
 */
public class FindFragment extends BaseFragment {

    RelativeLayout llNearGroup;
    RelativeLayout llNiceMeet;
    RelativeLayout llMiningList;
    LinearLayout llFind;
    LinearLayout llWebView1;
    RelativeLayout llShareForMoney;
    WebView webView1;
    RecyclerView recyclerView;
    TextView tvDaiFenHong;
    TextView tvFenHong;
    TextView tvExchangeNum;

    /**
     * Set in createContentView and released in onDestroyView, so onDestroyView relies on
     * createContentView having run first; a null unbinder there would throw.
     */
    private Unbinder unbinder;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Matches on the view id alone, so any view carrying one of these ids opens the same screen;
     * an id that is not listed falls through the switch and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_near_group:
                ActivityUtils.startActivity(getContext(), NearGroupAty.class);
                break;
            case R.id.ll_nice_meet:
                ActivityUtils.startActivity(getContext(), EncounterActivity.class);
                break;
            case R.id.ll_mining_list:
                ActivityUtils.startActivity(getContext(), WakuangGameActivity.class);
                break;
            case R.id.ll_share_for_money:
                ActivityUtils.startActivity(getContext(), ShareToMakeMoneyAty.class);
                break;
            case R.id.tv_fen_hong:
                ActivityUtils.startActivity(getContext(), RatingCashAty.class);
                break;
            case R.id.ll_funs_group:
                ActivityUtils.startActivity(getContext(), FansCommunicationGroupActivity.class);
                break;
            case R.id.rl_diamonds_shop:
                ActivityUtils.startActivity(getContext(), DiamondsShopAty.class);
                break;
            case R.id.tv_cash:
                ActivityUtils.startActivity(getContext(), FindExChangeCashAty.class);
                break;
            case R.id.ll_music:
                // As the home page's music entry: the music list to listen to (MusicHomeActivity
                // is one piece's page, opened from a row with its musicId).
                AppPreferences.setChooseMusicPlay(getContext(), 1);
                // The preference is stored before the start, so the value 1 is already in place
                // when the music screen opens.
                ActivityUtils.startActivity(getContext(), VideoMusicActivity.class);
                break;
            case R.id.ll_tiao_zhan:
                ActivityUtils.startActivity(getContext(), ChallengeMainActivity.class);
                break;
            case R.id.rl_tu_di:
                ActivityUtils.startActivity(getContext(), ApprenticeActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base class's own teardown; an Unbinder works only
        // once, and a second unbind throws, as the binding classes' check shows.
        unbinder.unbind();
    }
}
