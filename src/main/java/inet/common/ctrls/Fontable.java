package inet.common.ctrls;

import java.awt.Font;

public interface Fontable 
{
	/**
	 * Zwraca czcionkę.
	 * 
	 * @return Czcionka.
	 */
	public Font getFont();

}
