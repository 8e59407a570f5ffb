/*
 * Hosts the photo film editor's layout and keeps one bottom tab selected at a time. The layout
 * comes from layoutId, so a subclass can supply another layout and still reuse the binding and
 * click handling. A click on any of the five tabs leaves only that tab selected, and back and the
 * right button both close the screen.
 */
package com.bridelia.net.activity.picture;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

import butterknife.ButterKnife;

/**
 * The photo film editor's frame: the title bar and the bottom tabs (template, music, filter, cut,
 * more); a tapped tab is shown selected.
 */
public class PhotoFilmActivity extends BaseActivity {
    TextView tvBack;
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvRight;
    ImageView tvRightImg;
    ImageView ivPictureShow;
    LinearLayout mainLayout;
    RecyclerView rlPicsRecyclerview;
    RecyclerView rlEditRecyclerview;
    LinearLayout bottomLinear;
    TextView tvPhotofilmMoban;
    LinearLayout llPhotofilmtabMoban;
    LinearLayout llPhotofilmtabMusic;
    LinearLayout llPhotofilmtabLvjing;
    LinearLayout llPhotofilmtabCut;
    LinearLayout llPhotofilmtabMore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from layoutId, so an override applies before ButterKnife binds the fields.
        setContentView(layoutId());
        ButterKnife.bind(this);
    }

    /** The frame's layout; PhotoFilmMoreActivity shows the "more" one. */
    protected int layoutId() {
        return R.layout.activity_photo_film;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_right:
                finish();
                break;
            case R.id.ll_photofilmtab_moban:
            case R.id.ll_photofilmtab_music:
            case R.id.ll_photofilmtab_lvjing:
            case R.id.ll_photofilmtab_cut:
            case R.id.ll_photofilmtab_more:
                // Every tab's state is set on each click, which clears the previous selection. The
                // match compares view identity, so the clicked view must be one of these bound tab
                // fields.
                for (View tab : new View[]{llPhotofilmtabMoban, llPhotofilmtabMusic, llPhotofilmtabLvjing, llPhotofilmtabCut, llPhotofilmtabMore}) {
                    tab.setSelected(tab == view);
                }
                break;
            default:
                break;
        }
    }
}
