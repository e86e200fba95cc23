/*
 * Holds a query result as a list of rows, each row a list of cell objects, and reads cells as
 * typed values. Each typed getter fetches the cell through getRow and converts whatever numeric,
 * text or date object it holds, logging a warning and parsing the text form when the type is not
 * one it knows. The no-argument getters read cell 0,0, which suits single-value results.
 * getBoolean builds on getInt, and getInt and getString use isNull.
 */
package inet.common.db;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

public class DatabaseArrayList extends ArrayList<List<Object>>
{
	private static final long serialVersionUID = -5599013401473246962L;
	
	/**
	 * The logger is named after the package, not the class.
	 */
	private static final Logger log = Logger.getLogger(DatabaseArrayList.class.getPackage().getName());
	
	public Object getObject(int rowIndex, int columnIndex)
	{
		List<Object> row = getRow(rowIndex);
		return row.get(columnIndex);
	}

	public List<Object> getRow(int row)
	{
		return get(row);
	}
	
	public int getInt(int rowIndex, int columnIndex)
	{
		// With a null default, a row past the end is not caught and get throws
		// IndexOutOfBoundsException, while a null cell gives 0.
		return getInt(rowIndex, columnIndex, (Integer)null);
	}

	public int getInt(int rowIndex, int columnIndex, int defaultValue)
	{
		return getInt(rowIndex, columnIndex, new Integer(defaultValue));
	}
	
	public int getInt(int rowIndex, int columnIndex, Integer defaultValue)
	{
		int result = 0;
		// Short-circuit order matters: isNull runs only when rowIndex is below size(), so a
		// missing row returns the default instead of throwing. A negative rowIndex still reaches
		// isNull and throws.
		if ((rowIndex >= size() || isNull(rowIndex, columnIndex)) && defaultValue != null)
			// bezpieczne podanie wartoci domylnych
			result = defaultValue;
		else
		{
			List<Object> row = getRow(rowIndex);
			// Long and BigDecimal are narrowed by intValue, so values outside the int range wrap
			// or lose digits.
			Object intObject = row.get(columnIndex);
			if (intObject == null)
				// sprawdzenie czy zwracana wartoæ nie jest nullem
				result = defaultValue != null ? defaultValue : 0;
			else if (intObject instanceof Integer)
				// sprawdzenie czy zwracana wartość jest integerem
				result = (Integer)intObject;
			else if (intObject instanceof Long)
				// lub longiem 
				result = ((Long)intObject).intValue();
			else if (intObject instanceof BigDecimal)
				// albo BigDecimalem
				result = ((BigDecimal)intObject).intValue();
			else
			{
				// nieznany typ - parsujemy tekstową postać obiektu
				log.warning("Nieznany typ zwracanego obiektu: " + intObject.getClass().getName());
				// Throws NumberFormatException when the text is not a plain integer, for example
				// "1.5".
				result = Integer.parseInt(intObject.toString());
			}
		}
		return result;
	}

	public int getInt()
	{
		return getInt(0, 0);
	}

	public String getString(int rowIndex, int columnIndex, String defaultValue)
	{
		// The row is fetched before the null check, so an out-of-range row throws even when a
		// default is given.
		List<Object> row = getRow(rowIndex);
		String result = defaultValue;
		if (!isNull(rowIndex, columnIndex))
			// jeli nie byla nullem to zwrocic jakos...
			result = row.get(columnIndex).toString();
		return result;
	}

	public String getString(int rowIndex, int columnIndex)
	{
		return getString(rowIndex, columnIndex, (String)null);
	}

	public String getString()
	{
		return getString(0, 0);
	}

