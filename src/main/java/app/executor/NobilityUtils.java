package app.executor;

import androidx.annotation.DrawableRes;

import com.talvitia.sports.baselib.widget.chat.NobleBadgeMapper;

/**
 * Noble levels 1 to 5, from knight to emperor, with their names, badges and animation assets.
 * Level 0 or an unknown level means "not noble": no name, no badge (0).
 */
public class NobilityUtils {

    private static final String[] NOBLE_NAMES = {"骑士", "子爵", "侯爵", "公爵", "皇帝"};

    private static boolean isNobleLevel(int level) {
        return level >= 1 && level <= NOBLE_NAMES.length;
    }

    public static String getNobleTitle(int level) {
        return isNobleLevel(level) ? NOBLE_NAMES[level - 1] : "";
    }

    public static String getNobilityName(int level) {
        return getNobleTitle(level);
    }

    @DrawableRes
    public static int getNobleIconRes(int level) {
        return isNobleLevel(level) ? NobleBadgeMapper.getBadgeRes(NOBLE_NAMES[level - 1]) : 0;
    }

    @DrawableRes
    public static int getNobleResId(int level) {
        return getNobleIconRes(level);
    }

    /**
     * The badge of the level, or -1 when the level is not a noble one.
     */
    @DrawableRes
    public static int getNobilityIcon(int level) {
        return isNobleLevel(level) ? getNobleIconRes(level) : -1;
    }

    /**
     * The level's entrance animation in the assets, also the key it is cached under.
     */
    public static String getNobleKey(int level) {
        return "noble_" + level + ".svga";
    }

    /**
     * The tree has no per-level background art, so no background (0) is set.
     */
    @DrawableRes
    public static int getNobleBgRes(int level, boolean landscape) {
        return 0;
    }

    @DrawableRes
    public static int getNobleMarqueeBgRes(int level) {
        return 0;
    }
}
