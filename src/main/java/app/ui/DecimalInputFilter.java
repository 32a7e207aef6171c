/*
 * Input filter that keeps an edit field to a non-negative decimal no greater than 2147483647. It
 * rejects anything but digits and dots, a dot typed into empty text, and any digit typed after a
 * lone 0. It refuses new characters too far past an existing point. The old text with the input
 * appended at its end is then parsed to check the size.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    /**
     * Matches any run of digits and dots, including several dots; the parse below catches
     * malformed numbers.
     */
    public Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String s = source.toString();
        String d = dest.toString();


        if (TextUtils.isEmpty(s)) {
            return "";
        }
        Matcher matcher = numberPattern.matcher(source);
        if (d.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(source.toString())) {
                    return "";
                }
                // Returning the replaced range unchanged cancels the edit. With "1.123456" and the
                // cursor at the end, dend is 8 and the dot is at 1, so 7 > 6 blocks a seventh
                // decimal.
                if ((dend - d.indexOf(".")) > 6) {
                    return dest.subSequence(dstart, dend);
                }

            }
            //如果你输入的是“.”，而文字框内容为空，则不允许输入。
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(
                        source.toString())
                        && TextUtils.isEmpty(
                        d)) {
                    return "";
                }
                if (!".".equals(
                        source.toString())
                        && "0".equals(d)) {
                    return "";
                }
            }

        }

        //验证输入的数字大小，不能超过2147483647
        Double sumText;
        try {
            // Parses the old text with the new input appended at its end, whatever the cursor
            // position.
            sumText = Double.parseDouble(d + s);
        } catch (NumberFormatException e) {
            // Text with several dots is no number: the edit is rejected.
            return "";
        }
        Double max = 2147483647d;
        if (sumText > max) {
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + s;
    }
}
