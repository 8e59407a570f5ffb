// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.qupai.editor;

import android.graphics.Paint;

public interface AliyunIPaint {
    void setPaint(Paint paint);

    Paint getPaint();

    void setCurrentColor(int color);

    void setCurrentSize(float size);
}
