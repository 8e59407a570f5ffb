// Stand-in for SlidingRootNav's SlidingRootNav interface (com.yarolegovich.slidingrootnav.SlidingRootNav) under its
// full name.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav extends d_2 {
}
