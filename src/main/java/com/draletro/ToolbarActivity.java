/*
 * Base activity that replaces the action bar's title with an inflated custom layout centered in
 * the bar, holding an editable title field drawn in a font loaded from assets. Subclasses change
 * the shown title through setTitleText and can reach the field and the layout through the getters.
 * setTitleText and both getters rely on onCreate having run first, since the fields stay null
 * until then.
 */
package com.draletro;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.draletro.widget.ShopEditText;

abstract public class ToolbarActivity extends SherlockFragmentActivity{

	private ShopEditText titleEdit;
	private RelativeLayout customView;

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		ActionBar bar = this.getSupportActionBar();
		bar.setDisplayShowCustomEnabled(true);
		// Turning off the built-in title leaves only the custom view in the bar, so the text field
		// acts as the title.
		bar.setDisplayShowTitleEnabled(false);
		LayoutInflater factory = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		customView = (RelativeLayout)factory.inflate(LayoutIds.layout_abs, null);
		titleEdit = (ShopEditText)customView.findViewById(ViewIds.list_name);
		// Seeds the field with the activity's own title so it is not blank before a subclass sets
		// its text.
		titleEdit.setText(this.getTitle());
		// The typeface is built from the asset path on every onCreate; if the font asset cannot be
		// loaded, creation throws and onCreate fails.
		Typeface typeFace = Typeface.createFromAsset(this.getAssets(), "fonts/AquaR.ttf");
		titleEdit.setTypeface(typeFace);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(Gravity.CENTER);
		bar.setCustomView(customView, params);
	}

	public void setTitleText(String title){ titleEdit.setText(title); }

	public ShopEditText getTitleEdit(){ return this.titleEdit; }

	public RelativeLayout getCustomView(){ return this.customView; }

}
