package android.coloring.tm.monetize;

public final class R {
    private R () {
    }

    public static final class dimen {
        public static final int banner_height = 2131165316;

        private dimen() {
        }
    }
}
