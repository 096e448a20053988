package app.community.util;

import com.talvitia.sports.baselib.utils.DensityUtils;

/**
 * 功能：尺寸相关的辅助方法
 **/

public class DimensionHelper {
    /**
     * 将dp转换成px
     */
    public static float dpToPx(float dp) {
        // Delegates to DensityUtils and returns pixels as a float.
        return DensityUtils.dp2px(dp);
    }
}
