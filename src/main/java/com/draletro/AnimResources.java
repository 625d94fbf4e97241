/*
 * Integer ids of animation resources, kept as public static fields of one final class.
 * ItemsFragment passes two of them to AnimationUtils.loadAnimation when its delete/edit button row
 * appears and disappears. No two fields share a value, and together they use each id from
 * 0x7f040000 through 0x7f040012 exactly once.
 */
package com.draletro;

public final class AnimResources {
	/**
	 * The fields are not final, so other code can reassign them. Each must stay a real animation
	 * resource id, because AnimationUtils.loadAnimation throws Resources.NotFoundException for an
	 * unknown id.
	 */
	public static int fly_out =                                             0x7f04000a;
	public static int fly_out_rl =                                          0x7f04000b;
	public static int fly_top =                                             0x7f04000c;
	public static int fade_out =                                            0x7f040009;
	public static int fade_in =                                             0x7f040008;
	/**
	 * ItemsFragment.setEditMode loads delete_edit_fly_out when it shows the button row and
	 * delete_edit_fly_in when it hides it.
	 */
	public static int delete_edit_fly_in =                                  0x7f040006;
	public static int delete_edit_fly_out =                                 0x7f040007;
	public static int selected_info_fly_in =                                0x7f04000f;
	public static int selected_info_fly_out =                               0x7f040010;
	public static int add_fly_in =                                          0x7f040000;
	public static int add_fly_out =                                         0x7f040001;
	public static int unit_list_hiding =                                    0x7f040011;
	public static int unit_list_showing =                                   0x7f040012;
	public static int amount_moving_out =                                   0x7f040003;
	public static int amount_moving_in =                                    0x7f040002;
	public static int button_moving_out =                                   0x7f040005;
	public static int button_moving_in =                                    0x7f040004;
	public static int list_layout_controller_rl =                           0x7f04000e;
	public static int list_layout_controller_lr =                           0x7f04000d;
}
