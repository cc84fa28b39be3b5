/*
 * Lets a digital clock view be told to show the current time again.
 */
package clockstyle;

/** The digital clock: re-reads the time. */
public interface ClockStyleable {
    void updateTime();
}
