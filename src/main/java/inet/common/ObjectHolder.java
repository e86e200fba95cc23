/*
 * Holds one mutable value that callers can store as any object, string or primitive, and read back
 * as an object, string, int, double or boolean. Primitive constructors and setters box their
 * argument into Integer, Double or Boolean. Each typed getter returns the boxed value directly
 * when its type matches, and otherwise parses the value's toString text. Reading a null value
 * through stringValue or any typed getter throws NullPointerException.
 */
package inet.common;

public final class ObjectHolder
{
    private Object value;

    public ObjectHolder()
    {
        // Casting null selects the Object constructor rather than the more specific String
        // overload.
        this((Object)null);
    }

    public ObjectHolder(Object value)
    {
        this.value = value;
    }

    public ObjectHolder(String value)
    {
        this((Object)value);
    }

    public ObjectHolder(int value)
    {
        this(new Integer(value));
    }

    public ObjectHolder(double value)
    {
        this(new Double(value));
    }

    public ObjectHolder(boolean value)
    {
        this(new Boolean(value));
    }

    public void setValue(Object value)
    {
        this.value = value;
    }

    public Object objectValue()
    {
        return value;
    }

    public String stringValue()
    {
        return value.toString();
    }

    public void setValue(String value)
    {
        setValue((Object)value);
    }

    public int intValue()
    {
        int result;
        if (value instanceof Integer) {
            result = ((Integer)value).intValue();
        }
        else {
            // Non-Integer values are parsed from text: the String "42" yields 42, while the Double
            // 4.5 gives "4.5" and throws NumberFormatException.
            result = Integer.parseInt(value.toString());
        }
        return result;
    }

    public void setValue(int value)
    {
        setValue(new Integer(value));
    }

    public double doubleValue()
    {
        double result;
        if (value instanceof Double) {
            result = ((Double)value).doubleValue();
        }
        else {
            // An Integer 3 reaches here, and its text "3" parses to 3.0.
            result = Double.parseDouble(value.toString());
        }
        return result;
    }

    public void setValue(double value)
    {
        setValue(new Double(value));
    }

    public boolean booleanValue()
    {
        boolean result;
        if (value instanceof Boolean) {
            result = ((Boolean)value).booleanValue();
        }
        else {
            // Any text other than "true", ignoring case, gives false; for example "yes" gives
            // false.
            result = Boolean.valueOf(value.toString()).booleanValue();
        }
        return result;
    }

    public void setBoolean(boolean value)
    {
        setValue(new Boolean(value));
    }

    public String toString()
    {
        return getClass().getName() + "[value=" + value + "]";
    }
}
