/*
 * Lays out the current month in rows of seven cells: a weekday header row, blank cells before day
 * 1, the dates, then blanks to finish the last week. Date cells are kept by day number so
 * setRecords can restyle them later.
 */
package com.quavolia.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.model.banjiquan.data.AttendanceRecord;

import java.util.Calendar;
import java.util.HashMap;

/** The current month as a grid of day cells; days with attendance are selected and coloured. */
public class CalendarCard extends LinearLayout {
	/**
	 * Indexed by day of month, 1 to 31; index 0 stays null.
	 */
	private final TextView[] dayCells = new TextView[32];

	public CalendarCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 1);
		// Columns start on Sunday: a month starting on a Wednesday gives offset 3, so day 1 fills
		// the fourth cell.
		int offset = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		String weekDays = "日一二三四五六";
		LinearLayout row = null;
		// Runs from -7 for the header up to whole weeks: offset 3 with 31 days gives (3+31+6)/7*7
		// = 35 cells.
		for (int i = -7; i < (offset + days + 6) / 7 * 7; i++) {
			if ((i + 7) % 7 == 0) {
				row = new LinearLayout(context);
				addView(row);
			}
			TextView cell = new TextView(context);
			cell.setGravity(Gravity.CENTER);
			cell.setPadding(0, 12, 0, 12);
			cell.setTextColor(Color.BLACK);
			int day = i - offset + 1;
			if (i < 0) {
				cell.setText(weekDays.substring(i + 7, i + 8));
			} else if (day >= 1 && day <= days) {
				cell.setText(String.valueOf(day));
				dayCells[day] = cell;
			}
			row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	/** Marks the days (keyed by day of month) whose record says the child arrived. */
	public void setRecords(HashMap<String, AttendanceRecord> records) {
		for (int day = 1; day < dayCells.length; day++) {
			if (dayCells[day] != null) {
				AttendanceRecord record = records.get(String.valueOf(day));
				// Only "1" counts, and a missing record clears any earlier marking.
				boolean arrived = record != null && "1".equals(record.isArrive);
				dayCells[day].setSelected(arrived);
				dayCells[day].setTextColor(arrived ? Color.WHITE : Color.BLACK);
				dayCells[day].setBackgroundColor(arrived ? 0xff4cb6ea : Color.TRANSPARENT);
			}
		}
	}
}
