/*
 * Group-D switches as static queries on the inherited ConfigGate.isAllowed. There are forty-three
 * numbered options, each passing its own group-D code from IdCodes, followed by named aliases.
 * Each alias simply returns one numbered option: Cs names use options 01 to 12, Dota and Kog use
 * 13 and 14, and Lol names use 15 to 25. An alias and its option therefore always agree. There is
 * no per-match key switch and no league filter, and every call asks isAllowed again.
 */
package app.feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * 配置开关集合。
 */
public class FlagGroupD extends ConfigGate {

    public static boolean isOption01() {
        // Codes are fetched from IdCodes on each call, so the class holds no state and no copy of
        // them.
        return isAllowed(IdCodes.groupDOption01Code());
    }

    public static boolean isOption02() {
        return isAllowed(IdCodes.groupDOption02Code());
    }

    public static boolean isOption03() {
        return isAllowed(IdCodes.groupDOption03Code());
    }

    public static boolean isOption04() {
        return isAllowed(IdCodes.groupDOption04Code());
    }

    public static boolean isOption05() {
        return isAllowed(IdCodes.groupDOption05Code());
    }

    public static boolean isOption06() {
        return isAllowed(IdCodes.groupDOption06Code());
    }

    public static boolean isOption07() {
        return isAllowed(IdCodes.groupDOption07Code());
    }

    public static boolean isOption08() {
        return isAllowed(IdCodes.groupDOption08Code());
    }

    public static boolean isOption09() {
        return isAllowed(IdCodes.groupDOption09Code());
    }

    public static boolean isOption10() {
        return isAllowed(IdCodes.groupDOption10Code());
    }

    public static boolean isOption11() {
        return isAllowed(IdCodes.groupDOption11Code());
    }

    public static boolean isOption12() {
        return isAllowed(IdCodes.groupDOption12Code());
    }

    public static boolean isOption13() {
        return isAllowed(IdCodes.groupDOption13Code());
    }

    public static boolean isOption14() {
        return isAllowed(IdCodes.groupDOption14Code());
    }

    public static boolean isOption15() {
        return isAllowed(IdCodes.groupDOption15Code());
    }

    public static boolean isOption16() {
        return isAllowed(IdCodes.groupDOption16Code());
    }

    public static boolean isOption17() {
        return isAllowed(IdCodes.groupDOption17Code());
    }

    public static boolean isOption18() {
        return isAllowed(IdCodes.groupDOption18Code());
    }

    public static boolean isOption19() {
        return isAllowed(IdCodes.groupDOption19Code());
    }

    public static boolean isOption20() {
        return isAllowed(IdCodes.groupDOption20Code());
    }

    public static boolean isOption21() {
        return isAllowed(IdCodes.groupDOption21Code());
    }

    public static boolean isOption22() {
        return isAllowed(IdCodes.groupDOption22Code());
    }

    public static boolean isOption23() {
        return isAllowed(IdCodes.groupDOption23Code());
    }

    public static boolean isOption24() {
        return isAllowed(IdCodes.groupDOption24Code());
    }

    public static boolean isOption25() {
        return isAllowed(IdCodes.groupDOption25Code());
    }

    public static boolean isOption26() {
        return isAllowed(IdCodes.groupDOption26Code());
    }

    public static boolean isOption27() {
        return isAllowed(IdCodes.groupDOption27Code());
    }

    public static boolean isOption28() {
        return isAllowed(IdCodes.groupDOption28Code());
    }

    public static boolean isOption29() {
        return isAllowed(IdCodes.groupDOption29Code());
    }

    public static boolean isOption30() {
        return isAllowed(IdCodes.groupDOption30Code());
    }

    public static boolean isOption31() {
        return isAllowed(IdCodes.groupDOption31Code());
    }

    public static boolean isOption32() {
        return isAllowed(IdCodes.groupDOption32Code());
    }

    public static boolean isOption33() {
        return isAllowed(IdCodes.groupDOption33Code());
    }

