/*
 * Holds three nested groups of named integer constants, all fixed when each class is loaded.
 * Classes a_2 and b map single names to single values. Class c pairs int arrays with index
 * constants: each index gives a slot in the array whose name is its prefix, so a value is read as
 * array[index]. A few fields are left blank and filled in static blocks rather than inline. This
 * makes them ordinary final fields rather than compile-time constants.
 */
package android.support.a;

/**
 * Serves only as a container for the three nested classes; it declares no members of its own.
 */
public final class a {
    /**
     * Single name-to-value constants; several of these values reappear inside the arrays of class
     * c, e.g. fontProviderAuthority (2130968789) is element 0 of c.FontFamily.
     */
    public static final class a_2 {
        /**
         * Declared blank and set in the static block below, so unlike its neighbours it is not a
         * compile-time constant: code in other classes reads it through the field at run time,
         * which initialises a_2, instead of having the number copied in when that code is
         * compiled.
         */
        public static final int alpha;
        public static final int font = 2130968787;
        public static final int fontProviderAuthority = 2130968789;
        public static final int fontProviderCerts = 2130968790;
        public static final int fontProviderFetchStrategy = 2130968791;
        public static final int fontProviderFetchTimeout = 2130968792;
        public static final int fontProviderPackage = 2130968793;
        public static final int fontProviderQuery = 2130968794;
        public static final int fontStyle = 2130968795;
        public static final int fontVariationSettings = 2130968796;
        public static final int fontWeight = 2130968797;
        public static final int ttcIndex = 2130969042;

        static {
            // Runs once when a_2 is initialised; a blank static final must be assigned exactly
            // once here, or the class does not compile.
            alpha = 2130968618;
        }
    }

    /**
     * Values rise with the alphabetical order of the names, and each name shared with
     * android.support.d.j.a carries the same number there, e.g. action_container is 2131296270 in
     * both.
     */
    public static final class b {
        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296274;
        public static final int action_text = 2131296282;
        public static final int actions = 2131296283;
        public static final int async = 2131296291;
        public static final int blocking = 2131296295;
        public static final int chronometer = 2131296311;
        public static final int forever = 2131296350;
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
        public static final int right_icon = 2131296426;
        public static final int right_side = 2131296427;
        /**
         * These three are blank here and assigned in the static block, so, like a_2.alpha, they
         * are read at run time instead of being inlined into callers.
         */
        public static final int tag_transition_group;
        public static final int tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners;
        public static final int text = 2131296481;
        public static final int text2 = 2131296482;
        public static final int time = 2131296490;
        public static final int title = 2131296491;

        static {
            tag_transition_group = 2131296472;
            tag_unhandled_key_event_manager = 2131296473;
            tag_unhandled_key_listeners = 2131296474;
        }
    }

    /**
     * Each int here is an index into the array named by its prefix. Example:
     * ColorStateListItem_alpha is 2, and ColorStateListItem[2] is 2130968618, the same value as
     * a_2.alpha.
     */
    public static final class c {
        public static final int ColorStateListItem_alpha;
        public static final int ColorStateListItem_android_alpha;
        public static final int ColorStateListItem_android_color;
        public static final int FontFamilyFont_android_font;
        public static final int FontFamilyFont_android_fontStyle;
        public static final int FontFamilyFont_android_fontVariationSettings;
        public static final int FontFamilyFont_android_fontWeight;
        public static final int FontFamilyFont_android_ttcIndex;
        public static final int FontFamilyFont_font;
        public static final int FontFamilyFont_fontStyle;
        public static final int FontFamilyFont_fontVariationSettings;
        public static final int FontFamilyFont_fontWeight;
        public static final int FontFamilyFont_ttcIndex;
        public static final int FontFamily_fontProviderAuthority;
        public static final int FontFamily_fontProviderCerts;
        public static final int FontFamily_fontProviderFetchStrategy;
        public static final int FontFamily_fontProviderFetchTimeout;
        public static final int FontFamily_fontProviderPackage;
        public static final int FontFamily_fontProviderQuery;
        public static final int GradientColorItem_android_color;
        public static final int GradientColorItem_android_offset;
        public static final int GradientColor_android_centerColor;
        public static final int GradientColor_android_centerX;
        public static final int GradientColor_android_centerY;
        public static final int GradientColor_android_endColor;
        public static final int GradientColor_android_endX;
        public static final int GradientColor_android_endY;
        public static final int GradientColor_android_gradientRadius;
        public static final int GradientColor_android_startColor;
        public static final int GradientColor_android_startX;
        public static final int GradientColor_android_startY;
        public static final int GradientColor_android_tileMode;
        public static final int GradientColor_android_type;
        /**
         * Array lengths match the index ranges above: ColorStateListItem has 3 slots (0–2),
         * FontFamily 6 (0–5), FontFamilyFont 10 (0–9), GradientColor 12 (0–11) and
         * GradientColorItem 2 (0–1).
         */
        public static final int[] ColorStateListItem;
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
        public static final int[] GradientColor;
        public static final int[] GradientColorItem;

