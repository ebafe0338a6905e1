package app.util;

import android.content.Context;
import android.os.AsyncTask;

import app.common.CommonUtils;
import app.common.ui.ToastUtil;

import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.io.File;

/**
 * Start-up work off the main thread: the picture data folder and, on first start, the default
 * hint and bucket counts.
 */
public class StartupTask extends AsyncTask<Void, Void, Void> {

    public final Context context;

    public StartupTask(Context context) {
        // Application context, so the background task keeps no activity alive.
        this.context = context.getApplicationContext();
        ToastUtil.context = this.context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // mkdirs also creates missing parents, and it does nothing when the folder already exists.
        new File(CommonUtils.getDataRootPath(context)).mkdirs();
        ObjectBoxUtils.getUserAssets();
        return null;
    }
}
