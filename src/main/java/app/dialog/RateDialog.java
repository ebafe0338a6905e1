/*
 * A five-star rating dialog. onCreate wires five star images plus the later and submit views to
 * the dialog's own onClick, maps star numbers to views, starts a counter message chain on a
 * DismissHandler, and starts an endless pulse animation on star five. Tapping a star redraws the
 * stars and records in prefs that the user rated. Later or submit schedules a dismissal 200 ms
 * ahead through the handler, and submit at five stars also opens the store page. dismiss cancels
 * the animation, clears queued messages and nulls the handler.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import app.helper.PrefsHelper;
import kiss.hug.coloring.book.painting.R;

/**
 *  User rate dialog
 */

public class RateDialog extends Dialog implements View.OnClickListener{
    public final Activity activity;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public ImageView laterView;
    public Button submitView;
    /**
     * Keys are star numbers 1 to 5, filled in onCreate and walked by setRating; before onCreate
     * the map is empty, so setRating then changes the rating without redrawing anything.
     */
    public final Map<Integer, ImageView> starViews = new HashMap<>();
    /**
     * Because it starts at 5, pressing submit without touching a star takes the store path.
     */
    public int rating = 5;// 默认数值

    /**
     * Created in onCreate and set to null in dismiss; dismissLater relies on it, so it only works
     * between those two calls.
     */
    public DismissHandler handler;
    public AnimatorSet animatorSet;

    public RateDialog(Activity activity) {
        super(activity, R.style.yk);
        this.activity = activity;
    }

    public class DismissHandler extends Handler{//what 0 关闭对话框 what 1 每300毫秒计数一次 超过5后停止
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    dismiss();
                    break;
                case 1:
                    // arg1 starts at 1 from onCreate and grows by 1 per message, 300 ms apart.
                    // Messages 1 to 6 arrive at 1000, 1300, ..., 2500 ms after onCreate, and the
                    // one carrying 6 ends the chain.
                    int count = msg.arg1;
                    if (count > 5){
                        removeMessages(1);
                        return;
                    }
                    Message message = Message.obtain();
                    message.what = 1;//每次条用都+1
                    message.arg1 = count + 1;
                    // Posts through the dialog's handler field, which is this same instance.
                    // dismiss clears queued messages before nulling that field, so no counter
                    // message is handled afterwards.
                    handler.sendMessageDelayed(message, 300);
                    break;
            }

        }
    }

    public final void dismissLater(){//200毫秒后关闭对话框
        handler.sendEmptyMessageDelayed(0,200);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();//不同id执行不同操作
        if (id == R.id.wk){
            setRating(1);
        } else if (id == R.id.wl){
            setRating(2);
        }
        else if (id == R.id.wm){
            setRating(3);
        }
        else if (id == R.id.wn){
            setRating(4);
        }
        else if (id == R.id.wo){
            setRating(5);
        }
        else if (id == R.id.gf){
            dismissLater();
        }
        else if (id == R.id.ff)
        {
            // Ratings 1 to 4 only get a thanks toast and a delayed close; only a rating of 5 goes
            // on to the store.
            if (rating <5){
                Toast.makeText(activity, R.string.thanks_to_user, Toast.LENGTH_SHORT).show();
                dismissLater();
                return;
            }
            //five star feedback to store
            dismissLater();
            // Tries the Play Store app first by restricting the intent to its package. If no
            // activity matches, it falls back to the web details URL of the same page.
            try {
                Intent intent = buildStoreIntent("market://details");
                intent.setPackage("com.android.vending");
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = buildStoreIntent("https://play.google.com/store/apps/details");
                activity.startActivity(intent);
            }
        }
    }

    public final Intent buildStoreIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s?id=%s",url, activity.getPackageName())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    /**
     * Stars numbered at most value get drawable k9 and the rest get k_; for example, value 3 sets
     * stars 1 to 3 to k9 and stars 4 to 5 to k_. Every call also writes "1" under sp:rate:us,
     * including taps that lower the rating.
     */
    public final void setRating(int value) {
        this.rating = value;
        for (Integer i : starViews.keySet()){
            if (i <= value){
                starViews.get(i).setImageResource(R.drawable.k9);
            }else {
                starViews.get(i).setImageResource(R.drawable.k_);
            }
        }
        PrefsHelper.putString(activity,"sp:rate:us", "1");
        //sign that the user has done rating
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd);
        setCancelable(true);
        star1 = findViewById(R.id.wk);
        star2 = findViewById(R.id.wl);
        star3 = findViewById(R.id.wm);
        star4 = findViewById(R.id.wn);
        star5 = findViewById(R.id.wo);
        TextView textView = findViewById(R.id.z4);
        textView.setText(R.string.app_name);
        starViews.put(1, star1);
        starViews.put(2, star2);
        starViews.put(3, star3);
        starViews.put(4, star4);
        starViews.put(5, star5);
        laterView = findViewById(R.id.gf);
        submitView = findViewById(R.id.ff);
        handler = new DismissHandler();

        Message message = Message.obtain();
        message.what = 1;
        message.arg1 = 1;
        // Starts the counter chain one second after onCreate; see DismissHandler for how it stops.
        handler.sendMessageDelayed(message, 1000);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
        laterView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        animatorSet = new AnimatorSet();//包装一组动画
        // Each animator has 18 evenly spaced keyframes over the set's 2000 ms: three 1.0 to 1.2 to
        // 1.0 pulses in the first 8 of 17 intervals (about 940 ms), then the star rests at 1.0 for
        // the rest of each cycle.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(star5, "scaleX"/*属性名*/, 1.0f, 1.2f, 1.f,
                1.0f, 1.2f, 1.f,
                1.0f, 1.2f, 1.f,
                1.f, 1.f, 1.f, 1.f, 1.f, 1.f,
                1.f, 1.f, 1.f
        );
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(star5, "scaleY"/*属性名*/, 1.0f, 1.2f, 1.f,
                1.0f, 1.2f, 1.f,
                1.0f, 1.2f, 1.f,
                1.f, 1.f, 1.f, 1.f, 1.f, 1.f,
                1.f, 1.f, 1.f);
        // Both children repeat forever, so the set never ends by itself; dismiss() cancels it.
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);//反复播放
        // A duration set on the AnimatorSet applies to each child, so both scale animators run on
        // the same 2000 ms cycle.
        animatorSet.setDuration(2000);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);//x与y方向运动相同
        animatorSet.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the endless pulse and drops every pending message, including a close queued by
        // dismissLater and any remaining counter message.
        animatorSet.cancel();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
