/*
 * Holds the text views of one leave row: student, times, cause, parent and note.
 */
package com.quavolia.model.banjiquan.adapter;

import android.widget.TextView;

class LeaveViewHolder {
    TextView studentNameText;
    TextView applyTimeText;
    TextView causeText;
    TextView startTimeText;
    TextView endTimeText;
    TextView parentText;
    TextView noteText;
}
