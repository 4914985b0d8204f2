/*
 * Formats today's device-local date as unpadded strings in two field orders.
 */
package com.selrelix.fastlane.bowser.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UtilDate {
	
	/** This method returns Current system date 
	 * @return String - system date is returned in 
	 * yyyy-M-d format 
	 * */
	public static String getCurrentSysDate()
	{
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss");
		
		// Calendar.MONTH counts from zero, hence the +1. Nothing is zero-padded, so day 5 of month
		// index 2 gives year-3-5.
		String strTime = year+"-"+(month+1)+"-"+day;
		return strTime;
	}

	public static String getCurrentSysDateDDMMYYY()
	{
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);

		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

		// Same parts in day-month-year order, for instance 5-3-year.
		String strTime = day+"-"+(month+1)+"-"+year;
		return strTime;
	}
}
