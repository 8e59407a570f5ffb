/*
 * Shows the activity_take_picture layout, then runs ButterKnife.bind on itself; binding comes
 * after setContentView so the layout's views exist to be found.
 */
package com.bridelia.net.activity.merrifunction;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.bridelia.net.R;

/**
 * 自定义拍照界面
 */
public class CameraPreviewAty extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_picture);

        ButterKnife.bind(this);

    }

}
