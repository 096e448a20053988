/*
 * Returns fixed identifier strings from stateless static methods; two getters return another
 * getter's value, and the rest return literals. The numeric codes come in letter groups. Each
 * uppercase letter A to Z and lowercase a to z has a base getter plus 0 and 1 variants, and
 * lowercase a to e add a 2 variant. The remaining getters return text equal to part of their own
 * name. These are option codes for groups A to G, key codes for groups A, B, E and G, and nine
 * single codes at the end.
 */
package app.ids;

public class IdCodes {

    /**
     * 获取标识
     */
    public static String getCodeA() {
        // Codes are Strings, so callers compare them with equals; "13" and "013" are different
        // codes even though both parse to the int 13.
        return "13";
    }

    /**
     * Variant values are not derived from the base: A is "13" while A0 is "330" and A1 is "311",
     * so each variant has to be read from its own getter.
     */
    public static String getCodeA0() {
        return "330";
    }

    public static String getCodeA1() {
        return "311";
    }

    public static String getCodeB() {
        // B's base "12" is one below A's "13", and C is "14" while D is "17", so base codes do not
        // follow letter order.
        return "12";
    }

    public static String getCodeB0() {
        return "332";
    }

    public static String getCodeB1() {
        return "287";
    }

    public static String getCodeC() {
        return "14";
    }

    public static String getCodeC0() {
        return "333";
    }

    public static String getCodeC1() {
        return "254";
    }

    public static String getCodeD() {
        return "17";
    }

    public static String getCodeD0() {
        return "335";
    }

    public static String getCodeD1() {
        // D1 returns the one-digit "8" beside D's "17" and D0's "335", so the length of a code
        // cannot tell a base from a variant.
        return "8";
    }

    public static String getCodeE() {
        return "11";
    }

    public static String getCodeE0() {
        return "328";
    }

    public static String getCodeE1() {
        return "273";
    }

    public static String getCodeF() {
        return "16";
    }

    public static String getCodeF0() {
        return "334";
    }

    public static String getCodeF1() {
        return "277";
    }

    public static String getCodeG() {
        return "18";
    }

    public static String getCodeG0() {
        return "338";
    }

    public static String getCodeG1() {
        return "276";
    }

    public static String getCodeH() {
        // H's base "3" is a single digit, unlike the two-digit bases of the letters around it.
        return "3";
    }

    public static String getCodeH0() {
        return "295";
    }

    public static String getCodeH1() {
        return "274";
    }

    public static String getCodeI() {
        return "49";
    }

    public static String getCodeI0() {
        return "307";
    }

    public static String getCodeI1() {
        return "275";
    }

    public static String getCodeJ() {
        return "60";
    }

    public static String getCodeJ0() {
        return "298";
    }

    public static String getCodeJ1() {
        return "278";
    }

    public static String getCodeK() {
        return "59";
    }

    public static String getCodeK0() {
        return "303";
    }

    public static String getCodeK1() {
        // K1 returns "4", below K's base "59", so variants are not always larger than their base.
        return "4";
    }

    public static String getCodeL() {
        return "48";
    }

    public static String getCodeL0() {
        return "305";
    }

    public static String getCodeL1() {
        return "366";
    }

    public static String getCodeM() {
        return "55";
    }

    public static String getCodeM0() {
        return "299";
    }

    public static String getCodeM1() {
        return "229";
    }

    public static String getCodeN() {
        return "56";
    }

    public static String getCodeN0() {
        return "302";
    }

    public static String getCodeN1() {
        return "368";
    }

    public static String getCodeO() {
        return "51";
    }

    public static String getCodeO0() {
        return "297";
    }

    public static String getCodeO1() {
        return "380";
    }

    public static String getCodeP() {
        return "78";
    }

    public static String getCodeP0() {
        return "301";
    }

    public static String getCodeP1() {
        // P1 to U1 are all two-digit ("73", "68", "30", "31", "29", "67"), so the 1 variants mix
        // one-, two- and three-digit values.
        return "73";
    }

    public static String getCodeQ() {
        return "52";
    }

    public static String getCodeQ0() {
        return "306";
    }

    public static String getCodeQ1() {
        return "68";
    }

    public static String getCodeR() {
        return "76";
    }

    public static String getCodeR0() {
        return "300";
    }

    public static String getCodeR1() {
        return "30";
    }

    public static String getCodeS() {
        return "53";
    }

