/*
 * Event carrying a date, which may be null, and a flag saying whether the change came through the
 * month chooser. Both values are fixed at construction.
 */
package inet.common.ctrls;

import java.util.Date;
import java.util.EventObject;

public class CalendarEvent extends EventObject
{

   private static final long serialVersionUID = -3645842195551123958L;

   private Date date = null;

   /**
    * Only read back through isFromMonthChooser and toString, and never changed after construction.
    */
   private boolean fromMonthChooser = false;

   public CalendarEvent(Object source, Date date, boolean fromMonthChooser)
   {
      super(source);
      this.date = date;
      this.fromMonthChooser = fromMonthChooser;
   }

   public Date getDate()
   {
      return date;
   }

   public boolean isFromMonthChooser() {
      return (fromMonthChooser);
   }

   @Override
   public String toString()
   {
      return(getClass().getSimpleName() + "[date=" + date + ", fromMonthChooser=" + fromMonthChooser + "]");
   }

}
