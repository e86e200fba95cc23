package inet.common;

/**
 * Stałe biblioteki inet.common; klasa jest też punktem odniesienia dla zasobów z katalogu inet/common/res.
 */
public class Const {

	private Const() {
	}
}
