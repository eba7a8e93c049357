/*
 * Stand-in for the QQ connect SDK's token holder, which cannot be had here.
 */
package com.tencent.connect;

public final class QQToken {
}
