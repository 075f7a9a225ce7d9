package com.landezo.assetmanager.common;

import android.icu.util.DangiCalendar;
import android.icu.util.GregorianCalendar;

/**
 * Converts a solar date to its day in the Korean lunisolar calendar, using the platform's
 * DangiCalendar.
 */
public class LunarCalendar {

	/**
	 * Takes a solar date as yyyyMMdd and returns its lunar month and day as MM.dd. A leap month
	 * gives the same number as the month it repeats.
	 */
	public String toLunarDay(String solarDay) {
		int year = Integer.parseInt(solarDay.substring(0, 4));
		int month = Integer.parseInt(solarDay.substring(4, 6));
		int day = Integer.parseInt(solarDay.substring(6, 8));
		
		// GregorianCalendar months are zero-based, hence the - 1.
		GregorianCalendar solar = new GregorianCalendar(year, month - 1, day);
		DangiCalendar lunar = new DangiCalendar(solar.getTime());
		
		// DangiCalendar.MONTH is zero-based as well, hence the + 1.
		return String.format("%02d.%02d", lunar.get(DangiCalendar.MONTH) + 1,
				lunar.get(DangiCalendar.DAY_OF_MONTH));
	}
}
