/*
 * Static helpers that parse timestamp strings, reformat them and measure gaps between dates,
 * including relative-time text. Plain "yyyy-MM-dd HH:mm:ss" text goes through a SimpleDateFormat
 * built on each call, while ISO strings and the millisecond-suffixed form go through the shared
 * Joda-Time formatters. Display text comes from the resources of mContext. On failure, methods
 * variously return the unknown string, null or -1, or let the parse exception escape.
 */
package ixlavik.zotye.app.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.ISODateTimeFormat;

public class DateUtil {

	// 解析ISO格式的字符串转化为DateTime对象
	static DateTimeFormatter parser = ISODateTimeFormat.dateTimeParser();
	static DateTimeFormatter formatter = ISODateTimeFormat.dateTimeNoMillis();

	// /////自定义的DateTime对象////////////////////////////////
	// Takes "2014-08-27 10:08:54", with or without trailing milliseconds (" 510").
	static DateTimeFormatter normalParse = new DateTimeFormatterBuilder()
			.appendPattern("YYYY-MM-dd HH:mm:ss")
			.appendOptional(DateTimeFormat.forPattern(" SSS").getParser()).toFormatter();
	/**
	 * Read once at class initialization; if SRApplication.mContext is still null at that moment,
	 * this field stays null for every later call.
	 */
	static Context mContext = SRApplication.mContext;

	/**
	 * 获取最后更新时间
	 * 
	 * @param timestamp
	 *            "2014-08-27 10:08:54 510"
	 */
	public static String lastUpdateTimeText_old(String timestamp) {
		String lastString = "";
		if (TextUtils.isEmpty(timestamp)) {
			lastString = mContext.getString(R.string.unknown);
		} else {
			try {
				DateTime nowDateTime = new DateTime(new Date().getTime());
				int currentDay = nowDateTime.getDayOfYear();

				// Splitting on '-', space and ':' turns "2014-08-27 10:08:54 510" into seven
				// parts, with s[6] as milliseconds; text without the millisecond part has only
				// six, and the index exception ends in the unknown text.
				String s[] = timestamp.split("\\-| |:");
				// 2014-08-27 10:08:54 510
				DateTime oldDateTime = new DateTime(
						Integer.parseInt(s[0]), Integer.parseInt(s[1]),
						Integer.parseInt(s[2]), Integer.parseInt(s[3]),
						Integer.parseInt(s[4]), Integer.parseInt(s[5]),
						Integer.parseInt(s[6]));
				int oldDay = oldDateTime.getDayOfYear();
				if (currentDay - oldDay > 0) {
					lastString = mContext.getString(R.string.day_ago,
							(currentDay - oldDay));
				} else {
					int currentHourOfDay = nowDateTime.getHourOfDay();
					int OldhourOfDay = oldDateTime.getHourOfDay();
					if (currentHourOfDay - OldhourOfDay > 0) {
						lastString = mContext.getString(R.string.hour_ago,
								(currentHourOfDay - OldhourOfDay));
					} else {
						int currentMinuteOfDay = nowDateTime.getMinuteOfHour();
						int OldminuteOfDay = oldDateTime.getMinuteOfHour();
						if (currentMinuteOfDay - OldminuteOfDay > 0) {
							lastString = mContext.getString(
									R.string.minute_ago,
									(currentMinuteOfDay - OldminuteOfDay));
						} else {
							lastString = mContext.getString(R.string.right_now);
						}
					}

				}

			} catch (Exception e) {
				lastString = mContext.getString(R.string.unknown);
			}
		}

		return lastString;
	}

	/**
	 * Whole days come from getIntervalDays on the parsed date and now: over 365 gives over365,
	 * below 0 gives afernow, and anything else uses getDistanceTime. A non-empty string that does
	 * not parse gives a null date, getIntervalDays returns -1, and afernow is chosen.
	 */
	public static String lastUpdateTimeText(String timestamp) {
		String lastString = "";
		if (TextUtils.isEmpty(timestamp)) {
			lastString = mContext.getString(R.string.unknown);
		} else {
			try {
				Date currentDate=new Date();
				Date oldDate =getDateFormString(timestamp);
				if(getIntervalDays(oldDate,currentDate)>365){
					lastString=mContext.getString(R.string.over365);
				}else if(getIntervalDays(oldDate,currentDate)<0){
					lastString=mContext.getString(R.string.afernow);
				}else{
					lastString=getDistanceTime(oldDate,currentDate);
					if(!lastString.equalsIgnoreCase("刚刚")){
						lastString+="前";
					}
				}
			} catch (Exception e) {
				lastString = mContext.getString(R.string.unknown);
			}
		}
		return lastString;
	}

