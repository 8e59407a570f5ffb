// Stand-in for BadgeView's Badge interface (q.rorbin.badgeview.Badge) under its full name; QBadgeView implements it.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge extends a_2 {
    Badge bindTarget(View target);

    Badge setOnDragStateChangedListener(a_2.a_3 listener);

    @Override
    Badge a(int number);

    @Override
    Badge c(int color);

    @Override
    Badge b(int color);

    @Override
    Badge a(boolean showShadow);

    @Override
    Badge b(boolean exact);

    @Override
    Badge d(int gravity);

    @Override
    Badge a(float size, boolean isSpValue);

    @Override
    Badge b(float padding, boolean isDpValue);
}
