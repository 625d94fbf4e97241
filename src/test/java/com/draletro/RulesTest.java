/*
 * Tests of rules that need no screen: parsing and rounding of prices, the order of list items and
 * the placing of the currency symbol. The sort order and the currency formatter are static fields,
 * so each test sets them before reading results.
 */
package com.draletro;

import static org.junit.Assert.assertEquals;

import com.draletro.format.CurrencyFormat;
import com.draletro.format.PriceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void pricesAreParsedWithEitherDecimalMarkAndRoundedHalfUp() {
		// 3,456 rounds half up to 3.46, and a whole number gains .0. Text that is no number, and
		// null, both give an empty string.
		assertEquals("3.46", PriceUtils.normalizePrice("3,456"));
		assertEquals("2.0", PriceUtils.normalizePrice("2"));
		assertEquals("", PriceUtils.normalizePrice("two"));
		assertEquals("", PriceUtils.normalizePrice(null));
		assertEquals(1.5, PriceUtils.parsePrice("1,5"), 0);
		// A price with two decimal marks fails to parse and yields 0.
		assertEquals(0, PriceUtils.parsePrice("1.5.5"), 0);
		assertEquals(2.68, PriceUtils.roundDouble(2.675001, 2, java.math.BigDecimal.ROUND_HALF_UP), 0);
		// 0.1 + 0.2 is 0.30000000000000004 as a double; rounding to three places gives 0.3.
		assertEquals(0.3, PriceUtils.roundDouble(0.1 + 0.2, 3, java.math.BigDecimal.ROUND_HALF_UP), 0);
	}

	private static ListItem item(long id, boolean crossed, long timestamp) {
		ListItem item = new ListItem();
		item.itemId = id;
		item.crossed = crossed;
		item.timestamp = timestamp;
		return item;
	}

	private static List<Long> sorted(int sortOrder) {
		// PriceUtils.sortOrder is static, so each call sets it before sorting.
		PriceUtils.sortOrder = sortOrder;
		List<ListItem> items = new ArrayList<ListItem>();
		items.add(item(1, true, 100));
		items.add(item(2, false, 100));
		items.add(item(3, false, 300));
		items.add(item(4, false, 300));
		items.add(item(5, true, 200));
		Collections.sort(items, new ItemComparator(null));
		List<Long> ids = new ArrayList<Long>();
		for (ListItem item : items)
			ids.add(item.itemId);
		return ids;
	}

	@Test
	public void crossedRowsSinkAndTheOrderSettingChoosesOldOrNewFirst() {
		// Crossed rows 1 and 5 come last in both orders. Order 1 puts newer timestamps first and
		// order 0 older ones. Rows 3 and 4 share a timestamp and keep their insertion order in
		// both.
		assertEquals(java.util.Arrays.asList(3L, 4L, 2L, 5L, 1L), sorted(1));
		assertEquals(java.util.Arrays.asList(2L, 3L, 4L, 1L, 5L), sorted(0));
	}

	@Test
	public void theCurrencyPositionPlacesTheSymbolAndAnUnknownOneKeepsTheFormat() {
		// Each constructor replaces the static formatter that the asserts read. Position 0 puts
		// the symbol before the number and position 1 after it.
		new CurrencyFormat("€", 0);
		assertEquals("€2.90", CurrencyFormat.formatter.format(2.9));
		CurrencyFormat format = new CurrencyFormat("€", 1);
		assertEquals("2.90€", CurrencyFormat.formatter.format(2.9));
		// An empty symbol leaves only the number.
		format.setSymbolAndPosition("", 0);
		assertEquals("2.90", CurrencyFormat.formatter.format(2.9));
		// Positions -1 and 7 both give the $2.90 form, so the kr symbol set with 7 does not
		// appear.
		format.setPosition(-1);
		assertEquals("$2.90", CurrencyFormat.formatter.format(2.9));
		format.setSymbolAndPosition("kr", 7);
		assertEquals("$2.90", CurrencyFormat.formatter.format(2.9));
	}
}
