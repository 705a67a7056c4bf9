package com.quatadex.dialtm.model;

import java.util.Date;

/**
 * A recent call with its local start date. The natural order puts the most recent call first and
 * calls without a date last.
 */
public class CallLogEvents implements Comparable<CallLogEvents> {

    private Date startDate;
    private LastCallLogModel lastCallLogModel;

    public CallLogEvents(Date startDate, LastCallLogModel lastCallLogModel) {
        this.startDate = startDate;
        this.lastCallLogModel = lastCallLogModel;
    }

    public Date getStartDate() {
        return startDate;
    }

    public LastCallLogModel getLastCallLogModel() {
        return lastCallLogModel;
    }

    /**
     * Sorts newest first, because other is compared to this rather than this to other. Two
     * dateless calls compare equal.
     */
    @Override
    public int compareTo(CallLogEvents other) {
        if (startDate == null) {
            return other.startDate == null ? 0 : 1;
        }
        if (other.startDate == null) {
            return -1;
        }
        // For example, calls at 10:00, with no date, and at 09:00 sort as 10:00, 09:00, then the
        // dateless one.
        return other.startDate.compareTo(startDate);
    }
}
