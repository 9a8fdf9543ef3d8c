package app.util.date;

import org.joda.time.LocalDateTime;

/**
 * Date and time as the older app version stored them, month counted from 1.
 */
public class PhotoDate {
    private final int day;
    private final int month;
    private final int year;
    private final int hour;
    private final int minute;

    public PhotoDate(int day, int month, int year, int hour, int minute) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Joda's LocalDateTime also counts months from 1, so the stored month is passed on unshifted.
     * Out-of-range fields throw here, not in the constructor.
     */
    public LocalDateTime toLocalDateTime() {
        return new LocalDateTime(year, month, day, hour, minute);
    }

    /**
     * @return The stored form, e.g. "3.11.2014 08:05".
     */
    @Override
    public String toString() {
        return String.format("%d.%d.%d %02d:%02d", day, month, year, hour, minute);
    }
}
