package inet.common.ctrls;

public interface Tooltiped {
	public String getTooltip();
}
