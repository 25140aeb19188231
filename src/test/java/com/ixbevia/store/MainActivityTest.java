/*
 * Checks that creating the activity under Robolectric reaches Zaltano's package-name check, which
 * rejects this app's package.
 */
package com.ixbevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startRunsZaltanoCheckWhichRefusesThisPackage() {
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(MainActivity.class).setup());
        // assertThrows also accepts subclasses; this demands exactly RuntimeException.
        assertEquals(RuntimeException.class, e.getClass());
        // Frame zero must be that check, so it throws directly.
        assertEquals("verifyPackageName", e.getStackTrace()[0].getMethodName());
    }
}
