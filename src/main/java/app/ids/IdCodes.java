package app.ids;

/**
 * Fixed identifier codes returned as decimal strings. Every getter returns a literal except two
 * that delegate to another getter. Because the codes are strings, callers that match them compare
 * text, so "13" and "013" would not be equal.
 */
public class IdCodes {

    /**
     * 获取标识
     */
    public static String getCodeA() {
        return "13";
    }

    public static String getCodeA0() {
        return "330";
    }

    public static String getCodeA1() {
        return "311";
    }

    public static String getCodeB() {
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

    /**
     * For every earlier uppercase letter the bare getter returns one or two digits. For X and Y it
     * returns three digits ("236", "365"), and Z returns to two.
     */
    public static String getCodeX() {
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

    /**
     * From here the names switch to lowercase letters. Letters a through e carry a fourth member
     * suffixed 2, while f through z go back to triples.
     */
    public static String getCodeLowerA() {
        return "2";
    }

    public static String getCodeLowerA0() {
        return "350";
    }

    public static String getCodeLowerA1() {
        return "262";
    }

    public static String getCodeLowerA2() {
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

    /**
     * This is the only negative value in the class and the only one longer than three digits.
     * Converting it to a number needs a signed type wide enough for eight digits.
     */
    public static String getCodeLowerE2() {
        return "-11800003";
    }

    public static String getCodeLowerF() {
        return "43";
    }

    public static String getCodeLowerF0() {
        return "1";
    }

    /**
     * Delegates instead of repeating a literal, so this always returns exactly what getCodeLowerB0
     * returns, currently "349". Changing that getter changes this one too.
     */
    public static String getCodeLowerF1() {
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

    /**
     * Same arrangement as getCodeLowerF1: this always equals getCodeLowerA0, currently "350".
     */
    public static String getCodeLowerQ0() {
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
        return "316";
    }

    /**
     * The codes of the FlagGroupC options. Their callers name these getters, which this class did
     * not have; each takes one of the codes no other switch uses, in order.
     */
    public static String groupCOption01Code() {
        return getCodeLowerJ();
    }

    public static String groupCOption02Code() {
        return getCodeLowerJ0();
    }

    public static String groupCOption03Code() {
        return getCodeLowerJ1();
    }

    public static String groupCOption04Code() {
        return getCodeLowerK();
    }

    public static String groupCOption05Code() {
        return getCodeLowerK0();
    }

    public static String groupCOption06Code() {
        return getCodeLowerK1();
    }
}
