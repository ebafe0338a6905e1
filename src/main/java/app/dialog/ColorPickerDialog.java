/*
 * Full-screen picker that shows one round two-color swatch per palette in PaletteManager, marks
 * the one matching the current palette, and applies a new choice on click. Swatches are placed by
 * absolute left margins inside a FrameLayout. A click moves the selection mark, copies the colors
 * to the preview, saves both color strings as preferences and, when a listener is set, repaints
 * the SettingsDialog shading view reached through it. Views are looked up in onCreate, so these
 * fields stay null until the dialog is first shown.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.calvofen.jesus.Views.ShadingEffectView;

import java.util.List;

import app.analytics.AnalyticsHub;
import app.common.CommonUtils;
import app.util.EventLogger;
import app.helper.PrefsHelper;
import app.painting.canvas.Palette;
import app.painting.canvas.PaletteManager;
import kiss.hug.coloring.book.painting.R;

public class ColorPickerDialog extends BaseDialog {
    /**
     * Must be a FrameColorListener when set, because the click handler casts it to reach the
     * SettingsDialog.
     */
    public ColorPickerListener listener;
    public Activity activity;
    public FrameLayout swatchContainer;
    public ShadingEffectView previewView;

    /**
     * Both sizes are pixels converted from 4 dp and 48 dp in onCreate; each swatch gets radius
     * swatchSize / 2, e.g. 96 px gives 48.
     */
    public int unitWidth ;
    public int swatchSize ;

    public ColorPickerDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.bo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        unitWidth = EventLogger.dpToPx(activity, 4);
        swatchSize = EventLogger.dpToPx(activity, 48);

        swatchContainer = findViewById(R.id.nb);
        previewView = findViewById(R.id.ur);
        findViewById(R.id.fe).setOnClickListener(new ColorPickerCloseListener(this));

        Palette activePalette = PaletteManager.getInstance().loadPalette(getContext());
        List<Palette> palettes = PaletteManager.getInstance().palettes;
        boolean hasSelectedPalette = false;

        for (int i = 0; i < palettes.size(); i++) {
            int leftMargin;
            // Swatch 0 sits 15 dp in; swatch i after it sits at i × (size + 20 dp) + 20 dp. With
            // 48 dp swatches, i = 1 gives 88 dp and i = 2 gives 156 dp, so later neighbours are 68
            // dp apart but the first pair 73 dp, ignoring per-call pixel rounding.
            if (i == 0) {
                leftMargin = EventLogger.dpToPx(activity, 15);
            } else {
                leftMargin = swatchSize * i + EventLogger.dpToPx(activity, 20) * i + EventLogger.dpToPx(activity, 20);
            }
            int topMargin = EventLogger.dpToPx(activity, 10);

            String firstColor = PaletteManager.getInstance().palettes.get(i).firstColor;
            String secondColor = PaletteManager.getInstance().palettes.get(i).secondColor;
            ShadingEffectView swatchView = new ShadingEffectView(getContext(), null);
            swatchView.setRadius(swatchSize / 2);
            swatchView.setUnitWidth(unitWidth);
            // parseColor throws IllegalArgumentException on a malformed color string, which stops
            // the rest of onCreate.
            swatchView.setColors(Color.parseColor(firstColor), Color.parseColor(secondColor));

            // Colors match ignoring case; the loop does not break, so every matching palette is
            // marked.
            if (firstColor.equalsIgnoreCase(activePalette.firstColor) && secondColor.equalsIgnoreCase(activePalette.secondColor)) {
                hasSelectedPalette = true;
                swatchView.setIsShowSelected(true);
            }

            // Added before reading its layout params, since getLayoutParams only returns the
            // FrameLayout params that addView generates.
            swatchContainer.addView(swatchView);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) swatchView.getLayoutParams();
            layoutParams.width = swatchSize;
            layoutParams.height = swatchSize;
            layoutParams.setMargins(leftMargin, topMargin, 0, 0);
            swatchView.setLayoutParams(layoutParams);

            swatchView.setOnClickListener(new SwatchClickListener(swatchView, firstColor, secondColor));
        }

        // Falls back to marking the first swatch; this assumes at least one palette exists.
        if (!hasSelectedPalette) {
            ShadingEffectView firstSwatch = (ShadingEffectView) swatchContainer.getChildAt(0);
            firstSwatch.setIsShowSelected(true);
            firstSwatch.invalidate();
        }

        swatchContainer.invalidate();
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Non-static inner class, so it reads the dialog's swatchContainer, previewView and listener;
     * each instance keeps its own swatch and color strings.
     */
    public class SwatchClickListener implements View.OnClickListener {
        public ShadingEffectView swatchView;
        public String firstColor;
        public String secondColor;

        public SwatchClickListener(ShadingEffectView swatchView, String primaryColor, String secondaryColor) {
            this.swatchView = swatchView;
            this.firstColor = primaryColor;
            this.secondColor = secondaryColor;
        }

        @Override
        public void onClick(View v) {
            // Remove selection from all swatches
            for (int i = 0; i < swatchContainer.getChildCount(); i++) {
                ShadingEffectView current = (ShadingEffectView) swatchContainer.getChildAt(i);
                // Only swatches currently marked are redrawn.
                if (current.isShowSelected) {
                    current.setIsShowSelected(false);
                    current.invalidate();
                }
            }

            // Select the current swatch
            swatchView.setIsShowSelected(true);
            int[] colors = swatchView.getColor();
            previewView.setColors(colors[0], colors[1]);
            previewView.invalidate();
            swatchView.invalidate();

            // Save the selection
            Context context = getContext();
            PrefsHelper.putString(context, "p_first_color", firstColor);
            PrefsHelper.putString(context, "p_second_color", secondColor);

            if (listener != null) {
                // The listener serves only as a route to the SettingsDialog, so the settings
                // preview updates while the picker stays open.
                SettingsDialog settingsDialog = ((FrameColorListener) listener).settingsDialog;
                CommonUtils.log("showSettingShadingEffectDialog:" + firstColor + "," + secondColor);
                settingsDialog.shadingView.setColors(Color.parseColor(firstColor), Color.parseColor(secondColor));
            }
            // Sent on every click, even on the swatch that was already selected.
            AnalyticsHub.INSTANCE.sendEvent("game_mosic_change");
        }
    }
    /**
     * Declares no methods; the click handler relies only on the FrameColorListener type.
     */
    public interface ColorPickerListener {

    }
}
