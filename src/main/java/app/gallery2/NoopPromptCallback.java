/*
 * Prompt callback that ignores its result and does not keep the fragment it is given.
 */
package app.gallery2;

import app.prompt.callback.PromptCallback;

public class NoopPromptCallback implements PromptCallback
{

	public NoopPromptCallback(GalleryFragment fragment)
	{

	}

	@Override
	public void onResult(boolean restrict)
	{
	}

}
