/*
 * Holds one reported action and writes it into a JSONObject. The constructor sets every optional
 * field to unset, meaning -1 or null. populateJson always writes actionType, and writes each
 * numeric or text field only when it holds a real value. ext_params and actionName are handed to
 * JsonHelper unconditionally.
 */
package app.stats;

import android.text.TextUtils;

import app.json.JsonHelper;

import org.json.JSONObject;

public class ActionReport {

    /**
     * Fixed at construction; it is the only key that populateJson writes with no check.
     */
    public final String actionType;
    public long gameDuration;
    public String gameRoleName;
    public int gameGrade;
    public int vipLevel;
    public JSONObject extParams;
    public int serverType;
    public double purchaseAmount;
    public String actionName;

    public ActionReport(String actionType) {
        this.actionType = actionType;
        purchaseAmount = -1;
        gameDuration = -1;
        gameRoleName = null;
        gameGrade = -1;
        vipLevel = -1;
        serverType = -1;
        extParams = null;
        actionName = null;
    }

    public static void populateJson(JSONObject json, ActionReport packet) {
        JsonHelper.putString(json, "actionType", packet.actionType);
        // A purchaseAmount of 0 is written because the check is >= 0, whereas duration, grade, VIP
        // level and server type must be above 0, so a 0 there is dropped just like the -1 default.
        if (packet.purchaseAmount >= 0) {
            JsonHelper.putNumber(json, "purchaseAmount", packet.purchaseAmount);
        }
        if (packet.gameDuration > 0) {
            JsonHelper.putNumber(json, "gameDuration", packet.gameDuration);
        }
        // A null or empty role name is skipped.
        if (!TextUtils.isEmpty(packet.gameRoleName)) {
            JsonHelper.putString(json, "gameRoleName", packet.gameRoleName);
        }
        if (packet.gameGrade > 0) {
            JsonHelper.putNumber(json, "gameGrade", packet.gameGrade);
        }
        if (packet.vipLevel > 0) {
            JsonHelper.putNumber(json, "vipLevel", packet.vipLevel);
        }
        if (packet.serverType > 0) {
            // This key is written in snake case as "server_type", unlike the camelCase keys above,
            // so readers must use that spelling.
            JsonHelper.putNumber(json, "server_type", packet.serverType);
        }
        JsonHelper.putObject(json, "ext_params", packet.extParams);
        JsonHelper.putString(json, "actionName", packet.actionName);
    }
}
