package com.android.ntduc.customview;

/**
 * Resource ids used by the custom views of this package.
 */
public final class ResourceIds {

    /**
     * The private constructor keeps this class a holder of constants that is never instantiated.
     * All members are static.
     */
    private ResourceIds() {
    }

    /**
     * Attribute ids. Each one is also written as a literal in at least one styleable array, so a
     * change here must be made in both places. Because these fields are static final ints with
     * constant initializers, Java copies their values into any class that reads them. A changed
     * value only reaches callers once those callers are compiled again.
     */
    public static final class attr {

        /**
         * The private constructor keeps this class a holder of constants that is never
         * instantiated.
         */
        private attr() {
        }

        // aapt resource value: 0x7f0400ec
        public static final int centerLineColor = 0x7f0400ec;
        // aapt resource value: 0x7f04034c
        public static final int lineHeight = 0x7f04034c;
        // aapt resource value: 0x7f04034d
        public static final int lineHeightSelected = 0x7f04034d;
        // aapt resource value: 0x7f04034f
        public static final int lineWidth = 0x7f04034f;
        // aapt resource value: 0x7f040350
        public static final int lineWidthSelected = 0x7f040350;
        // aapt resource value: 0x7f0403ff
        public static final int moveSpeed = 0x7f0403ff;
        // aapt resource value: 0x7f04040e
        public static final int np_accessibilityDescriptionEnabled = 0x7f04040e;
        // aapt resource value: 0x7f04040f
        public static final int np_divider = 0x7f04040f;
        // aapt resource value: 0x7f040410
        public static final int np_dividerColor = 0x7f040410;
        // aapt resource value: 0x7f040411
        public static final int np_dividerDistance = 0x7f040411;
        // aapt resource value: 0x7f040412
        public static final int np_dividerLength = 0x7f040412;
        // aapt resource value: 0x7f040413
        public static final int np_dividerThickness = 0x7f040413;
        // aapt resource value: 0x7f040414
        public static final int np_dividerType = 0x7f040414;
        // aapt resource value: 0x7f040415
        public static final int np_fadingEdgeEnabled = 0x7f040415;
        // aapt resource value: 0x7f040416
        public static final int np_fadingEdgeStrength = 0x7f040416;
        // aapt resource value: 0x7f040417
        public static final int np_formatter = 0x7f040417;
        // aapt resource value: 0x7f040418
        public static final int np_height = 0x7f040418;
        // aapt resource value: 0x7f040419
        public static final int np_hideWheelUntilFocused = 0x7f040419;
        // aapt resource value: 0x7f04041a
        public static final int np_itemSpacing = 0x7f04041a;
        // aapt resource value: 0x7f04041b
        public static final int np_lineSpacingMultiplier = 0x7f04041b;
        // aapt resource value: 0x7f04041c
        public static final int np_max = 0x7f04041c;
        // aapt resource value: 0x7f04041d
        public static final int np_maxFlingVelocityCoefficient = 0x7f04041d;
        // aapt resource value: 0x7f04041e
        public static final int np_min = 0x7f04041e;
        // aapt resource value: 0x7f04041f
        public static final int np_order = 0x7f04041f;
        // aapt resource value: 0x7f040420
        public static final int np_orientation = 0x7f040420;
        // aapt resource value: 0x7f040421
        public static final int np_scrollerEnabled = 0x7f040421;
        // aapt resource value: 0x7f040422
        public static final int np_selectedTextAlign = 0x7f040422;
        // aapt resource value: 0x7f040423
        public static final int np_selectedTextColor = 0x7f040423;
        // aapt resource value: 0x7f040424
        public static final int np_selectedTextSize = 0x7f040424;
        // aapt resource value: 0x7f040425
        public static final int np_selectedTextStrikeThru = 0x7f040425;
        // aapt resource value: 0x7f040426
        public static final int np_selectedTextUnderline = 0x7f040426;
        // aapt resource value: 0x7f040427
        public static final int np_selectedTypeface = 0x7f040427;
        // aapt resource value: 0x7f040428
        public static final int np_textAlign = 0x7f040428;
        // aapt resource value: 0x7f040429
        public static final int np_textColor = 0x7f040429;
        // aapt resource value: 0x7f04042a
        public static final int np_textSize = 0x7f04042a;
        // aapt resource value: 0x7f04042b
        public static final int np_textStrikeThru = 0x7f04042b;
        // aapt resource value: 0x7f04042c
        public static final int np_textUnderline = 0x7f04042c;
        // aapt resource value: 0x7f04042d
        public static final int np_typeface = 0x7f04042d;
        // aapt resource value: 0x7f04042e
        public static final int np_value = 0x7f04042e;
        // aapt resource value: 0x7f04042f
        public static final int np_wheelItemCount = 0x7f04042f;
        // aapt resource value: 0x7f040430
        public static final int np_width = 0x7f040430;
        // aapt resource value: 0x7f040431
        public static final int np_wrapSelectorWheel = 0x7f040431;
        // aapt resource value: 0x7f040433
        public static final int numMaxValue = 0x7f040433;
        // aapt resource value: 0x7f040434
        public static final int numMinValue = 0x7f040434;
        // aapt resource value: 0x7f040435
        public static final int numTextColor = 0x7f040435;
        // aapt resource value: 0x7f040436
        public static final int numValue = 0x7f040436;
        // aapt resource value: 0x7f040438
        public static final int numberPickerStyle = 0x7f040438;
        // aapt resource value: 0x7f040504
        public static final int sideLineColor = 0x7f040504;
        // aapt resource value: 0x7f0405c2
        public static final int textSize = 0x7f0405c2;
        // aapt resource value: 0x7f0405c3
        public static final int textSpaceHeight = 0x7f0405c3;
        // aapt resource value: 0x7f04061c
        public static final int unitStr = 0x7f04061c;
        // aapt resource value: 0x7f040644
        public static final int wpv_fixedStartWeight = 0x7f040644;
        // aapt resource value: 0x7f040645
        public static final int wpv_hapticFeedbackEnabled = 0x7f040645;
        // aapt resource value: 0x7f040646
        public static final int wpv_hapticTickIntervalKg = 0x7f040646;
        // aapt resource value: 0x7f040647
        public static final int wpv_initialWeight = 0x7f040647;
        // aapt resource value: 0x7f040648
        public static final int wpv_itemSpacing = 0x7f040648;
        // aapt resource value: 0x7f040649
        public static final int wpv_majorTickHeight = 0x7f040649;
        // aapt resource value: 0x7f04064a
        public static final int wpv_majorTickInterval = 0x7f04064a;
        // aapt resource value: 0x7f04064b
        public static final int wpv_maxWeight = 0x7f04064b;
        // aapt resource value: 0x7f04064c
        public static final int wpv_mediumTickHeight = 0x7f04064c;
        // aapt resource value: 0x7f04064d
        public static final int wpv_mediumTickInterval = 0x7f04064d;
        // aapt resource value: 0x7f04064e
        public static final int wpv_minWeight = 0x7f04064e;
        // aapt resource value: 0x7f04064f
        public static final int wpv_minorTickHeight = 0x7f04064f;
        // aapt resource value: 0x7f040650
        public static final int wpv_selectorAreaColor = 0x7f040650;
        // aapt resource value: 0x7f040651
        public static final int wpv_selectorAreaNumItems = 0x7f040651;
        // aapt resource value: 0x7f040652
        public static final int wpv_selectorLineColor = 0x7f040652;
        // aapt resource value: 0x7f040653
        public static final int wpv_selectorLineThickness = 0x7f040653;
        // aapt resource value: 0x7f040654
        public static final int wpv_step = 0x7f040654;
        // aapt resource value: 0x7f040655
        public static final int wpv_textColor = 0x7f040655;
        // aapt resource value: 0x7f040656
        public static final int wpv_textMarginTop_from_tick = 0x7f040656;
        // aapt resource value: 0x7f040657
        public static final int wpv_textSize = 0x7f040657;
        // aapt resource value: 0x7f040658
        public static final int wpv_textSpacingFromTickEdge = 0x7f040658;
        // aapt resource value: 0x7f040659
        public static final int wpv_tickColor = 0x7f040659;
        // aapt resource value: 0x7f04065a
        public static final int wpv_tickWidth = 0x7f04065a;
    }

