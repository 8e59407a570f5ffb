// Stand-in for JKeyboardPanelSwitch's KPSwitchPanelLinearLayout (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout).
package cn.dreamtobe.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain LinearLayout here; the library's panel resizes to the keyboard.
 */
public class KPSwitchPanelLinearLayout extends android.widget.LinearLayout {

    public KPSwitchPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
