package inet.common.ctrls;

/** Interfejs sterujący dokowaniem paneli. */
public interface FloatableToolbar 
{
	/**
	 * Zwraca wskazanie, czy panel można zadokować.
	 * 
	 * @return Wskazanie, czy panel można zadokować. 
	 */
	public boolean isFloatableAllowed();
}
