/*
 * Resolves stylesheet references: an href containing ".xsl" is read from the class path, and any
 * other href goes to Saxon's standard resolver, with resolution errors printed and turned into
 * null.
 */
package org.ow2.choreos.xsa.xsb.platforms.apis.generic.data;

import java.io.InputStream;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.StandardURIResolver;
import net.sf.saxon.trans.XPathException;

public class JarURIResolver extends StandardURIResolver {
	
	private static final long serialVersionUID = -4000617361578375934L;

	@Override
	public Source resolve(String href, String base) {
		System.out.println("resolve " +base +href);

		// The href is used unchanged as the resource name, relative to the class-path root, and
		// base is not used on this path.
		if ( href.contains(".xsl")) {
			// try to resolve from root jar
			
			ClassLoader cl = this.getClass().getClassLoader();
			InputStream in = cl.getResourceAsStream(href);
			
            return new StreamSource(in);
			
		}
		// try the platform resolver
		try {
			return super.resolve(href, base);
		} catch (XPathException e) {
			e.printStackTrace();
			return null;
		}
	}
}
