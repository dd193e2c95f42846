/*
 * Checks the notice list fragment that ActCommonNews hosts. The first page is shown on open,
 * loadMore() appends the next page and refresh() replaces everything with the first page again. A
 * load-more answer is discarded once a later refresh has been made, and a tapped notice opens a
 * detail screen showing its title, time and content. setUp creates a logged-on customer whose
 * token, logon type and id are saved where the screens read them.
 */
package com.yf.user_app_common.ui.fragment;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.publicbean.Notice;
import com.yf.user_app_common.R;
import com.yf.user_app_common.ui.activity.ActCommonNews;
import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.SeededBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragCommonNewsTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app = RuntimeEnvironment.getApplication();

    /** A logged-on customer; server calls answer on the calling thread. */
    @Before
    public void setUp() {
        Backend backend = Backend.get();
        SPTool.put(app, "SP_Token", backend.logOn(backend.user("13800000002")));
        SPTool.put(app, "LOGON_TYPE", 1);
        SPTool.put(app, "SP_CustomerId", 2);
    }

    FragCommonNews open() {
        ActCommonNews act = Robolectric.buildActivity(ActCommonNews.class).setup().get();
        // The fragment is looked up by its container id once setup has attached it.
        return (FragCommonNews) act.getSupportFragmentManager().findFragmentById(R.id.fl_common_news);
    }

    @Test
    public void theListRefreshesToTheFirstPageAndLoadsTheRestPageByPage() {
        FragCommonNews news = open();
        // A full first page holds 20 notices; the seed has 23, so the second page brings 3 and
        // ends with the 23rd notice.
        assertEquals(20, news.adapter.getData().size());
        assertEquals("系统升级通知", news.adapter.getData().get(0).getTitle());
        // The refresh indicator is off once the first page has been answered.
        assertEquals(false, news.refreshLayout.isRefreshing());

        news.loadMore();
        assertEquals(23, news.adapter.getData().size());
        assertEquals("年度答谢活动", news.adapter.getData().get(22).getTitle());
        // pageIndex is the next page to ask for: 2 after the first page, 3 after loadMore has
        // brought page 2.
        assertEquals(3, news.pageIndex);

        news.refresh();
        // A refresh drops the appended page and returns to the 20 notices of page 1.
        assertEquals(20, news.adapter.getData().size());
    }

    @Test
    public void aLoadMoreAnsweredBeforeALaterRefreshIsDropped() {
        FragCommonNews news = open();
        TestScheduler main = new TestScheduler();
        // Main-thread work is held by a TestScheduler from here on, so the answers to both
        // requests wait until triggerActions; it is set after open() so the first page loads
        // normally.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> main);
        news.loadMore();
        news.refresh();
        // Once both answers have run, the list and pageIndex match a plain refresh, 20 and 2, so
        // the stale load-more answer left no trace.
        main.triggerActions();
        assertEquals(20, news.adapter.getData().size());
        assertEquals(2, news.pageIndex);
    }

    @Test
    public void aTappedNoticeOpensItsDetail() {
        FragCommonNews news = open();
        Notice first = news.adapter.getItem(0);
        // The listener is called directly for position 0, the first notice, without a row view.
        news.adapter.getOnItemClickListener().onItemClick(news.adapter, null, 0);
        // The detail screen is started through the application context, so it is read from the
        // shadow application.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ActCommonNewsDetail.class.getName(), detail.getComponent().getClassName());

        ActCommonNewsDetail act = Robolectric.buildActivity(ActCommonNewsDetail.class, detail).setup().get();
        assertEquals(first.getTitle(), ((TextView) act.findViewById(R.id.tv_common_news_detail_title)).getText().toString());
        assertEquals(first.getCreateTime(), ((TextView) act.findViewById(R.id.tv_common_news_detail_time)).getText().toString());
        assertEquals(first.getContent(), ((TextView) act.findViewById(R.id.tv_common_news_detail_content)).getText().toString());
    }
}
