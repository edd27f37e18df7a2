/*
 * Checks that StringOper's conversions give 0 for null or empty input and parse a plain decimal
 * string.
 */
package android.Wei;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringOperTest {
	@Test
	public void nullOrEmptyIsZero() {
		assertEquals(0, StringOper.ToInt(null));
		assertEquals(0, StringOper.ToDouble(""), 0);
		assertEquals(2.5, StringOper.ToDouble("2.5"), 0);
	}
}
