/*
 * Sets fixed item offsets in one of three modes chosen by the constructor. The single-argument
 * constructor sets mode 1, which gives every item the same left spacing. The four-argument
 * constructor sets mode 2, which gives every item the same four sides. The two-argument
 * constructor sets mode 3, which hands the offsets to a SpaceItemDecoration built with the space
 * and span count. In modes 1 and 2 an item's position makes no difference.
 */
package com.bridelia.net.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {


    private int spacing;

    private int leftSpacing;//左间距
    private int topSpacing;//顶部间距
    private int rightSpacing;//右间距
    private int bottomSpacing;//底部间距

    //0 默认值 不设置间距
    // 1 只设置左间距
    // 2 分别设置四边间距
    private int mode = 0 ;




    //我们传入的参数是代表我们的间隔是多大
    public SpacingItemDecoration(int spacing) {
        // Example: spacing 10 gives every item a 10 px left offset and zero on the other sides.
        mode = 1 ;
        this.spacing = spacing;
    }


    public  SpacingItemDecoration(int leftSpacing ,int topSpacing , int rightSpacing ,int bottomSpacing){
        mode = 2 ;
        this.bottomSpacing = bottomSpacing ;
        this.leftSpacing = leftSpacing ;
        this.topSpacing = topSpacing ;
        this.rightSpacing = rightSpacing ;

    }


    // 3 网格间距，交给SpaceItemDecoration
    private SpaceItemDecoration grid;

    public SpacingItemDecoration(int space, int spanCount) {
        mode = 3;
        // In this mode the other spacing fields stay unused; all offsets come from grid.
        grid = new SpaceItemDecoration(space, spanCount);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        // The base call zeroes the rect, so any side that no mode sets stays 0.
        super.getItemOffsets(outRect, view, parent, state);
        if(mode == 1) {
            outRect.left = spacing;
        }
        if (mode == 3) {
            grid.getItemOffsets(outRect, view, parent, state);
        }
        if(mode  == 2){
            outRect.left = leftSpacing;
            outRect.top = topSpacing ;
            outRect.right =rightSpacing ;
            outRect.bottom = bottomSpacing ;
        }



    }



}
