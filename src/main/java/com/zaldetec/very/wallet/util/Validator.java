/*
 * Static string checks for phone numbers, passwords, names, emails, card numbers and Chinese text.
 * Each returns a boolean except cleanPhoneNumber, which returns a digit-only number with at most
 * one listed prefix removed. The methods share no state, and those that use patterns compile them
 * on each call. Most dereference the argument without a null check, so a null argument throws;
 * only isMobileNumber and endsWithNonAsciiLetter check for null first.
 */
package com.zaldetec.very.wallet.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class Validator {

    // 清洗手机号
    public static String cleanPhoneNumber(String mobileNumber) {
        // All non-digits are removed first. Then only the first prefix that matches, in this
        // order, is stripped: "0086 139 1234 5678" becomes "008613912345678", which becomes
        // "13912345678". "86" is tested last, so the longer prefixes take precedence.
        String phoneNumber = mobileNumber.trim().replaceAll("\\D", "");
        if (phoneNumber.startsWith("17951")) {
            phoneNumber = phoneNumber.substring(5);
        } else if (phoneNumber.startsWith("0086")) {
            phoneNumber = phoneNumber.substring(4);
        } else if (phoneNumber.startsWith("+86")) {
            phoneNumber = phoneNumber.substring(3);
        } else if (phoneNumber.startsWith("19389")) {
            phoneNumber = phoneNumber.substring(5);
        } else if (phoneNumber.startsWith("12593")) {
            phoneNumber = phoneNumber.substring(5);
        } else if (phoneNumber.startsWith("17911")) {
            phoneNumber = phoneNumber.substring(5);
        } else if (phoneNumber.startsWith("17901")) {
            phoneNumber = phoneNumber.substring(5);
        } else if (phoneNumber.startsWith("10193")) {
            phoneNumber = phoneNumber.substring(5);
        } else if (phoneNumber.startsWith("86")) {
            phoneNumber = phoneNumber.substring(2);
        }
        return phoneNumber;
    }

    // 判断是否为数字
    public static boolean isDigits(String mobileNumber) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(mobileNumber).matches();
    }

    // 判断是否为手机号码
    public static boolean isMobileNumber(String mobileNumber) {
        if (TextUtils.isEmpty(mobileNumber))
            return false;
        // 11 digits starting with 13 to 19 pass.
        Pattern pattern = Pattern.compile("^1[3-9]\\d{9}$");
        return pattern.matcher(mobileNumber).matches();
    }

    public static boolean isEmail(String email) {
        String str = "^[a-zA-Z0-9]+([._\\-]*[a-zA-Z0-9])*@([a-zA-Z0-9]+[-a-zA-Z0-9]*[a-zA-Z0-9]+.){1,63}[a-zA-Z0-9]+$";
        return email.matches(str);
    }

    // 是否恰为4位数字
    public static boolean endsWithFourDigits(String cardno) {
        // matches() needs the whole string to match, so "1234" passes but "56781234" fails.
        Pattern pattern = Pattern.compile("\\d{4}$");
        return pattern.matcher(cardno).matches();
    }

    // 是否密码要求
    public static boolean isValidPassword(String password) {
        // Needs 8 to 20 characters drawn from digits, letters and @!#$%^&*.~, and the lookaheads
        // reject a string made only of digits or only of letters: "abcd1234" passes, "12345678"
        // fails.
        Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z@!#$%^&*.~]{8,20}$");
        return pattern.matcher(password).matches();
    }

    // 验证姓名 只能为：英文或中文汉字，不能有空格等特殊字符
    public static boolean isLettersOrChinese(String name) {
        // Accepts 1 to 16 ASCII letters or CJK ideographs in the range given: "张三" passes, "Li
        // Lei" fails on the space.
        Pattern pattern = Pattern.compile("^[a-zA-Z\\u4E00-\\u9FA5]{1,16}+$");
        return pattern.matcher(name).matches();
    }

    // 是否为阿拉伯数字组成
    public static boolean isNumeric(String numberString) {
        Pattern pattern = Pattern.compile("^[\\d]*");
        return pattern.matcher(numberString).matches();
    }

    public static boolean isValidLuhnNumber(String cardNumber) {
        // Computes a Luhn check digit from every character except the last, then compares it with
        // the last. For "79927398713", the payload digits from the right sum to 67 after doubling,
        // which gives check digit 3, so the result is true.
        int luhmSum = 0;
        char checkDigit = 'N';
        char cDigit;
        // Splits off the last character as the check digit. An empty string returns false, and the
        // null test below can never fire.
        if (cardNumber.length() == 0) {
            return false;
        }
        String temp = cardNumber.substring(0, cardNumber.length() - 1);
        if (temp == null || temp.trim().length() == 0 || !temp.matches("\\d+")) {
            return false;
        }
        temp = temp.trim();
        char[] charArray = temp.toCharArray();

        for (int i = charArray.length - 1, j = 0; i >= 0; i--, j++) {
            // Subtracting 48, the code of '0', turns a digit character into its value.
            int k = charArray[i] - 48;
            String step1 = "step 1-->k:" + k;
            // j counts from the rightmost payload digit, so that digit and every second one to its
            // left are doubled.
            if (j % 2 == 0) // 偶数位
            {
                k *= 2;
                String step2 = "step 2-->k:" + k;
                // Folds a doubled value into the sum of its digits: 16 becomes 1 + 6 = 7.
                k = k / 10 + k % 10;
                String step3 = "step 3-->k:" + k;
            }
            luhmSum += k;
            String step4 = "step 4-->luhmSum:" + luhmSum;
        }
        // The check digit is 10 minus the sum mod 10, or '0' when the sum is already a multiple of
        // 10.
        cDigit = (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
        checkDigit = cDigit;
        return (checkDigit != 'N') && (cardNumber.charAt(cardNumber.length() - 1) == checkDigit);
    }

    // 是否以拉丁字符以外的字母结尾
    public static boolean endsWithNonAsciiLetter(String source) {
        // Returns true only when the last character is a letter outside ASCII a-z and A-Z: "abc中"
        // is true, while "abc1" and "ab!" are false.
        boolean result = false;
        if (source == null || source.length() <= 0)
            return result;

        char end = '0';
        char a = 'a';
        char z = 'z';
        char A = 'A';
        char Z = 'Z';

        int index = source.length() - 1;
        if (index < 0)
            return result;

        char c = source.charAt(index);
        if (c >= end && c <= '9' || c >= a && c <= z || c >= A && c <= Z) {
            result = false;
        } else {
            if (Character.isLetter(c))
                return true;
        }
        return result;
    }

    // 判断是否全部为中文字符或中文标点
    public static boolean isChineseText(String text) {
        old:
        {
            // Breaking out of the labelled block skips return true, so a single character outside
            // the listed Unicode blocks gives false. "你好，" is true because the full-width comma
            // falls in HALFWIDTH_AND_FULLWIDTH_FORMS; "ab" is false.
            char[] chars = text.toCharArray();
            for (int i = 0; i < text.length(); i++) {
                Character.UnicodeBlock ub = Character.UnicodeBlock.of(chars[i]);
                if ((ub != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                        && (ub != Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
                        && (ub != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
                        && (ub != Character.UnicodeBlock.GENERAL_PUNCTUATION)
                        && (ub != Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION)
                        && (ub != Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)) {
                    break old;
                }
            }
            return true;
        }
        return false;
    }

    // 字符串是否含有中文标点
    public static boolean containsChinesePunctuation(String text) {
        // Also counts the ASCII "-" and "@", so "a-b" returns true.
        return text.contains("，") || text.contains("。") || text.contains("：") || text.contains("“") ||
                text.contains("（") || text.contains("）") || text.contains("-") ||
                text.contains("、") || text.contains("@") ||
                text.contains("！") || text.contains("？");
    }
}
