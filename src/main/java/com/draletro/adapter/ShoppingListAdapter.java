/*
 * Shows the items of one shopping-list page as rows with a name, an amount with its unit and a
 * price button, and tracks which item ids are selected. getView styles each row from the item's
 * crossed flag and its selection state. The price button stores its row position as its tag, so
 * onClick can open a price-editing dialog for that item, whose save and cancel handling lives in
 * separate listener classes. onTouch gives pressed feedback on the price button and a delayed
 * transition on the row, both through posted runnables. setClickDisabled switches off the dialog
 * and all of this feedback.
 */
package com.draletro.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draletro.ColorResources;
import com.draletro.DrawableIds;
import com.draletro.LayoutIds;
import com.draletro.ListItem;
import com.draletro.StyleIds;
import com.draletro.ViewIds;
import com.draletro.format.CurrencyFormat;
import com.draletro.format.PriceUtils;
import com.draletro.format.TwoDecimalFilter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShoppingListAdapter extends ArrayAdapter implements
	View.OnClickListener, View.OnTouchListener {

    private final LayoutInflater inflater;
    final Context context;
    /**
     * Loader id that PriceSaveListener asks to reload after a save.
     */
    int page;
    private View.OnClickListener itemClickListener;
    /**
     * Ids of selected items, compared with ListItem.itemId by isSelected, getView and onTouch.
     */
    private final ArrayList<Long> selectedIds;
    private View.OnLongClickListener itemLongClickListener;
    /**
     * Made on the constructing thread; it posts the row transition and can cancel it.
     */
    private final Handler handler;
    /**
     * The last posted row transition, kept so ACTION_UP or ACTION_CANCEL can remove it before it
     * runs.
     */
    private Runnable transitionRunnable;
    /**
     * Set on a row's ACTION_DOWN; UP and CANCEL reset the background only while it is set.
     */
    private boolean pressed = false;
    /**
     * When true, onClick and onTouch do nothing.
     */
    private boolean clickDisabled = false;

    public ShoppingListAdapter(Context context, ArrayList objects,
	    int page) {
	super(context, LayoutIds.list_row, objects);
	this.context = context;
	inflater = LayoutInflater.from(context);

	handler = new Handler();
	selectedIds = new ArrayList<Long>();
	this.page = page;
    }

    /**
     * Replaces the contents. A null or empty list only clears; clear itself notifies the list,
     * since notifyOnChange is on by default in ArrayAdapter.
     */
    @TargetApi(11)
    public void setItems(List items) {

	clear();
	if (items != null && items.size() != 0) {

	    // addAll exists on ArrayAdapter only from API 11, so older devices add items one at a
	    // time.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		addAll(items);
	    else
		for (Object item : items)
		    add(item);
	    
	    notifyDataSetChanged();
	}
    }

    public View getView(int position, View convertView, ViewGroup parent) {

	ViewHolder holder;
	// Listeners and the holder are wired only when a row is inflated, and recycled rows keep them,
	// so setItemClickListener and setItemLongClickListener must be called before the first rows
	// are built.
	if (convertView == null) {

	    convertView = inflater.inflate(LayoutIds.list_row, null);
	    holder = new ViewHolder(this);
	    holder.nameView = (TextView) convertView.findViewById(ViewIds.name);
	    holder.amountView = (TextView) convertView
		    .findViewById(ViewIds.amount);
	    holder.amountUnitView = ((TextView) convertView
		    .findViewById(ViewIds.amount_unit));
	    holder.priceButton = (Button) convertView
		    .findViewById(ViewIds.price);
	    holder.rowLayout = (RelativeLayout) convertView
		    .findViewById(ViewIds.row_layout);
	    holder.crossLineView = convertView.findViewById(ViewIds.cross_line);

	    if (itemClickListener != null)
		holder.rowLayout.setOnClickListener(itemClickListener);
	    else
		Log.e("mItemClickListener = ", "null");

	    if (itemLongClickListener != null)
		holder.rowLayout.setOnLongClickListener(itemLongClickListener);
	    else
		Log.e("mItemClickListener = ", "null");

	    // The adapter itself handles touches on the row and on the price button, and clicks on the
	    // price button.
	    holder.rowLayout.setOnTouchListener(this);
	    holder.priceButton.setOnTouchListener(this);
	    holder.priceButton.setOnClickListener(this);

	    convertView.setTag(holder);
	} else {

	    holder = (ViewHolder) convertView.getTag();
	}

	ListItem item = (ListItem) getItem(position);
	holder.nameView.setText(item.name);
	// onClick and the row branch of onTouch find the item through this position tag; it is
	// rewritten on every bind because recycled rows change position.
	holder.priceButton.setTag(Integer.valueOf(position));

	// A total of zero counts as no price and shows a literal "$".
	if (item.totalPrice != 0)
	    holder.priceButton.setText(CurrencyFormat.formatter
		    .format(item.totalPrice));
	else
	    holder.priceButton.setText("$");

	// Amount 0 hides both the amount and the unit; otherwise the amount shows at most two
	// decimals, so 1.5 shows "1.5" and 2.0 shows "2".
	if (item.amount == 0) {

	    holder.amountView.setVisibility(View.GONE);
	    holder.amountUnitView.setVisibility(View.GONE);
	} else {

	    holder.amountView.setVisibility(View.VISIBLE);
	    holder.amountUnitView.setVisibility(View.VISIBLE);
	    holder.amountView.setText(new DecimalFormat("#.##")
		    .format(item.amount));
	    holder.amountUnitView.setText(item.unit);
	}
	
	int state = 0; // default = 0, crossed = 1, selected = 2, crossed and selected = 3
	if (item.crossed) {

	    // Strike-through is added or removed on every bind so a recycled row does not keep the
	    // previous item's flag.
	    holder.nameView.setPaintFlags(holder.nameView.getPaintFlags()
		    | Paint.STRIKE_THRU_TEXT_FLAG);
	    // The crossed flag is kept on the price button under the tag_crossed key, and onTouch uses
	    // it to pick pressed and normal backgrounds.
	    holder.priceButton.setTag(Integer.valueOf(ViewIds.tag_crossed),
		    Boolean.valueOf(true));
	    state = 1;

	} else {

	    holder.priceButton.setTag(Integer.valueOf(ViewIds.tag_crossed),
		    Boolean.valueOf(false));
	    holder.nameView.setPaintFlags(holder.nameView.getPaintFlags()
		    & (~Paint.STRIKE_THRU_TEXT_FLAG));
	}
	// Selection adds 2 to the state: a crossed item goes from 1 to 3, a plain one from 0 to 2.
	if (isSelected(item.itemId))
	    if (state == 1)
		state = 3;
	    else
		state = 2;

	// Each case sets the text colours, the row background and the price background, so a recycled
	// row does not keep the previous item's look.
	switch (state) {

	case 0:
	    holder.nameView
		    .setTextColor(context
			    .getResources().getColorStateList(
				    ColorResources.text_selector));

	    holder.amountView.setTextColor(context.getResources()
		    .getColorStateList(ColorResources.text_selector));

	    holder.amountUnitView.setTextColor(context.getResources()
		    .getColorStateList(ColorResources.text_selector));

	    holder.priceButton.setTextColor(context.getResources()
		    .getColorStateList(ColorResources.price_text_selector));

	    holder.rowLayout.setBackgroundResource(DrawableIds.item_selector);

	    convertView.setBackgroundColor(context.getResources().getColor(
		    android.R.color.transparent));

	    holder.crossLineView
		    .setBackgroundResource(DrawableIds.cross_line_selector);

	    holder.priceButton
		    .setBackgroundResource(DrawableIds.price_selector);
	    break;

	case 1:
	    holder.nameView.setTextColor(context.getResources()
		    .getColorStateList(ColorResources.text_crossed_selector));

	    holder.amountView.setTextColor(context.getResources()
		    .getColorStateList(ColorResources.text_crossed_selector));

	    holder.amountUnitView.setTextColor(context
		    .getResources()
		    .getColorStateList(ColorResources.text_crossed_selector));

	    holder.priceButton.setTextColor(context.getResources()
		    .getColorStateList(ColorResources.text_crossed_selector));

	    holder.rowLayout
		    .setBackgroundResource(DrawableIds.item_crossed_selector);

	    convertView.setBackgroundColor(context.getResources().getColor(
		    android.R.color.transparent));

	    holder.crossLineView
		    .setBackgroundResource(DrawableIds.cross_line_selector);

	    holder.priceButton
		    .setBackgroundResource(DrawableIds.price_crossed_selector);

	    break;

	// Selected rows use fixed colours instead of state selectors, so they show no press feedback.
	case 2:
	    holder.nameView.setTextColor(context.getResources().getColor(
		    ColorResources.text_selected));

	    holder.amountView.setTextColor(context.getResources().getColor(
		    ColorResources.text_selected));

	    holder.amountUnitView.setTextColor(context.getResources().getColor(
		    ColorResources.text_selected));

	    holder.priceButton.setTextColor(context.getResources().getColor(
		    ColorResources.text_selected));

	    holder.rowLayout
		    .setBackgroundColor(context.getResources().getColor(
			    ColorResources.long_pressed_green));

	    holder.crossLineView
		    .setBackgroundResource(DrawableIds.cross_line_selector);

	    holder.priceButton
		    .setBackgroundResource(DrawableIds.price_selected);
	    break;

	// Selected and crossed differs from selected only in the cross line drawable.
	case 3:
	    holder.rowLayout
		    .setBackgroundColor(context.getResources().getColor(
			    ColorResources.long_pressed_green));

	    holder.nameView.setTextColor(context.getResources().getColor(
		    ColorResources.text_selected));

	    holder.amountView.setTextColor(context.getResources().getColor(
		    ColorResources.text_selected));

	    holder.amountUnitView.setTextColor(context.getResources().getColor(
		    ColorResources.text_selected));

	    holder.priceButton.setTextColor(context.getResources().getColor(
		    ColorResources.text_selected));

	    holder.crossLineView
		    .setBackgroundResource(DrawableIds.cross_line_selected);

	    holder.priceButton
		    .setBackgroundResource(DrawableIds.price_selected);
	}

	return convertView;
    }

    /**
     * The argument is compared with the stored item ids by a linear search.
     */
    public boolean isSelected(long position) {
	return selectedIds.contains(position);
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
	this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(
	    View.OnLongClickListener itemLongClickListener) {
	this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * There is no duplicate check: each call adds one entry and deselectItem removes one matching
     * entry.
     */
    public void selectItem(long id) {
	selectedIds.add(id);
	notifyDataSetChanged();
    }

    public void deselectItem(long id) {
	// The long is boxed, so this removes by value, not by index.
	selectedIds.remove(id);
	notifyDataSetChanged();
    }

    public void clearSelection() {
	selectedIds.clear();
	notifyDataSetChanged();
    }

    /**
     * position indexes the selection list in the order the items were selected, not the rows; an
     * index out of range throws IndexOutOfBoundsException.
     */
    public long getSelectedId(int position) {
	return selectedIds.get(position);
    }

    public int getSelectedCount() {
	return selectedIds.size();
    }

    /**
     * Opens the price dialog for the row whose position is the clicked button's tag, fills in the
     * current total, and hands closing the dialog to the save and cancel listeners.
     */
    public void onClick(View view) {

	if (!clickDisabled) {
	    final Dialog dialog = new Dialog(context, StyleIds.GreenDialog);
	    dialog.setContentView(LayoutIds.dialog_edit_price);

	    RelativeLayout mainLayout = (RelativeLayout) dialog
		    .findViewById(ViewIds.dialog_layout);

	    // On low-density screens the window resizes for the keyboard; elsewhere the layout is
	    // lifted by a bottom margin of a third of PriceUtils.screenHeight plus 100 pixels, so a
	    // height of 1200 gives 500.
	    DisplayMetrics displayMetrics = new DisplayMetrics();
	    ((Activity) context).getWindowManager().getDefaultDisplay()
		    .getMetrics(displayMetrics);

	    if (displayMetrics.densityDpi == DisplayMetrics.DENSITY_LOW)
		dialog.getWindow().setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	    else {

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainLayout
			.getLayoutParams();
		params.bottomMargin = PriceUtils.screenHeight / 3 + 100;
		mainLayout.setLayoutParams(params);
	    }
	    final EditText priceField = (EditText) dialog
		    .findViewById(ViewIds.product_price);
	    // TwoDecimalFilter limits input to five integer digits and two decimals.
	    priceField.setFilters(new InputFilter[] { new TwoDecimalFilter() });

	    int position = (Integer) view.getTag();
	    final ListItem item = (ListItem) getItem(position);

	    // The total is rounded half up to two places and printed with at most two decimals, so
	    // 2.125 shows "2.13"; a zero total leaves the field empty.
	    String priceText = item.totalPrice != 0 ? new DecimalFormat("#.##")
	    	.format(PriceUtils.roundDouble(item.totalPrice, 2, BigDecimal.ROUND_HALF_UP)) : "";

	    if (item.totalPrice != 0) {
		priceField.setText(priceText);

		// The cursor goes to the end so typing appends.
		priceField.setSelection(priceField.getText().length());
	    }

	    priceField.setOnFocusChangeListener(new DialogFocusListener(this, dialog));

	    Button cancelButton = (Button) dialog
		    .findViewById(ViewIds.button_cancel);
	    Button saveButton = (Button) dialog.findViewById(ViewIds.button_ok);

	    saveButton.setOnClickListener(new PriceSaveListener(this, priceField, item, dialog));
	    	    
	    cancelButton.setOnClickListener(new PriceCancelListener(this, priceField, dialog));

	    dialog.show();
	}
    }

    /**
     * While disabled, onTouch still returns false, so the row click listeners keep firing.
     */
    public void setClickDisabled(boolean disabled) {
	clickDisabled = disabled;
    }

    /**
     * Always returns false, so the views' own click and long-click handling still runs after this
     * feedback.
     */
    public boolean onTouch(View v, MotionEvent event) {

	if (!clickDisabled) {
	    int id = v.getId();
	    if (id == ViewIds.price) {

		// Reads the crossed flag that getView stored under tag_crossed.
		boolean crossed = (Boolean) v.getTag(ViewIds.tag_crossed);

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

		    if (crossed)
			v.findViewById(ViewIds.price).setBackgroundResource(
				DrawableIds.price_crossed_pressed);
		    else
			v.findViewById(ViewIds.price).setBackgroundResource(
				DrawableIds.price_pressed);

		    break;

		case MotionEvent.ACTION_MOVE:
		    break;

		// Cancel or outside restores the normal background at once.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:

		    if (crossed)
			v.findViewById(ViewIds.price).setBackgroundResource(
				DrawableIds.price_crossed_selector);
		    else
			v.findViewById(ViewIds.price).setBackgroundResource(
				DrawableIds.price_selector);

		    break;

		// After the finger lifts, the pressed background stays for 1000 ms before
		// CrossedBackgroundRunnable, posted on a new handler, restores the normal one.
		case MotionEvent.ACTION_UP:
		    Handler handler = new Handler();
		    handler.postDelayed(new CrossedBackgroundRunnable(this, crossed, v), 1000);
		    break;
		}

	    } else if (id == ViewIds.row_layout) {

		// The row finds its item through the position tag of its own price button.
		ListItem item = (ListItem) getItem((Integer) v.findViewById(
			ViewIds.price).getTag());

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

		    // Touch down schedules the row transition 50 ms later, so a tap released before then
		    // never starts it.
		    TransitionDrawable transitionDrawable = (TransitionDrawable) context
			    .getResources().getDrawable(
				    DrawableIds.item_transition);

		    transitionRunnable = new TransitionRunnable(this, v,
			    transitionDrawable);

		    handler.postDelayed(transitionRunnable, 50);
		    pressed = true;

		} else if (event.getAction() == MotionEvent.ACTION_UP && pressed) {

		    // Release cancels a pending transition and restores the row background unless the item
		    // is selected, whose colour getView sets.
		    handler.removeCallbacks(transitionRunnable);
		    if (!selectedIds.contains(item.itemId))
			v.setBackgroundResource(DrawableIds.item_selector);
		    pressed = false;

		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL
			&& pressed) {

		    if (!selectedIds.contains(item.itemId))
			v.setBackgroundResource(DrawableIds.item_selector);
		    handler.removeCallbacks(transitionRunnable);
		    pressed = false;
		}
	    }

	}
	return false;
    }
}
