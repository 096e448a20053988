package skinprefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The skin engine's stored settings: the name of the applied skin and the type of the strategy
 * that loaded it (-1: none). Setters collect changes until commit() writes them.
 */
public class SkinSettings {

    private static final String FILE_NAME = "skin_settings";
    private static final String KEY_SKIN_NAME = "skin_name";
    private static final String KEY_STRATEGY_TYPE = "skin_strategy_type";

    private static volatile SkinSettings instance;

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private SkinSettings(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Opens the settings; later calls keep the first instance. */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (SkinSettings.class) {
                if (instance == null) {
                    instance = new SkinSettings(context);
                }
            }
        }
    }

    public static SkinSettings getInstance() {
        return instance;
    }

    public String getSkinName() {
        return preferences.getString(KEY_SKIN_NAME, "");
    }

    public int getStrategyType() {
        return preferences.getInt(KEY_STRATEGY_TYPE, -1);
    }

    public SkinSettings setSkinName(String skinName) {
        editor().putString(KEY_SKIN_NAME, skinName);
        return this;
    }

    public SkinSettings setStrategyType(int strategyType) {
        editor().putInt(KEY_STRATEGY_TYPE, strategyType);
        return this;
    }

    public void commit() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }
}