    /**
     * Color resource ids. They are compile-time constants, so readers get a copy of each value at
     * compile time.
     */
    public static final class color {

        /**
         * The private constructor keeps this class a holder of constants that is never
         * instantiated.
         */
        private color() {
        }

        // aapt resource value: 0x7f060076
        public static final int default_selector_area_light_green = 0x7f060076;
        // aapt resource value: 0x7f060077
        public static final int default_selector_line_dark_green = 0x7f060077;
        // aapt resource value: 0x7f060078
        public static final int default_text_color_weight = 0x7f060078;
        // aapt resource value: 0x7f060079
        public static final int default_tick_color = 0x7f060079;
    }

    /**
     * Dimension resource ids. They are compile-time constants, so readers get a copy of each value
     * at compile time.
     */
    public static final class dimen {

        /**
         * The private constructor keeps this class a holder of constants that is never
         * instantiated.
         */
        private dimen() {
        }

        // aapt resource value: 0x7f07009b
        public static final int default_item_spacing = 0x7f07009b;
        // aapt resource value: 0x7f07009c
        public static final int default_major_tick_height = 0x7f07009c;
        // aapt resource value: 0x7f07009e
        public static final int default_medium_tick_height = 0x7f07009e;
        // aapt resource value: 0x7f07009f
        public static final int default_minor_tick_height = 0x7f07009f;
        // aapt resource value: 0x7f0700a0
        public static final int default_selector_line_thickness = 0x7f0700a0;
        // aapt resource value: 0x7f0700a1
        public static final int default_text_margin_top_from_tick = 0x7f0700a1;
        // aapt resource value: 0x7f0700a2
        public static final int default_text_size_weight = 0x7f0700a2;
        // aapt resource value: 0x7f0700a3
        public static final int default_text_spacing_from_tick_edge = 0x7f0700a3;
        // aapt resource value: 0x7f0700a4
        public static final int default_tick_width = 0x7f0700a4;
    }

