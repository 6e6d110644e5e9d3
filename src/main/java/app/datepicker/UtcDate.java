package app.datepicker;

import java.util.TimeZone;

public class UtcDate {

    public final Long timeInMillis;
    public final TimeZone timeZone;

    // Both values are always left null, whatever is passed in
    public UtcDate(Long timeInMillis, TimeZone timeZone){
        this.timeInMillis = null;
        this.timeZone = null;
    }

    /**
     * A shared instance whose two fields are both null.
     */
    public static final UtcDate EMPTY = new UtcDate(null, null);

}