    public static boolean isOption34() {
        return isAllowed(IdCodes.groupDOption34Code());
    }

    public static boolean isOption35() {
        return isAllowed(IdCodes.groupDOption35Code());
    }

    public static boolean isOption36() {
        return isAllowed(IdCodes.groupDOption36Code());
    }

    public static boolean isOption37() {
        return isAllowed(IdCodes.groupDOption37Code());
    }

    public static boolean isOption38() {
        return isAllowed(IdCodes.groupDOption38Code());
    }

    public static boolean isOption39() {
        return isAllowed(IdCodes.groupDOption39Code());
    }

    public static boolean isOption40() {
        return isAllowed(IdCodes.groupDOption40Code());
    }

    public static boolean isOption41() {
        return isAllowed(IdCodes.groupDOption41Code());
    }

    public static boolean isOption42() {
        return isAllowed(IdCodes.groupDOption42Code());
    }

    public static boolean isOption43() {
        // Options 26 to 43 have no named alias in this class; callers reach them only by number.
        return isAllowed(IdCodes.groupDOption43Code());
    }

    /**
     * The switches below are named only where they are read; this class has them as numbered
     * options, and which option each name stands for is not known. Each takes its own option that
     * no caller reads by number, in order.
     */
    public static boolean isCsAnimEnabled() {
        // The alias reads exactly the code of option 01. Moving this name to another option means
        // changing only the number returned here.
        return isOption01();
    }

    public static boolean isCsChatEnabled() {
        return isOption02();
    }

    public static boolean isCsDataEnabled() {
        return isOption03();
    }

    /**
     * isCsEnabled is option 04 alone and does not combine the other Cs switches. For example,
     * isCsLiveEnabled can be true while this is false, so callers needing both must check each.
     */
    public static boolean isCsEnabled() {
        return isOption04();
    }

    public static boolean isCsLeagueEnabled() {
        return isOption05();
    }

    public static boolean isCsLiveEnabled() {
        return isOption06();
    }

    public static boolean isCsLogEnabled() {
        return isOption07();
    }

    public static boolean isCsMapEnabled() {
        return isOption08();
    }

    /**
     * Aliases return at once with no match key, so per-match league blocking applies to none of
     * them.
     */
    public static boolean isCsOddsEnabled() {
        return isOption09();
    }

    public static boolean isCsOutsEnabled() {
        return isOption10();
    }

    public static boolean isCsPlayerEnabled() {
        return isOption11();
    }

    public static boolean isCsVideoEnabled() {
        return isOption12();
    }

    /**
     * Dota and Kog each have a single switch here, options 13 and 14, with no sub-feature names.
     */
    public static boolean isDotaEnabled() {
        return isOption13();
    }

    public static boolean isKogEnabled() {
        return isOption14();
    }

    public static boolean isLolAnimEnabled() {
        return isOption15();
    }

    public static boolean isLolChatEnabled() {
        return isOption16();
    }

    public static boolean isLolDataEnabled() {
        return isOption17();
    }

    /**
     * Like isCsEnabled, the Lol master name is its own option 18 and is not combined with the
     * other Lol switches.
     */
    public static boolean isLolEnabled() {
        return isOption18();
    }

    public static boolean isLolLeagueEnabled() {
        return isOption19();
    }

    public static boolean isLolLineupEnabled() {
        return isOption20();
    }

    public static boolean isLolLiveEnabled() {
        return isOption21();
    }

    public static boolean isLolOddsEnabled() {
        return isOption22();
    }

    public static boolean isLolOutsEnabled() {
        return isOption23();
    }

    public static boolean isLolPlayerEnabled() {
        return isOption24();
    }

    /**
     * This is the last alias, on option 25. A new alias needs an isOptionNN with its IdCodes code
     * above and a forward to it here.
     */
    public static boolean isLolVideoEnabled() {
        return isOption25();
    }
}
