/*
 * Handles a pick in the share popup. Position 0 shares the current page's list as plain text;
 * position 1 shows a toast unless the activity is in selection mode. For sharing, it queries the
 * products with the current list id and builds one line per product from its name, plus a dash,
 * amount and unit when there is an amount. Lines are joined by a comma and a newline, the page
 * total is added when positive, and the text goes out through a share chooser. The popup is
 * dismissed on every path.
 */
package com.draletro;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.draletro.format.CurrencyFormat;
import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;

class ShareListItemClickListener implements AdapterView.OnItemClickListener {
	final ShoppingListActivity activity;

	ShareListItemClickListener(ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Cursor cursor;
		StringBuilder sb;
		final int shareAll = 0;
		final int shareUnchecked = 1;

		if (position == shareUnchecked) {
			if (!activity.inSelectionMode) {
				activity.showToast(activity.getString(StringIds.toast_next_feature), 1000);
			}
		} else if (position == shareAll) {
			String[] projection =
				new String[]{"_id", "name", "amount",
					"unit"};
			// The list id for the current page comes from PriceUtils.listIds at the pager position.
			String selection = "list_id=" + PriceUtils.listIds.get(activity.pager.getCurrentItem());
			cursor = activity.getContentResolver().query(
				ProviderUris.productsUri, projection, selection, null, null);

			// A null or empty result shows a toast and closes the popup without opening the
			// chooser.
			if (cursor == null || cursor.getCount() == 0) {
				if (cursor != null) cursor.close();
				activity.showToast(activity.getString(StringIds.toast_empty_list), 1000);
				activity.syncPopup.dismiss();
				return;
			}

			cursor.moveToFirst();

			sb = new StringBuilder();

			int nameIndex = cursor.getColumnIndex("name");
			int amountIndex = cursor.getColumnIndex("amount");
			int unitIndex = cursor.getColumnIndex("unit");

			// Rows Milk with amount 2 and unit l, then Bread with no amount, give Milk - 2l, a
			// newline, then Bread; no space separates the amount from the unit.
			while (!cursor.isAfterLast()) {
				sb.append(cursor.getString(nameIndex));

				String amount = cursor.getString(amountIndex);
				if (amount != null && amount.length() > 0) {
					sb.append(" - ");
					sb.append(amount);
					sb.append(cursor.getString(unitIndex));
				}
				// The separator is skipped after the last row, so the text has no trailing comma.
				if (!cursor.isLast()) {
					sb.append(",");
					sb.append("\n");
				}
				cursor.moveToNext();
			}

			cursor.close();

			// The total comes from the cached fragment of the current page, and is added only when
			// above zero.
			double total =
				activity.pagerAdapter.getFragment(activity.pager.getCurrentItem()).getTotalPrice();
			if (total > 0) {
				sb.append("\n");
				sb.append(activity.getString(StringIds.label_total_sharing) + " ");
				sb.append(CurrencyFormat.formatter.format(total));
			}

			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(StringIds.app_name));
			sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());

			activity.startActivity(
				Intent.createChooser(sendIntent, activity.getString(StringIds.label_share_list)));
		}

		activity.syncPopup.dismiss();
	}
}