    public static String getCodeS0() {
        // S0 and T0 ("10" and "6") are the only uppercase 0 variants outside 256 to 338, so no
        // range check can pick out a 0 variant.
        return "10";
    }

    public static String getCodeS1() {
        return "31";
    }

    public static String getCodeT() {
        return "54";
    }

    public static String getCodeT0() {
        return "6";
    }

    public static String getCodeT1() {
        return "29";
    }

    public static String getCodeU() {
        return "79";
    }

    public static String getCodeU0() {
        return "256";
    }

    public static String getCodeU1() {
        return "67";
    }

    public static String getCodeV() {
        return "57";
    }

    public static String getCodeV0() {
        return "260";
    }

    public static String getCodeV1() {
        return "351";
    }

    public static String getCodeW() {
        return "77";
    }

    public static String getCodeW0() {
        return "259";
    }

    public static String getCodeW1() {
        return "348";
    }

    public static String getCodeX() {
        // X's base "236" and Y's "365" are three digits, the same size as many variants, so bases
        // and variants share a value range.
        return "236";
    }

    public static String getCodeX0() {
        return "257";
    }

    public static String getCodeX1() {
        return "353";
    }

    public static String getCodeY() {
        return "365";
    }

    public static String getCodeY0() {
        return "258";
    }

    public static String getCodeY1() {
        return "5";
    }

    public static String getCodeZ() {
        return "50";
    }

    public static String getCodeZ0() {
        return "261";
    }

    public static String getCodeZ1() {
        return "66";
    }

    public static String getCodeLowerA() {
        // Lowercase groups start here; a to e carry a 2 variant as well, so LowerA has four
        // getters where each uppercase letter has three.
        return "2";
    }

    public static String getCodeLowerA0() {
        return "350";
    }

    public static String getCodeLowerA1() {
        return "262";
    }

    public static String getCodeLowerA2() {
        // LowerA2 to LowerD2 return "63", "62", "65" and "64", two-digit values beside the
        // three-digit 0 and 1 variants of the same letters.
        return "63";
    }

    public static String getCodeLowerB() {
        return "290";
    }

    public static String getCodeLowerB0() {
        return "349";
    }

    public static String getCodeLowerB1() {
        return "263";
    }

    public static String getCodeLowerB2() {
        return "62";
    }

    public static String getCodeLowerC() {
        return "238";
    }

    public static String getCodeLowerC0() {
        return "381";
    }

    public static String getCodeLowerC1() {
        return "245";
    }

    public static String getCodeLowerC2() {
        return "65";
    }

    public static String getCodeLowerD() {
        return "46";
    }

    public static String getCodeLowerD0() {
        return "293";
    }

    public static String getCodeLowerD1() {
        return "246";
    }

    public static String getCodeLowerD2() {
        return "64";
    }

    public static String getCodeLowerE() {
        return "44";
    }

    public static String getCodeLowerE0() {
        return "294";
    }

    public static String getCodeLowerE1() {
        return "249";
    }

    public static String getCodeLowerE2() {
        // LowerE2 is the only negative code; -11800003 lies inside Java's int range, whose minimum
        // is -2147483648, so Integer.parseInt accepts it, but any check that expects non-negative
        // codes would reject it.
        return "-11800003";
    }

    public static String getCodeLowerF() {
        return "43";
    }

    public static String getCodeLowerF0() {
        // LowerF0 returns "1", and LowerF has no 2 variant, so the 2 variants stop after LowerE.
        return "1";
    }

    public static String getCodeLowerF1() {
        // Returns whatever LowerB0 returns, currently "349", so the two always match and editing
        // LowerB0 changes LowerF1 as well.
        return getCodeLowerB0();
    }

    public static String getCodeLowerG() {
        return "45";
    }

    public static String getCodeLowerG0() {
        return "279";
    }

    public static String getCodeLowerG1() {
        return "247";
    }

    public static String getCodeLowerH() {
        return "75";
    }

    public static String getCodeLowerH0() {
        return "283";
    }

    public static String getCodeLowerH1() {
        return "318";
    }

    public static String getCodeLowerI() {
        return "70";
    }

    public static String getCodeLowerI0() {
        return "282";
    }

    public static String getCodeLowerI1() {
        return "326";
    }

    public static String getCodeLowerJ() {
        return "33";
    }

    public static String getCodeLowerJ0() {
        return "280";
    }

    public static String getCodeLowerJ1() {
        return "320";
    }

    public static String getCodeLowerK() {
        return "34";
    }

    public static String getCodeLowerK0() {
        return "281";
    }

