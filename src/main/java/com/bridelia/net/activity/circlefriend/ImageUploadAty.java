package com.bridelia.net.activity.circlefriend;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * A trial screen for the image upload: its buttons only echo the typed name.
 */
public class ImageUploadAty extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.dele)
    Button dele;
    @BindView(R.id.getUrl)
    Button get;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.select)
    Button select;
    @BindView(R.id.et)
    EditText et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_upload);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn, R.id.dele, R.id.getUrl, R.id.select})
    public void onViewClicked(View view) {
        tvProgress.setText(et.getText());
    }
}

