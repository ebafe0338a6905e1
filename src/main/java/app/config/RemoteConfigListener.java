/*
 * Handles a remote config download. It caches the raw response to config.dat, parses it into
 * AppConfig, replaces the shared instance, then reapplies the mediation ad units. Errors reported
 * by the client are ignored.
 */
package app.config;

import android.content.Context;

import app.ads.AdUnitIds;
import app.ads.AppConfig;

import app.common.CommonUtils;

import com.alibaba.fastjson.JSON;
import com.calvofen.config.RequestClient;

import java.util.Objects;

/**
 * Remote config response handler.
 */
public class RemoteConfigListener implements RequestClient.Callback
{

	public final Context appContext;

	public RemoteConfigListener(Context context)
	{
		this.appContext = context;
	}

	@Override
	public void onSuccess(String response)
	{
		try
		{
			// The file is written before parsing, so a response that fails to parse is still
			// cached.
			CommonUtils.saveToFile(appContext, "config.dat", response);

			AppConfig config = JSON.parseObject(response, AppConfig.class);
			// If no current instance exists, this throws and the catch prints it, so the new
			// config is not installed and mediation is not reapplied.
			Objects.requireNonNull(AppConfig.getInstance());
			AppConfig.instance = config;

			AdUnitIds.applyMediationConfig();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onError(int errorCode, String errorMessage)
	{
	}
}
