/*
 * Gives a view press feedback: it shrinks to 80% on touch down and returns to full size on release
 * or cancel, each over 60 ms. bindTouch or bindTouchWithFlag must run first to set the view and
 * the release callback.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

public class TouchScaleListener implements View.OnTouchListener
{

	public View view;

	public ReleaseCallback releaseCallback;

	public void bindTouch(View view, ReleaseCallback releaseCallback)
	{
		this.view = view;
		this.releaseCallback = releaseCallback;
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(60).start();
				break;
			case MotionEvent.ACTION_UP:
				view.animate().scaleX(1f).scaleY(1f).setDuration(60).start();
				// Only ACTION_UP fires the callback; ACTION_CANCEL only restores the scale.
				releaseCallback.onRelease();
				break;
			case MotionEvent.ACTION_CANCEL:
				view.animate().scaleX(1f).scaleY(1f).setDuration(60).start();
				break;
			default:
				break;
		}
		// Returning true consumes every touch event, so the view's own touch and click handling
		// never sees them.
		return true;
	}

	public void bindTouchWithFlag(View view, boolean adRestricted, ReleaseCallback releaseCallback)
	{
		this.view = view;
		this.releaseCallback = releaseCallback;
		view.setOnTouchListener(this);
	}

	public interface ReleaseCallback
	{

		void onRelease();

	}

}
