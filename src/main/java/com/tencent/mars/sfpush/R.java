package com.tencent.mars.sfpush;

/**
 *  Resources
 */
public final class R {
}