	/**
	 * 获取月份信息，当年的返回月份，否则返回年月
	 * 
	 * @param timestamp
	 * @return 解析失败时返回null
	 */
	public static String getMonthInfo(String timestamp) {
		String result = "";
		if (TextUtils.isEmpty(timestamp)) {
			result = mContext.getString(R.string.unknown);
		} else {

			try {

				// 当前时间
				DateTime nowDateTime = new DateTime(new Date().getTime());

				// 输入的时间
				DateTime oldDateTime = normalParse.parseDateTime(timestamp);
				int currentYear = nowDateTime.getYear();
				int oldYear = oldDateTime.getYear();

				if (currentYear == oldYear) {
					result = mContext.getString(R.string.x_month,
							oldDateTime.getMonthOfYear());
				} else {
					result = oldDateTime
							.toString(ISODateTimeFormat.yearMonth());
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}
		}

		return result;
	}

	/**
	 * 日期格式转化
	 * 
	 * @param timestamp
	 *            ISO 格式
	 * @return String
	 */
	public static String ISODateConvert(String timestamp) {
		String time = "";
		if (TextUtils.isEmpty(timestamp)) {
			time = mContext.getString(R.string.unknown);
		} else {
			// Parse errors are not caught here. 2014-08-27T15:08:00Z becomes "2014-08-27 15:08".
			final DateTime dt = parser.parseDateTime(timestamp).withZone(
					DateTimeZone.UTC);
			// The pattern is applied after the shift to UTC, so an input with an offset changes
			// clock time: 2014-08-27T23:08:00+08:00 prints as 2014-08-27 15:08.
			time = dt.toString("yyyy-MM-dd HH:mm");
		}
		return time;
	}
	
	
	public static int getCurrentYear(){
	     DateTime nowDateTime = new DateTime(new Date().getTime());
		return nowDateTime.getYear();
	}

	/**
	 * 获取日期格式2006-05-05T12:08:22.230Z的long型值
	 * 
	 */

	public static long getISODateLong(String timestamp) {
		long time = 0l;
		if (TextUtils.isEmpty(timestamp)) {

		} else {
			final DateTime dt = parser.parseDateTime(timestamp).withZone(
					DateTimeZone.UTC);
			time = dt.getMillis();
		}

		return time;

	}

	/**
	 * 计算熄火时间与点火时间相差的小时和分钟，返回HH:mm格式
	 * 
	 * @param ignitionOffTime
	 * @param ignitionOnTime
	 * @return
	 */

	public static String getHourAndMinute(String ignitionOffTime,
			String ignitionOnTime) {
		String lastString = "";
		if (TextUtils.isEmpty(ignitionOffTime)) {
			lastString = mContext.getString(R.string.unknown);
		} else {
			try {
				String s[] = ignitionOffTime.split("\\-| |:");
				DateTime ignitionOffDate = new DateTime(Integer.parseInt(s[0]),
						Integer.parseInt(s[1]), Integer.parseInt(s[2]),
						Integer.parseInt(s[3]), Integer.parseInt(s[4]),
						Integer.parseInt(s[5]), Integer.parseInt(s[6]));

				String s1[] = ignitionOnTime.split("\\-| |:");
				DateTime ignitionOnDate = new DateTime(Integer.parseInt(s1[0]),
						Integer.parseInt(s1[1]), Integer.parseInt(s1[2]),
						Integer.parseInt(s1[3]), Integer.parseInt(s1[4]),
						Integer.parseInt(s1[5]), Integer.parseInt(s1[6]));
				// The whole minutes from ignition on to off, split into hours and minutes; an off
				// time before the on time gives 00:00. Both values are zero-padded to two digits,
				// and hours past 99 print in full.
				int minutes = (int) Math.max(0, (ignitionOffDate.getMillis() - ignitionOnDate.getMillis()) / 60000);
				// For example, 125 minutes gives 2 hours and 5 minutes, printed as "02:05".
				int dahour = minutes / 60;
				int dahMinute = minutes % 60;
				String hourString;
				if (dahour < 10) {
					hourString = "0" + dahour;
				} else {
					hourString = dahour + "";
				}

				String minuteString;
				if (dahMinute < 10) {
					minuteString = "0" + dahMinute;
				} else {
					minuteString = dahMinute + "";
				}

				lastString = hourString + ":" + minuteString;
			} catch (Exception e) {
				lastString = mContext.getString(R.string.unknown);
			}

		}
		return lastString;
	}

	/**
	 * 将时间格式字符串转换为时间
	 * 
	 * @param strDate
	 *            yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static Date getDateFormString(String strDate) {
		@SuppressLint("SimpleDateFormat")
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = df.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;

	}

	/**
	 * 将短时间格式字符串转换为时间
	 * 
	 * @param strDate
	 *            yyyy-MM-dd
	 * @return
	 */
	public static Date getShortDateFormString(String strDate) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = df.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 将长时间格式字符串转换为时间
	 * 
	 * @param strDate
	 *            yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static Date getLongDateFormString(String strDate) {
		// "HH" reads hours on the 24-hour clock. getDateTime, getPatternDateTime and
		// getZTPatternDateTime all parse through this method.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = df.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;

	}

	/**
	 * 获取当前系统时间
	 * 
	 * @return yyyy-MM-dd
	 */
	public static String getCurrentTime() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(new Date());

	}

