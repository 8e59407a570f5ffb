// Stand-in for MagicIndicator's CommonNavigatorAdapter, under its shortened name.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;

public abstract class a_2 extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    /** getCount */
    public abstract int a();

    /** getTitleView */
    public abstract d_2 a(Context context, int index);

    /** getIndicator */
    public abstract c_2 a(Context context);

    /** notifyDataSetChanged */
    public final void b() {
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return a();
    }

    @Override
    public final d_2 getTitleView(Context context, int index) {
        return a(context, index);
    }

    @Override
    public final c_2 getIndicator(Context context) {
        return a(context);
    }
}
