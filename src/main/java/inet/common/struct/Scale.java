/*
 * Map scales, each with its denominator and a single-bit flag.
 */
package inet.common.struct;

public enum Scale {
		
	/**
	 * Flags are 2, 4, 8, 16 and 32, one distinct bit each, so several scales can be OR'd into one
	 * int and tested with &; bit 0 is unused.
	 */
	S500(500,  (1 << 1)),
	S1000(1000, (1 << 2)),
	S2000(2000, (1 << 3)),
	S5000(5000, (1 << 4)),
	S10000(10000, (1 << 5));
	
	private int factor;
	private int giFlag;
	
	Scale(int factor, int giFlag) {
		this.factor = factor;
		this.giFlag = giFlag;
	}
	
	public int getFactor() {
		return factor;
	}
	
	public int getGIFlag() {
		return giFlag;
	}
	
	/**
	 * S2000 yields "1:2000".
	 */
	public String toString() {
		return "1:"+String.valueOf(factor);
	}
	
	/**
	 * Exact match only; any other factor, such as 2500, returns null.
	 */
	public static Scale fromFactor(int factor) {
		Scale result = null;
		switch(factor) {
			case 500:
				result = S500;
				break;
			case 1000:
				result = S1000;
				break;
			case 2000:
				result = S2000;
				break;
			case 5000:
				result = S5000;
				break;
			case 10000:
				result = S10000;
				break;
		}
		return result;
	}

}
