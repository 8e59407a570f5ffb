// Stand-in for BadgeView's Badge interface (q.rorbin.badgeview.Badge), under its shortened name.
package q.rorbin.badgeview;

import android.view.View;

public interface a_2 {
    /** bindTarget */
    a_2 a(View target);

    /** setBadgeNumber: 0 hides the badge, a negative number shows a dot */
    a_2 a(int number);

    /** setBadgeTextColor */
    a_2 c(int color);

    /** setBadgeBackgroundColor */
    a_2 b(int color);

    /** setShowShadow */
    a_2 a(boolean showShadow);

    /** setExactMode: false shows 99+ above 99 */
    a_2 b(boolean exact);

    /** setBadgeGravity */
    a_2 d(int gravity);

    /** setBadgeTextSize */
    a_2 a(float size, boolean isSpValue);

    /** setBadgePadding */
    a_2 b(float padding, boolean isDpValue);

    /** setOnDragStateChangedListener */
    a_2 a(a_3 listener);

    /** OnDragStateChangedListener (a class here, so that a generic findViewById argument picks a(View)) */
    abstract class a_3 {
        public abstract void a(int dragState, a_2 badge, View targetView);
    }
}
