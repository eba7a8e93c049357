package com.zenvelia.library;

public final class AnimIds {
    public static final int openEnterAnim = R.anim.act_enter_anim;
    public static final int openExitAnim = R.anim.act_out_anim;
    public static final int closeEnterAnim = R.anim.act_finish_enter_anim;
    public static final int closeExitAnim = R.anim.act_finish_out_anim;

    private AnimIds() {
    }
}
