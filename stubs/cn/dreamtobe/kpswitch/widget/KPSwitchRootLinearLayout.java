// Stand-in for JKeyboardPanelSwitch's KPSwitchRootLinearLayout (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout).
package cn.dreamtobe.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain LinearLayout here; the library's root detects the keyboard.
 */
public class KPSwitchRootLinearLayout extends android.widget.LinearLayout {

    public KPSwitchRootLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
