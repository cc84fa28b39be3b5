/*
 * Lets a month calendar view be told to show the current date again.
 */
package calendarstyle;

/** The month calendar: re-reads the date. */
public interface CalendarStyleable {
    void refreshDate();
}
