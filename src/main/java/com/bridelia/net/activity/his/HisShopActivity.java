/*
 * Hosts a single HisShopHomeFragment in a container under a transparent status bar, passing it the
 * "shopId" extra and this class's sessionId. On first creation it adds the fragment; after a
 * restore it adds nothing.
 */
package com.bridelia.net.activity.his;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.bridelia.net.R;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.StatusBarUtils2;

public class HisShopActivity extends AppCompatActivity {
    /**
     * Assigned once per class load from IdCounter and given to each fragment created here.
     */
    public static final int sessionId = IdCounter.nextRequestCode();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_fragment);

        String hisShopId = getIntent().getStringExtra("shopId");

        // After a restore the fragment manager brings back the earlier fragment, so adding another
        // would stack a second copy.
        if (savedInstanceState != null) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        HisShopHomeFragment fragment = HisShopHomeFragment.newInstance(hisShopId, sessionId);

        ft.add(R.id.fl_fragment, fragment);
        ft.show(fragment);
        // Commits even if the state has already been saved, accepting that the add may be lost
        // then.
        ft.commitAllowingStateLoss();

    }
    private void setStatusBar() {
        StatusBarUtils2.setTransparentStatusBar(this,0,null);
    }
}
