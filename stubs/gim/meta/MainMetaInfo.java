package gim.meta;

/**
 * Stand-in for the maker's gim library (gim.meta, not available): which map object (and code) a graphics item belongs to.
 */
public class MainMetaInfo {

	public final int objectId;
	public final int codeId;

	public MainMetaInfo(int objectId, int codeId) {
		this.objectId = objectId;
		this.codeId = codeId;
	}
}
