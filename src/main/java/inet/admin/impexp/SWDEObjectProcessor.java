package inet.admin.impexp;

import inet.admin.util.AdminAppException;

/**
 * Callbacks SWDEReader invokes while parsing: one per attribute or relation declaration and one
 * per completed type definition, alongside the object callbacks of ObjectProcessor.
 */
public interface SWDEObjectProcessor extends ObjectProcessor {
	
	public void processSimpleAttribute(SWDEAttribute swdeAttribute) throws AdminAppException;
	
	public void processRelation(SWDERelation swdeRelation) throws AdminAppException;

	public void processCode(SWDECode swdeCode) throws AdminAppException;
	
}
