package com.zenvelia.android;

/**
 * Animation resources. Refer to animations as @[+][package:]anim/animation_filename. Meant as read-only.
 */
public final class R$anim {
    /**
     * @anim/act_enter_anim
     */
    public static final int act_enter_anim = 0x7f050000;
    /**
     * @anim/act_finish_enter_anim
     */
    public static final int act_finish_enter_anim = 0x7f050001;
    /**
     * @anim/act_finish_out_anim
     */
    public static final int act_finish_out_anim = 0x7f050002;
    /**
     * @anim/act_out_anim
     */
    public static final int act_out_anim = 0x7f050003;
    /**
     * @anim/fav_enter_anim
     */
    public static final int fav_enter_anim = 0x7f050004;
    /**
     * @anim/fav_exit_anim
     */
    public static final int fav_exit_anim = 0x7f050005;
    /**
     * @anim/find_reversal_anim
     */
    public static final int find_reversal_anim = 0x7f050006;
    /**
     * @anim/loading_red_enter_anim
     */
    public static final int loading_red_enter_anim = 0x7f050007;
    /**
     * @anim/loading_red_narrowr_anim
     */
    public static final int loading_red_narrowr_anim = 0x7f050008;
    /**
     * @anim/narrowr_anim
     */
    public static final int narrowr_anim = 0x7f050009;
    /**
     * @anim/push_bottom_in
     */
    public static final int push_bottom_in = 0x7f05000a;
    /**
     * @anim/push_bottom_out
     */
    public static final int push_bottom_out = 0x7f05000b;
    /**
     * @anim/rotate_progress
     */
    public static final int rotate_progress = 0x7f05000c;
    /**
     * @anim/share_enter_anim
     */
    public static final int share_enter_anim = 0x7f05000d;
    /**
     * @anim/share_exit_anim
     */
    public static final int share_exit_anim = 0x7f05000e;
}