    /**
     * View and enum-value ids. These are ids, not the integer values an attribute yields when it
     * is read.
     */
    public static final class id {

        /**
         * The private constructor keeps this class a holder of constants that is never
         * instantiated.
         */
        private id() {
        }

        // aapt resource value: 0x7f0a00be
        public static final int ascending = 0x7f0a00be;
        // aapt resource value: 0x7f0a019a
        public static final int descending = 0x7f0a019a;
        // aapt resource value: 0x7f0a0264
        public static final int horizontal = 0x7f0a0264;
        // aapt resource value: 0x7f0a0416
        public static final int no_lines = 0x7f0a0416;
        // aapt resource value: 0x7f0a041f
        public static final int np__numberpicker_input = 0x7f0a041f;
        // aapt resource value: 0x7f0a04fa
        public static final int selectedTextAlignCenter = 0x7f0a04fa;
        // aapt resource value: 0x7f0a04fb
        public static final int selectedTextAlignLeft = 0x7f0a04fb;
        // aapt resource value: 0x7f0a04fc
        public static final int selectedTextAlignRight = 0x7f0a04fc;
        // aapt resource value: 0x7f0a0515
        public static final int side_lines = 0x7f0a0515;
        // aapt resource value: 0x7f0a0577
        public static final int textAlignCenter = 0x7f0a0577;
        // aapt resource value: 0x7f0a0578
        public static final int textAlignLeft = 0x7f0a0578;
        // aapt resource value: 0x7f0a0579
        public static final int textAlignRight = 0x7f0a0579;
        // aapt resource value: 0x7f0a05e8
        public static final int underline = 0x7f0a05e8;
        // aapt resource value: 0x7f0a0604
        public static final int vertical = 0x7f0a0604;
    }

    /**
     * Integer resource ids. The field holds the id of the resource, not the integer that the
     * resource stores.
     */
    public static final class integer {

        /**
         * The private constructor keeps this class a holder of constants that is never
         * instantiated.
         */
        private integer() {
        }

        // aapt resource value: 0x7f0b0009
        public static final int default_selector_area_num_items = 0x7f0b0009;
    }

    /**
     * Layout resource ids.
     */
    public static final class layout {

        /**
         * The private constructor keeps this class a holder of constants that is never
         * instantiated.
         */
        private layout() {
        }

        // aapt resource value: 0x7f0d0175
        public static final int number_picker_material = 0x7f0d0175;
    }

    /**
     * Each array lists attribute ids in ascending order, and the matching Name_attr constants
     * below are positions in that array. The id stored in NumberPicker at position
     * NumberPicker_np_max must equal attr.np_max. When TypedArray values are read by these
     * indices, reordering, inserting into or removing from an array without renumbering its
     * constants makes every later index read a different attribute.
     */
    public static final class styleable {

