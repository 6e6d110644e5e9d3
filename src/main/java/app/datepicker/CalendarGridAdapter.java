/*
 * Lays out one UTC month as grid cells: empty cells until the weekday of the 1st, then one
 * numbered cell per day. firstDayPosition and lastDayPosition are recomputed from firstOfMonth on
 * every call, and getCount, getItem and getView all derive from them. Changing the Calendar held
 * in firstOfMonth therefore shifts every cell.
 */
package app.datepicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The cells of one month in UTC: padding cells before the first day, then one cell a day.
 */
public class CalendarGridAdapter extends BaseAdapter {
    public final Calendar firstOfMonth;

    public CalendarGridAdapter(int year, int month) {
        firstOfMonth = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear resets every field, so the date lands on 00:00 UTC. As with any Calendar, month
        // counts from zero.
        firstOfMonth.clear();
        firstOfMonth.set(year, month, 1);
    }

    public int firstDayPosition() {
        // Example: the 1st falls on a Wednesday (4) and weeks start on Sunday (1), giving 3
        // padding cells. The +7 keeps the result non-negative when the week starts after the 1st's
        // weekday: a Sunday 1st with weeks starting Monday (2) gives 6.
        return (firstOfMonth.get(Calendar.DAY_OF_WEEK) - firstOfMonth.getFirstDayOfWeek() + 7) % 7;
    }

    public int lastDayPosition() {
        // A 31-day month with 3 padding cells ends at position 33. getCount is then 34, so no
        // padding follows the last day.
        return firstDayPosition() + firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH) - 1;
    }

    @Override
    public int getCount() {
        return lastDayPosition() + 1;
    }

    /**
     * The day's UTC midnight in milliseconds, or null for a padding cell.
     */
    @Override
    public Long getItem(int position) {
        if (position < firstDayPosition() || position > lastDayPosition()) {
            return null;
        }
        // Cloning leaves firstOfMonth unmoved. With 3 padding cells, position 5 adds 2 days and
        // yields the 3rd.
        Calendar day = (Calendar) firstOfMonth.clone();
        day.add(Calendar.DAY_OF_MONTH, position - firstDayPosition());
        return day.getTimeInMillis();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView if one is given, otherwise creates one. Padding cells get
        // empty text, and day cells get the day number.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        Long day = getItem(position);
        cell.setText(day == null ? "" : String.valueOf(position - firstDayPosition() + 1));
        return cell;
    }
}
