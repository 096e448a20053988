package bank;

import com.talvitia.sports.R;

/**
 * Card art for a withdrawal bank account, chosen from the bank's name: the card background takes
 * the colour family of the bank (red, blue or green; red when the name is unknown), the icon is the
 * common bank badge.
 */
public class BankIconUtils {

    private static final String[] BLUE_BANKS = {"建设", "交通", "浦发", "兴业", "光大", "民生"};
    private static final String[] GREEN_BANKS = {"农业", "邮政", "邮储"};

    public static int getBankBackground(String bankName) {
        if (contains(bankName, BLUE_BANKS)) {
            return R.drawable.bank_card_bg_blue;
        }
        if (contains(bankName, GREEN_BANKS)) {
            return R.drawable.bank_card_bg_green;
        }
        return R.drawable.bank_card_bg_red;
    }

    public static int getBankIcon(String bankName) {
        return R.drawable.bank_icon_default;
    }

    private static boolean contains(String bankName, String[] keys) {
        if (bankName == null) {
            return false;
        }
        for (String key : keys) {
            if (bankName.contains(key)) {
                return true;
            }
        }
        return false;
    }
}
