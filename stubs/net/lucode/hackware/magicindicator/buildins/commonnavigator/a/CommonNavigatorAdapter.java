// Stand-in for MagicIndicator's CommonNavigatorAdapter, under a name the files use with the shortened method names.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;

public abstract class CommonNavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    /** getCount */
    public abstract int a();

    /** getTitleView */
    public abstract IPagerTitleView a(Context context, int index);

    /** getIndicator */
    public abstract IPagerIndicator a(Context context);

    @Override
    public final int getCount() {
        return a();
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        return a(context, index);
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        return a(context);
    }
}
