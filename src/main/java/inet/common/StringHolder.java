/*
 * Mutable box for one string in a public field, null by default.
 */
package inet.common;

public class StringHolder
{
    public String value;

    public StringHolder()
    {
        this(null);
    }

    public StringHolder(String value)
    {
        this.value = value;
    }
}
