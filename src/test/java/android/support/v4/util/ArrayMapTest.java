/*
 * Unit tests for SimpleArrayMap: one fills twenty keys and checks put, get, remove and size; the
 * other checks that two keys with equal hash codes are stored and removed separately.
 */
package android.support.v4.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArrayMapTest {

	@Test
	public void putGetAndRemoveKeepEntriesApart() {
		SimpleArrayMap map = new SimpleArrayMap();
		for (int i = 0; i < 20; i++) {
			assertNull(map.put("k" + i, i));
		}
		assertEquals(20, map.size());
		// Putting an existing key returns its old value 7 and leaves the size at 20.
		assertEquals(7, map.put("k7", 70));
		assertEquals(70, map.get("k7"));
		// remove returns the removed value, and the size drops from 20 to 19.
		assertEquals(3, map.remove("k3"));
		assertNull(map.get("k3"));
		assertFalse(map.containsKey("k3"));
		assertEquals(19, map.get("k19"));
		assertEquals(19, map.size());
	}

	@Test
	public void keysWithTheSameHashStayDistinct() {
		SimpleArrayMap map = new SimpleArrayMap();
		// "Aa" and "BB" share one hash code.
		map.put("Aa", 1);
		map.put("BB", 2);
		assertEquals(1, map.get("Aa"));
		assertEquals(2, map.get("BB"));
		map.remove("Aa");
		assertTrue(map.containsKey("BB"));
		assertNull(map.get("Aa"));
	}
}
