package com.velrozo.basecms.plistParser.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * This class is a wrapper that encapsulates the Java StringBuilder class.
 *	This class also provides a convinience function that reads the contents
 *	of an InputStream and converts it into a java StringBuilder String 
 *	representation.  
 *
 */
public class Stringer {
	private StringBuilder builder;
	
	public Stringer() {
		builder = new StringBuilder();
	}
	
	public Stringer(String value) {
		builder = new StringBuilder(value);
	}
		
	public StringBuilder newBuilder(){
		builder.setLength(0);
		return builder;
	}
	
	public StringBuilder getBuilder() {
		return builder;
	}
	
	/**
	 * Function that returns the contents of a InputStream as a Stringer
	 * @param is InputStream that will be converted into a Stringer.
	 * @return Stringer that represents the contents of the input stream passed in.
	 * @throws IOException 
	 */
	public static Stringer convert(InputStream is) throws IOException {
		Stringer ret = new Stringer();
		if ( is != null ) {
            try {
                String line;
                InputStreamReader inputreader = new InputStreamReader( is );
                BufferedReader buffreader = new BufferedReader( inputreader );
                while ( (line = buffreader.readLine()) != null ) {
                	ret.getBuilder().append( line ).append( '\n' );                }
            } finally {
                is.close();
            }
        }
        return ret;		
	}
}
