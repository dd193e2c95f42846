/*
 * JUnit calls before() ahead of each test and after() once it ends, pass or fail, so the backend
 * reset and the scheduler swap hold for every test that uses this rule.
 */
package standin;

import org.junit.rules.ExternalResource;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.backend.Backend;

/**
 * For the screen tests: before each test the backend stand-in is back at its data file's state and
 * the app's server calls answer on the calling thread; after it, the schedulers are the app's own.
 */
public class SeededBackend extends ExternalResource {

    @Override
    protected void before() {
        Backend.get().reset();
        // trampoline runs the work on the calling thread, so a subscribeOn(io) chain has finished
        // before the test checks its result.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
