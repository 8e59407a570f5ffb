/*
 * Shows the image URLs from the "imgUrl" extra in a ViewPager, one full-size ImageView per page
 * loaded by Glide, and closes with a custom transition when any picture is tapped.
 */
package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** Shows the pictures of the "imgUrl" extra full size, one a page; a tap closes the screen. */
public class ChatAmplificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_amplification);
        List<String> urls = getIntent().getStringArrayListExtra("imgUrl");
        // A missing extra gives an empty list, so the pager shows no pages instead of failing on
        // size().
        final List<String> images = urls == null ? new ArrayList<String>() : urls;
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is its ImageView, because instantiateItem returns the view
                // itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                Glide.with(ChatAmplificationActivity.this).load(images.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        // Called right after finish so that it replaces the default closing
                        // animation.
                        overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page the pager no longer keeps near the current one, so only nearby
                // pictures stay attached.
                container.removeView((View) object);
            }
        });
    }
}
