/*
 * Shows the items of one shopping list, chosen by position in PriceUtils.listIds, and keeps sums
 * for all, crossed and selected items. onCreateView queries the provider directly to build the
 * adapter, then starts a loader with id position; ListItemsLoader repeats that query, and
 * onLoadFinished swaps in its rows and re-sums. Listener classes in the package change the
 * selection fields, crossedPrice and the adapter's selection directly. The move button and
 * handleKeyEvent write to the provider and then ask the loader to reload.
 */
package com.draletro;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draletro.adapter.ShoppingListAdapter;
import com.draletro.format.CurrencyFormat;
import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;
import com.draletro.widget.PopupDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * One page of items for the list at index position in PriceUtils.listIds; keeps running totals for
 * all, crossed and selected items.
 */
public class ItemsFragment extends Fragment implements LoaderManager.LoaderCallbacks, View.OnClickListener
{
	/**
	 * Set in onCreateView. Every view lookup goes through it, so view-touching methods need
	 * onCreateView to have run first.
	 */
	View rootView;
	/**
	 * Serves both as the index into PriceUtils.listIds and as this page's loader id. It falls back
	 * to 1 when the fragment has no arguments.
	 */
	int position;
	private ListView listView;
	/**
	 * Sum of totalPrice over every loaded item. Each query or load first resets it and then sums
	 * the items again.
	 */
	private double totalPrice = 0;
	/**
	 * Running sum and count of selected items, kept by the click listeners. setEditMode(false) and
	 * the move button reset both to 0.
	 */
	double selectedPrice = 0;
	int selectedCount = 0;
	/**
	 * Changed one item at a time by ItemClickListener and rebuilt from scratch by sumTotals.
	 */
	double crossedPrice = 0;
	ShoppingListAdapter adapter;
	/**
	 * Starts false, but initViews calls toggleTotalLabel once, so the first display shows the full
	 * total.
	 */
	private boolean showAllTotal = false;
	/**
	 * Assigned only in setEditMode, which compares against it to skip calls that change nothing.
	 */
	boolean editMode = false;
	ShoppingListActivity host;
	Comparator comparator;

