/*
 * Exercises the colour, string and math helpers on their own, with no server started.
 */
package com.brivalio.hydra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivalio.hydra.utils.ColorUtils;
import com.brivalio.hydra.utils.MathUtils;
import com.brivalio.hydra.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class UtilsTest
{
	@Test
	public void utilities()
	{
		// The upper-case &A becomes a lower-case colour code, while &k is left as written.
		assertEquals("\u00A7ahi &kx", ColorUtils.translateColor("&Ahi &kx"));

		assertTrue(StringUtils.contains("Hydra", "DRA"));
		assertFalse(StringUtils.contains("Hy", "Hyd"));
		assertTrue(StringUtils.startsWith("Hydra", "hY"));
		assertTrue(StringUtils.endsWith("Hydra", "RA"));
		assertEquals("aBbaA11", StringUtils.removeDuplicates("aaaBBbbaA11"));
		assertEquals("Hi", StringUtils.stripColor("&aHi\u00A7r"));

		assertEquals(4, MathUtils.getDistance(3, 7));
		assertEquals(1.5, MathUtils.averageLong(Arrays.asList(1L, 2L)), 0);
		// The average of an empty list is NaN, which is what dividing 0 by 0 gives.
		assertTrue(Double.isNaN(MathUtils.averageDouble(new ArrayList<Double>())));
	}
}
