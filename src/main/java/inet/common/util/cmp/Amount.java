/*
 * Holds a number as separate integer and fraction ints and prints it with a comma as the decimal
 * point. A single-digit fraction is padded to two digits. It reports a fixed alignment of 4
 * through Alignable.
 */
package inet.common.util.cmp;

import inet.common.ctrls.Alignable;

public class Amount implements Alignable {
    private int integerPart;
    private int fractionPart;

    public Amount() {
        this(0);
    }

    public Amount(int integerPart) {
        this(integerPart, 0);
    }

    public Amount(int integerPart, int fractionPart) {
        this.integerPart = integerPart;
        this.fractionPart = fractionPart;
    }

    public int getIntegerPart() {
        return this.integerPart;
    }

    public int getFractionPart() {
        return this.fractionPart;
    }

    @Override
    /** Prints the number in comma decimal point format.
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(this.integerPart);
        result.append(',');
        // For example, Amount(12, 5) prints as 12,05 and Amount(12, 50) prints as 12,50.
        if (this.fractionPart < 10){
            result.append('0');
        }
        result.append(this.fractionPart);
        return result.toString();
    }

    @Override
    public int getAlignment() {
        return 4;
    }
}
