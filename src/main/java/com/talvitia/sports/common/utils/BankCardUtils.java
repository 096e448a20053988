package com.talvitia.sports.common.utils;

/**
 * Checks a bank card number as typed: 13 to 19 digits (spaces ignored) passing the Luhn check
 * digit.
 */
public class BankCardUtils {

    public static boolean isValidBankCard(CharSequence input) {
        if (input == null) {
            return false;
        }
        String number = input.toString().replace(" ", "");
        if (number.length() < 13 || number.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
