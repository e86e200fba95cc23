package inet.common.util.queryifce;

/**
 * An atomic element of an expression, holding its text, type and position.
 */
public class Lexem implements Expression
{
   /** Text of the lexem. */
   private String text;

   /** Type of the lexem. */
   private LexemType type;

   /** Position of lexem in expression. */
   private int position;

   public Lexem(String text, LexemType type, int position)
   {
      this.text = text;
      this.type = type;
      this.position = position;
   }

   public String getText()
   {
      return text;
   }

   public LexemType getType()
   {
      return type;
   }

   public int getPosition()
   {
      return position;
   }

   /** @see inet.common.util.queryifce.Expression#toXMLString() */
   @Override
   public String toXMLString()
   {
      return getText();
   }

   @Override
   public String toString()
   {
      return getClass().getSimpleName() + "[text=\"" + text + "\"; " + "type="
         + type + "; " + "position=" + position + "]";
   }
}
