/*
 * Shows a customer-service QR code and contact details that arrive as JSON, and lets the user copy
 * the contact number or save or share a snapshot of the code area. onCreate parses the "bean"
 * extra, and initViews fills the texts according to codeType, with 1 labelled WeChat and 2
 * labelled QQ, before wiring the click handlers. Saving and sharing both go through saveBitmap,
 * which writes a JPEG into the camera folder and deletes the file if writing fails. The share
 * handler then checks whether that file exists before passing its path to ShareHelper.
 */
package com.bridelia.net.activity.coin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.model.CustomerServiceListModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ImageUtils;
import com.bridelia.net.utils.ShareHelper;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.utils.StoragePaths;
import com.bridelia.net.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JoinWechatGroupActivity extends VideoActionBarActivity {


    private ImageView backIcon;
    private ImageView qrCodeImage;
    private TextView shareIcon;
    private TextView saveIcon;

    private LinearLayout codeLayout;
    private TextView addGroupLabel;
    private TextView wechatNumber;
    private TextView copyButton;

    private TextView titleText;
    private TextView describeText;

    /**
     * Null when the extra is missing; the QR image and texts then keep their layout defaults, and
     * copy does nothing.
     */
    private CustomerServiceListModel.ListBean customerInfo;
    private Gson gson = new Gson();

    /**
     * Null until the first saveBitmap call, which sets it before writing; it is not cleared when a
     * write fails.
     */
    private String savePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


        setContentView(R.layout.activity_join_wechat_group);
        StatusBarUtils2.initStatusBar(this);


        this.showBackButton();
        this.setCenterHtmlTitle("加入微信群");
        this.hideActionBar();
        centerText.setTextColor(Color.rgb(255, 255, 255));
        actionBarLayout.setBackgroundColor(Color.rgb(0x07, 0x08, 0x21));
        //微信二维码类
        String payModelJson = getIntent().getStringExtra("bean");
        customerInfo = gson.fromJson(payModelJson, CustomerServiceListModel.ListBean.class);
        initViews();

    }

    private void initViews() {
        qrCodeImage = findViewById(R.id.rq_code);
        addGroupLabel = findViewById(R.id.add_group_label);
        wechatNumber = findViewById(R.id.wechat_number);
        copyButton = findViewById(R.id.tv_copy);

        backIcon = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        describeText = findViewById(R.id.tv_describe);
        shareIcon = findViewById(R.id.tv_share);
        saveIcon = findViewById(R.id.tv_save);

        codeLayout = findViewById(R.id.ll_code);


        if (customerInfo != null) {
            Glide.with(this).load(customerInfo.codeUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.ic_preloading).into(qrCodeImage);
        }
        // A codeType other than 1 or 2 leaves the labels as the layout defines them.
        if (customerInfo != null && customerInfo.codeType == 1) {//微信
            addGroupLabel.setText("客服微信昵称：" + customerInfo.customerNickName);
            wechatNumber.setText("客服微信号：" + customerInfo.customerWechatNo);
            titleText.setText("微信客服");
            describeText.setText("客服微信二维码");
        } else if (customerInfo != null && customerInfo.codeType == 2) {
            addGroupLabel.setText("客服QQ昵称：" + customerInfo.customerNickName);
            wechatNumber.setText("客服QQ号：" + customerInfo.customerQQNo);
            titleText.setText("QQ客服");
            describeText.setText("客服QQ二维码");
        }
        //复制
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides ignoring too-fast taps, copying needs customerInfo, because the number
                // comes from it.
                if (ClickUtils.isFastClick() || customerInfo == null) {
                    return;
                }
                // codeType 2 copies the QQ number; every other value, including unknown ones,
                // copies the WeChat number.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", customerInfo.codeType == 2 ? customerInfo.customerQQNo : customerInfo.customerWechatNo));
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_LONG).show();


            }
        });
        //返回
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                finish();
            }
        });

        //分享
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // False suppresses the success toast, and a failed write shows no toast at all on
                // this screen.
                saveBitmap(ImageUtils.viewToBitmap(codeLayout), StoragePaths.GROUP_CODE_FILE_NAME, false);
                // saveBitmap has already set savePath, so the path is non-null here; a failed
                // write deletes the file, so existence works as the success test.
                if (!new File(savePath, StoragePaths.GROUP_CODE_FILE_NAME).exists()) {
                    return;
                }
                ShareHelper shareHelper = new ShareHelper(JoinWechatGroupActivity.this);
                shareHelper.setShareType(128 + 1);
                // savePath ends with "/", so concatenation gives the full path that was written.
                shareHelper.setImagePath(savePath + StoragePaths.GROUP_CODE_FILE_NAME);
                shareHelper.share();
            }
        });


        //保存
        saveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Same snapshot as sharing, but with the success toast shown.
                saveBitmap(ImageUtils.viewToBitmap(codeLayout), StoragePaths.GROUP_CODE_FILE_NAME, true);
            }
        });



    }


    public void saveBitmap(Bitmap bitmap, String fileName, boolean isToast) {

        FileOutputStream fos = null;
        File file = null;
        // Reset on every call to the public DCIM/Camera folder on external storage, with a
        // trailing slash.
        savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";

        try {
            file = new File(savePath, fileName);
            String filename = file.toString();
            // An existing file with the same name is truncated, so each save replaces the previous
            // snapshot.
            fos = new FileOutputStream(filename);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);

        } catch (Exception e) {
            e.printStackTrace();
            // The partial file is removed so that the share handler's existence check fails.
            if (file != null) {
                file.delete();
            }
            // The finally block still runs before this return, closing the stream and recycling
            // the bitmap.
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (bitmap != null) {
                    // The bitmap is recycled on both paths, so callers must not use it after this
                    // call.
                    bitmap.recycle();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);

        if (isToast) {
            ToastUtils.showToast("图片保存成功");
        }

    }

}
