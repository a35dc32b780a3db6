package com.velrozo.basecms.plistParser.xml.plist.domain;

import java.io.Serializable;

/**
 * This class is the base class from which all PList Objects will drive.
 * It contains the basic properties that all PList Objects will contain. (i.e. Type)
 */

public class PListObject implements Serializable, Cloneable {
    private static final long serialVersionUID = -5258056855425643835L;
	
	/**
	 * All PList objects will have a type identifier
	 */
	private PListObjectType type;
	
	/**
	 * Getter method for the object type
	 * @return PListObjectType of the object instance
	 */
	public PListObjectType getType() {
		return type;
	}

	/**
	 * Setter for the object type
	 * @param type PListObjectType that the object type will be set to.
	 */
	public void setType(PListObjectType type) {
		this.type = type;
	}
}
