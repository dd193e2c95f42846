/*
 * Collects static string helpers: MD5 hashing, concatenation, truncation, emptiness and equality
 * checks, case changes, full-width and half-width conversion, splitting, filtering and URL
 * encoding. The class has no fields and its constructor throws, so it is used only through its
 * static methods. The emptiness checks differ: the String overload of isEmpty trims, the
 * CharSequence overload does not, and isNullString also treats the text "null" as empty. A call
 * with a String argument, including each call inside this class, resolves to the trimming
 * overload.
 */
package com.yf.module_basetool.utils.stringutil;

import android.support.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 字符串操作工具包
 */
public class StringUtils {

    public StringUtils() {
        // Throwing here makes any instantiation fail at run time, including one made through a
        // subclass.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取参数的md5值
     *
     * @param str
     * @return
     */
    public static String MD5(String str) {

        MessageDigest md5 = null;
        String res = null;
        try {
            // The text is hashed as its UTF-8 bytes.
            byte[] bb = str.getBytes("UTF-8");

            StringBuffer retStr = new StringBuffer();
            md5 = MessageDigest.getInstance("MD5");
            byte[] b = md5.digest(bb);  //主要调用此方法获取值 返回的是字节数组，所以还得拼接

            for (int i = 0; i < b.length; i++) {
                // Masking with 0xff turns the signed byte into 0..255, and values below 16 get a
                // leading zero, so each byte gives two hex digits and the result is always 32
                // characters; e.g. byte 0x0A gives "0a".
                int v = b[i] & 0xff;
                if (v < 16) {
                    retStr.append("0");
                }
                retStr.append(Integer.toHexString(v));
            }   //拼接
            res = retStr.toString();

        } catch (Exception e) {

            e.printStackTrace();
        }
        // A null argument throws inside the try and, like any other failure, is caught, so null is
        // returned.
        return res;
    }

    /**
     * 使用内置可变字符序列构建一个该类的实例，然后将数组中所有的字符串添加到该可变字符序列中
     *
     * @param args
     * @return
     */
    public static String buffer(String... args) {
        // Concatenates the arguments in order through the synchronized StringBuffer; zero
        // arguments give an empty string, and a null element is appended as the text "null".
        StringBuffer sb = new StringBuffer();
        for (String str : args) {
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * 使用非内置可变字符序列构建该类的实例，然后将数组中所有的字符串添加到该可变字符序列中
     *
     * @param args
     * @return
     */
    public static String builder(String... args) {
        // Gives the same result as buffer, built with the unsynchronized StringBuilder.
        StringBuilder sb = new StringBuilder();
        for (String str : args) {
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * 在源字符串大于指定的长度时超出长度的部分后缀用指定的字符串代替
     *
     * @param source   源
     * @param len      长度
     * @param replaSym 后缀
     * @return 前缀 + 字符的后缀
     */
    public static String checkLength(String source, int len, String replaSym) {
        // Only longer strings are cut, and the suffix is added after the first len characters, so
        // the result can exceed len: ("abcdef", 4, "...") gives "abcd...". A null suffix just
        // truncates.
        if (source.length() > len) {
            source = source.substring(0, len);
            if (replaSym != null) {
                source += replaSym;
            }
        }
        return source;
    }

    /**
     * 统计含有中文的字符串的长度(注意：每个中文计两次)
     * 包含中英文的字符串的长度是字符个数加上汉字个数
     *
     * @param source
     * @return
     */
    public static int countLength(String source) {
        char[] chs = source.toCharArray();
        int len = 0;
        for (int i = 0; i < source.length(); i++) {
            // Characters from U+0391 to U+FFE5, a range covering Greek, CJK and full-width forms,
            // add one extra, so "a中" counts 1 + 2 = 3.
            if (chs[i] >= 0x0391 && chs[i] <= 0xFFE5) {
                len++;
            }
            len++;
        }
        return len;
    }

    /**
     * Copies the last suffix.length() characters and compares them ignoring case, so "photo.JPG"
     * with ".jpg" is true; a suffix longer than the source gives false, and a null argument
     * throws.
     */
    public static boolean endsWithIgnoreCase(String source, String suffix) {
        int suffixLen = suffix.length();
        int srcLen = source.length();

        if (suffixLen == srcLen) {
            return suffix.equalsIgnoreCase(source);
        } else if (suffixLen < srcLen) {
            char[] dest = new char[suffixLen];
            source.getChars(srcLen - suffixLen, srcLen, dest, 0);
            String target = String.valueOf(dest);
            return suffix.equalsIgnoreCase(target);

        } else {
            return false;
        }

    }

    public static boolean equals(CharSequence s1, CharSequence s2) {
        // Identical references, including two nulls, are equal. Two Strings use String.equals,
        // while other CharSequence pairs of equal length are compared char by char, so a
        // StringBuilder holding "ab" equals the String "ab".
        if (s1 == s2) {
            return true;
        }
        if (s1 == null || s2 == null) {
            return false;
        }
        int length = s1.length();
        if (length != s2.length()) {
            return false;
        }
        if (s1 instanceof String && s2 instanceof String) {
            return s1.equals(s2);
        } else {
            for (int i = 0; i < length; i++) {
                if (s1.charAt(i) != s2.charAt(i)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 比较字符串相等
     *
     * @param str1 str1
     * @param str2 str2
     * @return true or false
     */
    public static boolean equalsIgnoreCase(String str1, String str2) {
        if (str1 == str2) {
            return true;
        }

        // The length check lets regionMatches cover the whole of both strings, so true means a
        // full case-insensitive match rather than a prefix.
        if (str1 == null || str2 == null || str1.length() != str2.length()) {
            return false;
        }

        int len = str2.length();

        return str1.regionMatches(true, 0, str2, 0, len);
    }

    /**
     * 首字母小写
     *
     * @param string 字符串
     * @return 返回首字母小写的字符串
     */
    public static String firstLetterToLowerCase(String string) {
        // Needs a non-empty string.
        return toLowerCase(string, 0, 1);
    }

    /**
     * 首字母大写
     *
     * @param string 字符串
     * @return 返回首字母大写的字符串
     */
    public static String firstLetterToUpperCase(String string) {
        // Upper-cases the first character with the default locale; an empty string makes
        // substring(0, 1) throw.
        return toUpperCase(string, 0, 1);
    }

    /**
     * <a href="blend">blend</a> 取出html中a标签中的数据
     *
     * @param source
     * @return
     */
    public static String getHrefInnerHtml(String source) {
        if (isEmpty(source)) {
            return "";
        }

        // The whole input must match, and the greedy leading .* makes the text of the last a
        // element win when there are several; "see <a href=x>blend</a>" gives "blend".
        String regexHref = ".*<[\\s]*a[\\s]*.*>(.+?)<[\\s]*/a[\\s]*>.*";
        Pattern hrefPattern = Pattern.compile(regexHref, Pattern.CASE_INSENSITIVE);
        Matcher hrefMatcher = hrefPattern.matcher(source);
        if (hrefMatcher.matches()) {
            return hrefMatcher.group(1);
        } else {
            return source;
        }

    }

    /**
     * 判断字符数组是否全是数字
     *
     * @param chars chars
     * @return true or false
     */
    public static boolean isAllDigital(char[] chars) {

        // An empty array has no non-digit and so returns true; Character.isDigit also accepts
        // non-ASCII digits.
        boolean hasNonDigital = false;
        for (int i = 0; i < chars.length; i++) {
            if (!Character.isDigit(chars[i])) {
                hasNonDigital = true;
                break;
            }
        }

        return !hasNonDigital;
    }

    /**
     * 判断字符串是否为空
     *
     * @param cs null true or false
     * @return
     */
    public static boolean isEmpty(CharSequence cs) {
        // Unlike the String overload below, whitespace counts as content here.
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(String string) {
        // The String argument resolves to the trimming isEmpty(String), so a whitespace-only
        // string gives false.
        return !isEmpty(string);
    }

    public static boolean isNullString(@Nullable String str) {
        // The literal text "null" counts as empty too, while whitespace does not, since nothing is
        // trimmed.
        return str == null || "null".equals(str) || "".equals(str) || str.length() == 0;
    }


    /**
     * 判断字符串是否为空
     *
     * @param str null true or false
     * @return
     */
    public static boolean isSpace(String str) {
        // trim strips only characters up to U+0020, so a string of full-width spaces (U+3000) is
        // not treated as blank.
        return (str == null || str.trim().length() == 0);
    }

    /**
     * 返回字符串长度
     *
     * @param cs not null
     * @return int
     */
    public static int length(CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    /**
     * 将第一个字母装载小写格式
     *
     * @param string string
     * @return
     */
    public static String lowerFirstLetter(String string) {

        if (!isEmpty(string) && Character.isUpperCase(string.charAt(0))) {
            char[] chars = string.toCharArray();
            // Adding 32 moves an ASCII capital to its lower-case letter, e.g. 'N' (78) to 'n'
            // (110); the rest of the string is kept.
            chars[0] += 32;
            string = String.valueOf(chars[0]) + string.substring(1);
        }
        return string;
    }


    /**
     * 方便StringBuilder.append的Null导致异常问题
     *
     * @param obj
     * @return
     */
    public static String nullStrToEmpty(Object obj) {
        return obj == null ? "" : (obj instanceof String ? (String) obj : obj.toString());
    }

    public static String nullToreplace(String str, String replace) {
        String replaceString;
        // Null, empty and "null" all fall back to replace, and when replace is one of those too, a
        // fixed dash placeholder is returned.
        if (isNullString(str)) {
            if (isNullString(replace)) {
                replaceString = "— —";
            } else {
                replaceString = replace;
            }
        } else {
            replaceString = str;
        }
        return replaceString;
    }

    /**
     * 去除指定索引位置的字符
     *
     * @param string 字符串
     * @param index  索引位置
     * @return 去除字符后的字符串
     */
    public static String removeChar(String string, int index) {

        char[] chars = string.toCharArray();
        if (index == 0) {
            return new String(chars, 1, chars.length - 1);
        } else if (index == chars.length - 1) {
            return new String(chars, 0, chars.length - 1);
        } else {
            // Joins the parts before and after index, e.g. ("abc", 1) gives "a" + "c" = "ac";
            // index must lie inside the string or the String constructor throws.
            return new String(chars, 0, index) + new String(chars, index + 1, chars.length - index - 1);
        }

    }

    /**
     * 将字符串中第一个指定字符替换为另一个字符
     *
     * @param string  字符串
     * @param src     将要被替换的字符
     * @param replace 替换字符
     * @return String
     */
    public static String replace(String string, char src, char replace) {
        char[] chs = string.toCharArray();

        for (int i = 0; i < chs.length; i++) {
            if (chs[i] == src) {
                chs[i] = replace;
                // The break limits the change to the first match; if src is absent, a copy of the
                // original text is returned.
                break;
            }
        }

        return new String(chs);
    }

    /**
     * 反转字符串
     *
     * @param string 字符串
     * @return String
     */
    public static String reverse(String string) {

        int len = length(string);

        if (len <= 1) {
            return string;
        }
        // Swaps mirrored pairs up to the midpoint, leaving an odd middle alone: "abcde" has mid 2,
        // swaps 0↔4 and 1↔3, and gives "edcba". Null and one-character strings come back as they
        // are.
        int mid = len >> 1;
        char[] chars = string.toCharArray();
        char c;
        for (int i = 0; i < mid; ++i) {
            c = chars[i];
            chars[i] = chars[len - i - 1];
            chars[len - i - 1] = c;
        }

        return new String(chars);
    }

    /**
     * 按指定字符串截取字符串为数组
     *
     * @param string 字符
     * @param c      切割字符串
     * @return String[]
     */
    public static String[] split(String string, char c) {
        List<String> list = new ArrayList<>();
        char[] chars = string.toCharArray();
        int temp = 0;
        for (int i = 0; i < chars.length; i++) {
            if (c == chars[i]) {
                list.add(new String(chars, temp, i - temp));
                temp = i + 1;
                // A separator in the last position adds a trailing empty piece, which String.split
                // would drop: "a,,b," gives ["a", "", "b", ""]. No regex is involved.
                if (temp == chars.length) {
                    list.add("");
                }
            }
        }

        // Adds the text after the last separator; an empty input adds nothing and yields an empty
        // array.
        if (temp < chars.length) {
            list.add(new String(chars, temp, chars.length - 1 - temp + 1));
        }

        String[] arrays = new String[list.size()];
        return list.toArray(arrays);
    }

    /**
     * 忽略大小写判断字符串是否以指定前缀开头
     *
     * @param source 源字符串
     * @param prefix 前缀
     * @return true or false
     */
    public static boolean startsWithIgnoreCase(String source, String prefix) {
        int suffixLen = prefix.length();
        int srcLen = source.length();

        if (suffixLen == srcLen) {
            return prefix.equalsIgnoreCase(source);
        } else if (suffixLen < srcLen) {
            char[] dest = new char[suffixLen];
            source.getChars(0, suffixLen, dest, 0);
            String target = String.valueOf(dest);
            return prefix.equalsIgnoreCase(target);

        } else {
            return false;
        }

    }

    /**
     * 只保留字符串中的汉字和数字
     *
     * @param chinese 源字符串
     * @return 过滤后的字符串
     */
    public static String stringFilter(String chinese) throws PatternSyntaxException {
        //清除掉非汉字数字
        String regEx = "[^0-9\u4E00-\u9FA5]";
        // Everything except ASCII digits and CJK ideographs U+4E00 to U+9FA5 is removed, so
        // "ab12中文!" gives "12中文".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(chinese);

        return m.replaceAll("").trim();
    }

    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串
     */
    public static String toDBC(String input) {
        if (isEmpty(input)) {
            return input;
        }
        char[] c = input.toCharArray();
        int len = c.length;
        for (int i = 0; i < len; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] <= '\uFF5E') {
                // Full-width forms U+FF01 to U+FF5E lie 65248 (0xFEE0) above ASCII '!' to '~',
                // e.g. full-width A at U+FF21 (65313) minus 65248 is 65, 'A'.
                c[i] = (char) (c[i] - 65248);
            } else {
                c[i] = (char) (c[i]);
            }
        }
        return new String(c);
    }

    /**
     * 截取字符串驼峰命名法： 转换为小写
     *
     * @param string 字符串
     * @param begin  起始索引
     * @param end    结束索引(不包括这个位置的字符)
     * @return 小写字符串
     */
    public static String toLowerCase(String string, int begin, int end) {
        // Needs 0 <= begin <= end <= length; only that slice is lower-cased with the default
        // locale, e.g. ("ABC", 0, 1) gives "aBC".
        return string.substring(0, begin) + string.substring(begin, end).toLowerCase(Locale.getDefault()) + string.substring(end);
    }

    /**
     * 半角转全角
     *
     * @param input String.
     * @return 全角字符串
     */
    public static String toSBC(String input) {
        // Because isEmpty trims, a string of only spaces is returned without turning them into
        // U+3000.
        if (isEmpty(input)) {
            return input;
        }
        char[] c = input.toCharArray();
        int len = c.length;
        for (int i = 0; i < len; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] >= '!' && c[i] <= '~') {
                // ASCII '!' (33) to '~' (126) move up by 65248 into the full-width block, e.g. '1'
                // (49) becomes U+FF11 (65297); other characters stay.
                c[i] = (char) (c[i] + 65248);

            } else {
                c[i] = (char) (c[i]);
            }
        }
        return new String(c);
    }

    /**
     * 截取字符串驼峰命名法： 转换为大写
     *
     * @param string 字符串
     * @param begin  起始索引
     * @param end    结束索引(不包括这个位置的字符)
     * @return 大写字符串
     */
    public static String toUpperCase(String string, int begin, int end) {
        // Upper-cases the begin..end slice with the default locale and keeps the rest, under the
        // same index bounds as toLowerCase.
        return string.substring(0, begin) + string.substring(begin, end).
                toUpperCase(Locale.getDefault()) + string.substring(end);
    }

    /**
     * 将第一个字母装载大写格式
     *
     * @param string string
     * @return
     */
    public static String upperFirstLetter(String string) {

        if (!isEmpty(string) && Character.isLowerCase(string.charAt(0))) {
            char[] chars = string.toCharArray();
            // Subtracting 32 turns an ASCII lower-case letter into its capital, e.g. 'a' (97) to
            // 'A' (65).
            chars[0] -= 32;
            string = String.valueOf(chars[0]) + string.substring(1);
        }
        return string;
    }

    public static String utf8Encode(String str) {
        // Strings whose default-charset byte count equals their char count are returned as they
        // are, so ASCII text, even with spaces, is never encoded; otherwise the whole string is
        // URL-encoded as UTF-8.
        if (!isEmpty(str) && str.getBytes().length != str.length()) {
            try {
                return URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException occurred. ", e);
            }
        }
        return str;

    }

    /**
     * 判断字符串是否为空
     *
     * @param string null true or false
     * @return
     */
    public static boolean isEmpty(String string) {
        // Whitespace-only text counts as empty here because the string is trimmed first.
        return string == null || "".equals(string.trim());
    }

    public static boolean isNotEmpty(String... args) {

        // True only when every argument is non-blank; zero arguments give true.
        for (String string : args) {
            if (isEmpty(string)) {
                return false;
            }
        }
        return true;

    }

    public static boolean isEmpty(String... args) {

        for (String string : args) {
            // True only when every argument is null or blank; zero arguments also give true.
            if (isNotEmpty(string)) {
                return false;
            }
        }
        return true;

    }

    /**
     * 当指定索引位置的字符为给定字符时去除该字符
     *
     * @param string 字符串
     * @param index  索引位置
     * @param c      要去除的字符
     * @return 去除字符后的字符串
     */
    public static String removeChar(String string, int index, char c) {
        char[] chars = string.toCharArray();
        // The length check returns an empty string unchanged; otherwise index must lie inside the
        // string, and the char is removed only when it equals c, e.g. ("a-b", 1, '-') gives "ab".
        if (chars.length > 0 && chars[index] == c) {
            if (index == 0) {
                return new String(chars, 1, chars.length - 1);
            } else if (index == chars.length - 1) {
                return new String(chars, 0, chars.length - 1);
            } else {
                return new String(chars, 0, index) + new String(chars, index + 1, chars.length - index - 1);
            }
        } else {
            return string;
        }

    }

    /**
     * 将null值转换为长度使用的字符串
     *
     * @param source 字符
     * @return
     */
    public static String null2Length0(String source) {
        return source == null ? "" : source;
    }
}