	/**
	 * The position travels in the arguments Bundle under "num", and onCreate reads it back from
	 * there.
	 */
	public static ItemsFragment newInstance(int position)
	{
		ItemsFragment f = new ItemsFragment();
		Bundle args = new Bundle();
		args.putInt("num", position);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		position = getArguments() != null ? getArguments().getInt("num") : 1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(LayoutIds.fragment_list, container, false);
		host = (ShoppingListActivity) getActivity();
		initViews();
		// The first load delivered here replaces the rows that queryItems just put into the
		// adapter.
		host.getSupportLoaderManager().initLoader(position, null, this);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	private void initViews()
	{
		listView = (ListView) rootView.findViewById(ViewIds.dialog_list);
		RelativeLayout totalLayout = (RelativeLayout) rootView.findViewById(ViewIds.total_remaining_layout);

		Button moveButton = (Button) rootView.findViewById(ViewIds.button_move);
		Button buttonEdit = (Button) rootView.findViewById(ViewIds.button_edit);

		comparator = new ItemComparator(this);
		moveButton.setOnClickListener(this);
		buttonEdit.setOnClickListener(this);
		totalLayout.setOnClickListener(this);

		toggleTotalLabel();

		// queryItems creates the adapter, so it has to run before setAdapter and the listener
		// registration below, which would otherwise see a null adapter.
		queryItems();

		listView.setAdapter(adapter);

		adapter.setItemLongClickListener(new ItemLongClickListener(this));
		adapter.setItemClickListener(new ItemClickListener(this));
	}

	private void queryItems()
	{
		String[] projection = {"_id", "name", "category", "list_id", "amount", "unit", "price", "total_price", "crossed", "selected", "timestamp"};
		String whereClause = "list_id=?";
		String selectionArgs[] = {Long.toString(PriceUtils.listIds.get(position))};

		Cursor cursor;
		// Sort order 0 lists older items first, any other value newer first; crossed items always
		// sink to the bottom.
		if (PriceUtils.sortOrder == 0) cursor = host.getContentResolver().query(ProviderUris.productsUri, projection, whereClause, selectionArgs, "crossed ASC, timestamp ASC");
		else cursor = host.getContentResolver().query(ProviderUris.productsUri, projection, whereClause, selectionArgs, "crossed ASC, timestamp DESC");

		ArrayList<ListItem> newList = new ArrayList<ListItem>();
		// sumTotals adds onto these fields, so they are zeroed first to keep totals from an
		// earlier query out of the new ones.
		totalPrice = 0;
		crossedPrice = 0;
		loadItems(cursor, newList);

		adapter = new ShoppingListAdapter(host, newList, position);
		updateTotalText();
	}

	/**
	 * Turns each cursor row into a ListItem, adds the items' prices onto the total fields and
	 * closes the cursor. Infinite doubles are skipped, so price, totalPrice or amount keeps its
	 * 0.0 default. On the ListItemsLoader path the fields are not zeroed first; onLoadFinished
	 * zeroes and re-sums them.
	 */
	void loadItems(Cursor cursor, List<ListItem> list)
	{
		while (cursor.moveToNext())
		{
			ListItem item = new ListItem();
			item.itemId = cursor.getLong(cursor.getColumnIndex("_id"));
			item.name = cursor.getString(cursor.getColumnIndex("name"));
			item.category = cursor.getString(cursor.getColumnIndex("category"));
			item.listId = cursor.getLong(cursor.getColumnIndex("list_id"));

			double price = cursor.getDouble(cursor.getColumnIndex("price"));
			if (price != Double.POSITIVE_INFINITY && price != Double.NEGATIVE_INFINITY) item.price = price;

			double totalPrice = cursor.getDouble(cursor.getColumnIndex("total_price"));
			if (totalPrice != Double.POSITIVE_INFINITY && totalPrice != Double.NEGATIVE_INFINITY)
				item.totalPrice = totalPrice;

			double amount = cursor.getDouble(cursor.getColumnIndex("amount"));
			if (amount != Double.POSITIVE_INFINITY && amount != Double.NEGATIVE_INFINITY)
				item.amount = amount;

			item.unit = cursor.getString(cursor.getColumnIndex("unit"));
			// Any stored value other than 1 reads as not crossed.
			item.crossed = cursor.getInt(cursor.getColumnIndex("crossed")) == 1;
			item.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
			list.add(item);
		}
		sumTotals(list);
		// The cursor is closed here, so callers must not read it afterwards.
		cursor.close();
	}

	/**
	 * Each call switches the footer between the full total and the crossed sum. When the crossed
	 * sum is shown and the country is GB with English as the language, a separate crossed label
	 * string is used.
	 */
	private void toggleTotalLabel()
	{
		TextView totalLabel = (TextView) rootView.findViewById(ViewIds.total_label);
		if (showAllTotal)
		{
			if (PriceUtils.country.toLowerCase().equals("gb") && PriceUtils.language.equals("en"))
				totalLabel.setText(getString(StringIds.crossed_gb));
			else
				totalLabel.setText(getString(StringIds.crossed));
			showAllTotal = false;
		}
		else
		{
			totalLabel.setText(getString(StringIds.total));
			showAllTotal = true;
		}
		updateTotalText();
	}

	/**
	 * Shows the chosen sum, plus the sum with PriceUtils.taxPercent added in brackets when both
	 * are positive.
	 */
	public void updateTotalText()
	{
		TextView totalPriceView = (TextView) rootView.findViewById(ViewIds.total_price);
		if (showAllTotal)
		{
			StringBuilder text = new StringBuilder();
			text.append(CurrencyFormat.formatter.format(totalPrice));
			// When the language is "ru", the bracketed figure with tax is left off the full total.
			// The crossed branch below does not make that check.
			if (PriceUtils.taxPercent > 0 && totalPrice > 0 && !PriceUtils.language.equals("ru"))
			{
				text.append(" (");
				// Example: total 10.00 with PriceUtils.taxPercent 20 shows 10.00 (12.00).
				text.append(CurrencyFormat.formatter.format(totalPrice + ((totalPrice * PriceUtils.taxPercent) / 100)));
				text.append(")");
			}
			totalPriceView.setText(text.toString());
		}
		else
		{
			StringBuilder text = new StringBuilder();
			text.append(CurrencyFormat.formatter.format(crossedPrice));
			if (PriceUtils.taxPercent > 0 && crossedPrice > 0)
			{
				text.append(" (");
				text.append(CurrencyFormat.formatter.format(crossedPrice + ((crossedPrice * PriceUtils.taxPercent) / 100)));
				text.append(")");
			}
			totalPriceView.setText(text.toString());
		}
	}

	/**
	 * Does nothing when the mode is already the requested one, so repeated calls do not replay the
	 * animation. Leaving edit mode also clears the adapter selection and zeroes selectedCount and
	 * selectedPrice.
	 */
	public void setEditMode(boolean edit)
	{
		if (editMode != edit)
		{
			adapter.setClickDisabled(edit);
			host.setSelectionMode(edit);
			LinearLayout buttonsLayout = (LinearLayout) rootView.findViewById(ViewIds.delete_edit_buttons_layout);
			Animation animation;
			if (edit)
			{
				animation = AnimationUtils.loadAnimation(host, AnimResources.delete_edit_fly_out);
				buttonsLayout.setVisibility(View.VISIBLE);
				buttonsLayout.startAnimation(animation);
			}
			else
			{
				animation = AnimationUtils.loadAnimation(host, AnimResources.delete_edit_fly_in);
				buttonsLayout.setVisibility(View.GONE);
				buttonsLayout.startAnimation(animation);
				adapter.clearSelection();
				selectedCount = 0;
				selectedPrice = 0;
			}
			editMode = edit;
		}
	}

	/**
	 * Leaves adapter null; onLoaderReset checks for that before using it.
	 */
	public void clearAdapter()
	{
		adapter.setItems(null);
		adapter = null;
	}

	/**
	 * Adds onto totalPrice and crossedPrice rather than replacing them. For example, a crossed
	 * item of 2.00 and an uncrossed one of 3.50 add 5.50 to the total and 2.00 to the crossed sum.
	 */
	@SuppressWarnings("unchecked")
	private void sumTotals(List list)
	{
		for (int i = 0; i < list.size(); i++)
		{
			totalPrice += ((ListItem)list.get(i)).totalPrice;
			if (((ListItem)list.get(i)).crossed) crossedPrice += ((ListItem)list.get(i)).totalPrice;
		}
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args)
	{
		return new ListItemsLoader(this, host);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data)
	{
		adapter.setItems((List) data);
		totalPrice = 0;
		crossedPrice = 0;
		sumTotals((List) data);
		updateTotalText();
		// Sends the current selection count and sum back to the host, which also carries the new
		// selectedPrice set by handleKeyEvent.
		host.updateSelectedTotal(selectedCount, selectedPrice);
	}

	@Override
	public void onLoaderReset(Loader loader)
	{
		if(adapter != null) adapter.setItems(null);
	}

	public double getTotalPrice()
	{
		return totalPrice;
	}

	// Volume keys step the amount of the single selected item up or down
	@SuppressWarnings("deprecation")
	public boolean handleKeyEvent(KeyEvent event)
	{
		int selectedCount = adapter.getSelectedCount();
		if (selectedCount == 1)
		{
			int keyCode = event.getKeyCode();
			String itemId = Long.toString(adapter.getSelectedId(0));
			String[] projection = {"amount", "price", "total_price"};
			String selection = "_id=" + itemId;
			Cursor cursor = host.getContentResolver().query(ProviderUris.productsUri, projection, selection, null, null);
			cursor.moveToFirst();
			double amount = cursor.getDouble(cursor.getColumnIndex("amount"));
			double price = cursor.getDouble(cursor.getColumnIndex("price"));
			cursor.close();
			boolean shouldUpdate = false;
			switch (keyCode)
			{
				case KeyEvent.KEYCODE_VOLUME_UP:
					if (amount >= 0 && amount < 0.5d)
					{
						amount += 0.1d;
						shouldUpdate = true;
					}
					else if (amount >= 0.5d && amount < 2)
					{
						amount += 0.25d;
						shouldUpdate = true;
					}
					else if (amount >= 2 && amount < 5)
					{
						amount += 0.5d;
						shouldUpdate = true;
					}
					else if (amount >= 5)
					{
						amount += 1;
						shouldUpdate = true;
					}
					break;
				case KeyEvent.KEYCODE_VOLUME_DOWN:
					if (amount > 0 && amount <= 0.5d)
					{
						amount -= 0.1d;
						shouldUpdate = true;
					}
					else if (amount > 0.5d && amount <= 2)
					{
						amount -= 0.25d;
						shouldUpdate = true;
					}
					else if (amount > 2 && amount <= 5)
					{
						amount -= 0.5d;
						shouldUpdate = true;
					}
					else if (amount >= 5)
					{
						amount -= 1;
						shouldUpdate = true;
					}
					break;
				default:
					shouldUpdate = true;
					break;
			}
			ContentValues values = new ContentValues();
			// Rounding to three places removes drift from repeated steps: 0.1 added three times
			// gives 0.30000000000000004, which becomes 0.3.
			double newAmount = PriceUtils.roundDouble(amount, 3, BigDecimal.ROUND_HALF_UP);
			if (shouldUpdate)
			{
				if (newAmount <= 0)
				{
					// An amount at or below 0, such as 0.1 stepped down, is stored as empty
					// strings for both amount and total_price.
					values.put("amount", "");
					values.put("total_price", "");
					selectedPrice = 0;
				}
				else
				{
					values.put("amount", newAmount);
					// With a price of 0, total_price is not written and selectedPrice keeps its
					// earlier value.
					if (price != 0)
					{
						selectedPrice = newAmount * price;
						values.put("total_price", selectedPrice);
					}
				}
				Uri uri = Uri.parse(ProviderUris.productsUri + "/" + itemId);
				host.getContentResolver().update(uri, values, null, null);
				// The reload reaches onLoadFinished, which refreshes the rows and totals and
				// pushes selectedPrice to the host.
				host.getSupportLoaderManager().getLoader(position).onContentChanged();
			}
			return true;
		}
		return false;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == ViewIds.total_remaining_layout) toggleTotalLabel();
		else if (id == ViewIds.button_edit)
		{
			int selectedCount = adapter.getSelectedCount();
			if (selectedCount == 1) host.editItem(Long.toString(adapter.getSelectedId(0)));
		}
		else if (id == ViewIds.button_move)
		{
			int selectedCount = adapter.getSelectedCount();
			if (selectedCount > 0)
			{
				// The counts are reset before the dialog opens. Edit mode itself ends when the
				// dialog is dismissed, through DialogDismissListener.
				this.selectedCount = 0;
				selectedPrice = 0;
				// Selected ids joined with commas, for example "4,9,12", for the IN clause in
				// MoveItemsClickListener.
				StringBuilder selectedIds = new StringBuilder();
				for (int i = 0; i < adapter.getSelectedCount(); i++)
				{
					if (i != 0) selectedIds.append(",");
					selectedIds.append(adapter.getSelectedId(i));
				}
				Dialog dialog = new PopupDialog(host, StyleIds.GreenDialog);
				dialog.setContentView(LayoutIds.dialog_select_list);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				ListView dialogList = (ListView) dialog.findViewById(ViewIds.list);
				// Dialog rows follow PriceUtils.listNames order, and MoveItemsClickListener maps
				// the picked row position to PriceUtils.listIds by the same index.
				dialogList.setAdapter(new ArrayAdapter(host, LayoutIds.dialog_lists_item, PriceUtils.listNames));
				ContentValues values = new ContentValues();
				dialogList.setOnItemClickListener(new MoveItemsClickListener(this, values, dialog, selectedIds));
				dialog.show();
				// Picking a list also fires this listener, because MoveItemsClickListener
				// dismisses the dialog.
				dialog.setOnDismissListener(new DialogDismissListener(this));
			}
		}
	}
}