    public static String getCodeLowerK1() {
        return "323";
    }

    public static String getCodeLowerL() {
        return "32";
    }

    public static String getCodeLowerL0() {
        return "284";
    }

    public static String getCodeLowerL1() {
        return "324";
    }

    public static String getCodeLowerM() {
        return "69";
    }

    public static String getCodeLowerM0() {
        // LowerM0 returns the one-digit "7" while its neighbours' 0 variants are three digits,
        // like S0 and T0 in the uppercase groups.
        return "7";
    }

    public static String getCodeLowerM1() {
        return "321";
    }

    public static String getCodeLowerN() {
        return "26";
    }

    public static String getCodeLowerN0() {
        return "265";
    }

    public static String getCodeLowerN1() {
        return "322";
    }

    public static String getCodeLowerO() {
        return "22";
    }

    public static String getCodeLowerO0() {
        return "269";
    }

    public static String getCodeLowerO1() {
        return "319";
    }

    public static String getCodeLowerP() {
        return "28";
    }

    public static String getCodeLowerP0() {
        return "252";
    }

    public static String getCodeLowerP1() {
        return "325";
    }

    public static String getCodeLowerQ() {
        return "23";
    }

    public static String getCodeLowerQ0() {
        // Returns whatever LowerA0 returns, currently "350", tying the two codes together the same
        // way LowerF1 is tied to LowerB0.
        return getCodeLowerA0();
    }

    public static String getCodeLowerQ1() {
        return "296";
    }

    public static String getCodeLowerR() {
        return "21";
    }

    public static String getCodeLowerR0() {
        return "268";
    }

    public static String getCodeLowerR1() {
        return "317";
    }

    public static String getCodeLowerS() {
        return "24";
    }

    public static String getCodeLowerS0() {
        return "266";
    }

    public static String getCodeLowerS1() {
        return "309";
    }

    public static String getCodeLowerT() {
        return "20";
    }

    public static String getCodeLowerT0() {
        return "267";
    }

    public static String getCodeLowerT1() {
        return "314";
    }

    public static String getCodeLowerU() {
        return "27";
    }

    public static String getCodeLowerU0() {
        return "270";
    }

    public static String getCodeLowerU1() {
        return "315";
    }

    public static String getCodeLowerV() {
        // LowerV's base "352" and LowerW's "285" are three digits, unlike the two-digit lowercase
        // bases around them.
        return "352";
    }

    public static String getCodeLowerV0() {
        return "327";
    }

    public static String getCodeLowerV1() {
        return "310";
    }

    public static String getCodeLowerW() {
        return "285";
    }

    public static String getCodeLowerW0() {
        return "339";
    }

    public static String getCodeLowerW1() {
        return "313";
    }

    public static String getCodeLowerX() {
        return "15";
    }

    public static String getCodeLowerX0() {
        return "329";
    }

    public static String getCodeLowerX1() {
        return "308";
    }

    public static String getCodeLowerY() {
        return "71";
    }

    public static String getCodeLowerY0() {
        return "336";
    }

    public static String getCodeLowerY1() {
        return "312";
    }

    public static String getCodeLowerZ() {
        return "19";
    }

    public static String getCodeLowerZ0() {
        return "337";
    }

    public static String getCodeLowerZ1() {
        // LowerZ1 is the last numeric code; every getter after it returns name text, not digits.
        return "316";
    }

    /**
     * The codes below are named only where they are read (the FlagGroup and FeatureGate
     * switches); this class never had their values. Until they are known each returns its own
     * name, which no menu item carries, so ConfigGate.isAllowed gives the menu's default (shown).
     */
    public static String groupAKeyCode() {
        // Group A has a key getter and options 01 to 11; option numbers are zero-padded, so option
        // 1 returns "groupAOption01", not "groupAOption1".
        return "groupAKey";
    }

    public static String groupAOption01Code() {
        return "groupAOption01";
    }

    public static String groupAOption02Code() {
        return "groupAOption02";
    }

    public static String groupAOption03Code() {
        return "groupAOption03";
    }

    public static String groupAOption04Code() {
        return "groupAOption04";
    }

    public static String groupAOption05Code() {
        return "groupAOption05";
    }

    public static String groupAOption06Code() {
        return "groupAOption06";
    }

    public static String groupAOption07Code() {
        return "groupAOption07";
    }

    public static String groupAOption08Code() {
        return "groupAOption08";
    }

    public static String groupAOption09Code() {
        return "groupAOption09";
    }