	/**
	 * 获取当前系统时间
	 * 
	 * @return yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrentTime2() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(new Date());

	}

	/**
	 * 获取当前系统日期的最后一秒（23:59:59）
	 * 
	 * @return yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrentLongTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date dat = new Date();// 初始日期
		dat.setHours(23);
		dat.setMinutes(59);
		dat.setSeconds(59);
		return sdf.format(dat); // 返回结果
	}

	/**
	 * 获取两个时间之间相差的天数（只精确到日）
	 * 
	 * @return -1即是参数错误
	 */
	public static int getIntervalDays(Date before, Date after) {
		int iDay = -1;
		if (before != null && after != null) {
			iDay = (int) ((after.getTime() - before.getTime()) / (1000 * 60 * 60 * 24));
		}
		return iDay;
	}

	/**
	 * 获取两个时间相差的分钟数
	 * 
	 * @param before
	 * @param after
	 * @return -1即是参数错误
	 */
	public static int getIntervalMinutes(Date before, Date after) {
		int iminutes = -1;
		if (before != null && after != null) {
			iminutes = (int) ((after.getTime() - before.getTime()) / (1000 * 60));
		}
		return iminutes;
	}

	/**
	 * 计算两个日期相差的秒数(to-from)
	 * 
	 * @param to
	 * @param from
	 * @return -1即是参数错误
	 */

	public static int getIntervalCalendarSeconds(Calendar to, Calendar from) {
		int iseconds = -1;
		if (to != null && from != null) {
			iseconds = (int) ((to.getTimeInMillis() - from.getTimeInMillis()) / (1000));
		}
		return iseconds;
	}

	/**
	 * 计算两个日期相差的秒数(to-from)
	 * 
	 * @param to
	 * @param from
	 * @return -1即是参数错误
	 */

	public static int getIntervalDateSeconds(Date to, Date from) {
		int iseconds = -1;
		if (to != null && from != null) {
			iseconds = (int) ((to.getTime() - from.getTime()) / 1000);
		}
		return iseconds;
	}

