// Stand-in for z.hol.loadingstate.LoadingStateLayout (a loading-state view library, not served): only its
// reload listener, c, which the pull-to-refresh state layout calls when its empty (a) or error (b) view is clicked.
package z.hol.loadingstate;

public class LoadingStateLayout {

    public interface c {
        void a();

        void b();
    }
}