        /**
         * Holds 36 ids, from attr.np_accessibilityDescriptionEnabled at position 0 to
         * attr.np_wrapSelectorWheel at position 35. The ids are written as literals rather than as
         * references to the attr fields, so a change to any np_ value in attr must be repeated
         * here by hand.
         */
        public static final int[] NumberPicker = {0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040411, 0x7f040412, 0x7f040413, 0x7f040414, 0x7f040415, 0x7f040416, 0x7f040417, 0x7f040418, 0x7f040419, 0x7f04041a, 0x7f04041b, 0x7f04041c, 0x7f04041d, 0x7f04041e, 0x7f04041f, 0x7f040420, 0x7f040421, 0x7f040422, 0x7f040423, 0x7f040424, 0x7f040425, 0x7f040426, 0x7f040427, 0x7f040428, 0x7f040429, 0x7f04042a, 0x7f04042b, 0x7f04042c, 0x7f04042d, 0x7f04042e, 0x7f04042f, 0x7f040430, 0x7f040431};

        /**
         * Holds 14 ids for positions 0 to 13. For example, RulerPicker_numMaxValue is 6, and
         * RulerPicker[6] is 0x7f040433, which is attr.numMaxValue. The ids are literals, so they
         * must be kept equal to the attr values by hand.
         */
        public static final int[] RulerPicker = {0x7f0400ec, 0x7f04034c, 0x7f04034d, 0x7f04034f, 0x7f040350, 0x7f0403ff, 0x7f040433, 0x7f040434, 0x7f040435, 0x7f040436, 0x7f040504, 0x7f0405c2, 0x7f0405c3, 0x7f04061c};

        /**
         * Holds 23 ids for positions 0 to 22. For example, WeightPickerView_wpv_step is 16, and
         * WeightPickerView[16] is 0x7f040654, which is attr.wpv_step. The ids are literals, so
         * they must be kept equal to the attr values by hand.
         */
        public static final int[] WeightPickerView = {0x7f040644, 0x7f040645, 0x7f040646, 0x7f040647, 0x7f040648, 0x7f040649, 0x7f04064a, 0x7f04064b, 0x7f04064c, 0x7f04064d, 0x7f04064e, 0x7f04064f, 0x7f040650, 0x7f040651, 0x7f040652, 0x7f040653, 0x7f040654, 0x7f040655, 0x7f040656, 0x7f040657, 0x7f040658, 0x7f040659, 0x7f04065a};

        /**
         * The private constructor keeps this class a holder of constants that is never
         * instantiated.
         */
        private styleable() {
        }

