/*
 * Eagerly created process-wide singleton that keeps the latest label list in memory and mirrors it
 * as JSON under key "NewLableBeans" in MmkvStore. A serialization or storage failure is printed,
 * and the in-memory list is still updated.
 */
package app.config;

import com.talvitia.sports.common.api.bean.NewLableBean;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.JsonUtils2;

import java.util.List;

public class LabelCache {

    private static LabelCache instance = new LabelCache();
    private List<NewLableBean> labels;

    private LabelCache() {
    }

    public static LabelCache getInstance() {
        return instance;
    }

    public void saveLabels(List<NewLableBean> labels) {
        this.labels = labels;

        try {
            MmkvStore.putString("NewLableBeans", JsonUtils2.toJson(labels));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
