// Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh.layout.footer.ClassicsFooter): a text line
// under the list while it loads more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // The text is fixed here, while the library's footer changes its text with each state,
        // including a no-more-data line.
        setText("正在加载...");
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    /** The background. */
    public ClassicsFooter setPrimaryColorId(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
        return this;
    }

    /** The text. */
    public ClassicsFooter setAccentColorId(int colorRes) {
        setTextColor(getResources().getColor(colorRes));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
