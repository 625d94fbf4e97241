package com.draletro;

import static org.junit.Assert.assertEquals;

import com.draletro.format.PriceUtils;
import com.draletro.letitshop.FreeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartMakesTwoListsAndShowsTheFirstName() {
		ShoppingListActivity activity = Robolectric.buildActivity(FreeActivity.class).setup().get();
		assertEquals(2, PriceUtils.items.size());
		assertEquals(2, activity.pager.getAdapter().getCount());
		assertEquals("Shopping list", activity.getTitleEdit().getText().toString());
	}
}
