// Stand-in for FlycoDialog's OnBtnClickL (com.flyco.dialog.listener.OnBtnClickL) under its full name.
package com.flyco.dialog.b;

public interface OnBtnClickL extends a_2 {
}
