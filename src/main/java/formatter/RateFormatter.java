package formatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Win rates, which the server sends as percentages: at most one decimal and a "%" sign, e.g. 62.5
 * gives "62.5%" and 60.0 gives "60%".
 */
public class RateFormatter {

    public static String format(double rate) {
        BigDecimal value = BigDecimal.valueOf(rate).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros();
        return value.toPlainString() + "%";
    }
}
