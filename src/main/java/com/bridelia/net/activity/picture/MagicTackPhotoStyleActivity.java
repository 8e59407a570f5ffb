/*
 * On creation, registers the activity with the shared ActivityStack and shows a new
 * PhotoStyleFragment as the content of its container.
 */
package com.bridelia.net.activity.picture;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bridelia.net.R;
import com.bridelia.net.activity.picture.fragments.PhotoStyleFragment;
import com.bridelia.net.app.ActivityStack;

public class MagicTackPhotoStyleActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_tack_photo_style);
        ActivityStack.getInstance().addActivity(this);
        PhotoStyleFragment photoStyleFragment = new PhotoStyleFragment();
        // replace removes any fragment already in content_container, including one restored after
        // recreation, and commitAllowingStateLoss commits even after state was saved, at the cost
        // of losing that transaction on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, photoStyleFragment).commitAllowingStateLoss();

        new String("123");
        new String("123");
    }
}
