package com.bridelia.net.activity.picture;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bridelia.net.R;

/**
 * The photo film editor's "more" page: PhotoFilmActivity's frame with the picture preview.
 */
public class PhotoFilmMoreActivity extends PhotoFilmActivity {
    ImageView ivPhotofilmmorePic;
    RelativeLayout rlPhotofilmPic;

    @Override
    protected int layoutId() {
        return R.layout.activity_photo_film_more;
    }
}
