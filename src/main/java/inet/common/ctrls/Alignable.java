/*
 * Lets an implementer report its alignment as an int value.
 */
package inet.common.ctrls;

public interface Alignable
{
	int getAlignment();
}
