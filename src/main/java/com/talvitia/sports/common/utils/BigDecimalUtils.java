/*
 * Does decimal arithmetic on values of any type: each value is turned into text with
 * String.valueOf, parsed as a BigDecimal, and the result comes back as a string. Any parse or
 * arithmetic failure, such as a null or non-numeric argument or division by zero, is printed and
 * turned into "0", so callers cannot tell a failure from a real zero. Only a negative scale given
 * to one of the dividing methods throws.
 */
package com.talvitia.sports.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtils {

    /**
     * 除法：设置小数，无格式化
     *
     * @param divisor  被除数
     * @param dividend 除数
     * @param scale    小数点后位数
     * @return divisor / dividend : 除数不能为0
     */
    public static String divideWithScale(Object divisor, Object dividend, int scale) {
        String result = "0";
        // This check sits outside the try, so a bad scale reaches the caller as an exception
        // instead of being turned into "0".
        if(scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        try {
            BigDecimal b1 = new BigDecimal(String.valueOf(divisor));
            BigDecimal b2 = new BigDecimal(String.valueOf(dividend));
            // With half-up rounding, divideWithScale(2, 3, 2) gives "0.67", while
            // divideWithScale(1, 0, 2) fails and returns "0".
            result = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        }
        return result;
    }

    /**
     * @Title：multiplyWithScale
     * @Description: 乘法，按 HALF_DOWN 舍入
     */
    public static String multiplyWithScale(Object v1,Object v2,int scale){

        String result = "0";
        try {
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(String.valueOf(v2));
            BigDecimal multiply = b1.multiply(b2);
            // HALF_DOWN rounds an exact half toward zero, so 1.5 × 0.5 = 0.75 gives "0.7" at scale
            // 1, while 0.751 gives "0.8". The scale is not checked here.
            BigDecimal bigDecimal = multiply.setScale(scale, RoundingMode.HALF_DOWN);
            result = bigDecimal.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        }
        return result;
    }

    /**
     * 除以1，保留指定位数小数，直接去除后面的小数
     */
    public static String truncateDivideByOne(Object v1, int scale) {
        String result = "0";
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        try {
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(1);
            // ROUND_DOWN cuts toward zero: 2.789 at scale 2 gives "2.78" and -2.789 gives "-2.78".
            result = b1.divide(b2, scale, BigDecimal.ROUND_DOWN).toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        }
        return result;
    }

    /**
     * 除以1，保留指定位数小数
     */
    public static String roundDivideByOne(Object v1, int scale) {
        String result = "0";
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        try {
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(1);
            // Half-up rounding, so 2.785 at scale 2 gives "2.79".
            result = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        }
        return result;
    }

    /**
     * 减法
     */
    public static String divide(Object divisor, Object dividend, int scale) {
        // Divides by delegating to divideWithScale, so the same scale check and "0" fallback
        // apply.
        return divideWithScale(divisor, dividend, scale);
    }

    public static String multiply(Object v1, Object v2, int scale) {
        return multiplyWithScale(v1, v2, scale);
    }

    /**
     * There is no rounding or scale argument; the result keeps the larger scale of the two inputs,
     * so 5.50 − 1.2 gives "4.30".
     */
    public static String subtract2(Object v1, Object v2) {
        String result = "0";
        try {
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(String.valueOf(v2));
            result = b1.subtract(b2).toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        }
        return result;
    }




}