	/**
	 * Uses the absolute gap, so argument order does not matter, and drops seconds. Days with hours
	 * print only days and hours, so 1 day 3 hours 20 minutes gives "1天3小时"; days without hours add
	 * nonzero minutes; under a minute gives the right_now text. A null date is caught and yields
	 * an empty string.
	 */
	public static String getDistanceTime(Date date1, Date date2) {
		StringBuffer sb = new StringBuffer();
		try {
			long day = 0;
			long hour = 0;
			long min = 0;
			long diff;
			long time1 = date1.getTime();
			long time2 = date2.getTime();
			if (time1 < time2) {
				diff = time2 - time1;
			} else {
				diff = time1 - time2;
			}
			// Hours and minutes are remainders after whole days and hours: a gap of 26 hours 30
			// minutes gives day 1, hour 2, min 30.
			day = diff / (24 * 60 * 60 * 1000);
			hour = (diff / (60 * 60 * 1000) - day * 24);
			min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
			if (day > 0) {
				if(hour>0){
					sb.append(day+"天"+hour+"小时");
				}else{
					sb.append(day+"天");
					if(min>0) sb.append(min+"分");
				}
			} else {
				if (hour > 0) {
					sb.append(hour+"小时");
					if(min>0)sb.append(min+"分");
				} else {
					if(min>0)sb.append(min+"分");else{
						sb.append(mContext.getString(R.string.right_now));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * @param pattern
	 * @param date
	 * @return
	 */
	public static String getDateTime(String pattern, String date) {
		Date dt = getLongDateFormString(date);
		final SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(dt);
	}

	/**
	 * 去除日期中的T及"+"后的时区部分
	 */

	public static String removeNoNeedData(String data) {
		StringBuffer sb = new StringBuffer();
		if (data == null || data.indexOf("T") == -1) {
			sb.append(data);
		} else {
			sb.append(data.substring(0, data.indexOf("T")) + " ");
			if (data.indexOf("+") != -1) {
				sb.append(data.substring(data.indexOf("T") + 1,
						data.indexOf("+")));
			}
		}
		return sb.toString();
	}

	/**
	 * 根据type返回对应的显示数据
	 */

	public static String getTimeDiffContent(String time, int type) {
		String temp = "未知";
		Date date = getDateFormString(time);
		if (date != null) {
			if (type == 0) {
				temp = time.substring(0, 10);
			} else {
				temp = time.substring(11, time.length() - 3);
			}
		}
		return temp;
	}

	/**
	 * @param pattern
	 * @param date
	 * @return 格式化后时间
	 */
	public static String getPatternDateTime(String pattern, String date) {
		Date dt = getLongDateFormString(date);
		final SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(dt);
	}
	
	/**
	 * 将时间格式化为形如yyyy.MM.dd HH:mm:ss的格式
	 * @param date
	 * @return yyyy.MM.dd HH:mm:ss格式的时间
	 */
	public static String getZTPatternDateTime(String date){
		Date dt=getLongDateFormString(date);
		final SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		return sdf.format(dt);
	}
	/**
	 * Parse a date string using the given format.
	 * 
	 * @param param
	 *            a date string.
	 * @param pattern
	 *            the date format that the string uses.
	 * @return null if the string cannot be parsed
	 */
	public static Calendar parse(String param, String pattern) {
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(pattern);
			Date dt = formatter.parse(param);
			Calendar c = null;
			c = Calendar.getInstance();
			c.setTime(dt);
			return c;
		} catch (Exception ex) {
			System.out.print(ex.getMessage());
		}

		return null;
	}

	/**
	 * Adds count days, negative to go back, and Calendar carries across month and year ends:
	 * "2014-03-01 00:00:00" with -1 gives "2014-02-28 00:00:00". Unparseable input returns null.
	 */
	public static String getPaddingDatesBeforeCurrent(String currentDate,
			int count) {

		String putDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date = sdf.parse(currentDate);
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			calendar.add(calendar.DATE, count);
			date = calendar.getTime();
			putDate = sdf.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return putDate;
	}

	/**
	 * Shifts hours on "yyyy-MM-dd HH:mm" text: "2014-08-27 23:30" with 2 gives "2014-08-28 01:30".
	 */
	public static String getPaddingHourssBeforeCurrent(String currentDate,
			int count) {

		String putDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date date = sdf.parse(currentDate);
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			calendar.add(calendar.HOUR_OF_DAY, count);
			date = calendar.getTime();
			putDate = sdf.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return putDate;
	}

	public static String getPaddingTimesBeforeCurrent(String currentDate,
			int count) {

		String putDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date date = sdf.parse(currentDate);
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);

			calendar.add(calendar.DATE, count);
			date = calendar.getTime();
			putDate = sdf.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return putDate;
	}

	public static void main(String args[]) {
		System.out.println(getMonthInfo("2014-08-15 18:16:08 267"));
	}

	/**
	 * Uses the ParsePosition overload, which returns null on failure instead of throwing, and it
	 * also accepts text left over after the seconds.
	 */
	public static Date stringToDate(String dateString) {
		ParsePosition position = new ParsePosition(0);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date dateValue = simpleDateFormat.parse(dateString, position);
		return dateValue;
	}
}
