package app.config2;

/**
 * 统一持有处理
 */
public interface FlagsHolder {

    /**
     * Interface fields are implicitly public static final, so every implementer sees this same
     * Flags instance.
     */
    Flags holder = Flags.INSTANCE;
    Flags INSTANCE = Flags.INSTANCE;

    final class Flags {

        static final Flags INSTANCE = new Flags();

        /**
         * All state is static, so values are process-wide and shared by every reference. Defaults:
         * visible true, level 1, the rest false.
         */
        private static boolean visible = true;
        private static boolean muted;
        private static boolean debug;
        private static boolean locked;
        private static boolean ready;
        private static int level = 1;

        private Flags() {
        }

        public int getLevel() {
            return level;
        }

        public boolean isVisible() {
            return visible;
        }

        /** The baseball list's time sort ("base_t_matchSort_Base"), which visible holds. */
        public boolean isSortByTime() {
            return visible;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }

        /** The baseball push switch ("base_t_attBraleRia_Base"), which locked holds. */
        public void setBraleRia(boolean braleRia) {
            this.locked = braleRia;
        }

        /** The baseball score voice ("base_t_scoreVoice_Base"), which debug holds. */
        public void setScoreVoice(boolean scoreVoice) {
            this.debug = scoreVoice;
        }

        /** The baseball score vibration ("base_t_scoreVibration_Base"), which muted holds. */
        public void setScoreVibration(boolean scoreVibration) {
            this.muted = scoreVibration;
        }

        /** Whether the baseball settings screen is in front, which ready holds. */
        public void setInSettings(boolean inSettings) {
            this.ready = inSettings;
        }
    }
}
