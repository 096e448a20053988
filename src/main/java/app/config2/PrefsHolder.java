package app.config2;

/**
 * 统一持有处理
 */
public interface PrefsHolder {

    /**
     * Implicitly public static final, so all implementers share this one Prefs.
     */
    Prefs holder = Prefs.INSTANCE;
    Prefs INSTANCE = Prefs.INSTANCE;
    Prefs prefs = Prefs.INSTANCE;

    final class Prefs {

        static final Prefs INSTANCE = new Prefs();

        /**
         * Fields are static, so settings live for the whole process. Defaults: active true, mode
         * 1, count 0, other flags false.
         */
        private static boolean active = true;
        private static boolean dark;
        private static int mode = 1;
        private static boolean fast;
        private static boolean bold;
        private static boolean wide;
        private static boolean tall;
        private static boolean hidden;
        private static int count;

        /**
         * The private constructor keeps INSTANCE the only Prefs.
         */
        private Prefs() {
        }

        public int getMode() {
            return mode;
        }

        public boolean isActive() {
            return active;
        }

        /** The basketball list's time sort ("b_matchSort_basket"), which active holds. */
        public boolean isEnabled() {
            return active;
        }

        public void setBold(boolean bold) {
            this.bold = bold;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setWide(boolean wide) {
            this.wide = wide;
        }

        public void setTall(boolean tall) {
            this.tall = tall;
        }

        public void setFast(boolean fast) {
            this.fast = fast;
        }

        /** The basketball rank display ("b_matchRankShow_basket"), which fast holds. */
        public void setRankShow(boolean rankShow) {
            this.fast = rankShow;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setDark(boolean dark) {
            this.dark = dark;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /** The basketball push switch ("b_attBraleRia_basket"), which bold holds. */
        public void setAttBraleRia(boolean attBraleRia) {
            this.bold = attBraleRia;
        }

        /** The basketball goal voice ("BASKET_GOAL_VOICE_basket"), which wide holds. */
        public void setGoalVoice(boolean goalVoice) {
            this.wide = goalVoice;
        }

        /** The basketball goal vibration ("BASKET_GOAL_VIBRATION_basket"), which tall holds. */
        public void setGoalVibration(boolean goalVibration) {
            this.tall = goalVibration;
        }

        /** The basketball quarter hint ("BASKETBALL_MATCH_CHAPTER_HINT_basket"), which hidden holds. */
        public void setChapterHint(boolean chapterHint) {
            this.hidden = chapterHint;
        }
    }
}
