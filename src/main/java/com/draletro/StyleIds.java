/*
 * Collects integer style ids under fixed names so code can refer to them by field. Every field is
 * public, static and not final, so any code can reassign one, and each later reader then sees the
 * new value. The names are kept as written, including underscores, and their order does not follow
 * the values: Widget holds 2131492864 while ActionBarTheme, listed first, holds 2131492959.
 * Lookups by name get whatever value is stored here at the time of the read.
 */
package com.draletro;

public final class StyleIds {
	/**
	 * Names without a library prefix open the listing and continue down to SettingsTheme; the two
	 * dialog-title entries between them carry Sherlock in the name.
	 */
	public static int ActionBarTheme = 2131492959;
	public static int ActionBarThemeLight = 2131492960;
	public static int ActionButtonStyle = 2131492962;
	public static int ActivityAnimation = 2131492956;
	public static int DialogAnimation = 2131492955;
	public static int DialogWindowTitle_Sherlock = 2131492918;
	public static int DialogWindowTitle_Sherlock_Light = 2131492919;
	public static int GreenDialog = 2131492953;
	public static int ListDialog = 2131492954;
	public static int ListDialogTheme = 2131492965;
	public static int MainScreenTheme = 2131492958;
	public static int SettingsTheme = 2131492957;
	/**
	 * The five Sherlock___ names use a triple underscore exactly as written; any reference must
	 * spell them the same way to compile.
	 */
	public static int Sherlock___TextAppearance_Small = 2131492938;
	public static int Sherlock___Theme = 2131492942;
	public static int Sherlock___Theme_DarkActionBar = 2131492944;
	public static int Sherlock___Theme_Dialog = 2131492945;
	public static int Sherlock___Theme_Light = 2131492943;
	public static int Sherlock___Widget_ActionBar = 2131492865;
	public static int Sherlock___Widget_ActionMode = 2131492886;
	public static int Sherlock___Widget_ActivityChooserView = 2131492894;
	public static int Sherlock___Widget_Holo_DropDownItem = 2131492905;
	public static int Sherlock___Widget_Holo_ListView = 2131492902;
	public static int Sherlock___Widget_Holo_Spinner = 2131492899;
	public static int Sherlock___Widget_SearchAutoCompleteTextView = 2131492915;
	/**
	 * SpinnerItem sits alone between the Sherlock___ and TextAppearance groups, and
	 * TextAppearanceSpinnerItem further down has no underscore and no Sherlock part.
	 */
	public static int SpinnerItem = 2131492963;
	/**
	 * TextAppearance_Sherlock entries cover dialog titles, small text, action bar and action mode
	 * titles and subtitles, dropdown items, popup menus and spinner items, several with Light or
	 * Inverse variants.
	 */
	public static int TextAppearance_Sherlock_DialogWindowTitle = 2131492936;
	public static int TextAppearance_Sherlock_Light_DialogWindowTitle = 2131492937;
	public static int TextAppearance_Sherlock_Light_Small = 2131492940;
	public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131492931;
	public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131492933;
	public static int TextAppearance_Sherlock_Small = 2131492939;
	public static int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131492920;
	public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131492923;
	public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131492924;
	public static int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131492921;
	public static int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131492922;
	public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131492927;
	public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131492928;
	public static int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131492925;
	public static int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131492926;
	public static int TextAppearance_Sherlock_Widget_DropDownHint = 2131492941;
	public static int TextAppearance_Sherlock_Widget_DropDownItem = 2131492935;
	public static int TextAppearance_Sherlock_Widget_PopupMenu = 2131492929;
	public static int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131492930;
	public static int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131492932;
	public static int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131492934;
	public static int TextAppearanceSpinnerItem = 2131492964;
	/**
	 * Theme_Sherlock variants: plain, dialog, light, light with dark action bar, light dialog and
	 * the two no-action-bar forms.
	 */
	public static int Theme_Sherlock = 2131492946;
	public static int Theme_Sherlock_Dialog = 2131492951;
	public static int Theme_Sherlock_Light = 2131492947;
	public static int Theme_Sherlock_Light_DarkActionBar = 2131492948;
	public static int Theme_Sherlock_Light_Dialog = 2131492952;
	public static int Theme_Sherlock_Light_NoActionBar = 2131492950;
	public static int Theme_Sherlock_NoActionBar = 2131492949;
	/**
	 * Widget alone, followed by the Widget_Sherlock family of action bar, action button, action
	 * mode, chooser, button, dropdown, list popup, popup, progress bar, search and spinner entries
	 * with Light and Inverse variants.
	 */
	public static int Widget = 2131492864;
	public static int Widget_Sherlock_ActionBar = 2131492866;
	public static int Widget_Sherlock_ActionBar_Solid = 2131492867;
	public static int Widget_Sherlock_ActionBar_TabBar = 2131492874;
	public static int Widget_Sherlock_ActionBar_TabText = 2131492877;
	public static int Widget_Sherlock_ActionBar_TabView = 2131492871;
	public static int Widget_Sherlock_ActionButton = 2131492880;
	public static int Widget_Sherlock_ActionButton_CloseMode = 2131492882;
	public static int Widget_Sherlock_ActionButton_Overflow = 2131492884;
	public static int Widget_Sherlock_ActionMode = 2131492887;
	public static int Widget_Sherlock_ActivityChooserView = 2131492895;
	public static int Widget_Sherlock_Button_Small = 2131492897;
	public static int Widget_Sherlock_DropDownItem_Spinner = 2131492906;
	public static int Widget_Sherlock_Light_ActionBar = 2131492868;
	public static int Widget_Sherlock_Light_ActionBar_Solid = 2131492869;
	public static int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131492870;
	public static int Widget_Sherlock_Light_ActionBar_TabBar = 2131492875;
	public static int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131492876;
	public static int Widget_Sherlock_Light_ActionBar_TabText = 2131492878;
	public static int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131492879;
	public static int Widget_Sherlock_Light_ActionBar_TabView = 2131492872;
	public static int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131492873;
	public static int Widget_Sherlock_Light_ActionButton = 2131492881;
	public static int Widget_Sherlock_Light_ActionButton_CloseMode = 2131492883;
	public static int Widget_Sherlock_Light_ActionButton_Overflow = 2131492885;
	public static int Widget_Sherlock_Light_ActionMode = 2131492888;
	public static int Widget_Sherlock_Light_ActionMode_Inverse = 2131492889;
	public static int Widget_Sherlock_Light_ActivityChooserView = 2131492896;
	public static int Widget_Sherlock_Light_Button_Small = 2131492898;
	public static int Widget_Sherlock_Light_DropDownItem_Spinner = 2131492907;
	public static int Widget_Sherlock_Light_ListPopupWindow = 2131492891;
	public static int Widget_Sherlock_Light_ListView_DropDown = 2131492904;
	public static int Widget_Sherlock_Light_PopupMenu = 2131492893;
	public static int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131492909;
	public static int Widget_Sherlock_Light_ProgressBar = 2131492911;
	public static int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131492913;
	public static int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131492917;
	public static int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131492901;
	public static int Widget_Sherlock_ListPopupWindow = 2131492890;
	public static int Widget_Sherlock_ListView_DropDown = 2131492903;
	public static int Widget_Sherlock_PopupMenu = 2131492892;
	public static int Widget_Sherlock_PopupWindow_ActionMode = 2131492908;
	public static int Widget_Sherlock_ProgressBar = 2131492910;
	public static int Widget_Sherlock_ProgressBar_Horizontal = 2131492912;
	public static int Widget_Sherlock_SearchAutoCompleteTextView = 2131492916;
	public static int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131492900;
	public static int Widget_Sherlock_TextView_SpinnerItem = 2131492914;
	/**
	 * The only Widget_ entry without Sherlock in its name.
	 */
	public static int Widget_Styled_ActionBar = 2131492961;
}