        // aapt resource value: 0
        public static final int NumberPicker_np_accessibilityDescriptionEnabled = 0;
        // aapt resource value: 1
        public static final int NumberPicker_np_divider = 1;
        // aapt resource value: 2
        public static final int NumberPicker_np_dividerColor = 2;
        // aapt resource value: 3
        public static final int NumberPicker_np_dividerDistance = 3;
        // aapt resource value: 4
        public static final int NumberPicker_np_dividerLength = 4;
        // aapt resource value: 5
        public static final int NumberPicker_np_dividerThickness = 5;
        // aapt resource value: 6
        public static final int NumberPicker_np_dividerType = 6;
        // aapt resource value: 7
        public static final int NumberPicker_np_fadingEdgeEnabled = 7;
        // aapt resource value: 8
        public static final int NumberPicker_np_fadingEdgeStrength = 8;
        // aapt resource value: 9
        public static final int NumberPicker_np_formatter = 9;
        // aapt resource value: 10
        public static final int NumberPicker_np_height = 10;
        // aapt resource value: 11
        public static final int NumberPicker_np_hideWheelUntilFocused = 11;
        // aapt resource value: 12
        public static final int NumberPicker_np_itemSpacing = 12;
        // aapt resource value: 13
        public static final int NumberPicker_np_lineSpacingMultiplier = 13;
        // aapt resource value: 14
        public static final int NumberPicker_np_max = 14;
        // aapt resource value: 15
        public static final int NumberPicker_np_maxFlingVelocityCoefficient = 15;
        // aapt resource value: 16
        public static final int NumberPicker_np_min = 16;
        // aapt resource value: 17
        public static final int NumberPicker_np_order = 17;
        // aapt resource value: 18
        public static final int NumberPicker_np_orientation = 18;
        // aapt resource value: 19
        public static final int NumberPicker_np_scrollerEnabled = 19;
        // aapt resource value: 20
        public static final int NumberPicker_np_selectedTextAlign = 20;
        // aapt resource value: 21
        public static final int NumberPicker_np_selectedTextColor = 21;
        // aapt resource value: 22
        public static final int NumberPicker_np_selectedTextSize = 22;
        // aapt resource value: 23
        public static final int NumberPicker_np_selectedTextStrikeThru = 23;
        // aapt resource value: 24
        public static final int NumberPicker_np_selectedTextUnderline = 24;
        // aapt resource value: 25
        public static final int NumberPicker_np_selectedTypeface = 25;
        // aapt resource value: 26
        public static final int NumberPicker_np_textAlign = 26;
        // aapt resource value: 27
        public static final int NumberPicker_np_textColor = 27;
        // aapt resource value: 28
        public static final int NumberPicker_np_textSize = 28;
        // aapt resource value: 29
        public static final int NumberPicker_np_textStrikeThru = 29;
        // aapt resource value: 30
        public static final int NumberPicker_np_textUnderline = 30;
        // aapt resource value: 31
        public static final int NumberPicker_np_typeface = 31;
        // aapt resource value: 32
        public static final int NumberPicker_np_value = 32;
        // aapt resource value: 33
        public static final int NumberPicker_np_wheelItemCount = 33;
        // aapt resource value: 34
        public static final int NumberPicker_np_width = 34;
        // aapt resource value: 35
        public static final int NumberPicker_np_wrapSelectorWheel = 35;
        // aapt resource value: 0
        public static final int RulerPicker_centerLineColor = 0;
        // aapt resource value: 1
        public static final int RulerPicker_lineHeight = 1;
        // aapt resource value: 2
        public static final int RulerPicker_lineHeightSelected = 2;
        // aapt resource value: 3
        public static final int RulerPicker_lineWidth = 3;
        // aapt resource value: 4
        public static final int RulerPicker_lineWidthSelected = 4;
        // aapt resource value: 5
        public static final int RulerPicker_moveSpeed = 5;
        // aapt resource value: 6
        public static final int RulerPicker_numMaxValue = 6;
        // aapt resource value: 7
        public static final int RulerPicker_numMinValue = 7;
        // aapt resource value: 8
        public static final int RulerPicker_numTextColor = 8;
        // aapt resource value: 9
        public static final int RulerPicker_numValue = 9;
        // aapt resource value: 10
        public static final int RulerPicker_sideLineColor = 10;
        // aapt resource value: 11
        public static final int RulerPicker_textSize = 11;
        // aapt resource value: 12
        public static final int RulerPicker_textSpaceHeight = 12;
        // aapt resource value: 13
        public static final int RulerPicker_unitStr = 13;
        // aapt resource value: 0
        public static final int WeightPickerView_wpv_fixedStartWeight = 0;
        // aapt resource value: 1
        public static final int WeightPickerView_wpv_hapticFeedbackEnabled = 1;
        // aapt resource value: 2
        public static final int WeightPickerView_wpv_hapticTickIntervalKg = 2;
        // aapt resource value: 3
        public static final int WeightPickerView_wpv_initialWeight = 3;
        // aapt resource value: 4
        public static final int WeightPickerView_wpv_itemSpacing = 4;
        // aapt resource value: 5
        public static final int WeightPickerView_wpv_majorTickHeight = 5;
        // aapt resource value: 6
        public static final int WeightPickerView_wpv_majorTickInterval = 6;
        // aapt resource value: 7
        public static final int WeightPickerView_wpv_maxWeight = 7;
        // aapt resource value: 8
        public static final int WeightPickerView_wpv_mediumTickHeight = 8;
        // aapt resource value: 9
        public static final int WeightPickerView_wpv_mediumTickInterval = 9;
        // aapt resource value: 10
        public static final int WeightPickerView_wpv_minWeight = 10;
        // aapt resource value: 11
        public static final int WeightPickerView_wpv_minorTickHeight = 11;
        // aapt resource value: 12
        public static final int WeightPickerView_wpv_selectorAreaColor = 12;
        // aapt resource value: 13
        public static final int WeightPickerView_wpv_selectorAreaNumItems = 13;
        // aapt resource value: 14
        public static final int WeightPickerView_wpv_selectorLineColor = 14;
        // aapt resource value: 15
        public static final int WeightPickerView_wpv_selectorLineThickness = 15;
        // aapt resource value: 16
        public static final int WeightPickerView_wpv_step = 16;
        // aapt resource value: 17
        public static final int WeightPickerView_wpv_textColor = 17;
        // aapt resource value: 18
        public static final int WeightPickerView_wpv_textMarginTop_from_tick = 18;
        // aapt resource value: 19
        public static final int WeightPickerView_wpv_textSize = 19;
        // aapt resource value: 20
        public static final int WeightPickerView_wpv_textSpacingFromTickEdge = 20;
        // aapt resource value: 21
        public static final int WeightPickerView_wpv_tickColor = 21;
        // aapt resource value: 22
        public static final int WeightPickerView_wpv_tickWidth = 22;
    }
}
