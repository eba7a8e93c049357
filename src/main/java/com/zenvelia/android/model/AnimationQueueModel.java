/*
 * Pairs an Android Animation with an AnimationListener in one holder.
 */
package com.zenvelia.android.model;

import android.view.animation.Animation;

public class AnimationQueueModel
{
    public Animation mAnim;

    public Animation.AnimationListener listener;
}
