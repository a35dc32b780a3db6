package com.velrozo.basecms.plistParser.xml.plist.domain;

/**
 * The kinds of element a PList holds.
 */
public enum PListObjectType {
	DICT, ARRAY, STRING, INTEGER, BOOLEAN
}
