/*
 * Collects the ordered points of one line with an optional external id and a sign flag; setKSign
 * reads the sign from the input, and closeLine repeats the first point at the end.
 */
package inet.admin.impexp;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class SWDELine {

	public String extId = null;

	public List<SWDEPosition> postions = new ArrayList<SWDEPosition>();

	public boolean plusSign = true;

	public SWDELine(String swdeLineCode) {
	}

	public void addPosition(SWDEPosition swdePostion) {
		postions.add(swdePostion);
	}

	public void setId(String swdeLineCode) {
	}

	public void setKSign(String swdeLineCode) {
		// The first token is skipped, so "K, -" clears plusSign; with fewer than two tokens the
		// flag stays as it was.
		StringTokenizer st = new StringTokenizer(swdeLineCode, ", ");

		String tmp = null;

		if (st.hasMoreTokens())
			tmp = st.nextToken().trim();

		if (st.hasMoreTokens()) {
			tmp = st.nextToken().trim();

			// Any second token other than exactly "-" sets the flag back to true.
			plusSign = !tmp.equals("-");
		}
	}
	
	public void closeLine() {
		// Jeżeli linia ma co najmniej trzy punkty, zamyka ją pierwszym punktem
		if (postions.size() > 2) {
			SWDEPosition swdePosition = postions.get(0);
			
			postions.add(swdePosition);
		}
	}

}	// end class SWDELine
