/*
 * Robolectric tests of startup networking against an OkHttp MockWebServer. startAppAgainst sets
 * the storage.host system property to the server's address, marks privacy as answered and builds
 * the launcher. With a server that answers four fixed paths and returns 404 for anything else, the
 * first test checks the request count, the saved config.dat, the rewarded ad unit id, the banner
 * version and that Explore lists only item 1002. The second points at a stopped server and expects
 * no config.dat, the same ad unit id and the four bundled items. tearDown clears the property and
 * restores the process-wide catalogue from assets.
 */
package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.item.AllFactory;
import com.calvofen.jesus.item.BannerFactory;
import com.calvofen.jesus.item.CommonData;
import com.calvofen.jesus.item.ThemesFactory;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdUnitIds;
import app.common.CommonUtils;
import app.gallery.GalleryAdapter;
import app.helper.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    private static final String CONFIG = "{\"v\":2}";
    /**
     * JUnit makes a new test instance for each test, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty("storage.host");
        server.shutdown();
        // the catalogue is process-wide: put the bundled one back for later tests
        AllFactory.update(CommonUtils.readAsset(RuntimeEnvironment.getApplication(), "cfg/local.json"));
        BannerFactory.update(CommonUtils.readAsset(RuntimeEnvironment.getApplication(), "cfg/banner.json"));
        ThemesFactory.update(CommonUtils.readAsset(RuntimeEnvironment.getApplication(), "themes/themes.json"));
    }

    private Launcher startAppAgainst(String host) throws Exception {
        System.setProperty("storage.host", host);
        PrefsHelper.getPrefs(RuntimeEnvironment.getApplication(), null).edit().putInt("sp:privacy:show", 1).commit();
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /** The item ids the Explore page's picture list shows. */
    private static List<String> exploreItems(Launcher launcher) {
        // Five seconds of looper time let the Explore list fill before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        List<String> ids = new ArrayList<>();
        collect(launcher.getWindow().getDecorView(), ids);
        return ids;
    }

    /**
     * A depth-first walk of the view tree. A RecyclerView backed by a GalleryAdapter adds its
     * items' ids and is not walked any further; any other ViewGroup is searched child by child, so
     * several matches are added in tree order.
     */
    private static void collect(View view, List<String> ids) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof GalleryAdapter) {
            for (CommonData data : ((GalleryAdapter) ((RecyclerView) view).getAdapter()).data) {
                ids.add(data.getItemId());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), ids);
            }
        }
    }

    @Test
    public void startFetchesConfigAndCatalogueFromTheServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path not listed gets a 404, and those requests also count toward
                // getRequestCount.
                switch (request.getPath()) {
                    case "/op_dev/85/cfg/config.json":
                        return new MockResponse().setBody(CONFIG);
                    case "/op_dev/85/cfg/local.json":
                        return new MockResponse().setBody("[{\"name\":\"All\",\"datas\":[{\"itemId\":\"1002\",\"src\":1,\"tag\":1,\"flag\":\"1002\"}]}]");
                    case "/op_dev/85/cfg/banner.json":
                        return new MockResponse().setBody("{\"version\":\"7\",\"updateAppVersion\":\"\",\"updatePicVersion\":\"\"}");
                    case "/op_dev/themes/themes.json":
                        return new MockResponse().setBody("[]");
                    default:
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        Launcher launcher = startAppAgainst("http://" + server.getHostName() + ":" + server.getPort());
        File configDat = new File(launcher.getFilesDir(), "config.dat");
        // Waits at most 100 × 50 ms, about 5 s, for both the new banner version and the saved
        // config file.
        for (int i = 0; i < 100 && !("7".equals(BannerFactory.create().getVersion()) && configDat.exists()); i++) {
            Thread.sleep(50);
        }
        // A second poll, because more requests can still arrive after the first condition holds.
        for (int i = 0; i < 100 && server.getRequestCount() < 5; i++) {
            Thread.sleep(50);
        }
        assertEquals(5, server.getRequestCount());
        assertEquals(CONFIG, new String(Files.readAllBytes(configDat.toPath())));
        // This is the same value seen with the server down below, so this config body leaves the
        // rewarded unit id as it was.
        assertEquals("ca-app-pub-0000000000000000/0000000005", AdUnitIds.admobRewardedId);
        assertEquals("7", BannerFactory.create().getVersion());
        assertEquals(List.of("1002"), exploreItems(launcher));
    }

    @Test
    public void withTheServerDownTheAppShowsTheBundledCatalogue() throws Exception {
        server.start();
        String host = "http://" + server.getHostName() + ":" + server.getPort();
        // The server is stopped after its address is taken, so the port is known but nothing
        // listens there and every fetch fails.
        server.shutdown();
        Launcher launcher = startAppAgainst(host);
        // A fixed real wait for the failing fetches to finish on their own threads.
        Thread.sleep(500);

        assertFalse(new File(launcher.getFilesDir(), "config.dat").exists());
        assertEquals("ca-app-pub-0000000000000000/0000000005", AdUnitIds.admobRewardedId);
        // These are the four ids from the bundled cfg/local.json that tearDown restores.
        assertEquals(List.of("1001", "1002", "1003", "1004"), exploreItems(launcher));
    }
}