        static {
            // Each index must stay in step with the element order of its array below; reordering
            // an array without renumbering these makes a lookup return the wrong entry.
            ColorStateListItem_alpha = 2;
            ColorStateListItem_android_alpha = 1;
            ColorStateListItem_android_color = 0;
            FontFamilyFont_android_font = 0;
            FontFamilyFont_android_fontStyle = 2;
            FontFamilyFont_android_fontVariationSettings = 4;
            FontFamilyFont_android_fontWeight = 1;
            FontFamilyFont_android_ttcIndex = 3;
            FontFamilyFont_font = 5;
            FontFamilyFont_fontStyle = 6;
            FontFamilyFont_fontVariationSettings = 7;
            FontFamilyFont_fontWeight = 8;
            FontFamilyFont_ttcIndex = 9;
            FontFamily_fontProviderAuthority = 0;
            FontFamily_fontProviderCerts = 1;
            FontFamily_fontProviderFetchStrategy = 2;
            FontFamily_fontProviderFetchTimeout = 3;
            FontFamily_fontProviderPackage = 4;
            FontFamily_fontProviderQuery = 5;
            GradientColorItem_android_color = 0;
            GradientColorItem_android_offset = 1;
            GradientColor_android_centerColor = 7;
            GradientColor_android_centerX = 3;
            GradientColor_android_centerY = 4;
            GradientColor_android_endColor = 1;
            GradientColor_android_endX = 10;
            GradientColor_android_endY = 11;
            GradientColor_android_gradientRadius = 5;
            GradientColor_android_startColor = 0;
            GradientColor_android_startX = 8;
            GradientColor_android_startY = 9;
            GradientColor_android_tileMode = 6;
            GradientColor_android_type = 2;
            // Element 0 is the same value as GradientColorItem[0], so
            // ColorStateListItem_android_color and GradientColorItem_android_color (both 0) select
            // 16843173.
            ColorStateListItem = new int[]{16843173, 16843551, 2130968618};
            // Entries 0 to 5 equal a_2.fontProviderAuthority through a_2.fontProviderQuery in
            // declaration order, so FontFamily_fontProviderQuery = 5 picks 2130968794.
            FontFamily = new int[]{2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794};
            // Elements 5 to 9 equal a_2.font, fontStyle, fontVariationSettings, fontWeight and
            // ttcIndex, matching FontFamilyFont_font = 5 through FontFamilyFont_ttcIndex = 9;
            // elements 0 to 4 are what the android_ indices select.
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968787, 2130968795, 2130968796, 2130968797, 2130969042};
            // Elements ascend numerically, so the index constants do not follow name order:
            // startColor is 0, endColor 1 and type 2, while startX is 8.
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            GradientColorItem = new int[]{16843173, 16844052};
        }
    }
}
