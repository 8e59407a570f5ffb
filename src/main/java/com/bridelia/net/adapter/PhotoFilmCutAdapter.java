package com.bridelia.net.adapter;

import android.graphics.Color;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;
import com.bridelia.net.model.PhotoFilmPicModel;

import java.util.ArrayList;

public class PhotoFilmCutAdapter extends c_2<PhotoFilmPicModel, e_2> {

    public PhotoFilmCutAdapter(int layoutResId, ArrayList<PhotoFilmPicModel> data) {
        super(layoutResId, data);
        // Keeps the constructor's list so the last-row check reads its current size. With an empty
        // list size()-1 is -1 and never matches.
        this.models = data;
    }

    private  final ArrayList<PhotoFilmPicModel> models;
    @Override
    protected void a(e_2 helper, PhotoFilmPicModel item) {
        helper.e(R.id.iv_photofilm_cut_icon,item.getCutIconId());
        helper.a(R.id.tv_photofilm_cut_name,item.getCutName());
        // the last item gets its own background colour
        if(helper.e()==(models.size()-1)){
            helper.d(R.id.ll_photofilmlvjing_cut, Color.parseColor("#B35B5B"));
        } else {
            helper.d(R.id.ll_photofilmlvjing_cut, Color.TRANSPARENT);
        }
    }

}
