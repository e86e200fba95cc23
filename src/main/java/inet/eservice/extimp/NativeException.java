/*
 * Exception that carries a native error's type, description, source file, function and line, and
 * renders them through toString as a timestamped multi-line report.
 */
package inet.eservice.extimp;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NativeException extends Exception {

	private static final long serialVersionUID = -3276797091179861505L;

	String type;
	String desc;  
	String file;
	String func;
	int line;
	
	/**
	 * The implicit no-argument super constructor leaves getMessage() null, so the details are only
	 * in these fields and in toString.
	 */
	public NativeException(String exType, String exDesc, String exFile, String exFunc, int exLine) {
		type = exType;
		desc = exDesc;
		file = exFile;
		func = exFunc;
		line = exLine;
	}

	@Override
	public String toString() {
		// A new formatter is built on each call because SimpleDateFormat is not thread-safe; the
		// timestamp is when toString runs, not when the exception was created.
		SimpleDateFormat formatter = new SimpleDateFormat("[yyyy.MM.dd HH:mm:ss]");
		return "\n~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n" + 
				formatter.format(new Date()) + "\n\t B\u0142\u0105d: " + type + "\n\t Opis: " + desc + "\n\t Plik: " + file +
				"\n\t Funkcja: " + func +"\n\t Linia: " + line ;
	}
	
	
}
