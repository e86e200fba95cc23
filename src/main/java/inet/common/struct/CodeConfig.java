/*
 * Holds display settings that link one code to one configuration: colour, hierarchy, line id, line
 * width and a transparency flag. Every constructor funnels through fillData, which routes each
 * value except id through its public setter.
 */
package inet.common.struct;

import inet.common.util.IdentifiableItem;

public class CodeConfig implements IdentifiableItem {

	private int id;
	private int configurationId;
	private int codeId;
	private int color;
	private int hierarchy;
	private int lineId;
	private double lineWidth;
	private boolean transparent;
	
	public CodeConfig() {
		// Defaults put -1 in color and hierarchy and NaN in lineWidth; an unset width must be
		// tested with Double.isNaN, because NaN == NaN is false.
		this(0, 0, 0, -1, -1, 0, Double.NaN, false);
	}
	
	public CodeConfig(int id, int configurationId, int codeId,
			          int color, int hierarchy, int lineId,
			          double lineWidth, boolean transparent) {
		fillData(id, configurationId, codeId, color, hierarchy, lineId, lineWidth, transparent);
	}
	
	/**
	 * Calls setters rather than assigning fields, so a subclass that overrides a setter also sees
	 * constructor values.
	 */
	protected void fillData(int id, int configurationId, int codeId, 
			                int color, int hierarchy, int lineId,
			                double lineWidth, boolean transparent) {
		// id has no setter, so after construction it changes only through another fillData call.
		this.id = id;
		setConfigurationId(configurationId);
		setCodeId(codeId);
		setColor(color);
		setHierarchy(hierarchy);
		setLineId(lineId);
		setLineWidth(lineWidth);
		setTransparent(transparent);
	}
	
	public int getId() {
		return id;
	}

	public void setConfigurationId(int configurationId) {
		this.configurationId = configurationId;
	}

	public int getConfigurationId() {
		return configurationId;
	}

	public void setCodeId(int codeId) {
		this.codeId = codeId;
	}

	public int getCodeId() {
		return codeId;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setHierarchy(int hierarchy) {
		this.hierarchy = hierarchy;
	}

	public int getHierarchy() {
		return hierarchy;
	}

	public void setLineId(int lineId) {
		this.lineId = lineId;
	}

	public int getLineId() {
		return lineId;
	}

	public void setLineWidth(double lineWidth) {
		this.lineWidth = lineWidth;
	}

	public double getLineWidth() {
		return lineWidth;
	}

	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
	}

	public boolean isTransparent() {
		return transparent;
	}
	
}
