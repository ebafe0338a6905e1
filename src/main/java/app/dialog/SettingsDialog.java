/*
 * Full-screen settings dialog. It wires each option row to a listener that receives this dialog,
 * restores three switches from preferences and shows the app version. It also adds a round
 * two-color preview built from the current palette. The preview sizes are converted from dp when
 * onCreate runs. dismiss also unregisters the dialog from the default EventBus.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import org.greenrobot.eventbus.EventBus;

import com.calvofen.jesus.Views.ShadingEffectView;

import app.painting.canvas.Palette;
import app.painting.canvas.PaletteManager;
import app.util.EventLogger;
import app.helper.PrefsHelper;
import kiss.hug.coloring.book.painting.R;

public class SettingsDialog extends BaseDialog {
    public int unitWidth;
    public int previewSize;
    public FrameLayout container;
    public ShadingEffectView shadingView;
    public Activity activity;

    public SettingsDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.bn);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // unitWidth and previewSize hold pixel values converted from 4 dp and 28 dp.
        unitWidth = EventLogger.dpToPx(activity, 4.0f);
        previewSize = EventLogger.dpToPx(activity, 28.0f);
        EventLogger.dpToPx(activity, 7.0f);
        container = findViewById(R.id.nb);
        // The palette is loaded here and again below, where its colors feed the preview.
        PaletteManager.getInstance().loadPalette(activity);
        findViewById(R.id.t4).setOnClickListener(new RateUsClickListener(this));
        findViewById(R.id.jz).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.sw).setOnClickListener(new PrivacyPolicyClickListener(this));
        findViewById(R.id.ma).setOnClickListener(new ColorPickerOpenListener(this));
        findViewById(R.id.uu).setOnClickListener(new ConsentPromptClickListener(this));
        findViewById(R.id.ga).setOnClickListener(new ClearCacheClickListener(this));
        SwitchCompat vibratorSwitch = findViewById(R.id.zn);
        SwitchCompat hideColoredSwitch = findViewById(R.id.m9);
        SwitchCompat autoSwitchColorSwitch = findViewById(R.id.gl);
        // Defaults for a missing key: vibration on, hide colored off, auto switch color on.
        vibratorSwitch.setChecked(PrefsHelper.getBoolean(activity, "p_vibrator_open", true));
        hideColoredSwitch.setChecked(PrefsHelper.getBoolean(activity, "p_hide_colored_open", false));
        autoSwitchColorSwitch.setChecked(PrefsHelper.getBoolean(activity, "p_auto_switch_color", true));
        // Listeners are attached after setChecked, so restoring the saved states does not fire
        // them.
        vibratorSwitch.setOnCheckedChangeListener(new VibratorSwitchListener(this));
        hideColoredSwitch.setOnCheckedChangeListener(new HideColoredSwitchListener(this));
        autoSwitchColorSwitch.setOnCheckedChangeListener(new AutoSwitchListener(this));
        ((TextView) findViewById(R.id.uq)).setText(String.format("v%s", EventLogger.getVersionName(activity)));
        findViewById(R.id.fe).setOnClickListener(new SettingsCloseListener(this));
        // firstColor and secondColor go to Color.parseColor, which accepts forms such as #FF0000
        // and throws IllegalArgumentException on text it cannot parse.
        Palette currPalette = PaletteManager.getInstance().loadPalette(getContext());
        shadingView = new ShadingEffectView(getContext(), null);
        // The preview is previewSize x previewSize pixels with half that as its radius; for example, 56 px
        // gives a 56 x 56 view with radius 28.
        shadingView.setRadius(previewSize / 2);
        shadingView.setUnitWidth(unitWidth);
        shadingView.setColors(Color.parseColor(currPalette.firstColor), Color.parseColor(currPalette.secondColor));
        // Both sides use previewSize, so the view matches the diameter implied by the radius set
        // above.
        FrameLayout.LayoutParams shadingLayoutParam = new FrameLayout.LayoutParams(previewSize, previewSize);
        shadingView.setLayoutParams(shadingLayoutParam);
        // The preview is created in code and added to the container found in the layout.
        container.addView(shadingView);
    }
}
