// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.MagicIndicator): a frame that shows its navigator and
// passes it the pager's page events.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Accepts any View as navigator, and only a CommonNavigator gets page events; the library takes an
 * IPagerNavigator and also passes on scroll-state changes.
 */
public class MagicIndicator extends FrameLayout {

    private View navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(View navigator) {
        if (this.navigator == navigator) {
            return;
        }
        removeAllViews();
        this.navigator = navigator;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getNavigator() {
        return navigator;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator instanceof CommonNavigator) {
            ((CommonNavigator) navigator).onPageScrolled(position, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        if (navigator instanceof CommonNavigator) {
            ((CommonNavigator) navigator).onPageSelected(position);
        }
    }
}
