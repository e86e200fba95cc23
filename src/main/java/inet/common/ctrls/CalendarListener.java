package inet.common.ctrls;

import java.util.EventListener;

public interface CalendarListener extends EventListener {

   /**
    * Invoked when calendar date has been selected.
    *
    * @param calendarEvent The calendar event.
    */
   public void dateChanged(CalendarEvent calendarEvent);

}
