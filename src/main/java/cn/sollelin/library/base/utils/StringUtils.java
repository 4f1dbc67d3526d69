/*
 * String helpers: an empty check, phone masking and coloured highlighting of keywords.
 */
package cn.sollelin.library.base.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 手机号中间四位隐藏: 13812345678 gives 138****5678; shorter values are returned unchanged.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Only indices 3 to 6 are replaced, so in a value longer than 11 every character from
        // index 7 on is kept.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 关键字高亮: every occurrence of each keyword gets a colour span.
     */
    public static SpannableString matcherSearchText(String text, String[] keywords) {
        SpannableString spannable = new SpannableString(text);
        for (String keyword : keywords) {
            // An empty keyword would match at the same index forever, because the search would
            // never move past it.
            if (isEmpty(keyword)) {
                continue;
            }
            int start = text.indexOf(keyword);
            while (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2F80ED")), start,
                        start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so matches never overlap: "aa" in "aaa" is
                // highlighted once, at 0 to 2.
                start = text.indexOf(keyword, start + keyword.length());
            }
        }
        return spannable;
    }
}
