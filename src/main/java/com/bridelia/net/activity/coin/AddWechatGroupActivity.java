/*
 * Shows a group's QR code from a JSON ListBean passed in the intent, lets the user submit the
 * group's activation code, and can save or share a screenshot of the code area. The intent
 * supplies list_bean as JSON, isRewardFans and codeType. codeType 1, also the default, selects one
 * set of title texts, and any other value selects the other set. Save and share both capture
 * codeContainer and write it through saveBitmap, which is also where saveDir is set, so the share
 * handler reads saveDir only after that call. Every button handler first returns early when
 * ClickUtils.isFastClick() reports a rapid repeat.
 */
package com.bridelia.net.activity.coin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.model.AddActivateRecordModel;
import com.bridelia.net.model.GetFansCommunityListModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ImageUtils;
import com.bridelia.net.utils.ShareHelper;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.utils.StoragePaths;
import com.bridelia.net.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AddWechatGroupActivity extends VideoActionBarActivity {

    private ImageView qrCodeImage;
    private Button addGroupButton;
    private Button activateButton;
    private EditText weChatCodeInput;

    private GetFansCommunityListModel.ListBean listBean;
    private ImageView backButton;
    private TextView titleText;
    private TextView flockText;
    private TextView describeText;
    private ImageView shareButton;
    private ImageView saveButton;
    private LinearLayout codeContainer;

    /**
     * Recycled in onDestroy when non-null.
     */
    private Bitmap qrBitmap;
    /**
     * Set only inside saveBitmap, so it is null until the first save or share.
     */
    private String saveDir;
    private Gson gson = new Gson();
    /**
     * The string "1" blocks activation with an already-rewarded message; null or any other value
     * allows it.
     */
    private String isRewardFans;
    private int codeType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_add_wechat_group);
        StatusBarUtils2.setStatusBar(this);
        showBackButton();

        setCenterHtmlTitle("加入微信群");
        hideActionBar();

        centerText.setTextColor(Color.rgb(255, 255, 255));
        actionBarLayout.setBackgroundColor(Color.rgb(7, 8, 33));

        String groupName = getIntent().getStringExtra("list_bean");
        // listBean is null when the extra is missing, so the QR load and activation below check it
        // first.
        listBean = gson.fromJson(groupName, GetFansCommunityListModel.ListBean.class);
        isRewardFans = getIntent().getStringExtra("isRewardFans");
        // A missing extra falls back to 1.
        codeType = getIntent().getIntExtra("codeType", 1);

        initViews();
    }

    private void initViews() {
        addGroupButton = (Button) findViewById(R.id.add_group);
        qrCodeImage = (ImageView) findViewById(R.id.rq_code);
        activateButton = (Button) findViewById(R.id.activate_button);
        weChatCodeInput = (EditText) findViewById(R.id.we_chat_code);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        flockText = (TextView) findViewById(R.id.tv_flock);
        describeText = (TextView) findViewById(R.id.tv_describe);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        saveButton = (ImageView) findViewById(R.id.iv_save);
        codeContainer = (LinearLayout) findViewById(R.id.ll_code);
        if (codeType == 1) {
            titleText.setText("加入微信群");
            flockText.setText("扫码加入微信群");
            describeText.setText("加入微信群，查看群公告，获得群激活码");
        } else {
            titleText.setText("加入QQ群");
            flockText.setText("扫码加入QQ群");
            describeText.setText("加入QQ群，查看群公告，获得群激活码");
        }

        addGroupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mContext, CustomerServiceWeChatActivity.class);
                startActivity(intent);
            }
        });
        // Without a ListBean no QR image is loaded and the placeholder is not set either.
        if (listBean != null) {
            Glide.with(this)
                    .load(listBean.codeUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_preloading)
                    .into(qrCodeImage);
        }

        // 激活
        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The reward check runs before the input check, so an already-rewarded user sees
                // that message even with an empty code.
                if (isRewardFans != null && isRewardFans.equals("1")) {
                    Toast.makeText(mContext, "您已经领过奖励了～！", Toast.LENGTH_LONG).show();
                } else {
                    if (weChatCodeInput.getText().toString().length() == 0) {
                        Toast.makeText(mContext, "激活码为空，检查一下吧～！", Toast.LENGTH_LONG).show();
                    } else if (listBean != null) {
                        // Sends the ListBean's id together with the typed code.
                        activateGroup(listBean.id, weChatCodeInput.getText().toString());
                    }
                }


            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }

                finish();
            }
        });

        //分享
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }

                // Captures the code area, saves it without a toast, and shares only if the file
                // now exists; a failed save deletes the file, so nothing is shared.
                Bitmap bitmap = ImageUtils.captureView(codeContainer);
                saveBitmap(bitmap, StoragePaths.IMAGE_FILE_NAME, false);
                if (!new File(saveDir + StoragePaths.IMAGE_FILE_NAME).exists()) {
                    return;
                }

                ShareHelper shareHelper = new ShareHelper(AddWechatGroupActivity.this);
                shareHelper.setShareType(129);
                shareHelper.setFilePath(saveDir + StoragePaths.IMAGE_FILE_NAME);
                shareHelper.show();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }

                Bitmap bitmap = ImageUtils.captureView(codeContainer);
                saveBitmap(bitmap, StoragePaths.IMAGE_FILE_NAME, true);
            }
        });
    }

    public void activateGroup(String groupId, String weChatCode) {
        // Posts the member id, group id and code on the io scheduler and shows the outcome on the
        // main thread.
        ApiClient.getInstance().create(BrideLiaApi.class).addActivateRecord(UserModel.getUserModel().getMemberId(), groupId, weChatCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleNext(Object o) {
                        handleResult((AddActivateRecordModel) o);
                    }

                    public void handleResult(AddActivateRecordModel model) {
                        // The outer success flag covers the request itself and the inner
                        // data.success covers the activation. Both inner outcomes show the
                        // server's message; an outer failure shows model.message.
                        if (model.success) {
                            if (model.data.success) {
                                Toast.makeText(mContext, model.data.message, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(mContext, model.data.message, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
    }

    /**
     * 保存bitmap
     */
    public void saveBitmap(Bitmap bitmap, String bitName, boolean showToast) {

        // Files go to DCIM/Camera under external storage. saveDir keeps the trailing slash, so the
        // share handler can append the file name directly.
        saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        FileOutputStream fout = null;
        File file = null;
        try {
            // The same bitName is reused on every call, so each save overwrites the previous
            // image.
            file = new File(saveDir, bitName);
            String fileName = file.toString();
            fout = new FileOutputStream(fileName);
            // Writes a JPEG at quality 90. On an error the file is removed and the broadcast and
            // toast below are skipped.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
        } catch (Exception e) {
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
            return;
        } finally {
            try {
                if (fout != null) {
                    fout.close();
                }
                // The finally block recycles the bitmap passed in, so callers must not use it
                // after this call.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A media-scanner broadcast for the new file lets gallery apps list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        mediaScanIntent.setData(uri);
        sendBroadcast(mediaScanIntent);

        if (showToast) {
            ToastUtils.showToast("图片保存成功");
        }
    }
}
