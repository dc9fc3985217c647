/*
 * Holds one calendar event's title, description and start time; ReadCalendar makes one per
 * provider row, in start order.
 */
package app.lanvitia.com.lanvitia.entity;

/**
 * One event of the device calendar, as ReadCalendar reads it. start is the event's start in
 * milliseconds since the epoch.
 */
public class Reminder {

    private String title;
    private String description;
    /**
     * A long because the start is in milliseconds: an int tops out at 2^31 - 1 ms, about 24.8 days
     * after the epoch.
     */
    private long start;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }
}
