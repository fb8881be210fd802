/*
 * Holds one nested table of named integer constants, fixed when the class loads. Each name shared
 * with android.support.a.a.b carries the same number there; for example, tag_transition_group is
 * 2131296472 in both. Names such as ghost_view, parent_matrix and the save_* and transition_*
 * entries appear only here.
 */
package android.support.d;

public final class j {
    /**
     * Values rise with the alphabetical order of the names, from 2131296270 for action_container
     * to 2131296502 for transition_transform.
     */
    public static final class a {
        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296274;
        public static final int action_text = 2131296282;
        public static final int actions = 2131296283;
        public static final int async = 2131296291;
        public static final int blocking = 2131296295;
        public static final int chronometer = 2131296311;
        public static final int forever = 2131296350;
        public static final int ghost_view = 2131296353;
        public static final int icon = 2131296358;
        public static final int icon_group = 2131296359;
        public static final int info = 2131296363;
        public static final int italic = 2131296364;
        public static final int line1 = 2131296374;
        public static final int line3 = 2131296375;
        public static final int normal = 2131296407;
        public static final int notification_background = 2131296408;
        public static final int notification_main_column = 2131296409;
        public static final int notification_main_column_container = 2131296410;
        public static final int parent_matrix = 2131296415;
        public static final int right_icon = 2131296426;
        public static final int right_side = 2131296427;
        public static final int save_image_matrix = 2131296428;
        /**
         * Blank here and assigned in the static block, so this and the two transition_ blanks are
         * ordinary final fields read at run time, not compile-time constants copied into callers.
         */
        public static final int save_non_transition_alpha;
        public static final int save_scale_type = 2131296430;
        public static final int tag_transition_group = 2131296472;
        public static final int tag_unhandled_key_event_manager = 2131296473;
        public static final int tag_unhandled_key_listeners = 2131296474;
        public static final int text = 2131296481;
        public static final int text2 = 2131296482;
        public static final int time = 2131296490;
        public static final int title = 2131296491;
        public static final int transition_current_scene;
        public static final int transition_layout_save;
        public static final int transition_position = 2131296500;
        public static final int transition_scene_layoutid_cache = 2131296501;
        public static final int transition_transform = 2131296502;

        static {
            // Fills the three blank finals; each must be assigned exactly once in this block for
            // the class to compile.
            save_non_transition_alpha = 2131296429;
            transition_current_scene = 2131296498;
            transition_layout_save = 2131296499;
        }
    }
}