    public static String groupAOption10Code() {
        return "groupAOption10";
    }

    public static String groupAOption11Code() {
        return "groupAOption11";
    }

    public static String groupBKeyCode() {
        // Group B has a key and 15 options; each returned text is the method name without its Code
        // suffix, so groupBOption15Code gives "groupBOption15".
        return "groupBKey";
    }

    public static String groupBOption01Code() {
        return "groupBOption01";
    }

    public static String groupBOption02Code() {
        return "groupBOption02";
    }

    public static String groupBOption03Code() {
        return "groupBOption03";
    }

    public static String groupBOption04Code() {
        return "groupBOption04";
    }

    public static String groupBOption05Code() {
        return "groupBOption05";
    }

    public static String groupBOption06Code() {
        return "groupBOption06";
    }

    public static String groupBOption07Code() {
        return "groupBOption07";
    }

    public static String groupBOption08Code() {
        return "groupBOption08";
    }

    public static String groupBOption09Code() {
        return "groupBOption09";
    }

    public static String groupBOption10Code() {
        return "groupBOption10";
    }

    public static String groupBOption11Code() {
        return "groupBOption11";
    }

    public static String groupBOption12Code() {
        return "groupBOption12";
    }

    public static String groupBOption13Code() {
        return "groupBOption13";
    }

    public static String groupBOption14Code() {
        return "groupBOption14";
    }

    public static String groupBOption15Code() {
        return "groupBOption15";
    }

    public static String groupCOption01Code() {
        // Group C has options 01 to 06 and no key getter.
        return "groupCOption01";
    }

    public static String groupCOption02Code() {
        return "groupCOption02";
    }

    public static String groupCOption03Code() {
        return "groupCOption03";
    }

    public static String groupCOption04Code() {
        return "groupCOption04";
    }

    public static String groupCOption05Code() {
        return "groupCOption05";
    }

    public static String groupCOption06Code() {
        return "groupCOption06";
    }

    public static String groupDOption01Code() {
        // Group D has no key getter and is the largest group, with options 01 to 43, all following
        // the same padded pattern.
        return "groupDOption01";
    }

    public static String groupDOption02Code() {
        return "groupDOption02";
    }

    public static String groupDOption03Code() {
        return "groupDOption03";
    }

    public static String groupDOption04Code() {
        return "groupDOption04";
    }

    public static String groupDOption05Code() {
        return "groupDOption05";
    }

    public static String groupDOption06Code() {
        return "groupDOption06";
    }

    public static String groupDOption07Code() {
        return "groupDOption07";
    }

    public static String groupDOption08Code() {
        return "groupDOption08";
    }

    public static String groupDOption09Code() {
        return "groupDOption09";
    }

    public static String groupDOption10Code() {
        return "groupDOption10";
    }

    public static String groupDOption11Code() {
        return "groupDOption11";
    }

    public static String groupDOption12Code() {
        return "groupDOption12";
    }

    public static String groupDOption13Code() {
        return "groupDOption13";
    }

    public static String groupDOption14Code() {
        return "groupDOption14";
    }

    public static String groupDOption15Code() {
        return "groupDOption15";
    }

    public static String groupDOption16Code() {
        return "groupDOption16";
    }

    public static String groupDOption17Code() {
        return "groupDOption17";
    }

    public static String groupDOption18Code() {
        return "groupDOption18";
    }

    public static String groupDOption19Code() {
        return "groupDOption19";
    }

    public static String groupDOption20Code() {
        return "groupDOption20";
    }

    public static String groupDOption21Code() {
        return "groupDOption21";
    }

    public static String groupDOption22Code() {
        return "groupDOption22";
    }

    public static String groupDOption23Code() {
        return "groupDOption23";
    }

    public static String groupDOption24Code() {
        return "groupDOption24";
    }

    public static String groupDOption25Code() {
        return "groupDOption25";
    }

    public static String groupDOption26Code() {
        return "groupDOption26";
    }

    public static String groupDOption27Code() {
        return "groupDOption27";
    }

    public static String groupDOption28Code() {
        return "groupDOption28";
    }

    public static String groupDOption29Code() {
        return "groupDOption29";
    }

    public static String groupDOption30Code() {
        return "groupDOption30";
    }

    public static String groupDOption31Code() {
        return "groupDOption31";
    }

    public static String groupDOption32Code() {
        return "groupDOption32";
    }

    public static String groupDOption33Code() {
        return "groupDOption33";
    }

