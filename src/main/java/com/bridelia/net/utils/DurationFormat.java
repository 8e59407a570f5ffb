/*
 * Formats a millisecond duration as zero-padded hours:minutes:seconds.
 */
package com.bridelia.net.utils;

public class DurationFormat {

	public static String formatDuration(Long duration) {
		int secondTmp = duration.intValue() / 1000;
		int minuteTmp = 0;
		int hourTmp = 0;
		if (secondTmp >= 60) {
			minuteTmp = secondTmp / 60;
			secondTmp = secondTmp % 60;
		}
		
		if (minuteTmp >= 60) {
			hourTmp = minuteTmp / 60;
			minuteTmp = minuteTmp % 60;
		}
		// 3725000 ms gives 3725 s, then 62 min 5 s, then "01:02:05"; hours are never capped, so
		// 100 h prints as "100".
		return twoDigits(hourTmp) + ":" + twoDigits(minuteTmp) + ":" + twoDigits(secondTmp);
	}
	

	public static String twoDigits(int n) {
		return (n < 10 ? "0" + n : "" + n);
	}
}
