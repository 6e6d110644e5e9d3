/*
 * Holds an instant in milliseconds together with its time zone. Both fields accept null, and EMPTY
 * has both null.
 */
package app.datepicker;

import java.util.TimeZone;

public class UtcDate {

    public final Long timeInMillis;
    public final TimeZone timeZone;

    public UtcDate(Long timeInMillis, TimeZone timeZone){
        this.timeInMillis = timeInMillis;
        this.timeZone = timeZone;
    }

    public static final UtcDate EMPTY = new UtcDate(null, null);

}
