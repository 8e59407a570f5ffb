/*
 * Shows a fan-community QR code that arrives as JSON, lets the user save or share a snapshot of
 * the code area, and sends an activation code for that community. onCreate parses the intent extra
 * into listBean and wires the click handlers. Only when listBean exists does it load the QR image
 * and ask for the community status, and that status decides whether the activate button stays
 * usable. Saving and sharing both go through saveBitmap, which writes a JPEG into the camera
 * folder and leaves savePath set on success or null on failure; the share handler reads savePath
 * right after the call. Network results come back on the main thread through ResultObserver
 * callbacks.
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.api.APIService;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.model.AddActivateRecordModel;
import com.bridelia.net.model.GetFansCommunityInfoModel;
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

public class JoinOfficalWechatActivity extends VideoActionBarActivity {


    private ImageView saveIcon;
    private ImageView shareIcon;
    private Button activateButton;
    private LinearLayout codeLayout;//保存为Bitmap的view

    /**
     * Folder used by the last saveBitmap call, ending in a slash so a file name can be appended
     * directly; null after a failed write.
     */
    private String savePath;
    private EditText wechatCodeInput;
    private ImageView qrCodeImage;

    private Bitmap qrBitmap;
    private ImageView backIcon;


    /**
     * The community this screen shows: its id keys both network calls and its codeUrl is the QR
     * image source.
     */
    private GetFansCommunityListModel.ListBean listBean;
    private Gson gson = new Gson();
    private String listJson;
    /**
     * Set only when the status request succeeds.
     */
    private GetFansCommunityInfoModel communityInfo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Lets the window lay out over the whole screen, including the status bar area.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_join_offical_wechat);
        StatusBarUtils2.initStatusBar(this);


        this.showBackButton();
        this.setCenterHtmlTitle("关注公众号领钻");
        this.hideActionBar();
        leftIcon.setImageResource(R.mipmap.fanhui_baise_2x);
        actionBarLayout.setBackgroundColor(Color.rgb(0x5, 0x06, 0x24));
        centerText.setTextColor(Color.rgb(255, 255, 255));

        //关注公众号领钻类
        listJson = getIntent().getStringExtra("list_bean");
        // Gson returns null for a null string, so listBean is null when the extra is missing; the
        // QR image and community loads below check for that.
        listBean = gson.fromJson(listJson, GetFansCommunityListModel.ListBean.class);


        activateButton = findViewById(R.id.activate_button);
        qrCodeImage = findViewById(R.id.rq_code);

        wechatCodeInput = findViewById(R.id.we_chat_code);


        backIcon = findViewById(R.id.iv_back);
        shareIcon = findViewById(R.id.iv_share);
        saveIcon = findViewById(R.id.iv_save);
        codeLayout = findViewById(R.id.ll_code);


        //返回
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils reports as too fast are ignored.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                finish();
            }
        });


        //激活
        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code is rejected here with a toast; with no listBean the tap does
                // nothing, since there is no community id to send.
                if (wechatCodeInput.getText().toString().length() == 0) {
                    Toast.makeText(mContext, "激活码为空，检查一下吧～！", Toast.LENGTH_LONG).show();
                    return;
                }
                if (listBean != null) {
                    activate(listBean.id, wechatCodeInput.getText().toString());
                }
            }
        });


        //分享
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // saveBitmap runs synchronously on the UI thread, so savePath is already updated
                // when it is checked below; false suppresses the success toast.
                saveBitmap(ImageUtils.viewToBitmap(codeLayout), StoragePaths.OFFICIAL_CODE_FILE_NAME, false);
                // Null means the write failed and saveBitmap already showed an error toast, so
                // nothing is shared.
                if (savePath == null) {
                    return;
                }
                ShareHelper shareHelper = new ShareHelper(JoinOfficalWechatActivity.this);
                shareHelper.setShareType(128 + 1);
                // savePath ends with "/", so plain concatenation gives the same full path that
                // saveBitmap wrote.
                shareHelper.setImagePath(savePath + StoragePaths.OFFICIAL_CODE_FILE_NAME);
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
                saveBitmap(ImageUtils.viewToBitmap(codeLayout), StoragePaths.OFFICIAL_CODE_FILE_NAME, true);
            }
        });




        if (listBean != null) {
            // DiskCacheStrategy.SOURCE keeps the downloaded original on disk; the placeholder
            // shows until it loads.
            Glide.with(this).load(listBean.codeUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.ic_preloading).into(qrCodeImage);
            loadCommunityInfo();
        }

    }


    //查询粉丝群信息
    public void loadCommunityInfo() {
        // Precondition: listBean must be non-null because its id is read directly, and onCreate
        // only calls this when it is. The request runs on the io scheduler and results arrive on
        // the main thread, so handleNext may touch views.
        APIService api = ApiClient.getInstance().create(APIService.class);
        api.getFansCommunityInfo(listBean.id, "" + UserModel.getUserModel().getMemberId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void onNext(Object o) {
                handleNext((GetFansCommunityInfoModel) o);
            }

            public void handleNext(GetFansCommunityInfoModel model) {
                if (model.success) {
                    communityInfo = model;

                    // When isReward is 3 the button gets the joined label, a grey background and
                    // is made unclickable; any other value restores the clickable pink state.
                    if (communityInfo.data.isReward == 3) {
                        activateButton.setClickable(false);
                        activateButton.setBackgroundResource(R.drawable.bg_round_black40);
                        activateButton.setText("已入群+3美钻");
                    } else {
                        activateButton.setClickable(true);
                        activateButton.setBackgroundResource(R.drawable.bg_round_pink50);
                        activateButton.setText("激活领钻");
                    }
                } else {
                    // A failed response shows the server's message and leaves the button as it
                    // was.
                    Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every error, whatever its cause, is reported with the same no-network toast.
                e.printStackTrace();
                Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
            }
        });


    }

    /*
     * 激活
     * */
    public void activate(String communityId, String activateCode) {
        APIService api = ApiClient.getInstance().create(APIService.class);


        // The member id is passed as-is here, while loadCommunityInfo turns it into a string first
        // with "" +.
        api.addActivateRecord(UserModel.getUserModel().getMemberId(), communityId, activateCode).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void onNext(Object o) {
                handleNext((AddActivateRecordModel) o);
            }

            public void handleNext(AddActivateRecordModel model) {
                // Both inner outcomes only show data.message; the outer flag decides between that
                // and the top-level message. The community status is not reloaded afterward, so
                // the button keeps its state.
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


    public void saveBitmap(Bitmap bitmap, String fileName, boolean isToast) {

        FileOutputStream fos = null;
        File file = null;
        // Reset on every call to the public DCIM/Camera folder on external storage, with a
        // trailing slash.
        savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";

        try {
            file = new File(savePath, fileName);
            String filename = file.toString();
            // FileOutputStream truncates any existing file with the same name, so each save
            // overwrites the previous snapshot.
            fos = new FileOutputStream(filename);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);

        } catch (Exception e) {
            e.printStackTrace();
            // Clearing savePath is how the share handler learns that the write failed.
            savePath = null;
            ToastUtils.showToast("图片保存失败");
            // The finally block still runs before this return, closing the stream and recycling
            // the bitmap.
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (bitmap != null) {
                    // The bitmap is recycled on both success and failure, so callers must not use
                    // it after this call.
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
