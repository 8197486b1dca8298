package org.ow2.choreos.xsa.xsb.platforms.apis.generic.data;

import java.util.ArrayList;

import org.dom4j.dom.DOMElement;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

public abstract class DOMInputOutputBuilder<IO, D extends CachedDefinition> {
	/**
	 * One registry shared by every type argument; getInstance looks builders up by position, so
	 * the order in which they are added fixes each index.
	 */
	protected static ArrayList<DOMInputOutputBuilder> instance = new ArrayList<>();

	// TODO should we keep the generic also for projection?
	public abstract IO fromDOM(DOMElement data, TArgument argument, D definition, Object[] options) throws DataException;

	// TODO should we keep the generic also for projection?
	public abstract DOMElement toDOM(IO data, TArgument argument, D definition, Object[] options) throws DataException;

	// TODO should we keep the generic also for projection?
	public static <IO, D extends CachedDefinition<?>> DOMInputOutputBuilder<IO, D> getInstance(int index) {
		// Unchecked cast: IO and D must match the builder stored at that index, or a
		// ClassCastException appears later at use.
		return (DOMInputOutputBuilder<IO, D>) instance.get(index);
	}

	public static void clearInstances() {
		instance.clear();
	}

}
