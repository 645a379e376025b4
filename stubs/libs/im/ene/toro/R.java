// Stand-in for Toro 3's generated R: its id.container is the app's own R.id.container.
package im.ene.toro;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int container = app.deli.com.snapble.R.id.container;
    }
}
