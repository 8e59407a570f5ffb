package com.bridelia.net.utils;

import com.bridelia.net.app.MerriApp;

/** The screen width in px, read once from the display. */
public class ScreenConfig {

    public static int screenWidth = ScreenUtils.getScreenWidth(MerriApp.getInstance());
}
