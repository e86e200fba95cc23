/*
 * Eight bare enum constants; declaration order fixes their ordinal() values.
 */
package inet.common.struct;

public enum Operator {
	NO,
	LT,
	GT,
	LE,
	GE,
	EQ,
	NE,
	AS
}
