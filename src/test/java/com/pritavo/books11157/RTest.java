/*
 * Reflects over every nested class of R to check that each id constant has 0x7f as its top byte,
 * that each class uses a type byte no other class uses, and that no id repeats.
 */
package com.pritavo.books11157;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeHasItsOwnRangeInTheAppPackageAndNoIdRepeats() throws Exception {
        assertEquals(2131427356, R.layout.activity_main);
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // Bits 16 to 23 of the first field's value give the class's type byte; for example,
            // 0x7f030005 gives 0x03.
            int typeByte = fields[0].getInt(null) >> 16 & 0xff;
            // HashSet.add returns false for a value already present, so two classes sharing a type
            // byte fail here.
            assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(typeByte));
            for (Field field : fields) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >> 16 & 0xff);
                // The ids set spans all classes, so equal ids in different classes also fail.
                assertTrue(name + " repeats", ids.add(id));
            }
        }
    }
}
