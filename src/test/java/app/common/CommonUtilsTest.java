package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.tracking.EventTracker;


import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void bundledDataUnzipsToThePaletteAndMapFiles() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String dir = CommonUtils.getDataRootPath(ctx) + File.separator + "1001";
        assertTrue(CommonUtils.unzipData(ctx, ctx.getAssets().open("items/1001/data.zip"), dir));
        assertTrue(CommonUtils.readFileText(CommonUtils.getZipPath(ctx, "1001")).startsWith("["));
        assertTrue(new File(CommonUtils.getJsonPath(ctx, "1001")).exists());
        assertEquals("", CommonUtils.readFileText(dir + "/missing.json"));
    }

    @Test
    public void regionSizesMapToLabelGroupsZeroTo39() {
        assertEquals("0", CommonUtils.toColorKey(400f));
        assertEquals("3", CommonUtils.toColorKey(100f));
        assertEquals("39", CommonUtils.toColorKey(1f));
        assertEquals("39", CommonUtils.toColorKey(0f));
    }

    @Test
    public void refreshMarkIsClearedOnceRead() {
        EventTracker.getInstance().refresh(3);
        assertTrue(EventTracker.getInstance().needsRefresh(3));
        assertFalse(EventTracker.getInstance().needsRefresh(3));
    }
}
