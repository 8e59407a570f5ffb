/*
 * Full-screen invitation card that shows a product's cover, name and price, picks promotional text
 * by trophyType, and draws a QR code with the app logo for the given url. All values come from the
 * launching intent's extras. The close icon finishes the activity and ignores rapid repeat taps.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ImageUtils;
import com.bridelia.net.utils.StatusBarUtils2;

public class ChallengeMDMInvitation  extends VideoActionBarActivity {
    @BindView(R.id.sdv_cover)
    SimpleDraweeView sdv_cover;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_introduce2)
    TextView tv_introduce2;
    @BindView(R.id.tv_introduce3)
    TextView tv_introduce3;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.sdv_qr)
    ImageView sdv_qr;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    private  String  coverUrl,productName,price,qrUrl,trophyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two flags let the layout extend under the status bar and past the screen limits,
        // together with the status bar styling and the hidden action bar below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_challenge_mdminvitation);
        StatusBarUtils2.applyStatusBarStyle(this);
        hideActionBar();
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        Intent intent =getIntent();
        coverUrl =intent.getStringExtra("cover");
        productName =intent.getStringExtra("name");
        price =intent.getStringExtra("price");
        qrUrl =intent.getStringExtra("url");
        trophyType =intent.getStringExtra("trophyType");
        // An empty or missing cover leaves the drawee's default image in place.
        if (coverUrl != null && !coverUrl.equals("")) {
            sdv_cover.setImageURI(coverUrl);
        }

        tv_name.setText(productName);
        tv_price.setText(price);

        // Only the exact string "1" selects this text; any other value falls through to the second
        // set.
        if (trophyType.equals("1")) {//0元夺宝
            tv_introduce.setText("快来和我一起0元夺宝，好几个朋友都抢 到了，扫一扫就可以领走！");
            tv_introduce2.setText("发个视频 就领宝贝");
            tv_introduce3.setText("快来乐聊和我一起0元夺宝");
        }else {
            tv_introduce.setText("快来和我一起抢红包，提现秒到。好几个朋 友都抢到了！");
            tv_introduce2.setText("现金红包 提现秒到");
            tv_introduce3.setText("快来乐聊和我一起薅羊毛");
        }

        if (qrUrl != null && !qrUrl.equals("")) {
            // The QR code is drawn at 600x600 from qrUrl and then the logo bitmap is laid over it.
            // Without a url, the QR view keeps whatever the layout gives it.
            Bitmap bitmapQR = ImageUtils.createQRCode(qrUrl,600,600);//根据字符串内容，创建一个二维码位图
            Bitmap waterMark = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_logo);// logo图标bitmap
            Bitmap compoundBitmap = ImageUtils.addLogo(bitmapQR,waterMark);
            sdv_qr.setImageBitmap(compoundBitmap);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too soon after a previous one are dropped.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                finish();
            }
        });

    }
}
