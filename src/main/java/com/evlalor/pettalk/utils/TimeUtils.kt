/*
 * Converts millisecond timestamps to date and time strings, parses date strings into second
 * timestamps and builds strings for today's date. All of this uses the device's default time zone
 * and locale. Each method creates its own SimpleDateFormat or Calendar per call, and a lazily
 * created shared instance gives access to them.
 */
package com.evlalor.pettalk.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeUtils {

    companion object{

       private var instance : TimeUtils ?= null

        fun getInstance(): TimeUtils{
            if(instance == null){
                instance = TimeUtils();
            }
            System.currentTimeMillis();
            return instance!!
        }

    }

    /**
     * HH is a 24-hour field, so an afternoon time prints as e.g. "15:04:05" with no AM/PM marker.
     */
    fun currentTimeMillis2YearMonthDayHourMinSecond(time : Long):String{
        //将时间戳（毫秒）转化为Date对象
        val date= Date(time) ;
        //格式化
        val dateFormat= SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     *格式：yyyy-MM-dd .
     */
    fun currentTimeMillis2YearMonthDay(time : Long):String{
        //将时间戳（毫秒）转化为Date对象
        val date= Date(time) ;
        //格式化
        val dateFormat= SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    fun currentTimeMillis2MonthDay(time : Long):String{
        //将时间戳（毫秒）转化为Date对象
        val date= Date(time) ;
        //格式化
        val dateFormat= SimpleDateFormat("MM-dd");
        return dateFormat.format(date);
    }

    fun currentTimeMillis2HHMMSS(time : Long):String{
        //将时间戳（毫秒）转化为Date对象
        val date= Date(time) ;
        //格式化
        val dateFormat= SimpleDateFormat("HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * 字符串转换为时间戳（秒）
     */
    @Throws(ParseException::class)
    fun dateStr2TimeStamp(dateStr: String) : Long{
        // Single-letter M and d accept one- or two-digit month and day, so strings from
        // getTodayTimeYearMonthDay parse here.
        val format = SimpleDateFormat("yyyy-M-d")
        // The parsed time is local midnight in milliseconds; dividing by 1000 turns it into
        // seconds, so 1500 ms becomes 1. Text that does not match the pattern throws
        // ParseException.
        return format.parse(dateStr).time.div(1000)
    }

    /**
     * 字符串转换为时间戳（秒）
     */
    @Throws(ParseException::class)
    fun dateStr2TimeStamp2(dateStr: String) : Long{
        // MM and dd here pair with the zero-padded output of currentTimeMillis2YearMonthDay.
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.parse(dateStr).time.div(1000)
    }


    /**
     *格式：yyyy-M-d .
     */
    fun getTodayTimeYearMonthDay():String{
        val calender=Calendar.getInstance();
        val year=calender.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1; no zero padding is added.
        val month = calender.get(Calendar.MONTH) + 1;
        val dayOfMonth = calender.get(Calendar.DAY_OF_MONTH);
        return "$year-$month-$dayOfMonth"
    }

    /**
     *格式：yyyyMd .
     */
    fun getTodayTimeYearMonthDay2():String{
        val calender=Calendar.getInstance();
        val year=calender.get(Calendar.YEAR)
        val month = calender.get(Calendar.MONTH) + 1;
        val dayOfMonth = calender.get(Calendar.DAY_OF_MONTH);
        // With no separators or padding, the result is 6 to 8 digits long: four for the year plus
        // one or two each for the month and day.
        return "$year$month$dayOfMonth"
    }


}
