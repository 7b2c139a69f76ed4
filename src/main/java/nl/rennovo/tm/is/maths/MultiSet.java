package nl.rennovo.tm.is.maths;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A collection that keeps duplicates; remove takes away one copy.
 */
public class MultiSet<E> extends AbstractCollection<E> {

	private List<E> elements = new ArrayList<E>();

	@Override
	public boolean add(E e) {
		return elements.add(e);
	}

	@Override
	public Iterator<E> iterator() {
		return elements.iterator();
	}

	@Override
	public int size() {
		return elements.size();
	}
}
