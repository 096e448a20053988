package util;

import com.talvitia.sports.common.utils.JsonUtils2;

/**
 * The vivo conversion report travels as the JSON of the upload object.
 */
public class VivoParamsBuilder {

    public static String build(Object upload) {
        return JsonUtils2.toJson(upload);
    }
}
