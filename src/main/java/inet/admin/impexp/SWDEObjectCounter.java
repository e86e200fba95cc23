/*
 * Implements the SWDE processor callbacks for attribute, relation and code declarations as no-ops,
 * so a reader driving it only reaches the object handling inherited from ObjectsCounter.
 */
package inet.admin.impexp;

import inet.admin.util.AdminAppException;

public class SWDEObjectCounter extends ObjectsCounter implements SWDEObjectProcessor {

	public SWDEObjectCounter() {
		
	}
	
	@Override
	public void processSimpleAttribute(SWDEAttribute swdeAttribute) throws AdminAppException {
	}

	@Override
	public void processRelation(SWDERelation swdeRelation) throws AdminAppException {
	}

	@Override
	public void processCode(SWDECode swdeCode) throws AdminAppException {
	}
	
}
