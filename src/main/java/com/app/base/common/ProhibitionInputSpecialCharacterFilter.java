package com.app.base.common;

import android.text.InputFilter;
import android.text.Spanned;

import app.common.EmojiInputFilter;

/**
 * Drops typed or pasted text that holds a special character (symbols such as # $ % & * < > or
 * an emoji); letters, digits, Chinese text, blanks and plain punctuation pass.
 */
public class ProhibitionInputSpecialCharacterFilter implements InputFilter {

    public static final String SPECIAL = "`~!@#$%^&*+=|{}[]<>/\\\"'￥…【】";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            if (SPECIAL.indexOf(codePoint) >= 0 || EmojiInputFilter.isEmoji(codePoint)) {
                return "";
            }
            i += Character.charCount(codePoint);
        }
        return null;
    }
}
