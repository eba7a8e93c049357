/*
 * Carries a scroll position, an alpha value, a bottom flag and a type.
 */
package com.zenvelia.android.model;

public class DetailScroll
{
    public int scrollY;
    
    public float alpha;
    
    public boolean isBottom;
    
    public int type;
}