	public double getDouble(int rowIndex, int columnIndex, Double defaultValue)
	{
		double result = 0;
		List<Object> row = getRow(rowIndex);
		Object doubleObject = row.get(columnIndex);
		if (doubleObject == null)
			result = defaultValue != null ? defaultValue : 0;
		else if (doubleObject instanceof Double)
			result = (Double)doubleObject;
		else if (doubleObject instanceof Float)
			result = ((Float)doubleObject).doubleValue();
		else if (doubleObject instanceof BigDecimal)
			result = ((BigDecimal)doubleObject).doubleValue();
		else
		{
			// nieznany typ - parsujemy tekstową postać obiektu
			log.warning("Nieznany typ zwracanego obiektu: " + doubleObject.getClass().getName());
			// An Integer cell lands here: 5 becomes "5" and then 5.0, with a warning logged.
			result = Double.parseDouble(doubleObject.toString());
		}
		return result;
	}
	
	public double getDouble(int rowIndex, int columnIndex)
	{
		return getDouble(rowIndex, columnIndex, null);
	}

	public double getDouble()
	{
		return getDouble(0, 0);
	}

	public byte getByte(int rowIndex, int columnIndex, Byte defaultValue)
	{
		byte result = 0;
		List<Object> row = getRow(rowIndex);
		Object byteObject = row.get(columnIndex);
		if (byteObject == null)
			result = defaultValue != null ? defaultValue : (byte)0;
		else
			result = (byte)((Number)byteObject).intValue();
		return result;
	}
	
	public byte getByte(int rowIndex, int columnIndex)
	{
		return getByte(rowIndex, columnIndex, (Byte)null);
	}

	public byte getByte()
	{
		return getByte(0, 0);
	}

	public boolean getBoolean(int rowIndex, int columnIndex, boolean defaultValue)
	{
		// The default is passed as 1 or 0, so a missing row or null cell gives back the boolean
		// default. Any nonzero value, such as 2 or -1, is true.
		return getInt(rowIndex, columnIndex, defaultValue ? 1 : 0) != 0;
	}

	public boolean getBoolean(int rowIndex, int columnIndex)
	{
		return getInt(rowIndex, columnIndex) != 0;
	}

	public boolean getBoolean()
	{
		return getBoolean(0, 0);
	}

	public Date getDate(int rowIndex, int columnIndex)
	{
		Date result = null;
		List<Object> row = getRow(rowIndex);
		Object dateObject = row.get(columnIndex);
		// java.sql.Timestamp is a Date, so timestamps returned by JDBC pass through unchanged.
		if (dateObject == null || dateObject instanceof Date)
			result = (Date)dateObject;
		else
		{
			// nieznany typ - parsujemy tekstową postać obiektu
			log.warning("Nieznany typ zwracanego obiektu: " + dateObject.getClass().getName());
			// Timestamp.valueOf accepts only text like "2000-01-31 12:30:00" and throws
			// IllegalArgumentException otherwise.
			result = java.sql.Timestamp.valueOf(dateObject.toString());
		}
		return result;
	}

	public Date getDate()
	{
		return getDate(0, 0);
	}
	
	public byte[] getBytes(int rowIndex, int columnIndex)
	{
		List<Object> row = getRow(rowIndex);
		Object bytesObject = row.get(columnIndex);
		// A cell that is not a byte array throws ClassCastException, and a null cell returns null.
		byte result[] = (byte[])bytesObject;
		return result;
	}

	public byte[] getBytes(int rowIndex, int columnIndex, byte[] defaultValue)
	{
		byte result[] = defaultValue;
		List<Object> row = getRow(rowIndex);
		Object bytesObject = row.get(columnIndex);
		// Any non-array cell falls back to the default instead of failing.
		if (bytesObject != null && bytesObject instanceof byte[])
			result = (byte[])bytesObject;
		return result;
	}

	public byte[] getBytes()
	{
		// Uses the defaulting variant, so a non-array cell yields null rather than an exception.
		return getBytes(0, 0, null);
	}

	public boolean isNull(int rowIndex, int columnIndex)
	{
		List<Object> row = getRow(rowIndex);
		return row.get(columnIndex) == null;
	}

	public boolean isNull()
	{
		return isNull(0, 0);
	}	
}