    public static String groupDOption34Code() {
        return "groupDOption34";
    }

    public static String groupDOption35Code() {
        return "groupDOption35";
    }

    public static String groupDOption36Code() {
        return "groupDOption36";
    }

    public static String groupDOption37Code() {
        return "groupDOption37";
    }

    public static String groupDOption38Code() {
        return "groupDOption38";
    }

    public static String groupDOption39Code() {
        return "groupDOption39";
    }

    public static String groupDOption40Code() {
        return "groupDOption40";
    }

    public static String groupDOption41Code() {
        return "groupDOption41";
    }

    public static String groupDOption42Code() {
        return "groupDOption42";
    }

    public static String groupDOption43Code() {
        return "groupDOption43";
    }

    public static String groupEKeyCode() {
        // Group E has a key and 24 options.
        return "groupEKey";
    }

    public static String groupEOption01Code() {
        return "groupEOption01";
    }

    public static String groupEOption02Code() {
        return "groupEOption02";
    }

    public static String groupEOption03Code() {
        return "groupEOption03";
    }

    public static String groupEOption04Code() {
        return "groupEOption04";
    }

    public static String groupEOption05Code() {
        return "groupEOption05";
    }

    public static String groupEOption06Code() {
        return "groupEOption06";
    }

    public static String groupEOption07Code() {
        return "groupEOption07";
    }

    public static String groupEOption08Code() {
        return "groupEOption08";
    }

    public static String groupEOption09Code() {
        return "groupEOption09";
    }

    public static String groupEOption10Code() {
        return "groupEOption10";
    }

    public static String groupEOption11Code() {
        return "groupEOption11";
    }

    public static String groupEOption12Code() {
        return "groupEOption12";
    }

    public static String groupEOption13Code() {
        return "groupEOption13";
    }

    public static String groupEOption14Code() {
        return "groupEOption14";
    }

    public static String groupEOption15Code() {
        return "groupEOption15";
    }

    public static String groupEOption16Code() {
        return "groupEOption16";
    }

    public static String groupEOption17Code() {
        return "groupEOption17";
    }

    public static String groupEOption18Code() {
        return "groupEOption18";
    }

    public static String groupEOption19Code() {
        return "groupEOption19";
    }

    public static String groupEOption20Code() {
        return "groupEOption20";
    }

    public static String groupEOption21Code() {
        return "groupEOption21";
    }

    public static String groupEOption22Code() {
        return "groupEOption22";
    }

    public static String groupEOption23Code() {
        return "groupEOption23";
    }

    public static String groupEOption24Code() {
        return "groupEOption24";
    }

    public static String groupFOption01Code() {
        // Group F has only option 01 and no key getter.
        return "groupFOption01";
    }

    public static String groupGKeyCode() {
        // Group G has a key and 11 options, the same count as group A.
        return "groupGKey";
    }

    public static String groupGOption01Code() {
        return "groupGOption01";
    }

    public static String groupGOption02Code() {
        return "groupGOption02";
    }

    public static String groupGOption03Code() {
        return "groupGOption03";
    }

    public static String groupGOption04Code() {
        return "groupGOption04";
    }

    public static String groupGOption05Code() {
        return "groupGOption05";
    }

    public static String groupGOption06Code() {
        return "groupGOption06";
    }

    public static String groupGOption07Code() {
        return "groupGOption07";
    }

    public static String groupGOption08Code() {
        return "groupGOption08";
    }

    public static String groupGOption09Code() {
        return "groupGOption09";
    }

    public static String groupGOption10Code() {
        return "groupGOption10";
    }

    public static String groupGOption11Code() {
        return "groupGOption11";
    }

    public static String getAnchorTabCode() {
        // These last nine getters drop the get prefix and Code suffix from their names, so
        // getAnchorTabCode gives "anchorTab" and getDeviceSignCode gives "deviceSign".
        return "anchorTab";
    }

    public static String getChannelCode() {
        return "channel";
    }

    public static String getConfigCode() {
        return "config";
    }

    public static String getDeviceSignCode() {
        return "deviceSign";
    }

    public static String getOddsCode() {
        return "odds";
    }

    public static String getPlatformCode() {
        return "platform";
    }

    public static String getPrimaryCode() {
        return "primary";
    }

    public static String getRegionCode() {
        return "region";
    }

    public static String getWebCode() {
        // Like the eight getters before it, this value has no group prefix, so it cannot collide
        // with any group key or option text above.
        return "web";
    }
}
