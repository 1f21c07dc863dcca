/*
 * Checks NewsExtraBean.get against the extra of a record fetched through the app's own NewsService
 * from the stub server, and against literal JSON strings. Input that cannot be read must give null
 * rather than throw.
 */
package com.zenlevik.api.setting.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenlevik.api.audio.AudioRecord;
import com.zenlevik.news.NewsApplication;
import com.zenlevik.news.TestSupport;
import com.zenlevik.stub.NewsStubServer;

import org.joda.time.LocalDateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsExtraBeanTest {

    /** The extra of the record the app fetches names its category and a post date LocalDateTime reads. */
    @Test
    public void readsRecordExtra() {
        // The server must run before the request, because the service resolves its base URL
        // against it.
        NewsStubServer server = TestSupport.startServer();
        try {
            NewsService newsService = ((NewsApplication) RuntimeEnvironment.getApplication())
                    .getApplicationComponent().newsService();
            AudioRecord record =
                    newsService.getNewsAudioRecord().toBlocking().single().body().getData();
            NewsExtraBean extra = NewsExtraBean.get(record.getExtra());
            assertEquals(server.getCurrentCategoryId(), extra.getCategoryId());
            assertEquals(new LocalDateTime(2026, 12, 17, 8, 30), LocalDateTime.parse(extra.getPostDate()));
        } finally {
            server.stop();
        }
        // fields it doesn't know are skipped
        assertEquals(3, NewsExtraBean.get("{\"categoryId\":3,\"source\":\"radio\"}").getCategoryId());
    }

    @Test
    public void unreadableExtraGivesNull() {
        // Covered cases: no input, empty input, truncated JSON, a category id of the wrong type
        // and a top-level array. All of them must give null.
        assertNull(NewsExtraBean.get(null));
        assertNull(NewsExtraBean.get(""));
        assertNull(NewsExtraBean.get("{\"categoryId\":"));
        assertNull(NewsExtraBean.get("{\"categoryId\":\"three\"}"));
        assertNull(NewsExtraBean.get("[3]"));
    }
}
