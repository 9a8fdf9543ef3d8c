/*
 * Public int constants, one per name, readable from any class. Every field except one has a
 * constant-expression initializer, so referencing classes copy its number in when they are
 * compiled. background_floating_material_dark alone is set in the static block, so it is read at
 * run time, after the class initializes. All values are distinct and rise in declaration order.
 * Each name ending _dark has a partner ending _light one value higher.
 */
package com.dorvarex.commons;

/**
 * final blocks subclassing; with no declared constructor, the default public one still allows
 * instances, but they hold no state.
 */
public final class ColorResources {
    /**
     * As a compile-time constant this can be a switch case label. A changed number only reaches
     * classes compiled against the old one once they are rebuilt.
     */
    public static final int abc_input_method_navigation_guard = 2131623936;
    public static final int abc_search_url_text_normal = 2131623937;
    public static final int abc_search_url_text_pressed = 2131623938;
    public static final int abc_search_url_text_selected = 2131623939;
    public static final int accent_material_dark = 2131623941;
    public static final int accent_material_light = 2131623942;
    /**
     * This is a blank final: Java requires exactly one assignment before class initialization
     * ends. Because it has no constant initializer, it cannot serve as a switch case label.
     */
    public static final int background_floating_material_dark;
    public static final int background_floating_material_light = 2131623944;
    public static final int background_material_dark = 2131623945;
    public static final int background_material_light = 2131623946;
    public static final int bright_foreground_disabled_material_dark = 2131623948;
    public static final int bright_foreground_disabled_material_light = 2131623949;
    public static final int bright_foreground_inverse_material_dark = 2131623950;
    public static final int bright_foreground_inverse_material_light = 2131623951;
    public static final int bright_foreground_material_dark = 2131623952;
    public static final int bright_foreground_material_light = 2131623953;
    public static final int button_material_dark = 2131623954;
    public static final int button_material_light = 2131623955;
    public static final int cardview_dark_background = 2131623956;
    public static final int cardview_light_background = 2131623957;
    public static final int cardview_shadow_end_color = 2131623958;
    public static final int cardview_shadow_start_color = 2131623959;
    public static final int common_action_bar_splitter = 2131623960;
    public static final int common_signin_btn_dark_text_default = 2131623961;
    public static final int common_signin_btn_dark_text_disabled = 2131623962;
    public static final int common_signin_btn_dark_text_focused = 2131623963;
    public static final int common_signin_btn_dark_text_pressed = 2131623964;
    public static final int common_signin_btn_default_background = 2131623965;
    public static final int common_signin_btn_light_text_default = 2131623966;
    public static final int common_signin_btn_light_text_disabled = 2131623967;
    public static final int common_signin_btn_light_text_focused = 2131623968;
    public static final int common_signin_btn_light_text_pressed = 2131623969;
    public static final int design_fab_shadow_end_color = 2131623970;
    public static final int design_fab_shadow_mid_color = 2131623971;
    public static final int design_fab_shadow_start_color = 2131623972;
    public static final int design_fab_stroke_end_inner_color = 2131623973;
    public static final int design_fab_stroke_end_outer_color = 2131623974;
    public static final int design_fab_stroke_top_inner_color = 2131623975;
    public static final int design_fab_stroke_top_outer_color = 2131623976;
    public static final int design_snackbar_background_color = 2131623977;
    public static final int design_textinput_error_color = 2131623978;
    public static final int dim_foreground_disabled_material_dark = 2131623979;
    public static final int dim_foreground_disabled_material_light = 2131623980;
    public static final int dim_foreground_material_dark = 2131623981;
    public static final int dim_foreground_material_light = 2131623982;

    public static final int foreground_material_dark = 2131623984;
    public static final int foreground_material_light = 2131623985;
    public static final int highlighted_text_material_dark = 2131623986;
    public static final int highlighted_text_material_light = 2131623987;
    public static final int hint_foreground_material_dark = 2131623988;
    public static final int hint_foreground_material_light = 2131623989;

    public static final int material_blue_grey_800 = 2131623991;
    public static final int material_blue_grey_900 = 2131623992;
    public static final int material_blue_grey_950 = 2131623993;
    public static final int material_deep_teal_200 = 2131623994;
    public static final int material_deep_teal_500 = 2131623995;
    public static final int material_grey_100 = 2131623996;
    public static final int material_grey_300 = 2131623997;
    public static final int material_grey_50 = 2131623998;
    public static final int material_grey_600 = 2131623999;
    public static final int material_grey_800 = 2131624000;
    public static final int material_grey_850 = 2131624001;
    public static final int material_grey_900 = 2131624002;
    public static final int primary_dark_material_dark = 2131624005;
    public static final int primary_dark_material_light = 2131624006;
    public static final int primary_material_dark = 2131624008;
    public static final int primary_material_light = 2131624009;
    public static final int primary_text_default_material_dark = 2131624011;
    public static final int primary_text_default_material_light = 2131624012;
    public static final int primary_text_disabled_material_dark = 2131624013;
    public static final int primary_text_disabled_material_light = 2131624014;
    public static final int ripple_material_dark = 2131624015;
    public static final int ripple_material_light = 2131624016;

    public static final int secondary_text_default_material_dark = 2131624018;
    public static final int secondary_text_default_material_light = 2131624019;
    public static final int secondary_text_disabled_material_dark = 2131624020;
    public static final int secondary_text_disabled_material_light = 2131624021;
    public static final int switch_thumb_disabled_material_dark = 2131624022;
    public static final int switch_thumb_disabled_material_light = 2131624023;

    public static final int switch_thumb_normal_material_dark = 2131624024;
    public static final int switch_thumb_normal_material_light = 2131624025;
    public static final int abc_background_cache_hint_selector_material_dark = 2131624026;
    public static final int abc_background_cache_hint_selector_material_light = 2131624027;
    public static final int abc_color_highlight_material = 2131624028;
    public static final int abc_primary_text_disable_only_material_dark = 2131624029;
    public static final int abc_primary_text_disable_only_material_light = 2131624030;
    public static final int abc_primary_text_material_dark = 2131624031;
    public static final int abc_primary_text_material_light = 2131624032;
    public static final int abc_search_url_text = 2131624033;
    public static final int abc_secondary_text_material_dark = 2131624034;
    public static final int abc_secondary_text_material_light = 2131624035;
    public static final int common_signin_btn_text_dark = 2131624036;
    public static final int common_signin_btn_text_light = 2131624037;
    public static final int switch_thumb_material_dark = 2131624038;
    public static final int switch_thumb_material_light = 2131624039;

    static {
        // The value fits between accent_material_light and background_floating_material_light, so
        // ascending order holds. Deleting this line breaks compilation because the blank final
        // would stay unassigned.
        background_floating_material_dark = 2131623943;
    }
}
