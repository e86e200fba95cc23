package inet.common.ctrls;

/**
 * The {@link CheckBoxed} interface is used by a {@link CheckBoxTree} to render a {@link State.ON} and {@link State.OFF} and
 * unknown {@link State.UNKNOWN} states checkbox. 
 * Each tree node used in {@link CheckBoxTree} should be implemented 
 * this interface and optionally - {@link Colored} interface.
 */
public interface CheckBoxed
{

	public static enum State
	{
		OFF, ON, UNKNOWN;

		public State next(boolean threeState)
		{
			return (next(this, threeState));
		}

		public static State next(State currentState, boolean threeState)
		{
			State result = OFF;
			if (threeState)
			{
				switch (currentState)
				{
				case ON:
					result = UNKNOWN;
					break;
				case UNKNOWN:
					result = OFF;
					break;
				case OFF:
					result = ON;
					break;
				default:
					break;
				}
			}
			else
			{
				switch (currentState)
				{
				case ON:
					result = OFF;
					break;
				case OFF:
					result = ON;
					break;
				default:
					break;
				}
			}
			return (result);
		}
	}

	public State[] getCheckStates();

	public void setCheckStates(State[] checkStates);

	/**
	 * Returns {@code true} if this object {@code Object} is implemented by a
	 * three state check box, returns {@code false} otherwise.
	 *
	 * @return {@code true} if this object is implemented by a check box
	 */
	public boolean isThreeState();

}
