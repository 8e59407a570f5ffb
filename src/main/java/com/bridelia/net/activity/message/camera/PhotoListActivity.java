package com.bridelia.net.activity.message.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * PhotoListActivity, bound by PhotoListActivity_ViewBinding.
 */
public class PhotoListActivity extends BaseActivity {

    @BindView(R.id.id_gridView)
    GridView mGridView;
    @BindView(R.id.id_bottom_ly)
    RelativeLayout mBottomLy;
    @BindView(R.id.id_choose_dir)
    TextView mDirName;
    @BindView(R.id.txt_preview)
    TextView txt_preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_list);
        ButterKnife.bind(this);
    }

}
