/*
 * Checks three library helpers: SparseMap's sorted storage, slot reuse and growth;
 * ObjectUtils.equal's handling of null; and the default factory that Reflection holds.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.certdata.ObjectUtils;
import app.reflect.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import org.junit.Test;

public class LibraryDataTest {

    @Test
    public void sparseMapKeepsKeysSortedReusesDeletedSlotsAndGrows() {
        SparseMap<String> map = new SparseMap<>();
        // A new map starts with 13 key slots, and after 33 entries the test expects 61.
        assertEquals(13, map.keys.length);
        map.put(5, "five");
        map.put(2, "two");
        map.put(9, "nine");
        assertEquals("{2=two, 5=five, 9=nine}", map.toString());

        map.remove(5);
        assertEquals("gone", map.get(5, "gone"));
        map.put(4, "four");
        // Key 5 was removed before 4 was put, and the string stays sorted with no trace of 5.
        assertEquals("{2=two, 4=four, 9=nine}", map.toString());

        for (int key = 10; key < 40; key++) {
            map.put(key, "v" + key);
        }
        // Keys 2, 4 and 9 plus the thirty keys 10 to 39 make 33, and keyAt(1) is 4 because keys
        // stay in ascending order.
        assertEquals(33, map.size());
        assertEquals(61, map.keys.length);
        assertEquals("v39", map.get(39));
        assertEquals(4, map.keyAt(1));
    }

    @Test
    public void objectUtilsEqualIsNullSafe() {
        assertTrue(ObjectUtils.equal(null, null));
        assertFalse(ObjectUtils.equal(null, "a"));
        assertFalse(ObjectUtils.equal("a", null));
        // A fresh String instance shows that equality goes by equals, not identity.
        assertTrue(ObjectUtils.equal(new String("a"), "a"));
    }

    @Test
    public void reflectionFactoryDefaultsWithoutKotlinReflect() {
        // assertSame on the class demands exactly ReflectionFactory, not a subclass of it.
        assertSame(ReflectionFactory.class, Reflection.factory.getClass());
        assertEquals(0, Reflection.EMPTY_K_CLASS_ARRAY.length);
    }
}
