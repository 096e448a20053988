/*
 * Helpers for a list of adapter items in which only MatchScheduleScoreBean entries are counted and
 * ordered by their dataType. Other item types are left out of the counts and pushed behind the
 * beans when sorting. Both methods accept a null list and then return zeros or do nothing.
 */
package app.schedule2;

import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MatchScheduleUtils {

    /**
     * Returns five counts in a fixed order: total beans, then dataType 2, 1, 3 and 4. For example,
     * beans with types 2, 2 and 5 give {3, 2, 0, 0, 0}, since the total counts beans of any type.
     */
    public static int[] countByDataType(List<MultiItemEntity> data) {
        int total = 0, type2Count = 0, type1Count = 0, type3Count = 0, type4Count = 0;

        if (data != null) {
            for (MultiItemEntity scoreItem : data) {
                if (scoreItem instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean item = (MatchScheduleScoreBean) scoreItem;
                    switch (item.getDataType()) {
                        case 1:
                            type1Count++;
                            break;
                        case 2:
                            type2Count++;
                            break;
                        case 3:
                            type3Count++;
                            break;
                        case 4:
                            type4Count++;
                            break;
                        default:
                            break;
                    }
                    total++;
                }
            }
        }

        return new int[]{total, type2Count, type1Count, type3Count, type4Count};
    }

    /**
     * Sorts in place with Collections.sort, which is stable, so items that compare equal keep
     * their relative order.
     */
    public static void sortByDataType(List<MultiItemEntity> data) {
        if (data == null) return;

        // 根据dataType进行排序，将dataType=2的数据排在最上面
        Collections.sort(data, new Comparator<MultiItemEntity>() {
            @Override
            public int compare(MultiItemEntity item1, MultiItemEntity item2) {
                // Worked order: beans with types 3, 2, 1 end up as 2, 1, 3, because type 2 wins
                // any pairing and all other beans compare by subtracting their dataType values.
                if (item1 instanceof MatchScheduleScoreBean && item2 instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean o1 = (MatchScheduleScoreBean) item1;
                    MatchScheduleScoreBean o2 = (MatchScheduleScoreBean) item2;
                    
                    // 优先级排序：dataType=2排在最前面，其他按dataType升序
                    if (o1.dataType == 2 && o2.dataType != 2) {
                        return -1; // o1排在前面
                    } else if (o1.dataType != 2 && o2.dataType == 2) {
                        return 1; // o2排在前面
                    } else {
                        // 两者都是dataType=2或都不是，按dataType升序
                        return o1.dataType - o2.dataType;
                    }
                }
                // Beans come before other items; two items that are not beans count as equal.
                if (item1 instanceof MatchScheduleScoreBean) return -1;
                if (item2 instanceof MatchScheduleScoreBean) return 1;
                return 0; // 如果类型不匹配，保持原始顺序
            }
        });
    }

}
