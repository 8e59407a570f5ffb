// Stand-in for SlidingRootNav's SlidingRootNav interface (com.yarolegovich.slidingrootnav.SlidingRootNav), under its
// shortened name.
package com.yarolegovich.slidingrootnav;

public interface d_2 {
    /** isMenuOpened */
    boolean a();

    /** isMenuClosed */
    boolean b();

    /** openMenu */
    void d();

    /** closeMenu */
    void e();

    SlidingRootNavLayout getLayout();
}
