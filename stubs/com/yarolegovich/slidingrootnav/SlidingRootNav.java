// Stand-in for SlidingRootNav's SlidingRootNav interface (com.yarolegovich.slidingrootnav.SlidingRootNav).
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    boolean isMenuOpened();

    boolean isMenuClosed();

    void openMenu();

    void closeMenu();

    SlidingRootNavLayout getLayout();
}
