/*
 * Unit with a name, a conversion factor, a direction flag and a zero angle. It can be built from
 * values or from one row of a DatabaseArrayList; both paths end in fillData.
 */
package inet.common.struct;

import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableObject;

public class Unit extends IdentifiableObject {
	
	private double converter;
	private boolean clockwise;
	private double zeroAngle;
	
	public Unit() {
		// Defaults give a converter of 0.0, so anything that multiplies by it yields 0 until it is
		// set.
		this(0, null, 0.0d, false, 0.0d);
	}
	
	public Unit(int id, String name, double converter, boolean clockwise, double zeroAngle) {
		fillData(id, name, converter, clockwise, zeroAngle);
	}
	
	/**
	 * Reads row 0 of the result.
	 */
	public Unit(DatabaseArrayList dbResult) {
		this(dbResult, 0);
	}
	
	/**
	 * Expects columns in fixed order: 0 id, 1 name, 2 converter, 3 clockwise, 4 zero angle; a
	 * query returning them in another order fills the wrong fields.
	 */
	public Unit(DatabaseArrayList dbResult, int rowIndex) {
		int id = dbResult.getInt(rowIndex, 0);
		String name = dbResult.getString(rowIndex, 1);
		double converter = dbResult.getDouble(rowIndex, 2);
		boolean clockwise = dbResult.getBoolean(rowIndex, 3);
		double zeroAngle = dbResult.getDouble(rowIndex, 4);
		fillData(id, name, converter, clockwise, zeroAngle);
	}
	
	protected void fillData(int id, String name, double converter, boolean clockwise, double zeroAngle) {
		setId(id);
		setName(name);
		this.converter = converter;
		this.clockwise = clockwise;
		this.zeroAngle = zeroAngle;
	}
	
	public String getName() {
		return getText();
	}

	public void setName(String name) {
		setText(name);
	}

	public double getConverter() {
		return converter;
	}

	public void setConverter(double converter) {
		this.converter = converter;
	}

	public boolean isClockwise() {
		return clockwise;
	}

	public void setClockwise(boolean clockwise) {
		this.clockwise = clockwise;
	}

	public double getZeroAngle() {
		return zeroAngle;
	}

	public void setZeroAngle(double zeroAngle) {
		this.zeroAngle = zeroAngle;
	}
	
}
