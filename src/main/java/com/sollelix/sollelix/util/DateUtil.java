/*
 * Date helpers: fixed-pattern formatting through Apache Commons Lang DateFormatUtils, a same-day
 * check with Calendar, a relative "ago" string built from localized resources, and a wrap/unwrap
 * pair for dates sent as millisecond text. Formatting and the day check use the device's default
 * time zone.
 */
package com.sollelix.sollelix.util;

import com.sollelix.sollelix.SolleLixApplication;
import com.lcr2.dating.R;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	/**
	 * The patterns are public and not final, so reassigning one changes every format call that
	 * uses it.
	 */
	public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
	public static String TIME_PATTERN = "HH:mm";
    public static String SHORT_DATE_TIME_PATTERN = "MM月 dd日 HH:mm";
    public static String DATE_PATTERN = "yyyy-MM-dd";
    public static String MONTH_DAY_PATTERN = "MM-dd";
    
    
    /**
	 * Left pad a number with a zero.
	 * @param num
	 *            The number to pad.
	 * @return The string with a leading zero if num is less than 10.
	 */
	public static String padZero(long num) {
		// 7 gives "07"; 12 gives "12".
		if (num < 10)
			return "0" + num;
		else
			return num + "";
	}
        
	
	public static String formatDate(Date date) {
		return org.apache.commons.lang3.time.DateFormatUtils.format(date, DATE_PATTERN);
	} 
        
    public static Date parseDateString(String date) {
        // Skips six leading and two trailing characters, matching the form toEncodedDate writes:
        // "ADate(1000)A" gives "1000", then a Date at 1000 ms. Any other shape throws from
        // substring or parseLong.
        String dateString = date.substring("Date(".length() + 1, date.length() - 2);        
        return new Date(Long.parseLong(dateString));
    }
    
    public static boolean isSameDay(Date date1, Date date2) {
    	Calendar calendar1 = Calendar.getInstance();
    	calendar1.setTime(date1);
    	
    	Calendar calendar2 = Calendar.getInstance();
    	calendar2.setTime(date2);
    	
    	// Comparing year, month and day of month lets times on the same calendar day match,
    	// whatever their hours.
    	return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
    			calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
    			calendar1.get(Calendar.DATE) == calendar2.get(Calendar.DATE);
    }
    
    public static String formatMonthDay(Date date) {
    	return org.apache.commons.lang3.time.DateFormatUtils.format(date, MONTH_DAY_PATTERN);
    }
	
	public static String timeAgo(Date out, Date in) {

		// in is taken as the later time. If in is earlier, every unit is zero or negative and the
		// seconds branch is used.
		long diff = (in.getTime() - out.getTime());

		// seconds, minutes and hours are the remainders within the next larger unit
		long seconds = diff / 1000 - 60 * (diff / 60000);
		long minutes = diff / 60000 - 60 * (diff / 3600000);
		long hours = diff/3600000 - 24 * (diff/86400000);
		// Example: a diff of 90061000 ms gives days 1, hours 25-24=1, minutes 1501-1500=1 and
		// seconds 90061-90060=1. Since days is positive, the one-day text is returned and the
		// smaller units are ignored.
		long days = diff/86400000;
		// Only the largest non-zero unit is reported, with the singular resource when it equals 1.
		if (days > 0) {
			if(days>1)
				return days + " " + SolleLixApplication.getAppContext().getResources().getString(R.string.days) + " " + SolleLixApplication.getAppContext().getResources().getString(R.string.ago);
			else
				return days + " " + SolleLixApplication.getAppContext().getResources().getString(R.string.day) + " " + SolleLixApplication.getAppContext().getResources().getString(R.string.ago);
		} else {
			if (hours > 0) {
				if(hours>1)
					return hours+ " " + SolleLixApplication.getAppContext().getResources().getString(R.string.hours) + " " + SolleLixApplication.getAppContext().getResources().getString(R.string.ago);
				else
					return hours+ " " + SolleLixApplication.getAppContext().getResources().getString(R.string.hour) + " " + SolleLixApplication.getAppContext().getResources().getString(R.string.ago);
			} else {
				// When minutes is 0 the seconds count is shown, and 0 or 1 seconds both take the
				// singular resource.
				if (minutes > 0)
					if(minutes>1)
						return minutes
						+ " " + SolleLixApplication.getAppContext().getResources().getString(R.string.minites) + " " + SolleLixApplication.getAppContext().getResources().getString(R.string.ago);
					else
						return minutes
						+ " " + SolleLixApplication.getAppContext().getResources().getString(R.string.minite) + " " + SolleLixApplication.getAppContext().getResources().getString(R.string.ago);
				else
					if (seconds > 1)
						return seconds
								+ " " + SolleLixApplication.getAppContext().getResources().getString(R.string.seconds) + " " + SolleLixApplication.getAppContext().getResources().getString(R.string.ago);
					else
						return seconds
								+ " " + SolleLixApplication.getAppContext().getResources().getString(R.string.second) + " " + SolleLixApplication.getAppContext().getResources().getString(R.string.ago);
			}
		}
	}
	
	   
    
    public static String formatDateTime(Date date) {
    	return org.apache.commons.lang3.time.DateFormatUtils.format(date, DATE_TIME_PATTERN);
    }
	
	public static String formatTime(Date date) {
		return org.apache.commons.lang3.time.DateFormatUtils.format(date, TIME_PATTERN);
    }

    public static String formatShortDateTime(Date date) {
    	return org.apache.commons.lang3.time.DateFormatUtils.format(date, SHORT_DATE_TIME_PATTERN);
    }    
	
	public static String toEncodedDate(Date date){
		// A null date encodes the current time, so the result always holds a number that
		// parseDateString can read.
		if(date !=null)			
			return "ADate(" + String.valueOf(date.getTime()) + ")A";
		else
			return "ADate(" + String.valueOf(new Date().getTime()) + ")A";
	}
	
}
