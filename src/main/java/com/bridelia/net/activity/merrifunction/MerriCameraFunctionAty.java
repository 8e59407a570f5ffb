/*
 * Opens the app's camera and creation screens from one menu, with a guard against fast repeat
 * taps. Building a picture album takes two steps. The multi-image selector returns the chosen
 * paths to onActivityResult, which forwards them, with a customer type and this class's
 * activityId, to the album editor.
 */
package com.bridelia.net.activity.merrifunction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.coin.WakuangGameActivity;
import com.bridelia.net.activity.picture.EditGraphicAlbumAty;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.video.importor.SelectVideoActivity;

import java.util.ArrayList;

import butterknife.ButterKnife;
import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * The menu of the camera functions: take a picture, record a video, pick a video from the album,
 * make a picture album, upload an outer link, or go to the earning game.
 */
public class MerriCameraFunctionAty extends BaseActivity {
    /**
     * Taken once per class load; the picture album screen reads it as the "activityId" extra.
     */
    public static int activityId = IdCounter.nextRequestCode();
    /**
     * Request code for the image selector, matched again in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGES = 1;

    LinearLayout layTakePicture;
    LinearLayout layCamera;
    LinearLayout layBtn;
    ImageView ivClose;
    LinearLayout layXiangce;
    LinearLayout layMakeVideo;
    LinearLayout layMakeGraphicAlbum;
    TextView tv_fun;
    LinearLayout layOuterChain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merri_camera_function);
        // The layout must be set before ButterKnife binds the view fields.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Taps that ClickUtils.isFastDoubleClick reports as a fast repeat open nothing.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.lay_take_picture:
                startActivity(new Intent(this, TakePictureAty.class));
                break;
            case R.id.lay_camera:
            // Both entries open the recorder, with isHasMusic false.
            case R.id.lay_make_video:
                startActivity(new Intent(this, RecordVideoAty.class).putExtra("isHasMusic", false));
                break;
            case R.id.lay_xiangce:
                startActivity(new Intent(this, SelectVideoActivity.class));
                break;
            case R.id.lay_make_graphic_album:
                // Up to 9 images, camera shots allowed, multiple selection and nothing
                // preselected; the result comes back under REQUEST_PICK_IMAGES.
                MultiImageSelector.create(this)
                        .showCamera(true)
                        .count(9)
                        .multi()
                        .origin(new ArrayList<String>())
                        .start(this, REQUEST_PICK_IMAGES);
                break;
            case R.id.lay_outer_chain:
                startActivity(new Intent(this, OuterChainAty.class));
                break;
            case R.id.lay_make_money:
                ActivityUtils.startActivity(this, WakuangGameActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a null result open nothing.
        if (requestCode == REQUEST_PICK_IMAGES && resultCode == RESULT_OK && data != null) {
            Bundle bundle = new Bundle();
            // The selector's "select_result" paths go on as "imgPathList", with customer_type "1"
            // and the shared activityId.
            bundle.putStringArrayList("imgPathList", data.getStringArrayListExtra("select_result"));
            bundle.putString("customer_type", "1");
            bundle.putInt("activityId", activityId);
            ActivityUtils.startActivity(this, EditGraphicAlbumAty.class, bundle);
        }
    }
}
