// Stand-in for FlycoDialog's OnBtnClickL (com.flyco.dialog.listener.OnBtnClickL), under its shortened name.
package com.flyco.dialog.b;

public interface a_2 {
    /** onBtnClick */
    void a();
}
